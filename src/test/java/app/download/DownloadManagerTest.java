/*
 * Checks that DownloadManager saves a response body to the given file, reports progress on the
 * main thread up to 100, turns HTTP errors into failures, and stops a download cancelled by its
 * URL. Listener callbacks record their latest values in fields. The test advances Robolectric's
 * main looper by hand so that posted callbacks run, and idleUntilDone alternates real sleeps with
 * looper steps until a result appears or time runs out.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private final DownloadManager manager = new DownloadManager();
    /**
     * -1 marks that no progress has been reported yet.
     */
    private int lastProgress = -1;
    private File completed;
    private Exception failure;
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onProgress(int progress, long currentBytes, long totalBytes) {
            // Requires every progress call to arrive on the main looper.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            lastProgress = progress;
        }

        @Override
        public void onFailure(Exception e) {
            failure = e;
        }

        @Override
        public void onComplete(File file) {
            completed = file;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the download ends or the time is up. */
    private void idleUntilDone(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (completed == null && failure == null && System.currentTimeMillis() < end) {
            // The real sleep lets the network thread work; idleFor then runs main-looper tasks due
            // within 20 ms, which the looper here does not run by itself.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void downloadSavesFileWithProgressAndHttpErrorFails() throws Exception {
        byte[] content = new byte[20000];
        // The fixed seed 1 gives the same 20000 bytes on every run.
        new Random(1).nextBytes(content);
        server.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        File file = folder.newFile("a.bin");
        manager.startDownload(server.url("/a.bin").toString(), file, listener);
        idleUntilDone(5000);
        assertEquals(file, completed);
        // Once all 20000 bytes have arrived, the progress must be exactly 100.
        assertEquals(100, lastProgress);
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));

        // Reset so that the second download's outcome is judged on its own.
        completed = null;
        // A 404 must end in onFailure and never in onComplete.
        server.enqueue(new MockResponse().setResponseCode(404));
        manager.startDownload(server.url("/missing").toString(), folder.newFile("b.bin"), listener);
        idleUntilDone(5000);
        assertNull(completed);
        assertNotNull(failure);
    }

    @Test
    public void cancelStopsRunningDownload() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[8192]))
                .throttleBody(1024, 100, TimeUnit.MILLISECONDS));
        String url = server.url("/slow.bin").toString();
        manager.startDownload(url, folder.newFile("slow.bin"), listener);
        Thread.sleep(250);
        // Cancellation is keyed by the same URL string that was passed to startDownload.
        manager.cancel(url);
        idleUntilDone(2000);
        // Waits past the point when the throttled body would have finished, then flushes the
        // looper so that a late onComplete would be seen.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(completed);
    }
}
