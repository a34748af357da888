/*
 * Builds and posts a notification that opens MyCertificateActivity when tapped. sendNotification
 * chooses a path by API level. From Android O it registers a high-importance channel and builds a
 * platform Notification.Builder bound to that channel id; below O it uses a
 * NotificationCompat.Builder with no channel. Both paths share the lazily fetched
 * NotificationManager and post under id 1, so a new notification replaces one still showing.
 */
package com.zennolio.xuewen.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.zennolio.xuewen.ui.activity.MyCertificateActivity;

/**
 * @简介 : 通知的工具类的封装
 */

public class NotificationUtils extends ContextWrapper {

    private Context  context;

    /**
     * createNotificationChannel and getChannelNotification both use this id, which ties the built
     * notification to the channel that was registered.
     */
    public static final String  id = "channel_1";

    public static final String name = "channel_name_1";

    private NotificationManager manager;

    public NotificationUtils(Context base) {
        super(base);
        context = base;
    }

    /**
     * 创建通知的渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void  createNotificationChannel(){
        NotificationChannel mNotificationChannel =
                new NotificationChannel(id,name,NotificationManager.IMPORTANCE_HIGH);
        // Creating a channel whose id already exists does not add a second channel, so this runs
        // on every send on O and above.
        getManager().createNotificationChannel(mNotificationChannel);
    }

    private NotificationManager getManager() {
        if(manager == null){
            // The manager is fetched once from the wrapped base context and cached after that.
            manager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content){
        // The builder uses the application context, not the context this wrapper holds.
        return new Notification.Builder(getApplicationContext(),id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setAutoCancel(true);
    }


    /**
     * The path for versions below O uses the NotificationCompat.Builder constructor that takes no
     * channel id.
     */
    public NotificationCompat.Builder getNotification_25(String title, String content){
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setAutoCancel(true);
    }

    /**
     * 发送通知消息的方法
     */
    public void  sendNotification(String title, String content){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel();
            Notification.Builder notificationBuilder = getChannelNotification(title, content);
            Intent channelIntent = new Intent(context, MyCertificateActivity.class);
            // Request code 0 with no flags, and the same target intent on every send.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, channelIntent, 0);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            // The fixed id 1 makes each send update the same notification instead of adding
            // another.
            getManager().notify(1,notification);
        } else{
            NotificationCompat.Builder builder_25 = getNotification_25(title, content);
            Intent cominessIntent = new Intent(context, MyCertificateActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, cominessIntent, 0);
            builder_25.setContentIntent(pendingIntent);
            Notification notification = builder_25.build();
            getManager().notify(1,notification);
        }

    }

}
