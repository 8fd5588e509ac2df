/*
 * Shooting mode whose view handling matches the plain still-capture button setup. The action
 * button gets the still-capture image, and the button and caution are shown or hidden with group
 * edit mode. Each update returns early when the mode is disabled or a needed view is unbound;
 * otherwise it posts its view changes to the UI thread. destroy only marks the mode as destroyed.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;

public final class PanoramaShootMode extends AbstractShootMode {
    public PanoramaShootMode(PtpIpClient client, Activity activity, View v, TabLayoutActionMode tabLayout) {
        super(client, activity, v, tabLayout);
    }

    /**
     * Only sets mDestroyed. Unlike StillShootMode, it does not cancel autofocus.
     */
    @Override
    public final void destroy() {
        this.mDestroyed = true;
    }

    /**
     * Skipped while the mode is disabled or before the action button is bound. The image change
     * runs in a runnable posted to the UI thread.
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
                PanoramaShootMode.this.mActButton.setImageResource(R.drawable.btn_capture_still);
            }
        });
    }

    /**
     * The switch, button and caution must all be bound; otherwise the call returns without
     * changing any of them.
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
                // The switch is always hidden, and group edit mode also hides both the button and
                // the caution.
                PanoramaShootMode.this.mSwitchTrack.setVisibility(View.GONE);
                if (PanoramaShootMode.this.isGroupEditMode()) {
                    PanoramaShootMode.this.mActButton.setVisibility(View.GONE);
                    PanoramaShootMode.this.mActCaution.setVisibility(View.GONE);
                    return;
                }
                PanoramaShootMode.this.mActButton.setVisibility(View.VISIBLE);
                PanoramaShootMode.this.mActCaution.setVisibility(View.VISIBLE);
            }
        });
    }
}
