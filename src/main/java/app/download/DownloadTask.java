/*
 * Downloads one URL to a file on a background thread and reports progress, failure and completion
 * to a listener on the Android main thread. The client's network interceptor wraps each response
 * body in ProgressResponseBody, so progress is reported as runDownload reads the body.
 * Cancellation is a volatile flag checked at each stage, plus an OkHttp call cancel that makes a
 * blocking read fail. A cancelled run reports a failure with a cancellation message.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    private final String url;
    private final File file;
    private final DownloadListener listener;
    private OkHttpClient client;
    private volatile boolean cancelled = false;  // 取消标记（初始为false未取消）
    /**
     * Every listener callback is posted through this handler, so listener code runs on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created in start; it stays null if cancel is called before start, and then cancel only sets
     * the flag.
     */
    private Call call;

    public DownloadTask(String url, File file, DownloadListener listener) {
        this.url = url;
        this.file = file;
        if (listener == null) {
            throw new IllegalArgumentException("DownloadProgressListener 不能为 null");
        }
        this.listener = listener;
        initClient();
    }

    private void initClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> interceptProgress(chain))
                .build();
    }

    private void notifyComplete() {
        listener.onComplete(file);
    }

    private void notifyCancelled() {
        listener.onFailure(new Exception("下载已取消"));
    }
    public void start() {
        // A task cancelled before start never opens a connection and reports the cancellation at
        // once.
        if (cancelled) {
            mainHandler.post(this::notifyCancelled);
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        call = client.newCall(request);
        // call.execute blocks, so it runs on a new thread rather than the caller's.
        new Thread(this::runDownload).start();
    }

    private Response interceptProgress(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), new DownloadListener() {
                    private void dispatchProgress(int progress, long currentBytes, long totalBytes) {
                        if (listener != null) {
                            listener.onProgress(progress, currentBytes, totalBytes);
                        }
                    }
                    @Override
                    public void onProgress(int progress, long currentBytes, long totalBytes) {
                        // Progress read after cancel is dropped, so the UI stops moving once
                        // cancelled.
                        if (cancelled) return;
                        mainHandler.post(() -> dispatchProgress(progress, currentBytes, totalBytes));
                    }
                    // ProgressResponseBody only calls onProgress, so these stay empty.
                    @Override public void onFailure(Exception e) {}
                    @Override public void onComplete(File file) {}
                }))
                .build();
    }

    private void deleteEmptyFile() {
        if (file.exists() && file.length() == 0) {
            file.delete();
        }
    }

    private void runDownload() {
        try (Response response = call.execute()) {
            if (cancelled) {
                deleteEmptyFile();
                mainHandler.post(this::notifyCancelled);
                return;
            }

            if (!response.isSuccessful() || response.body() == null) {
                // Non-2xx codes land in the catch below and are reported as failures.
                throw new IOException("下载失败，响应码：" + response.code());
            }

            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file)) {

                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    // Checked once per 4096-byte chunk, so a cancel stops writing within one chunk
                    // and the partial file is deleted.
                    if (cancelled) {
                        file.delete();
                        mainHandler.post(this::notifyCancelled);
                        return;
                    }
                    out.write(buf, 0, len);
                }
                out.flush();
            }

            if (!cancelled) {
                mainHandler.post(this::notifyComplete);
            }
        } catch (IOException e) {
            // call.cancel from another thread makes execute or the read fail with an IOException;
            // the flag tells that apart from a real network error.
            if (cancelled) {
                mainHandler.post(this::notifyCancelled);
            } else {
                mainHandler.post(() -> notifyFailure(e));
            }
        } finally {
            if (cancelled) {
                deleteEmptyFile();
            }
        }
    }

    private void notifyFailure(IOException e) {
        listener.onFailure(e);
    }

    public void cancel() {
        cancelled = true;
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
