/*
 * Builds notifications for the shared NotificationUtil instance by turning a NotificationContent's
 * resource ids into text. It uses the channel that InstanceHolder registers.
 */
package com.draratro.playmemories.mobile.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;

public final class NotificationUtilLaterOreo extends NotificationUtil {
    @Override
    public final Notification createNotification(NotificationContent notificationContent, PendingIntent pendingIntent) {
        Context applicationContext = App.mInstance.getApplicationContext();
        String title = applicationContext.getString(notificationContent.mTitle);
        String message = applicationContext.getString(notificationContent.mMessage);
        Notification.Builder builder = new Notification.Builder(applicationContext, "NotificationUtilLaterOreo");
        builder.setSmallIcon(R.drawable.icon_notification_func);
        builder.setContentIntent(pendingIntent);
        builder.setTicker(message);
        builder.setContentTitle(title);
        builder.setContentText(message);
        // A sub text id of 0 means none; the empty string then skips setSubText, so no sub text
        // line appears.
        String subText = notificationContent.mSubText == 0 ? "" : applicationContext.getString(notificationContent.mSubText);
        if (!subText.isEmpty()) {
            builder.setSubText(subText);
        }
        builder.setStyle(new Notification.BigTextStyle().bigText(message));
        Notification build = builder.build();
        // Assigning the field replaces every flag that build() set, rather than adding to them.
        build.flags = 32;
        return build;
    }
}
