/*
 * Adapts the channel SDK to the PlatformBase contract. initChannel reads app_id and app_key from
 * config, then either reports init success at once (lazy_channel_init is "1") or opens the SDK
 * instruction dialog. Success there chains through InstructionCallbackWrapper,
 * InstructionSuccessTask and InitCallbackWrapper into SDK init and, if login was requested, into
 * sdkLogin. The package-private flags sdkInitialized and instructionShowing are shared with those
 * callbacks. Together with loggingIn and loggedIn, they make repeated init or login calls return
 * early while one is pending or done. Lifecycle hooks drive the SDK's stats and float window, and
 * role data, pay and exit are forwarded to the SDK.
 */
package com.s.plugin.platform;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.s.plugin.platform.base.PlatformBase;
import com.s.plugin.platform.entity.CallbackResults;
import com.s.plugin.platform.entity.LoginResult;
import com.s.plugin.platform.entity.PayOrder;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.model.SDKModel;
import com.zqhy.sdk.platform.TsGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 天盛SDK实现接口类
 *
 */
public final class SPlatformWrapper extends PlatformBase {

    /**
     * Read from config in initChannel; package-private because InstructionSuccessTask passes them
     * to SDK init.
     */
    String appId;
    String appKey;

    /**
     * Credentials from the last SDK login, sent with login params, game data and pay. They are
     * null until a login succeeds, and resetLoginState does not clear them.
     */
    private String username;
    private String token;

    boolean sdkInitialized;
    /**
     * True while the instruction dialog is open. It is cleared when the dialog fails or is
     * cancelled, or when the following SDK init succeeds or fails.
     */
    boolean instructionShowing;
    private boolean loggingIn;
    private boolean reLoginRegistered;
    private boolean loggedIn;
    /**
     * Only "1" turns on lazy init; any other config value keeps the eager path.
     */
    private String lazyChannelInit = "0";
    /**
     * Time of the last accepted login call, used for the 3-second debounce in login; a value of 0
     * lets the next call through.
     */
    protected long lastLoginTime = 0L;

    /**
     * Also zeroes lastLoginTime, so a login right after logout is not debounced.
     */
    private void resetLoginState() {
        loggingIn = false;
        loggedIn = false;
        lastLoginTime = 0L;
        loginInfo = null;
        loginExtra = null;
    }

    /**
     * Used on the lazy path. Without a prior SDK init, the dialog opens with login=true, so init
     * success leads straight into sdkLogin.
     */
    private void loginIfNeeded() {
        if (instructionShowing || loggingIn || loggedIn) {
            return;
        }
        if (sdkInitialized) {
            sdkLogin();
        } else {
            showInstruction(true);
        }
    }

    private boolean isLazyInit() {
        return "1".equals(lazyChannelInit);
    }

    final void sdkLogin() {
        if(loggingIn || loggedIn){
            return;
        }
        // Set before the SDK call, so a second sdkLogin while this one is pending returns at the
        // guard above.
        loggingIn = true;
        TsGameSDKApi.getInstance().login(getActivity(), new LoginCallBack() {
            @Override
            public void onLoginSuccess(final String username, final String token, int myuid, String userType, String extraOne) {
                // Success is applied on the main thread after 1000 ms; until then loggingIn stays
                // true and loggedIn stays false.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loggingIn = false;
                        loggedIn = true;
                        SPlatformWrapper.this.username = username;
                        SPlatformWrapper.this.token = token;
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("username", username);
                        map.put("token", token);
                        notifyLoginResult(map);
                    }
                }, 1000);
            }

            @Override
            public void onLoginFailure(String msg) {
                // Failure and cancel clear only loggingIn, so a later login can try again.
                loggingIn = false;
                notifyLoginResult(CallbackResults.loginFailure(msg));
            }

