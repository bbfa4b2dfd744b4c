/*
 * Drives a SPlatformWrapper through a whole session as a game would, with a listener that only
 * prints each callback. The SDK's account is set before login and before switchAccount so their
 * results carry a known user. The main looper is idled after each step whose result is posted for
 * later.
 */
package com.s.plugin.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.s.plugin.platform.base.PlatformListener;
import com.zqhy.sdk.platform.TsGameSDKApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the game that hosts the platform: init, login, enter game, level up, pay, switch account
 * and exit, printing what the game is told. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static void idle() {
        // Runs every main-looper task due within the next 3 seconds of looper time, which lets the
        // posted init and login callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void play() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The account the SDK returns on the next login.
        TsGameSDKApi.getInstance().setAccount("player1", "token-1");
        SPlatformWrapper platform = new SPlatformWrapper();
        // exit_type 1 is copied into PlatformConfig.exitType during init.
        platform.init(activity, new JSONObject("{\"app_id\":\"1001\",\"app_key\":\"demo-key\",\"exit_type\":1}"),
                new PlatformListener() {
                    @Override
                    public void onInitResult(Map<String, String> result) {
                        System.out.println("GAME: init result " + result);
                    }

                    @Override
                    public void onLoginResult(Map<String, String> result) {
                        System.out.println("GAME: login result " + result);
                    }

                    @Override
                    public void onLogout() {
                        System.out.println("GAME: logout");
                    }

                    @Override
                    public void onPayResult(Map<String, String> result) {
                        System.out.println("GAME: pay result " + result);
                    }

                    @Override
                    public void onExit() {
                        System.out.println("GAME: exit");
                    }
                });
        idle();
        // Called after init has finished; a login asked for earlier would still run once init
        // succeeds.
        platform.login();
        idle();

        Map<String, String> role = new HashMap<>();
        role.put("server_id", "1");
        role.put("server_name", "S1");
        role.put("role_id", "r-1");
        role.put("role_name", "Hero");
        // Passed as text; enterGame parses it into the int role level.
        role.put("role_level", "1");
        platform.enterGame(role);
        // Needs enterGame to have run first, because enterGame creates the role this call updates.
        platform.onLevelUp(2);

        Map<String, String> order = new HashMap<>();
        order.put("order_id", "order-1");
        order.put("amount", "6.00");
        order.put("product_name", "60 gems");
        // Only amount and product_name go into GoodsInfo; the whole map, order_id included, goes
        // to doPay.
        platform.pay(order);

        // The new account that the switch logs in with, after a logout.
        TsGameSDKApi.getInstance().setAccount("player2", "token-2");
        platform.switchAccount();
        idle();
        platform.exit();
    }
}
