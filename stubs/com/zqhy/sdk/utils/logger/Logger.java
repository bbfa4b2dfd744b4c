// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.utils.logger;

public class Logger {

    public static void debug(String msg) {
        System.out.println(msg);
    }
}
