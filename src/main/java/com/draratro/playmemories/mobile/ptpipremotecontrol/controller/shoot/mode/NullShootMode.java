/*
 * Shooting mode that shows a still-capture button and sends nothing to the camera itself. Both
 * overrides first check that the mode is enabled and that the views they need are bound, then post
 * their view changes to the UI thread. updateResource sets the still-capture image on the action
 * button. updateVisibility shows or hides the button and the caution, depending on group edit
 * mode.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;

public final class NullShootMode extends AbstractShootMode {
    public NullShootMode(PtpIpClient client, Activity activity, View v, TabLayoutActionMode tabLayout) {
        super(client, activity, v, tabLayout);
    }

    /**
     * Returns without change while the mode is disabled or before the action button is bound. The
     * image is set inside a posted runnable, so the view is touched on the UI thread.
     */
    @Override
    public final void updateResource() {
        if (!this.mIsEnabled) {
            return;
        }
        if (this.mActButton == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                NullShootMode.this.mActButton.setImageResource(R.drawable.btn_capture_still);
            }
        });
    }

    /**
     * All three views must be bound; if any of them is null, nothing changes, not even the track
     * switch.
     */
    @Override
    public final void updateVisibility() {
        if (!this.mIsEnabled) {
            return;
        }
        if (this.mActButton == null) {
            return;
        }
        if (this.mSwitchTrack == null) {
            return;
        }
        if (this.mActCaution == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The track switch is hidden in every case, and group edit mode also hides the
                // button and the caution.
                NullShootMode.this.mSwitchTrack.setVisibility(View.GONE);
                if (NullShootMode.this.isGroupEditMode()) {
                    NullShootMode.this.mActButton.setVisibility(View.GONE);
                    NullShootMode.this.mActCaution.setVisibility(View.GONE);
                    return;
                }
                NullShootMode.this.mActButton.setVisibility(View.VISIBLE);
                NullShootMode.this.mActCaution.setVisibility(View.VISIBLE);
            }
        });
    }
}
