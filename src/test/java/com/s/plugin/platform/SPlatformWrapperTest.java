/*
 * Checks the wrapper's behaviour towards the game against the SDK: init success and refusal, lazy
 * init, deferred and repeated logins, account switches, payment, exit type, role reports and
 * lifecycle effects. Each listener callback appends a short string to events, so one assertEquals
 * compares a whole sequence. setUp builds a resumed activity and a new wrapper. It also resets the
 * SDK's account and paid flag, since the SDK object comes from getInstance rather than from the
 * test.
 */
package com.s.plugin.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.s.plugin.platform.base.PlatformListener;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.TsGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {
    private final TsGameSDKApi sdk = TsGameSDKApi.getInstance();
    private final List<String> events = new ArrayList<>();
    private final PlatformListener listener = new PlatformListener() {
        @Override
        public void onInitResult(Map<String, String> result) {
            events.add("init " + result.get("code"));
        }

        @Override
        public void onLoginResult(Map<String, String> result) {
            // Failure maps carry only code and msg, so username, token and channel print as null.
            events.add("login " + result.get("code") + " " + result.get("username") + " " + result.get("token")
                    + " " + result.get("channel"));
        }

        @Override
        public void onLogout() {
            events.add("logout");
        }

        @Override
        public void onPayResult(Map<String, String> result) {
            events.add("pay " + result.get("code") + " " + result.get("msg"));
        }

        @Override
        public void onExit() {
            events.add("exit");
        }
    };
    private ActivityController<Activity> controller;
    private SPlatformWrapper platform;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        platform = new SPlatformWrapper();
        sdk.setAccount("player1", "token1");
        // While unpaid, the SDK's pay fails until a test calls setPaid(true).
        sdk.setPaid(false);
    }

    private void idle() {
        // Advances the main looper 3 seconds so that posted SDK callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void init(String config) throws Exception {
        platform.init(controller.get(), new JSONObject(config), listener);
        idle();
    }

    private void initAndLogin() throws Exception {
        // org.json accepts unquoted keys and single-quoted strings, which keeps these configs
        // short.
        init("{app_id:'1', app_key:'k'}");
        platform.login();
        idle();
        // Clears the init and login events so that each test checks only what follows.
        events.clear();
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Takes the arguments two at a time, as a key followed by its value.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void initReportsSuccessThenLoginGivesTheAccount() throws Exception {
        init("{app_id:'1', app_key:'k'}");
        platform.login();
        idle();
        // The login event carries the SDK account plus the channel name taken from getLoginParams.
        assertEquals(List.of("init 0", "login 0 player1 token1 tiansheng"), events);
    }

    @Test
    public void initRefusedBySdkReportsFailure() throws Exception {
        // Without app_key the SDK refuses init and the game gets code 1.
        init("{app_id:'1'}");
        assertEquals(List.of("init 1"), events);
    }

    @Test
    public void lazyInitSucceedsAtOnceAndDefersSdkInitToFirstLogin() throws Exception {
        platform.init(controller.get(), new JSONObject("{app_id:'1', app_key:'k', lazy_channel_init:'1'}"), listener);
        // Lazy mode reports init success at once, before any idling, and leaves SDK init for the
        // first login.
        assertEquals(List.of("init 0"), events);
        assertFalse(platform.instructionShowing);
        assertFalse(platform.sdkInitialized);
        platform.login();
        // login shows the instruction step synchronously; SDK init and login then finish while the
        // looper idles.
        assertTrue(platform.instructionShowing);
        idle();
        assertTrue(platform.sdkInitialized);
        // There is only one init event, so the later SDK init does not report init to the game
        // again.
        assertEquals(List.of("init 0", "login 0 player1 token1 tiansheng"), events);
    }

    @Test
    public void loginAskedBeforeInitEndsRunsAfterIt() throws Exception {
        platform.init(controller.get(), new JSONObject("{app_id:'1', app_key:'k'}"), listener);
        platform.login();
        // Nothing is delivered before the looper runs; after it runs, init and then the deferred
        // login arrive in that order.
        assertTrue(events.isEmpty());
        idle();
        assertEquals(List.of("init 0", "login 0 player1 token1 tiansheng"), events);
    }

    @Test
    public void failedLoginReachesGameAndRepeatWithinThreeSecondsIsDropped() throws Exception {
        init("{app_id:'1', app_key:'k'}");
        // A null account makes the SDK login fail.
        sdk.setAccount(null, null);
        platform.login();
        // The second call comes within three seconds of the first and produces no second event.
        platform.login();
        idle();
        assertEquals(List.of("init 0", "login 1 null null null"), events);
    }

    @Test
    public void switchAccountLogsOutThenLogsInAgain() throws Exception {
        initAndLogin();
        sdk.setAccount("player2", "token2");
        platform.switchAccount();
        idle();
        // The old session's logout comes before the new account's login.
        assertEquals(List.of("logout", "login 0 player2 token2 tiansheng"), events);
    }

    @Test
    public void reLoginFromSdkLogsOutThenLogsInAgain() throws Exception {
        initAndLogin();
        sdk.setAccount("player2", "token2");
        // A re-login started by the SDK follows the same logout-then-login path as switchAccount.
        sdk.reLogin();
        idle();
        assertEquals(List.of("logout", "login 0 player2 token2 tiansheng"), events);
    }

    @Test
    public void payReachesSdkAndItsResultTheGame() throws Exception {
        initAndLogin();
        platform.enterGame(map("server_id", "7", "server_name", "s7", "role_id", "r1", "role_name", "hero", "role_level", "3"));
        // sign is one of the map entries that PlatformBase.pay passes to doPay as JSON, and it is
        // expected to reach PayParams.sign.
        Map<String, String> order = map("order_id", "o-1", "amount", "6.00", "product_name", "gems", "sign", "abc");
        platform.pay(order);
        // The first pay fails with msg unpaid; after setPaid(true) the same order succeeds with no
        // msg.
        sdk.setPaid(true);
        platform.pay(order);
        assertEquals(List.of("pay 1 unpaid", "pay 0 null"), events);
        PayParams params = sdk.getPayParams();
        // The order id fills both extendsinfo and out_trade_no; role and server come from
        // enterGame, and username comes from login.
        assertEquals("o-1", params.extendsinfo);
        assertEquals("o-1", params.out_trade_no);
        assertEquals("6.00", params.amount);
        assertEquals("gems", params.product_name);
        assertEquals("r1", params.role_id);
        assertEquals("s7", params.servername);
        assertEquals("abc", params.sign);
        assertEquals("player1", params.username);
    }

    @Test
    public void exitTypeComesFromConfig() throws Exception {
        init("{app_id:'1', app_key:'k', exit_type:0}");
        // exit reports to the game at once, with no idling.
        platform.exit();
        assertEquals(0, sdk.getExitType());
        // A fresh wrapper takes the second config; events is not cleared, so four entries are
        // expected.
        platform = new SPlatformWrapper();
        init("{app_id:'1', app_key:'k', exit_type:1}");
        platform.exit();
        assertEquals(1, sdk.getExitType());
        assertEquals(List.of("init 0", "exit", "init 0", "exit"), events);
    }

    @Test
    public void enterGameAndLevelUpReportRoleData() throws Exception {
        initAndLogin();
        platform.enterGame(map("server_id", "7", "server_name", "s7", "role_id", "r1", "role_name", "hero", "role_level", "3"));
        // Op 1 marks entering the game and op 2 a level up; both send the current level.
        assertEquals(1, sdk.getGameDataParams().getOp());
        assertEquals(3, sdk.getGameDataParams().getGame_level());
        platform.onLevelUp(4);
        assertEquals(2, sdk.getGameDataParams().getOp());
        assertEquals(4, sdk.getGameDataParams().getGame_level());
        assertEquals("r1", sdk.getGameDataParams().getRole_id());
    }

    @Test
    public void lifecycleDrivesFloatWindowAndStats() throws Exception {
        init("{app_id:'1', app_key:'k'}");
        FloatWindowManager floatWindow = FloatWindowManager.getInstance(controller.get());
        // Lifecycle changes reach the wrapper through the callbacks registered in
        // PlatformBase.init, and each one sends a stat to the SDK.
        controller.pause();
        assertEquals("pause", sdk.getLastStat());
        controller.resume();
        assertEquals("resume", sdk.getLastStat());
        // Resume shows the float window; stop hides it but keeps it created, and destroy releases
        // it.
        assertTrue(floatWindow.isShowing());
        controller.pause().stop();
        assertFalse(floatWindow.isShowing());
        assertTrue(floatWindow.isCreated());
        controller.destroy();
        assertFalse(floatWindow.isCreated());
    }
}
