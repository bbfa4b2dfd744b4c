// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.InstructionCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.model.SDKModel;

/**
 * No UI, no network. It signs in the account that a run sets with setAccount, and answers
 * unpaid unless a test's own call sets it paid. What it is handed is kept, so that a test can
 * read it.
 */
public class TsGameSDKApi {
    private static final TsGameSDKApi instance = new TsGameSDKApi();

    private String username;
    private String token;
    private boolean paid;
    private ReLoginCallBack reLoginCallBack;
    private PayParams payParams;
    private GameDataParams gameDataParams;
    private int exitType = -1;
    private String lastStat;

    public static TsGameSDKApi getInstance() {
        return instance;
    }

    /** The player's account that login signs in; null for none. */
    public void setAccount(String username, String token) {
        this.username = username;
        this.token = token;
    }

    /** Only a test's own call sets pay to succeed. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** As the SDK's own switch-account button. */
    public void reLogin() {
        reLoginCallBack.onReLogin();
    }

    /** The player accepts the dialog once the main thread runs again. */
    public void showInstructionDialog(Activity activity, String appId, String appKey, final InstructionCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onInstructionSuccess();
            }
        });
    }

    public void init(Activity activity, String appId, String appKey, InitCallBack callBack) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            callBack.onInitFailure("app_id or app_key missing");
            return;
        }
        SDKModel.getInstance().setInit(true);
        callBack.onInitSuccess();
    }

    public void login(Activity activity, LoginCallBack callBack) {
        if (username == null) {
            callBack.onLoginFailure("no account");
        } else {
            callBack.onLoginSuccess(username, token, 0, "normal", "");
        }
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
    }

    public void pay(Activity activity, PayParams params, PayCallBack callBack) {
        payParams = params;
        if (paid) {
            callBack.onPaySuccess(params.out_trade_no);
        } else {
            callBack.onPayFailure("unpaid");
        }
    }

    public void exit(Activity activity, int type, ExitCallBack callBack, Object extra) {
        exitType = type;
        callBack.onExit();
    }

    public void reFreshGameData(Activity activity, GameDataParams params, GameDataReFreshCallBack callBack) {
        gameDataParams = params;
        callBack.reFreshOk();
    }

    public void onStatPause(Activity activity) {
        lastStat = "pause";
    }

    public void onStatResume(Activity activity) {
        lastStat = "resume";
    }

    public PayParams getPayParams() {
        return payParams;
    }

    public GameDataParams getGameDataParams() {
        return gameDataParams;
    }

    public int getExitType() {
        return exitType;
    }

    public String getLastStat() {
        return lastStat;
    }
}
