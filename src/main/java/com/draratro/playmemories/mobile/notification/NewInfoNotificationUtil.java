/*
 * Builds a notification that lists new-information titles. On Lollipop or later it uses the
 * platform builder and makes two notifications: a public version for a secure lock screen, with a
 * fixed title and the first entry, and a private one. The private one shows the first title and a
 * count, and expands into an inbox list when there are several titles. Older releases use the
 * compat builder with the same title, count and list. When titleList holds two or more entries,
 * its first element is removed, so callers see their list changed.
 */
package com.draratro.playmemories.mobile.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

import com.draratro.playmemories.mobile.common.BuildImage;

import java.util.ArrayList;

public final class NewInfoNotificationUtil
{
    /**
     * With an empty titleList, no title, text or ticker is set, so the result carries only the
     * icon, the intent and, on the newer path, category, priority, visibility and color. With
     * titles A, B and C, the collapsed view shows A with the formatted count 3, and the expanded
     * view shows A as the big title with lines B and C.
     */
    static Notification privateNotification(Context context, PendingIntent pendingIntent, ArrayList<String> titleList)
    {
        Notification notification;
        String status;
        if (BuildImage.isLollipopOrLater()) {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(2130837912);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(Notification.PRIORITY_DEFAULT);
            builder.setCategory("promo");
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
            builder.setColor(-16121);

            // This second builder produces the lock-screen public version. It matches the first in
            // icon, intent, priority, category and color, but is marked public and shows a fixed
            // string as title instead of the item title.
            Notification.Builder builder2 = new Notification.Builder(context);
            builder2.setSmallIcon(2130837912);
            builder2.setContentIntent(pendingIntent);
            builder2.setPriority(Notification.PRIORITY_DEFAULT);
            builder2.setCategory("promo");
            builder2.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder2.setColor(-16121);
            if (titleList.size() > 0) {
                builder2.setTicker(titleList.get(0));
                builder2.setContentTitle(context.getString(2131165861));
                builder2.setContentText(titleList.get(0));
            }
            builder2.setAutoCancel(false);
            builder.setPublicVersion(builder2.build());

            if (titleList.size() > 0) {
                builder.setTicker(titleList.get(0));
                builder.setContentTitle(titleList.get(0));
                // The size is read before the removal below, so the count includes the first
                // title.
                status = context.getString(2131165628, new Object[] { Integer.valueOf(titleList.size()) });
                builder.setContentText(status);
                if (titleList.size() > 1) {
                    Notification.InboxStyle style = new Notification.InboxStyle(builder);
                    style.setBigContentTitle(titleList.get(0));
                    // Removing the head before the loop keeps the first title out of the inbox
                    // lines, since it already appears as the big content title; this also changes
                    // the caller's list.
                    titleList.remove(0);
                    for (String title : titleList) {
                        style.addLine(title);
                    }
                    builder.setStyle(style);
                }
            }
            builder.setAutoCancel(false);
            notification = builder.build();
        }
        else {
            // On the compat path only the icon, intent, ticker, title, count text and inbox list
            // are set; there is no public version and no lock-screen visibility.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(2130837912);
            builder.setContentIntent(pendingIntent);
            if (titleList.size() > 0) {
                builder.setTicker(titleList.get(0));
                builder.setContentTitle(titleList.get(0));
                status =  context.getString(2131165628, new Object[] { Integer.valueOf(titleList.size()) });
                builder.setContentText(status);

                if (titleList.size() > 1) {
                    NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle(builder);
                    style.setBigContentTitle(titleList.get(0));
                    titleList.remove(0);
                    for (String title : titleList) {
                        style.addLine(title);
                    }
                    builder.setStyle(style);
                }
            }
            builder.setAutoCancel(false);
            notification = builder.build();
        }
        return notification;
    }
}
