/*
 * Downloads one URL into a named file under the download folder. It asks the server to resume from
 * the file's current length and appends what comes back. doInBackground runs the request and
 * returns a status code. onPostExecute turns that code into exactly one DownloadListener callback
 * on the main thread. pauseDownload and cancelDownload only set flags, which the copy loop checks
 * between chunks. A paused task is finished; to resume, execute a new task with the same file
 * name.
 */
package com.zennolio.xuewen.util;

import android.os.AsyncTask;

import com.base.xuewen.utils.FileUtils;
import com.zennolio.xuewen.helper.DownloadListener;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file into FileUtils.getDownPath(). execute(url, fileName); a paused download goes
 * on from the bytes already on disk.
 */
public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILED = 1;
    private static final int TYPE_PAUSED = 2;
    private static final int TYPE_CANCELED = 3;

    private final DownloadListener listener;
    /**
     * volatile because the flags are set on the main thread and read on the background thread.
     */
    private volatile boolean isCanceled;
    private volatile boolean isPaused;
    private int lastProgress;
    private File file;

    public DownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            File dir = new File(FileUtils.getDownPath());
            dir.mkdirs();
            file = new File(dir, params[1]);
            // Bytes already on disk set the RANGE start. For example, 500 bytes give "bytes=500-".
            long downloaded = file.exists() ? file.length() : 0;
            Request request = new Request.Builder().url(params[0])
                    .addHeader("RANGE", "bytes=" + downloaded + "-").build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // 416: nothing left after the bytes on disk, the file is complete.
                if (response.code() == 416 && downloaded > 0) {
                    return TYPE_SUCCESS;
                }
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return TYPE_FAILED;
                }
                // A server that ignores the range sends the whole file again.
                if (response.code() != 206) {
                    // Restarting at 0 makes the setLength call below truncate the old partial
                    // bytes, so the full body overwrites them.
                    downloaded = 0;
                }
                // A 206 body is only the rest of the file, so the bytes on disk are added. For
                // example, 500 on disk and a contentLength of 1500 give 2000. An unknown length
                // gives -1, and then no progress is published.
                long total = body.contentLength() < 0 ? -1 : body.contentLength() + downloaded;
                try (InputStream in = body.byteStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(downloaded);
                    out.seek(downloaded);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        // The flags are checked after a chunk is read but before it is written. A
                        // pause therefore leaves only whole written chunks on disk for the next
                        // RANGE request.
                        if (isCanceled) {
                            return TYPE_CANCELED;
                        }
                        if (isPaused) {
                            return TYPE_PAUSED;
                        }
                        out.write(buffer, 0, len);
                        downloaded += len;
                        if (total > 0) {
                            // Continuing the example, 1000 of 2000 bytes gives 50. The
                            // multiplication is done in long, so large files do not overflow.
                            publishProgress((int) (downloaded * 100 / total));
                        }
                    }
                }
                return TYPE_SUCCESS;
            }
        } catch (Exception e) {
            LogUtil.e("DownloadTask: " + e.toString());
        }
        return TYPE_FAILED;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Only rising values reach the listener, so repeated percentages are dropped.
        if (progress > lastProgress) {
            listener.onProgress(progress);
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                listener.onSuccess(file);
                break;
            case TYPE_PAUSED:
                listener.onPaused();
                break;
            case TYPE_CANCELED:
                // A cancelled download removes its partial file. A paused one keeps it so the next
                // task can resume.
                if (file != null) {
                    file.delete();
                }
                listener.onCanceled();
                break;
            default:
                listener.onFailed();
                break;
        }
    }

    public void pauseDownload() {
        isPaused = true;
    }

    public void cancelDownload() {
        isCanceled = true;
    }
}
