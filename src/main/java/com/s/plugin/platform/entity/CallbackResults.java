/*
 * Builds the result maps handed to the game, one factory per outcome and a new mutable map each
 * call.
 */
package com.s.plugin.platform.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Result maps handed to the game: code "0" success, "1" failure, "2" cancel; failures and
 * cancels also carry msg.
 */
public class CallbackResults {
    private static final String SUCCESS = "0";
    private static final String FAILURE = "1";
    private static final String CANCEL = "2";

    /**
     * A null msg leaves the msg key out, so success() yields exactly {code=0}.
     */
    private static Map<String, String> result(String code, String msg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        if (msg != null) {
            map.put("msg", msg);
        }
        return map;
    }

    public static Map<String, String> success() {
        return result(SUCCESS, null);
    }

    /**
     * Init, login and pay failures share code 1 and differ only in the caller's message.
     */
    public static Map<String, String> initFailure(String msg) {
        return result(FAILURE, msg);
    }

    public static Map<String, String> loginFailure(String msg) {
        return result(FAILURE, msg);
    }

    /**
     * Cancels use code 2 with a fixed message, e.g. {code=2, msg=login cancel}.
     */
    public static Map<String, String> loginCancel() {
        return result(CANCEL, "login cancel");
    }

    public static Map<String, String> payFailure(String msg) {
        return result(FAILURE, msg);
    }

    public static Map<String, String> payCancel() {
        return result(CANCEL, "pay cancel");
    }
}
