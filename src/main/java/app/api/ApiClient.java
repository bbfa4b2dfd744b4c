/*
 * Builds signed, encrypted form requests to the SDK server and sends them asynchronously through
 * OkHttp. initSdk and verifyToken collect their parameters in a sorted map and pass it to send.
 * send has buildSignedData add a timestamp, sign the query string with the sign key, then encrypt
 * it with the DES key and Base64-encode it. initSdk stores both keys in SDKModel and verifyToken
 * reads them back, so initSdk has to run first.
 */
package app.api;

import app.sdk.core.ApiConfig;
import app.sdk.core.util.Base64Encoder;
import app.sdk.core.util.SignatureHelper;
import app.sdk.core.util.crypto.DesEncryptor;

import com.zqhy.sdk.callback.DataCallBack;
import com.zqhy.sdk.model.SDKModel;
import com.zqhy.sdk.utils.logger.Logger;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * 网络请求，基于OkHttp3封装
 */
public class ApiClient {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile ApiClient instance;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     *
     * @param tgid    tgid
     * @param pf      pf值
     * @param appid   app id
     * @param appkey  app key
     * @param desKey  Des key
     * @param signKey Sign key
     */
    public void initSdk(String tgid, String pf, String appid, String appkey, String desKey, String signKey, okhttp3.Callback callback) {
        // TreeMap keeps keys sorted, so the signed query string has a fixed order; after time is
        // added it reads appid, appkey, client_type, pf, tgid, time.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("client_type", "1");
        params.put("pf",pf);
        params.put("appid", appid);
        params.put("tgid", tgid);
        params.put("appkey", appkey);
        SDKModel.getInstance().setDesKey(desKey);
        SDKModel.getInstance().setSignKey(signKey);
        send(ApiConfig.initPath, params, desKey, signKey, callback,null);
    }

    /**
     * token验证
     *
     * @param url      服务器地址
     * @param username 用户名
     * @param token    token
     * @param gameId   游戏id
     */
    public void verifyToken(String url, String username, String token, int gameId, okhttp3.Callback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("username", username);
        params.put("token", token);
        params.put("gameid", String.valueOf(gameId));
        send(url, params, SDKModel.getInstance().getDesKey(), SDKModel.getInstance().getSignKey(), callback,null);
    }

    private String buildSignedData(Map<String, String> params, String desKey, String signKey) {
        if (params != null) {
            // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000; this adds an entry
            // to the caller's map.
            params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        // The sign key is appended right after the last value with no separator; the text that is
        // encrypted and sent below carries only the resulting sign, not the key.
        String waitSignedStr = toQueryString(params) + signKey;
        // 不输出 sign key
        Logger.debug("before sign:" + toQueryString(params));
        String sign = SignatureHelper.sign(waitSignedStr);
        Logger.debug("after sign:" + sign);

        String beforeEncryptContent = toQueryString(params) + "&sign=" + sign;
        Logger.debug("before encrypt:" + beforeEncryptContent);
        return Base64Encoder.encode(DesEncryptor.encrypt(desKey, beforeEncryptContent).getBytes());
    }

    /**
     * 请求数据
     *
     * @param url      请求路径
     * @param params   请求参数
     * @param desKey   Des key
     * @param signKey  Sign key
     * @param callback 请求回调
     */
    private void send(String url, Map<String, String> params, String desKey, String signKey, okhttp3.Callback callback,DataCallBack dataCallBack) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        Logger.debug("json-->" + new JSONObject(params));
        String dataRes = buildSignedData(params, desKey, signKey);
        // Both callers in this class pass null; when set, it receives the encoded payload before
        // the request is sent.
        if (dataCallBack != null) {
            dataCallBack.onData(dataRes);
        }
        Logger.debug("after encrypt:" + dataRes);
        FormBody body = new FormBody.Builder()
                .add("data", dataRes)
                .build();
        Request request = new Request.Builder()
                .url(ApiConfig.baseUrl + url)
                .post(body)
                .build();
        // enqueue returns at once; OkHttp calls the callback later on its own worker thread, not
        // the caller's.
        okHttpClient.newCall(request).enqueue(callback);
    }

    private String toQueryString(Map<String, String> params) {
        String query = "";
        for (String key : params.keySet()) {
            query += key + "=" + params.get(key) + "&";
        }
        // Drops the trailing &; buildSignedData adds time before every call, so there is at least
        // one pair to trim.
        return query.substring(0, query.length() - 1);
    }
}
