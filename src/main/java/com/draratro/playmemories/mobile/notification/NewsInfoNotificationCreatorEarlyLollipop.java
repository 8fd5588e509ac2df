/*
 * Builds the notification for newly received news on Android versions before Lollipop. The first
 * title becomes the ticker and headline, the text shows the total count, and when there are
 * several titles an inbox style lists the rest.
 */
package com.draratro.playmemories.mobile.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class NewsInfoNotificationCreatorEarlyLollipop extends NewsInfoNotificationCreator
{
    public NewsInfoNotificationCreatorEarlyLollipop(final Context context, final PendingIntent pendingIntent, final ArrayList<String> titleList)
    {
        super(context, pendingIntent, titleList);
    }

    @Override
    public final Notification create()
    {
        AdbLog.trace();
        // Lollipop and later use a different creator, so reaching here there returns no
        // notification.
        if (BuildImage.isLollipopOrLater()) {
            AdbAssert.shouldNeverReachHere();
            return null;
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.drawable.icon_notification_func);
        builder.setContentIntent(mPendingIntent);
        // An empty list still yields a notification, with only the icon and tap intent set.
        if (mTitleList.size() > 0) {
            builder.setTicker(mTitleList.get(0));
            builder.setContentTitle(mTitleList.get(0));
            // The count is taken before any removal below: titles A, B, C give headline A and a
            // count of 3.
            builder.setContentText(mContext.getString(R.string.STRID_news_received_new_information, mTitleList.size()));
            if (mTitleList.size() > 1) {
                final NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle(builder);
                inboxStyle.setBigContentTitle(mTitleList.get(0));
                // Removes the headline from mTitleList itself, so with A, B, C the inbox lines are
                // B and C. A second create() call would therefore start from B.
                mTitleList.remove(0);
                final Iterator<String> iterator = mTitleList.iterator();
                while (iterator.hasNext()) {
                    inboxStyle.addLine(iterator.next());
                }
                builder.setStyle(inboxStyle);
            }
        }
        // Tapping the notification leaves it in place.
        builder.setAutoCancel(false);
        return builder.build();
    }
}
