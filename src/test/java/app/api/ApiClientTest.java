/*
 * Checks that the API client posts each request as one data form field holding a Base64-wrapped,
 * DES-encrypted, MD5-signed query, and that initSdk keeps the keys later calls use. Requests go to
 * a local MockWebServer that ApiConfig.baseUrl is pointed at. Replies reach one shared callback,
 * which queues each body or failure text so the test can wait for it. signedQuery undoes the
 * encoding, checks the sign, and returns the path and query with the time masked for comparison.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sdk.core.ApiConfig;

import com.zqhy.sdk.model.SDKModel;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * A blocking queue lets the test wait for replies with a timeout, whichever thread delivers
     * them.
     */
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    private final Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            replies.add("failure " + e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            replies.add(response.body().string());
        }
    };

    @Before
    public void setUp() throws IOException {
        server.start();
        // Points the client at the mock server; this must happen before any request is made.
        ApiConfig.baseUrl = server.url("/").toString();
        // Two canned replies, enough for the two posts in verifyTokenUsesKeysKeptByInitSdk.
        server.enqueue(new MockResponse().setBody("{\"state\":\"ok\"}"));
        server.enqueue(new MockResponse().setBody("{\"state\":\"ok\"}"));
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Decodes the posted data field, decrypts it with the DES key and checks its sign. */
    private String signedQuery(String desKey, String signKey) throws Exception {
        // Takes the next recorded request in arrival order, waiting up to 5 seconds.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String form = request.getBody().readUtf8();
        assertTrue(form.startsWith("data="));
        String data = URLDecoder.decode(form.substring(5), "UTF-8");
        // The data is decoded twice: the outer Base64 yields text that is itself the Base64
        // ciphertext.
        byte[] cipherText = Base64.getDecoder().decode(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // Only the first 8 key characters form the DES key, e.g. des-key-1 becomes des-key-.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey.substring(0, 8).getBytes(StandardCharsets.UTF_8), "DES"));
        String query = new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        int at = query.indexOf("&sign=");
        StringBuilder md5 = new StringBuilder();
        // The expected sign is the MD5 of everything before &sign= with the sign key appended,
        // e.g. "...&time=123" + "sign-key".
        for (byte b : MessageDigest.getInstance("MD5").digest((query.substring(0, at) + signKey).getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02x", b));
        }
        assertEquals(md5.toString(), query.substring(at + 6));
        // Time digits become T so the expected string does not depend on the clock.
        return request.getPath() + "?" + query.substring(0, at).replaceAll("time=\\d+", "time=T");
    }

    @Test
    public void initSdkPostsSignedEncryptedQueryAndKeepsKeys() throws Exception {
        ApiClient.getInstance().initSdk("tg", "android", "app1", "key1", "des-key-1", "sign-key", callback);
        assertEquals("{\"state\":\"ok\"}", replies.poll(5, TimeUnit.SECONDS));
        // Keys appear in alphabetical order and include client_type=1, which is not among
        // initSdk's arguments.
        assertEquals("/" + ApiConfig.initPath + "?appid=app1&appkey=key1&client_type=1&pf=android&tgid=tg&time=T",
                signedQuery("des-key-1", "sign-key"));
        assertEquals("des-key-1", SDKModel.getInstance().getDesKey());
        assertEquals("sign-key", SDKModel.getInstance().getSignKey());
    }

    @Test
    public void verifyTokenUsesKeysKeptByInitSdk() throws Exception {
        ApiClient.getInstance().initSdk("tg", "android", "app1", "key1", "kept-des", "kept-sign", callback);
        signedQuery("kept-des", "kept-sign");
        // The first argument is the path under baseUrl, so this request posts to /verify.
        ApiClient.getInstance().verifyToken("verify", "player1", "token1", 42, callback);
        assertEquals("/verify?gameid=42&time=T&token=token1&username=player1", signedQuery("kept-des", "kept-sign"));
        // The first poll takes one reply, which leaves the other for the check that follows.
        replies.poll(5, TimeUnit.SECONDS);
        assertEquals("{\"state\":\"ok\"}", replies.poll(5, TimeUnit.SECONDS));
    }
}
