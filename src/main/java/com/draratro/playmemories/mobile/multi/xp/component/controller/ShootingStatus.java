/*
 * Shows a per-camera shooting status icon inside an item's layout. Any of the three subscribed
 * events, a successful setup or onCreate calls update. update works out one drawable from the
 * current shooting mode and camera status, then shows it, or hides the icon when none applies.
 * onCreate must bind the icon view before update can act, which the mBinded flag enforces.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.vision.zzhx;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.xp.component.ListViewItem;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.EnumShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.EnumSet;

public final class ShootingStatus extends AbstractController {
    public final AbstractItem mItem;

    /**
     * Set only after the icon view is found in onCreate. It is volatile so that update calls on
     * other threads see the binding and never touch a null icon before then.
     */
    public volatile boolean mBinded;
    public ImageView mShootStatusIcon;

    public ShootingStatus(Activity activity, BaseCamera camera, AbstractItem item, EnumCameraGroup cameraGroup) {
        super(activity, camera, EnumSet.of(EnumWebApiEvent.AvailableApiList,EnumWebApiEvent.ShutterSpeed, EnumWebApiEvent.CameraStatus), cameraGroup);

        MathUtils.trace();

        mItem = item;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent result, Object resultValue) {
        // All three subscribed events lead to the same full recomputation of the icon, so the
        // event value itself is not used.
        switch (result) {
        case AvailableApiList:
        case ShutterSpeed:
        case CameraStatus:
            update();
            return;
        default:
            result.toString();
            zzhx.shouldNeverReachHere();
            return;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        MathUtils.trace();

        mShootStatusIcon = (ImageView) this.mItem.mLayout.findViewById(R.id.multi_liveview_individual_rec_icon);

        // The flag is set before the first update so that update sees the bound view and draws the
        // initial state.
        this.mBinded = true;
        update();
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        update();
        return;
    }

    /**
     * Does nothing until onCreate has bound the view, and nothing after destruction. resId -1
     * means no icon, and the view is then set to GONE rather than left showing an old drawable.
     */
    public final void update() {
        if (!this.mDestroyed && this.mBinded) {
            int resId = -1;
            EnumCameraStatus cameraState = mWebApiEvent.getCameraStatus();
            // The mode checks take priority over the status checks below. For example, if
            // continuous mode is available while the status is MovieRecording, a non-list item
            // shows the continuous icon, not the recording one.
            if (EnumShootingMode.isContShootingModeAvailable(mWebApiEvent)) {
                // List items get no icon for continuous, bulb or super slow standby states. They
                // do get one for the recording states further down.
                if (!(mItem instanceof ListViewItem)) {
                    // Capturing, saving and post-processing all count as active for the still
                    // modes. For example, bulb mode with StillSaving on a non-list item gives the
                    // bulb recording icon, and on a ListViewItem gives resId -1, so the icon is
                    // hidden.
                    if (cameraState == EnumCameraStatus.StillCapturing ||
                        cameraState == EnumCameraStatus.StillSaving ||
                        cameraState == EnumCameraStatus.StillPostProcessing) {
                        resId = R.drawable.icon_ap_multi_status_rec;
                    } else {
                        resId = R.drawable.icon_ap_multi_status_conti;
                    }
                }
            } else if (EnumShootingMode.isBulbShootingModeAvailable(mWebApiEvent)) {
                if (!(mItem instanceof ListViewItem)) {
                    if (cameraState == EnumCameraStatus.StillCapturing ||
                        cameraState == EnumCameraStatus.StillSaving ||
                        cameraState == EnumCameraStatus.StillPostProcessing) {
                        resId = R.drawable.icon_ap_multi_status_bulb_recording;
                    } else {
                        resId = R.drawable.icon_ap_multi_status_bulb_stby;
                    }
                }
            } else if (cameraState == EnumCameraStatus.SuperSlowRecStandby) {
                if (!(mItem instanceof ListViewItem)) {
                    resId = R.drawable.icon_ap_multi_status_stby;
                }
            } else if (cameraState == EnumCameraStatus.SuperSlowRecRecording) {
                // Super slow recording shows the recording icon for every item type, including
                // list items.
                resId = R.drawable.icon_ap_multi_status_recording;
            } else if (cameraState == EnumCameraStatus.AudioRecording ||
                       cameraState == EnumCameraStatus.IntervalRecording ||
                       cameraState == EnumCameraStatus.MovieRecording ||
                       cameraState == EnumCameraStatus.LoopRecording ||
                       cameraState == EnumCameraStatus.SuperSlowRecBuffering) {
                resId = R.drawable.icon_ap_multi_status_rec;
            }

            MathUtils.trace$1();

            if (resId > -1) {
                this.mShootStatusIcon.setImageResource(resId);
                this.mShootStatusIcon.setVisibility(View.VISIBLE);
            } else {
                this.mShootStatusIcon.setVisibility(View.GONE);
            }
        }
        return;
    }
}