            @Override
            public void onLoginCancel() { 
                loggingIn = false;
                notifyLoginResult(CallbackResults.loginCancel());
            }
        });
    }

    final void registerReLogin() {
        if (reLoginRegistered) return;
        reLoginRegistered = true;
        TsGameSDKApi.getInstance().registerReLoginCallBack(new ReLoginCallBack() {
            @Override
            public void onReLogin() {
                // An SDK-driven re-login resets state, reports logout, then calls login, which
                // passes the debounce because lastLoginTime is now 0.
                resetLoginState();
                notifyLogout();
                SPlatformWrapper.this.login();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁小助手
        if (SDKModel.getInstance().isInit()) {
            FloatWindowManager.getInstance(getActivity()).destroyFloat(getActivity());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TsGameSDKApi.getInstance().onStatPause(getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (SDKModel.getInstance().isInit()) {
            if (SDKModel.getInstance().isIsShowFloat()) {
                FloatWindowManager.getInstance(getActivity()).createFloat();
                FloatWindowManager.getInstance(getActivity()).showFloat();
            } else {
                FloatWindowManager.getInstance(getActivity()).destroyFloat(getActivity());
            }
        }
        TsGameSDKApi.getInstance().onStatResume(getActivity());

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (SDKModel.getInstance().isInit()) {
            FloatWindowManager.getInstance(getActivity()).hideFloat();
        }
    }

    @Override
    protected void configureMode() {
        applyMode(2);
    }

    @Override
    protected Map<String, String> getLoginParams() {
        // Adds the SDK token and username to the base params; both are null if no SDK login has
        // succeeded.
        Map<String, String> map = super.getLoginParams();
        map.put("token", token);
        map.put("username", username);
        return map;
    }

    @Override
    protected void initChannel() {
        // Returns only after a completed init; a started but unfinished init runs again.
        if(initStarted && initialized){  //已经初始化成功
            return;
        }
        initStarted = true;
        try {
            appId = config.getString("app_id");
            appKey = config.getString("app_key");
            lazyChannelInit = config.optString("lazy_channel_init", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In lazy mode, init is reported at once without touching the SDK, and the dialog and SDK
        // init wait for the first login.
        if (isLazyInit()) {
            notifyInitSuccess();
        } else {
            showInstruction(false);
        }
    }

    private void reportGameData(int op){
        GameDataParams params = new GameDataParams();
        params.setUsername(username);
        params.setToken(token);
        // serverId must be numeric, since Long.parseLong throws NumberFormatException otherwise.
        params.setServerid(Long.parseLong(roleInfo.serverId));
        params.setServername(roleInfo.serverName);
        params.setRole_id(roleInfo.roleId);
        params.setRole_name(roleInfo.roleName);
        params.setGame_level(roleInfo.roleLevel);

        // op is 1 from enterGame and 2 from onLevelUp; the SDK's result is only logged.
        params.setOp(op);

        TsGameSDKApi.getInstance().reFreshGameData(getActivity(), params, new GameDataReFreshCallBack() {
            @Override
            public void reFreshOk() { 
                Log.d("TsGameSDKApi", "reFreshGameData Ok");
            }

            @Override
            public void reFreshFailure(String s) { 
                Log.d("TsGameSDKApi", "reFreshGameData failure : " + s);
            }
        });
    }

    @Override
    public void login() {
        super.login();
        loginRequested = true;
        // Before init completes, this call only starts init and returns without logging in.
        if (!initialized) {
            initChannel();
            return;
        }

        //防止重复调用
        if(System.currentTimeMillis() - lastLoginTime <= 3000) return;
        // Calls within 3000 ms of the last accepted one return above. For example, after an
        // accepted call at 10,000 ms, a call at 12,500 ms returns and one at 13,001 ms proceeds.
        lastLoginTime = System.currentTimeMillis();

        // Lazy mode may still need the dialog and SDK init, so it goes through loginIfNeeded.
        // Otherwise sdkLogin runs on the main thread after 1000 ms.
        if (isLazyInit()) {
            loginIfNeeded();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    sdkLogin();
                }
            }, 1000);
        }

    }

    @Override
    public void onLevelUp(int curLevel) {
        super.onLevelUp(curLevel);
        reportGameData(2);
    }

    @Override
    public void exit() {
        super.exit();
        int type = 1;
        // The exit type is 0 only when the platform config's exitType is 0, and 1 otherwise. Only
        // onExit reports to the base; continuing or cancelling does nothing.
        if (getPlatformConfig().exitType == 0) type = 0;

        TsGameSDKApi.getInstance().exit(getActivity(), type, new ExitCallBack() {
            @Override
            public void onExit() {
                notifyExit();
            }

            @Override
            public void onContinueGame() { 
            }

            @Override
            public void onCancel() { 
            }
        }, null);
    }

    @Override
    public void enterGame(Map<String, String> map) {
        super.enterGame(map);
        reportGameData(1);
    }

    private void showInstruction(boolean login) {
        if(instructionShowing){
            // don't popup again
            return;
        }
        // With the SDK already initialized, a login request goes straight to sdkLogin. An init
        // request reports success only if base init has not completed yet.
        if(sdkInitialized){
            if (login) {
                sdkLogin();
            } else if (!initialized) {
                notifyInitSuccess();
            }
            return;
        }
        // Set before opening the dialog, so a repeated call returns at the guard above.
        instructionShowing = true;
        TsGameSDKApi.getInstance().showInstructionDialog(getActivity(), appId, appKey,
                new InstructionCallbackWrapper(this, login));
    }

    @Override
    public void switchAccount() {
        super.switchAccount();
        // Follows the same reset, logout and login order as the SDK re-login callback.
        resetLoginState();
        notifyLogout();
        login();
    } 

    @Override
    protected void doPay(PayOrder order) {
        final PayParams params = new PayParams();
        // The order id is sent as both extendsinfo and out_trade_no. sign comes from the order's
        // extra data and is empty if absent.
        params.extendsinfo = order.orderId;
        params.username = username;
        params.token = token;
        params.amount = goodsInfo.amount;
        params.role_id = roleInfo.roleId;  //角色ID
        params.role_name = roleInfo.roleName;  //角色名称
        params.product_name = goodsInfo.productName;  //商品名称
        params.servername = roleInfo.serverName;  //服务器名称
        params.out_trade_no = order.orderId;
        params.sign = order.extra.optString("sign", "");

        // Params are built on the calling thread; the SDK pay call runs on the UI thread.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                TsGameSDKApi.getInstance().pay(getActivity(), params, new PayCallBack() {
                    @Override
                    public void onPaySuccess(String string) {  // 支付成功
                        notifyPaySuccess();
                    }

                    @Override
                    public void onPayFailure(String msg) {
                        notifyPayResult(CallbackResults.payFailure(msg));
                    }

                    @Override
                    public void onPayCancel() {
                        notifyPayResult(CallbackResults.payCancel());
                    }
                });
            }
        });
    }

    @Override
    public String getChannelName() {
        return "tiansheng";
    }

    @Override
    public String getSdkVersion() { 
        return "4.2.1";
    }

    @Override
    public void handleLoginResult(LoginResult loginResult) {
        // Set before the base handling, so that later sdkLogin calls return early.
        loggingIn = false;
        loggedIn = true;
        super.handleLoginResult(loginResult);
    }

}
