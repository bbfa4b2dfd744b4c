/*
 * Encrypts text with DES in ECB mode with PKCS5 padding and returns the ciphertext as Base64 text.
 */
package app.sdk.core.util.crypto;

import app.sdk.core.util.Base64Encoder;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncryptor {

    /**
     * DES加密（ECB，PKCS5填充，取key的前8个字节），返回Base64密文
     */
    public static String encrypt(String key, String text) {
        try {
            // DESKeySpec reads only the first 8 key bytes; a key shorter than 8 bytes throws
            // InvalidKeyException, which is rethrown as IllegalArgumentException.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            // Padding fills whole 8-byte blocks, so 5 text bytes give 8 cipher bytes and 8 text
            // bytes give 16.
            return Base64Encoder.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DES encrypt failed", e);
        }
    }
}
