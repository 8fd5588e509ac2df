/*
 * Builds the news notification for Oreo and later and returns null on earlier versions. It uses
 * channel-based builders: the main one uses a fixed channel id and the public lock-screen one uses
 * an id from a string resource. Otherwise the content follows the same layout as the pre-Oreo
 * creator: the public version shows the app name and the first title, and the private one shows
 * the first title, the count and an inbox list.
 */
package com.draratro.playmemories.mobile.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class NewsInfoNotificationCreatorLaterOreo extends NewsInfoNotificationCreator {
    public NewsInfoNotificationCreatorLaterOreo(Context context, PendingIntent pendingIntent, ArrayList<String> titleList) {
        super(context, pendingIntent, titleList);
    }

    @Override
    @TargetApi(26)
    @Nullable
    public Notification create() {
        DeviceUtil.trace();
        if (BuildImage.isEarlierThanOreo()) {
            DeviceUtil.shouldNeverReachHere("isEarlierThanOreo == true");
            return null;
        }
        // The channel id decides how the system presents this notification on Oreo and later;
        // setPriority is ignored there.
        Notification.Builder builder = new Notification.Builder(this.mContext, "NotificationUtilLaterOreo");
        builder.setSmallIcon(R.drawable.icon_notification_func);
        builder.setContentIntent(this.mPendingIntent);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setCategory("promo");
        builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        builder.setColor(-16121);
        // Public version shown on the lock screen
        Notification.Builder publicBuilder = new Notification.Builder(this.mContext, this.mContext.getString(R.string.STRID_notification));
        publicBuilder.setSmallIcon(R.drawable.icon_notification_func);
        publicBuilder.setContentIntent(this.mPendingIntent);
        publicBuilder.setCategory("promo");
        publicBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        publicBuilder.setColor(-16121);
        // With an empty list the public version has no title or text.
        if (this.mTitleList.size() > 0) {
            publicBuilder.setTicker(this.mTitleList.get(0));
            publicBuilder.setContentTitle(this.mContext.getString(R.string.app_name));
            publicBuilder.setContentText(this.mTitleList.get(0));
        }
        publicBuilder.setAutoCancel(false);
        builder.setPublicVersion(publicBuilder.build());
        // With an empty list the private version has no title, text or style either.
        if (this.mTitleList.size() > 0) {
            builder.setTicker(this.mTitleList.get(0));
            builder.setContentTitle(this.mTitleList.get(0));
            // The count includes the first title because it is read before the removal below.
            builder.setContentText(this.mContext.getString(R.string.STRID_news_received_new_information, Integer.valueOf(this.mTitleList.size())));
            if (this.mTitleList.size() > 1) {
                Notification.InboxStyle inboxStyle = new Notification.InboxStyle(builder);
                inboxStyle.setBigContentTitle(this.mTitleList.get(0));
                // This removes the first title from the shared list, so for ["A","B"] the only
                // line is B and the list becomes [B].
                this.mTitleList.remove(0);
                Iterator<String> it = this.mTitleList.iterator();
                while (it.hasNext()) {
                    inboxStyle.addLine(it.next());
                }
                builder.setStyle(inboxStyle);
            }
        }
        // With auto-cancel off, the notification stays after it is tapped.
        builder.setAutoCancel(false);
        return builder.build();
    }
}
