/*
 * Wraps the login params that handleLoginResult adds to the game's map.
 */
package com.s.plugin.platform.entity;

import java.util.Map;

public class LoginResult {
    public final Map<String, String> params;

    public LoginResult(Map<String, String> params) {
        this.params = params;
    }
}
