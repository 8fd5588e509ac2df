/*
 * Shoot mode whose two updates change the shutter button's image and the visibility of the button
 * and the switch track. Each change is posted to the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;

/**
 * Bulb shooting with the camera's bulb timer: idle, the shutter starts the timed exposure
 * (canStartBulbTimer); while it counts down, the button shows the exposure running.
 */
public final class BulbTimerShootMode extends AbstractShootMode {
    /**
     * Nothing in this class writes it; updateResource reads it to pick between the standby image
     * and the running image.
     */
    public boolean canStartBulbTimer;

    public BulbTimerShootMode(PtpIpClient client, Activity activity, View v, TabLayoutActionMode tabLayout) {
        super(client, activity, v, tabLayout);
    }

    @Override
    public final void updateResource() {
        // A disabled mode, or one with no shutter button attached, leaves the views untouched.
        if (!this.mIsEnabled || this.mActButton == null) {
            return;
        }
        // The flag is read when the runnable runs on the UI thread, not when it is posted, so the
        // image reflects its latest value.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                BulbTimerShootMode.this.mActButton.setImageResource(BulbTimerShootMode.this.canStartBulbTimer ? R.drawable.btn_capture_bulb_stby : R.drawable.btn_capture_bulb_on);
            }
        });
    }

    @Override
    public final void updateVisibility() {
        // The switch track is required here as well, since both views are changed below.
        if (!this.mIsEnabled || this.mActButton == null || this.mSwitchTrack == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // As in the other modes.
                BulbTimerShootMode.this.mSwitchTrack.setVisibility(View.GONE);
                // The shutter button is hidden in group edit mode and shown otherwise.
                BulbTimerShootMode.this.mActButton.setVisibility(BulbTimerShootMode.this.isGroupEditMode() ? View.GONE : View.VISIBLE);
            }
        });
    }
}
