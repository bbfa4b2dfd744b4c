/*
 * Holds the game-facing state and callback plumbing that channel plug-ins build on. init stores
 * the activity, config and listener, copies exit_type into the PlatformConfig, lets a subclass
 * pick a mode, and hooks the activity's lifecycle to the on* methods. It calls initChannel only
 * after all of that is in place. Channel code reports back through the notify* methods, which pass
 * result maps to the listener, and notifyInitSuccess starts login when loginRequested is set.
 * enterGame and onLevelUp keep role data, and pay keeps goods data and hands the order to doPay.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.s.plugin.platform.entity.CallbackResults;
import com.s.plugin.platform.entity.GoodsInfo;
import com.s.plugin.platform.entity.LoginResult;
import com.s.plugin.platform.entity.PayOrder;
import com.s.plugin.platform.entity.PlatformConfig;
import com.s.plugin.platform.entity.RoleInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform that the game calls. A channel plug-in extends it, and its results reach the game
 * through the PlatformListener handed to init.
 */
public abstract class PlatformBase {

    protected JSONObject config;
    protected boolean initStarted;
    protected boolean initialized;
    /**
     * Checked by notifyInitSuccess, which calls login when it is true.
     */
    protected boolean loginRequested;
    protected LoginResult loginInfo;
    /**
     * The success map from the channel login, kept by notifyLoginResult.
     */
    protected Map<String, String> loginExtra;
    protected RoleInfo roleInfo;
    protected GoodsInfo goodsInfo;

    private Activity activity;
    private PlatformListener listener;
    private final PlatformConfig platformConfig = new PlatformConfig();
    /**
     * Changed only through applyMode, so it stays 0 unless configureMode calls it; it is sent as
     * the mode login param.
     */
    private int mode;

    public void init(Activity activity, JSONObject config, PlatformListener listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
        // optInt gives 0 when exit_type is absent or not a number.
        platformConfig.exitType = config.optInt("exit_type");
        // Runs before initChannel, so any mode chosen here is already set when the channel starts.
        configureMode();
        // The callbacks are registered on the activity itself, so the hooks follow that activity;
        // created, started and save-state events do nothing.
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                onResume();
            }

            @Override
            public void onActivityPaused(Activity a) {
                onPause();
            }

            @Override
            public void onActivityStopped(Activity a) {
                onStop();
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                onDestroy();
            }
        });
        // Comes last, so the channel starts with the config, listener, mode and lifecycle hooks
        // already in place.
        initChannel();
    }

    protected abstract void initChannel();

    protected abstract void doPay(PayOrder order);

    public abstract String getChannelName();

    public abstract String getSdkVersion();

    public Activity getActivity() {
        return activity;
    }

    public PlatformConfig getPlatformConfig() {
        return platformConfig;
    }

    protected void configureMode() {
    }

    protected void applyMode(int mode) {
        this.mode = mode;
    }

    /**
     * Builds a new map on each call; with no mode applied it holds channel, sdk_version and
     * mode="0".
     */
    protected Map<String, String> getLoginParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("channel", getChannelName());
        map.put("sdk_version", getSdkVersion());
        map.put("mode", String.valueOf(mode));
        return map;
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    public void login() {
    }

    public void switchAccount() {
    }

    public void exit() {
    }

    /**
     * Each call replaces the previous role; role_level must be a decimal integer or
     * Integer.parseInt throws.
     */
    public void enterGame(Map<String, String> map) {
        roleInfo = new RoleInfo();
        roleInfo.serverId = map.get("server_id");
        roleInfo.serverName = map.get("server_name");
        roleInfo.roleId = map.get("role_id");
        roleInfo.roleName = map.get("role_name");
        roleInfo.roleLevel = Integer.parseInt(map.get("role_level"));
    }

    /**
     * Precondition: enterGame has run, because only enterGame creates roleInfo.
     */
    public void onLevelUp(int level) {
        roleInfo.roleLevel = level;
    }

    public void pay(Map<String, String> map) {
        goodsInfo = new GoodsInfo();
        goodsInfo.amount = map.get("amount");
        goodsInfo.productName = map.get("product_name");
        // The whole order map goes to doPay as the JSON extra, including keys beyond these three.
        doPay(new PayOrder(map.get("order_id"), new JSONObject(map)));
    }

    public void notifyInitSuccess() {
        initialized = true;
        // The game hears of init success before the deferred login starts, so its init callback
        // always comes first.
        listener.onInitResult(CallbackResults.success());
        if (loginRequested) {
            login();
        }
    }

    public void notifyInitResult(Map<String, String> result) {
        listener.onInitResult(result);
    }

    /**
     * A map with a code (failure, cancel) goes to the game as it is; the SDK's success map is kept
     * as loginExtra and handled with the channel's login params.
     */
    public void notifyLoginResult(Map<String, String> result) {
        // Any map with a code key, even code "0", is forwarded unchanged and no login info is
        // stored.
        if (result.containsKey("code")) {
            listener.onLoginResult(result);
            return;
        }
        loginExtra = result;
        // The game receives getLoginParams (channel, sdk_version, mode), not the SDK's map, which
        // stays in loginExtra.
        handleLoginResult(new LoginResult(getLoginParams()));
    }

    public void handleLoginResult(LoginResult loginResult) {
        loginInfo = loginResult;
        Map<String, String> map = CallbackResults.success();
        // Params are added over the success map, so a params entry named code would replace the
        // "0".
        map.putAll(loginResult.params);
        listener.onLoginResult(map);
    }

    protected void notifyLogout() {
        listener.onLogout();
    }

    protected void notifyPaySuccess() {
        listener.onPayResult(CallbackResults.success());
    }

    protected void notifyPayResult(Map<String, String> result) {
        listener.onPayResult(result);
    }

    protected void notifyExit() {
        listener.onExit();
    }
}
