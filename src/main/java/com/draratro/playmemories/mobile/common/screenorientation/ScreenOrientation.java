/*
 * Sets the activity's requested orientation from the system auto-rotate setting. When auto-rotate
 * is off, it locks to whichever orientation the current configuration reports; otherwise it lets
 * the full sensor choose. The constructor applies this once, and the content observer runs the
 * same method again each time it is notified.
 */
package com.draratro.playmemories.mobile.common.screenorientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class ScreenOrientation {
    public final Activity mActivity;

    /**
     * new Handler() binds to the looper of the thread that builds this object, so onChange
     * callbacks arrive on that thread.
     */
    public final ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public final void onChange(final boolean selfChange) {
            AdbLog.anonymousTrace("ContentObserver");
            ScreenOrientation.this.setOrientation();
        }
    };

    public ScreenOrientation(final Activity activity) {
        AdbLog.trace();
        this.mActivity = activity;
        setOrientation();
    }

    final void setOrientation() {
        AdbLog.trace();
        // Auto-rotate off: lock to the current orientation; otherwise follow the sensor.
        if (Settings.System.getInt(this.mActivity.getContentResolver(), "accelerometer_rotation", 1) == 0) {
            AdbLog.trace();
            // This branch is only taken when the setting is 0, because a missing setting reads as
            // the default 1.
            Configuration config = this.mActivity.getResources().getConfiguration();

            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else {
                // Any other reported orientation leaves the requested orientation as it was and
                // reaches the assertion.
                new StringBuilder().append(config.orientation).append(" is unknown.");
                AdbAssert.shouldNeverReachHere$552c4e01();
            }
        }
        else {
            AdbLog.trace();
            // This branch is also reached when the setting does not exist, since getInt falls back
            // to 1.
            this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }
}
