package com.s.plugin.platform.base;

import java.util.Map;

/**
 * Implemented by the game. Every result map holds code: "0" success, "1" failure, "2" cancel.
 */
public interface PlatformListener {
    void onInitResult(Map<String, String> result);

    void onLoginResult(Map<String, String> result);

    void onLogout();

    void onPayResult(Map<String, String> result);

    void onExit();
}
