/*
 * Still-capture mode that turns touch gestures on the action button into button presses sent
 * through the PtpIpClient. A touch down presses S1; lifting the finger presses and releases S2 and
 * then releases S1; a cancelled gesture releases S1 alone. After each lift it reads the exposure
 * program mode and passes it to the analytics tracker. Both destroy and pause cancel autofocus,
 * and the view updates post to the UI thread once the mode is enabled and the views are bound.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Map;
import java.util.Objects;

public final class StillShootMode extends AbstractShootMode {
    public StillShootMode(PtpIpClient client, Activity activity, View v, TabLayoutActionMode tabLayout) {
        super(client, activity, v, tabLayout);
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        cancelAutoFocus();
    }

    /**
     * S1 stays pressed from ActionDown until ActionUp or ActionCancel, so each ending path must
     * release it. ActionUp releases S2 before S1, the reverse of their press order.
     */
    @Override
    public final void onMotionEventReceived(EnumVirtualMotionEvent event, MotionEvent motion) {
        Objects.toString(event);
        RealmFlowFactory.trimTag("SHOOTING");
        if (event == EnumVirtualMotionEvent.ActionDown) {
            this.mPtpIpClient.pressButton(EnumButton.S1, this.mShootingButtonCallback);
        } else if (event == EnumVirtualMotionEvent.ActionUp) {
            this.mPtpIpClient.pressButton(EnumButton.S2, this.mShootingButtonCallback);
            this.mPtpIpClient.releaseButton(EnumButton.S2, this.mShootingButtonCallback);
            this.mPtpIpClient.releaseButton(EnumButton.S1, this.mShootingButtonCallback);
            // Tracking is skipped when the property map has no ExposureProgramMode entry.
            Map<?, ?> infos = this.mPtpIpClient.getAllDevicePropInfoDatasets();
            DevicePropInfoDataset info = (DevicePropInfoDataset) infos.get(EnumDevicePropCode.ExposureProgramMode);
            if (info != null) {
                EnumExposureProgramMode mode = EnumExposureProgramMode.valueOf(info.mCurrentValue);
                TrackerUtility.trackRsTotalNumberOfPictures(mode);
            }
        } else if (event == EnumVirtualMotionEvent.ActionCancel) {
            // A cancelled gesture never presses S2, so no shot is sent and nothing is tracked.
            this.mPtpIpClient.releaseButton(EnumButton.S1, this.mShootingButtonCallback);
        }
    }

    /**
     * Only cancels autofocus, the same step destroy takes after setting mDestroyed.
     */
    @Override
    public final void pause() {
        cancelAutoFocus();
    }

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
                StillShootMode.this.mActButton.setImageResource(R.drawable.btn_capture_still);
            }
        });
    }

    /**
     * Unlike NullShootMode and PanoramaShootMode, this needs no caution view and never changes its
     * visibility; only the switch and the action button are updated.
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
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StillShootMode.this.mSwitchTrack.setVisibility(View.GONE);
                if (StillShootMode.this.isGroupEditMode()) {
                    StillShootMode.this.mActButton.setVisibility(View.GONE);
                } else {
                    StillShootMode.this.mActButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
