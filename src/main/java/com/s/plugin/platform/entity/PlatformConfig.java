/*
 * Holds the exit_type value read from the config during init.
 */
package com.s.plugin.platform.entity;

public class PlatformConfig {
    public int exitType;
}
