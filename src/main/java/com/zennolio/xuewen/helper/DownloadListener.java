/*
 * Callback for download progress and outcome: success with the File, failure, pause or cancel.
 */
package com.zennolio.xuewen.helper;

import java.io.File;

/**
 * @Section 文件下载
 */

public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess(File file);

    void onFailed();

    void onPaused();

    void onCanceled();
}
