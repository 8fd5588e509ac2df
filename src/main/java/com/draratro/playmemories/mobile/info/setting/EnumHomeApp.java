package com.draratro.playmemories.mobile.info.setting;

import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.App;

/**
 * The home apps that show a count on this app's icon, each with the broadcast it reads the count from.
 */
public enum EnumHomeApp {
    BadgeCountUpdate("android.intent.action.BADGE_COUNT_UPDATE");

    private final String mAction;

    EnumHomeApp(String action) {
        this.mAction = action;
    }

    /** Sends the count for the app's launcher activity; 0 clears the badge. */
    public final void setCount(int count) {
        Context context = App.mInstance;
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        Intent intent = new Intent(this.mAction);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launchIntent.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
