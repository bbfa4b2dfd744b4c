/*
 * Callbacks through which a download reports progress, failure and completion.
 */
package app.download;

import java.io.File;

public interface DownloadListener {
    void onProgress(int progress, long currentBytes, long totalBytes);
    void onFailure(Exception e);
    void onComplete(File file);
}
