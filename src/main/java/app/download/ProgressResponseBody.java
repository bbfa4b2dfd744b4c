/*
 * Wraps a response body so that each read from its source reports cumulative bytes and a
 * percentage to a listener, while length and type pass through unchanged.
 */
package app.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final DownloadListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Wrapped once and cached, so every caller reads the same buffered source and shares one
        // byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer buf, long byteCount) throws IOException {
                long bytesRead = super.read(buf, byteCount);
                long contentLength = contentLength();

                if (bytesRead == -1) {
                    // At end of stream the total snaps to the declared length when it is known.
                    if (contentLength != -1) totalBytesRead = contentLength;
                } else {
                    totalBytesRead += bytesRead;
                }

                int progress = -1;
                if (contentLength != -1 && contentLength > 0) {
                    // Example: 4096 of 8000 bytes gives 409600 / 8000 = 51; -1 is reported when
                    // the length is unknown or zero.
                    progress = (int) (totalBytesRead * 100 / contentLength);
                    if (progress > 100) progress = 100;
                }

                if (listener != null) {
                    // Called on the reading thread for every read, including the final one that
                    // returns -1.
                    listener.onProgress(progress, totalBytesRead, contentLength);
                }

                return bytesRead;
            }
        };
    }
}
