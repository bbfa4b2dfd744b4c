/*
 * Offers two static network helpers: a connectivity check through the Android ConnectivityManager,
 * and a timed DNS lookup. The lookup returns the resolved addresses and the elapsed time in a map,
 * and does not throw on an unknown host.
 */
package com.s.netease.LDNetDiagnoUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class NetUtils {

    /**
     * 判断是否联网
     * @param context
     * @return true表示手机已联网，
     */
    public static Boolean isNetworkAvailable(Context context) {
        // Uses the application context. A missing connectivity service, no active network, or an
        // unavailable one all give false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The returned map holds remoteInet and useTime. If a lookup takes 120 ms, useTime is the
     * string "120". On UnknownHostException, remoteInet is null and useTime still holds the time
     * spent before the failure.
     */
    public static Map<String, Object> resolveHost(String host) {
        Map<String, Object> responseMap = new HashMap<String, Object>();
        String useTime = null;
        InetAddress[] remoteInet = null;
        try {
            long st = 0;
            try {
                st = System.currentTimeMillis();
                remoteInet = InetAddress.getAllByName(host);

                if (remoteInet != null) {
                    useTime = System.currentTimeMillis() - st + "";
                }
            } catch (UnknownHostException e) {
                remoteInet = null;
                useTime = System.currentTimeMillis() - st + "";
                e.printStackTrace();
            }

        } finally {
            responseMap.put("remoteInet", remoteInet);
            responseMap.put("useTime", useTime);
        }
        return responseMap;
    }
}
