/*
 * Turns bytes into standard Base64 text with no line breaks.
 */
package app.sdk.core.util;

import java.util.Base64;

public class Base64Encoder {

    /**
     * Base64编码，不换行
     */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
