/*
 * Runs one file download at a time for bound clients and mirrors it in a foreground notification.
 * Clients call the DownloadBinder returned by onBind. Its startDownload creates a DownloadTask
 * whose DownloadListener callbacks update or tear down the notification and, for an existing APK,
 * start installation. The downloadTask field doubles as the busy flag, and notification channel
 * "1" is built again lazily by getNotificationManager after each deletion.
 */
package com.zennolio.xuewen.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.base.xuewen.utils.AppUtils;
import com.base.xuewen.utils.FileUtils;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.FilesBean;
import com.zennolio.xuewen.helper.DownloadListener;
import com.zennolio.xuewen.util.DownloadTask;
import com.zennolio.xuewen.util.LogUtil;

import java.io.File;

public class DownloadService extends Service {

    /**
     * Non-null only while a download runs; startDownload refuses a new one while it is set, and
     * each listener callback except onProgress resets it.
     */
    private DownloadTask downloadTask;

    /**
     * Kept after the download ends so cancelDownload can still find and delete the file when no
     * task is running.
     */
    private String downloadUrl;
    /**
     * Nulled after channel "1" is deleted, so the next getNotificationManager call builds the
     * channel again.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;


    private DownloadListener listener = new DownloadListener() {
        @Override
        public void onProgress(int progress) {
            // Reuses notification id 1, the id given to startForeground, so the foreground
            // notification is updated in place.
            getNotificationManager().notify(1, getNotification("正在下载，请稍后...", progress));
        }

        @Override
        public void onSuccess(File file) {

            downloadTask = null;

            // Removes the foreground notification before the final state is shown or the channel
            // is deleted.
            stopForeground(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getNotificationManager().deleteNotificationChannel("1");
                notificationManager = null;
            }else {
                // Below Android O the success text is posted and then cancelled straight away, so
                // no notification remains.
                getNotificationManager().notify(1, getNotification("下载成功", -1));
                getNotificationManager().cancel(1);
            }
            // Installation starts only for an existing file whose name FileUtils.isApkFile
            // accepts; anything else, null included, is only logged.
            if (file!=null&&file.exists()&&FileUtils.isApkFile(file.getName())){
                LogUtil.e("-----下载成功----downloadTask.getFile().getName()-" + file.getName());
                AppUtils.installApp(BaseApp.getAppContext(), file);
            }else {
                LogUtil.e("--------空-file-");
            }

        }

        @Override
        public void onFailed() {
            downloadTask = null;

            stopForeground(true);
            // Posted after stopForeground, so the failure notice stays visible but no longer keeps
            // the service in the foreground.
            getNotificationManager().notify(1, getNotification("下载失败", -1));

        }


        @Override
        public void onPaused() {

            // Only the task reference is cleared; the foreground state and notification are left
            // as they are.
            downloadTask = null;

        }

        @Override
        public void onCanceled() {
            downloadTask = null;

            stopForeground(true);

        }
    };

    private DownloadBinder mBinder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        /**
         * A null fileBean is ignored; the task gets the URL from the argument and the file name
         * from fileBean.
         */
        public void startDownload(FilesBean fileBean, String downloadUrl) {
            if (fileBean == null) {
                return;
            }
            // A call made while another download runs is dropped, its URL included.
            if (downloadTask == null) {
                DownloadService.this.downloadUrl = downloadUrl;
                downloadTask = new DownloadTask(listener);
                downloadTask.execute(DownloadService.this.downloadUrl, fileBean.getName());
                // The channel is made before startForeground, again after a download deleted it.
                getNotificationManager();
                // Progress 0 makes getNotification show only the title, with no text or progress
                // bar.
                startForeground(1, getNotification("开始下载...", 0));
            }
        }

        public void pauseDownload() {
            if (downloadTask != null) {
                downloadTask.pauseDownload();
            }

        }

        /**
         * With a running task the task does the cancelling; otherwise the last URL's file is
         * removed from the public Downloads folder and the notification cleared.
         */
        public void cancelDownload() {
            if (downloadTask != null) {
                downloadTask.cancelDownload();
            } else {
                if (downloadUrl != null) {
                    String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                    String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                    File file = new File(directory + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getNotificationManager().deleteNotificationChannel("1");
                        notificationManager = null;
                    }else {
                        getNotificationManager().cancel(1);
                    }
                    stopForeground(true);

                }
            }

        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Fetches the system manager lazily and, on Android O and later, creates channel "1" at the
     * same time; getNotification's builder posts to that channel id.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && notificationManager != null) {
                // Low importance with sound and vibration removed keeps the frequent progress
                // updates silent.
                NotificationChannel channel = new NotificationChannel("1", "xuewen_channel", NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                notificationManager.createNotificationChannel(channel);
            }
        }

        return notificationManager;
    }


    /**
     * Uses one shared builder, so content intent and sound are set once and only icons, title,
     * text and progress change per call.
     */
    private Notification getNotification(String title, int progress) {
        if (builder== null){
            builder = new NotificationCompat.Builder(this, "1");
            Intent intent = new Intent(this, Main2Activity.class);
            // Tapping the notification opens Main2Activity.
            PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
            builder.setContentIntent(pi);
            builder.setSound(null);

        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(title);

        // Values above 0 show a percentage and a bar out of 100, e.g. 37 gives "37%" and a bar at
        // 37; 0 and the -1 used for final states clear the text and remove the bar.
        if (progress > 0) {
            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
        } else {
            builder.setContentText(null);
            builder.setProgress(0, 0, false);
        }

        return builder.build();
    }

}
