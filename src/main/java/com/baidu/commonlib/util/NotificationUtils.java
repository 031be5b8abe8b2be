/*
 * Posts three kinds of notifications through a cached NotificationManager: download progress under
 * fixed id 988, IM messages under the caller's id, and shop messages under fixed id 987, so each
 * new shop message or progress update replaces the previous one. From API 26 each post first makes
 * sure its channel exists and builds with Notification.Builder and that channel id; older versions
 * use NotificationCompat.Builder without a channel. When the caller gives an Intent, tapping the
 * notice opens it through a PendingIntent.
 */
package com.baidu.commonlib.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.baidu.commonlib.R;

public class NotificationUtils extends ContextWrapper {
    public static final String CHANNEL_IM_ID = "CHANNEL_IM";
    public static final String CHANNEL_WORK_ID = "CHANNEL_WORK";
    public static final String CHANNEL_DOWNLOAD = "CHANNEL_DOWNLOAD";
    public static final int NOTIFY_ID = 987;
    public static final int NOTIFY_ID_DOWNLOAD = 988;

    private NotificationManager manager;

    public static final String DOWN_NAME = "下载提醒";
    public static final String CHANNEL_WORK_NAME = "店铺消息";
    public static final String CHANNEL_IM_NAME = "客服消息";

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * Creating a channel whose id already exists is allowed, so the show methods can call this
     * before every post; every channel here uses high importance.
     */
    private void createNotificationChannel(String channelName,String channelId ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * Only called inside API 26 checks, since this Builder constructor takes a channel id;
     * auto-cancel removes the notice when it is tapped.
     */
    private Notification.Builder getChannelNotification(String title, String content,String channelID) {
        return new Notification.Builder(getApplicationContext(),channelID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_notify)
                .setAutoCancel(true);
    }

    /**
     * Fetched on first use and reused for every post, cancel and channel call.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Pre-API 26 builder with the same content, icon and auto-cancel as getChannelNotification,
     * but no channel.
     */
    private NotificationCompat.Builder getNotification_25(String title, String content) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_notify)
                .setAutoCancel(true);

    }

    /**
     * The progress notice is ongoing, so this is how it gets removed.
     */
    public void cancelDownNotification() {
        cancelNotification(NOTIFY_ID_DOWNLOAD);
    }

    public void cancelNotification(int id) {
        getManager().cancel(id);
    }

    /**
     * Registers the IM and shop channels up front with the same ids and names that the show
     * methods use.
     */
    public void createImportantNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel_im = new NotificationChannel(CHANNEL_IM_ID,
                    CHANNEL_IM_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel channel_work = new NotificationChannel(CHANNEL_WORK_ID,
                    CHANNEL_WORK_NAME, NotificationManager.IMPORTANCE_HIGH);
            getManager().createNotificationChannel(channel_im);
            getManager().createNotificationChannel(channel_work);
        }
    }

    public void showDownloadNotification(String title, int progress, Intent intent) {
        // Nothing is posted when the wrapper has no base context.
        if (getBaseContext() == null) {
            return;
        }
        PendingIntent notifyPendingIntent =null;
        // Request code 0 with FLAG_UPDATE_CURRENT means each call refreshes the extras of the same
        // PendingIntent; with a null intent the notice opens nothing when tapped.
        if (intent != null) {
            notifyPendingIntent= PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        Notification notification;
        // Progress shows as a bar out of 100 plus a percent text, e.g. 45 gives a bar at 45/100
        // and "45%"; reposting under the same id updates the notice in place, and setOnlyAlertOnce
        // keeps the updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(DOWN_NAME, CHANNEL_DOWNLOAD);
            notification = new Notification.Builder(getApplicationContext(), CHANNEL_DOWNLOAD)
                    .setContentTitle(title)
                    .setContentText("已下载 " + progress + "%")
                    .setProgress(100, progress, false)
                    .setContentIntent(notifyPendingIntent)
                    .setSmallIcon(R.drawable.ic_notify)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.ic_notify)
                    .setContentTitle(title)
                    .setContentText("已下载 " + progress + "%")
                    .setProgress(100, progress, false)
                    .setContentIntent(notifyPendingIntent)
                    .setOngoing(true)
                    .build();
        }

        // The same id is used on both branches, so pre-26 updates also replace the notice.
        getManager().notify(NOTIFY_ID_DOWNLOAD, notification);

    }

    public void showIMNotification(int Id, String title, String content,Intent intent) {
        PendingIntent notifyPendingIntent =null;
        // IM notices use the caller's Id as request code, so each id keeps its own intent's
        // extras.
        if (intent != null)
        notifyPendingIntent =PendingIntent.getActivity(this, Id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_IM_NAME, CHANNEL_IM_ID);
            Notification notification;
            // The content intent is set only when one was built, which leaves a plain auto-cancel
            // notice otherwise.
            if(notifyPendingIntent==null)
            notification = getChannelNotification(title, content,CHANNEL_IM_ID).build();
            else
            notification = getChannelNotification(title, content,CHANNEL_IM_ID).setContentIntent(notifyPendingIntent).build();
            // Posting under Id means notices with the same Id replace one another, while different
            // ids stack.
            getManager().notify(Id, notification);
        } else {
            Notification notification;
            if(notifyPendingIntent==null)
                notification = getNotification_25(title, content).build();
            else
                notification = getNotification_25(title, content).setContentIntent(notifyPendingIntent).build();
            getManager().notify(Id, notification);
        }

    }

    public void showNotification(String title, String content,Intent intent) {
        PendingIntent notifyPendingIntent =null;
        // Request code 0 and the fixed NOTIFY_ID mean each shop message replaces the last one,
        // along with its intent's extras when the intents match.
        if (intent != null)
            notifyPendingIntent =PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_WORK_NAME, CHANNEL_WORK_ID);
            Notification notification;
            if(notifyPendingIntent==null)
                notification = getChannelNotification(title, content,CHANNEL_WORK_ID).build();
            else
                notification = getChannelNotification(title, content,CHANNEL_WORK_ID).setContentIntent(notifyPendingIntent).build();
            getManager().notify(NOTIFY_ID, notification);

        } else {
            Notification notification;
            if(notifyPendingIntent==null)
                notification = getNotification_25(title, content).build();
            else
                notification = getNotification_25(title, content).setContentIntent(notifyPendingIntent).build();
            getManager().notify(NOTIFY_ID, notification);

        }

    }
}
