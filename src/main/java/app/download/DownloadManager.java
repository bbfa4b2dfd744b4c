/*
 * Keeps one download task per URL, cancelling an older task for the same URL before starting its
 * replacement.
 */
package app.download;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadManager {

    // 存储正在执行的下载任务（URL -> 任务）
    private final Map<String, DownloadTask> tasks = new HashMap<>();

    /**
     * 开始下载任务
     * @param url 下载地址
     * @param file 保存文件
     * @param listener 进度监听
     */
    public DownloadTask startDownload(String url, File file, DownloadListener listener) {
        // 取消已有相同URL的任务
        if (tasks.containsKey(url)) {
            // The old entry is then overwritten by the put below, so only the newest task stays
            // tracked.
            tasks.get(url).cancel();
        }

        DownloadTask task = new DownloadTask(url, file, listener);
        tasks.put(url, task);
        task.start();
        return task;
    }

    /**
     * 取消指定URL的下载
     */
    public void cancel(String url) {
        if (tasks.containsKey(url)) {
            tasks.get(url).cancel();
            tasks.remove(url);
        }
    }
}
