/*
 * Base for builders that turn a list of news titles into a single notification that opens the
 * given PendingIntent; each subclass implements create for its own range of Android versions. The
 * title list is held by reference, and create in a subclass may shorten it.
 */
package com.draratro.playmemories.mobile.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.draratro.playmemories.mobile.common.device.DeviceUtil;

import java.util.ArrayList;

public abstract class NewsInfoNotificationCreator {
    public Context mContext;
    public PendingIntent mPendingIntent;
    public ArrayList<String> mTitleList;

    public NewsInfoNotificationCreator(Context context, PendingIntent pendingIntent, ArrayList<String> titleList) {
        DeviceUtil.trace(titleList);
        this.mContext = context;
        this.mPendingIntent = pendingIntent;
        this.mTitleList = titleList;
    }

    public abstract Notification create();
}
