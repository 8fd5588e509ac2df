/*
 * Shows the camera's focus indication as an icon on the remote-control screen: hidden, focused,
 * focusing, following a moving subject, or a blinking focused icon. The icon is drawn from the
 * PTP/IP client's full property map on create and after a configuration change, and from change
 * maps that onDevicePropertyChanged posts to the UI thread. update picks the icon state from the
 * FocusIndication value. Blinking is a runnable on the main-thread handler that re-posts itself
 * every 625 ms, and stopBlinking cancels it. update, the blink runnable and HideFocusIcon all act
 * on the shared mImageView.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusIndication$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.collections.SetsKt;

public final class FocusStatusController extends AbstractController {
    /**
     * Null until onCreate binds it, and update does nothing while it is null; it is looked up
     * again after each configuration change.
     */
    public ImageView mImageView;

    public FocusStatusController(final RemoteControlActivity activity, final BaseCamera camera) {
        super(activity, camera, EnumCameraGroup.All);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdbLog.trace();

        // The view is bound before the first update, which draws from the client's full property
        // map so the icon matches the camera before any change event arrives.
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_focus_status_icon);
        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devices = mPtpIpClient.getAllDevicePropInfoDatasets();
        update(devices);
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        AdbLog.trace();

        // Blinking is cancelled and the current icon hidden first, so nothing is left pending or
        // showing when the view is looked up again and redrawn from the current properties.
        stopBlinking();
        mImageView.setVisibility(View.INVISIBLE);

        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_focus_status_icon);
        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devices = mPtpIpClient.getAllDevicePropInfoDatasets();
        update(devices);
    }

    @Override
    public void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devices) {
        synchronized (this) {
            synchronized (this) {
                AdbLog.trace();
                // An empty change map posts nothing and leaves the icon as it is.
                if (devices.isEmpty()) {
                    return;
                }
            }
            // update touches views, so it is posted to the UI thread with the same map instance.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    update(devices);
                }
            });
        }
    }

    /**
     * Expects the UI thread. If FocusIndication is unsupported or unreadable, hiding is posted
     * through HideFocusIcon. If the map has no FocusIndication entry, for example a change map
     * carrying only other properties, the icon is left unchanged.
     */
    public final void update(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devices) {
        if (mDestroyed || mImageView == null) {
            return;
        }

        if (!isSupported(EnumDevicePropCode.FocusIndication) || !canGet(EnumDevicePropCode.FocusIndication)) {
            ThreadUtil.runOnUiThread(new HideFocusIcon(this));
            return;
        }

        final DevicePropInfoDataset dataset = devices.get(EnumDevicePropCode.FocusIndication);
        if (dataset == null) {
            return;
        }

        // Cases are ordinals of the unboxed focus indication value.
        switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(EnumFocusIndication$EnumUnboxingLocalUtility._valueOf((int) dataset.mCurrentValue))) {
            // Hides the icon with no blinking.
            case 1:
                stopBlinking();
                mImageView.setVisibility(View.INVISIBLE);
                break;
            // Steady focused icon, so any running blink is stopped first.
            case 2:
                stopBlinking();
                mImageView.setImageResource(R.drawable.icon_focused_state);
                mImageView.setVisibility(View.VISIBLE);
                break;
            case 3:
            // Shows the focused icon and starts the blink cycle. The first toggle comes 625 ms
            // later, then visibility flips every 625 ms, so one full on-and-off cycle takes 1250
            // ms.
            case 6:
                mImageView.setImageResource(R.drawable.icon_focused_state);
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.drawable.icon_focused_state);
                ThreadUtil.sMainThreadHandler.postDelayed(mBlinkRunnable, 625L);
                break;
            // Focusing icon, steady.
            case 4:
                stopBlinking();
                mImageView.setImageResource(R.drawable.icon_focusing_state);
                mImageView.setVisibility(View.VISIBLE);
                break;
            // Following-subject icon, steady.
            case 5:
                stopBlinking();
                mImageView.setImageResource(R.drawable.icon_focused_following_subject_movement_state);
                mImageView.setVisibility(View.VISIBLE);
                break;
            // Any other ordinal falls back to a hidden icon that does not blink.
            default:
                SetsKt.shouldNeverReachHere();
                stopBlinking();
                mImageView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * removeCallbacks drops every pending post of mBlinkRunnable, which ends the cycle; it has no
     * effect when nothing is pending.
     */
    public final void stopBlinking() {
        ThreadUtil.sMainThreadHandler.removeCallbacks(mBlinkRunnable);
    }

    /**
     * Flips mImageView between visible and invisible, then posts itself again. The cycle ends only
     * through stopBlinking, or when a run finds the controller destroyed and returns without
     * posting again.
     */
    public final Runnable mBlinkRunnable = new Runnable(){
        @Override
        public final void run() {
            if (mDestroyed) {
                return;
            }
            if (mImageView.getVisibility() == View.VISIBLE) {
                mImageView.setVisibility(View.INVISIBLE);
            } else {
                mImageView.setVisibility(View.VISIBLE);
            }
            ThreadUtil.sMainThreadHandler.postDelayed(mBlinkRunnable, 625L);
        }
    };
}
