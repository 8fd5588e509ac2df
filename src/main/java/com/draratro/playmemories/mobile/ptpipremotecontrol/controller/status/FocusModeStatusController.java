/*
 * Shows the focus-mode icon in the remote-control settings table only when the helper value from
 * NEARModeInPF is 3 and the FocusMode property reads PF; in every other case the icon is GONE.
 * onConfigurationChanged, onDevicePropertyChanged and onPtpInitialized each post an identical
 * decision runnable to the UI thread. A change to the rule therefore has to be made in all three.
 * The runnable reads current values through canGet and getDevicePropInfoDataset, never from the
 * map passed to the callback.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.zzbv$zzf$zzb$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class FocusModeStatusController extends AbstractController {

    /**
     * Bound in onCreate and looked up again on configuration change; while it is null, every
     * runnable returns without effect.
     */
    public ImageView mImageView;

    public FocusModeStatusController(final Activity activity, final BaseCamera camera, final EnumCameraGroup group) {
        super(activity, camera, group);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_focus_icon);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FocusModeStatusController.this.mDestroyed || FocusModeStatusController.this.mImageView == null) {
                    return;
                }
                // The starting value 1 is used when NEARModeInPF cannot be read. It reaches the
                // default branch, so the icon is hidden.
                int intValue = 1;
                if (FocusModeStatusController.this.canGet(EnumDevicePropCode.NEARModeInPF)) {
                    intValue = zzbv$zzf$zzb$EnumUnboxingLocalUtility._valueOf((int) FocusModeStatusController.this.getDevicePropInfoDataset(EnumDevicePropCode.NEARModeInPF).mCurrentValue);
                }
                // Only case 3 can show the icon. If FocusMode is not PF there, control falls
                // through to the default branch and the icon is hidden. For example, a helper
                // value of 3 with FocusMode unreadable gives Undefined, which is not PF, so the
                // icon is hidden.
                switch (intValue) {
                    case 3:
                        // FocusMode is read only if canGet allows it; otherwise it counts as
                        // Undefined, which never matches PF.
                        if ((FocusModeStatusController.this.canGet(EnumDevicePropCode.FocusMode) ? EnumFocusMode.valueOf((int) FocusModeStatusController.this.getDevicePropInfoDataset(EnumDevicePropCode.FocusMode).mCurrentValue) : EnumFocusMode.Undefined) == EnumFocusMode.PF) {
                            FocusModeStatusController.this.mImageView.setVisibility(View.VISIBLE);
                            return;
                        }
                        // falls through
                    default:
                        // GONE also frees the icon's space in the layout, whereas the AE lock icon
                        // uses INVISIBLE.
                        FocusModeStatusController.this.mImageView.setVisibility(View.GONE);
                        return;
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_focus_icon);
    }

    @Override
    public synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        // The map only filters events: a change that touches neither NEARModeInPF nor FocusMode
        // posts nothing. The values used still come from the controller's own getters.
        if (!(devicePropInfoDatasetList.containsKey(EnumDevicePropCode.NEARModeInPF)) && !(devicePropInfoDatasetList.containsKey(EnumDevicePropCode.FocusMode))) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FocusModeStatusController.this.mDestroyed || FocusModeStatusController.this.mImageView == null) {
                    return;
                }
                // Same decision as in onConfigurationChanged: it starts from 1 when NEARModeInPF
                // cannot be read, which leads to the hidden state.
                int intValue = 1;
                if (FocusModeStatusController.this.canGet(EnumDevicePropCode.NEARModeInPF)) {
                    intValue = zzbv$zzf$zzb$EnumUnboxingLocalUtility._valueOf((int) FocusModeStatusController.this.getDevicePropInfoDataset(EnumDevicePropCode.NEARModeInPF).mCurrentValue);
                }
                switch (intValue) {
                    case 3:
                        // Shows the icon only when the helper value is 3 and FocusMode reads PF;
                        // an Undefined fallback hides it.
                        if ((FocusModeStatusController.this.canGet(EnumDevicePropCode.FocusMode) ? EnumFocusMode.valueOf((int) FocusModeStatusController.this.getDevicePropInfoDataset(EnumDevicePropCode.FocusMode).mCurrentValue) : EnumFocusMode.Undefined) == EnumFocusMode.PF) {
                            FocusModeStatusController.this.mImageView.setVisibility(View.VISIBLE);
                            return;
                        }
                        // falls through
                    default:
                        FocusModeStatusController.this.mImageView.setVisibility(View.GONE);
                        return;
                }
            }
        });
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset actionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        super.onPtpInitialized(deviceInfo, actionMode, devicePropInfoDatasetList);
        // Sets the initial visibility after the base class has handled initialization. The values
        // come from the getters, so the delivered list is not consulted here.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (FocusModeStatusController.this.mDestroyed || FocusModeStatusController.this.mImageView == null) {
                    return;
                }
                // Falls back to 1, and so to the hidden state, when NEARModeInPF cannot be read.
                int intValue = 1;
                if (FocusModeStatusController.this.canGet(EnumDevicePropCode.NEARModeInPF)) {
                    intValue = zzbv$zzf$zzb$EnumUnboxingLocalUtility._valueOf((int) FocusModeStatusController.this.getDevicePropInfoDataset(EnumDevicePropCode.NEARModeInPF).mCurrentValue);
                }
                switch (intValue) {
                    case 3:
                        // Same test as above: the helper value must be 3 and FocusMode must be PF,
                        // otherwise the icon is hidden.
                        if ((FocusModeStatusController.this.canGet(EnumDevicePropCode.FocusMode) ? EnumFocusMode.valueOf((int) FocusModeStatusController.this.getDevicePropInfoDataset(EnumDevicePropCode.FocusMode).mCurrentValue) : EnumFocusMode.Undefined) == EnumFocusMode.PF) {
                            FocusModeStatusController.this.mImageView.setVisibility(View.VISIBLE);
                            return;
                        }
                        // falls through
                    default:
                        FocusModeStatusController.this.mImageView.setVisibility(View.GONE);
                        return;
                }
            }
        });
    }
}
