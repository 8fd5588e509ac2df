/*
 * Shows or hides the AE lock status icon on the remote-control screen, driven by the camera's
 * AELockIndication device property. onCreate and onConfigurationChanged look up the ImageView. The
 * property-change and initialization callbacks post update to the UI thread. The
 * connection-failure, initialization-failure, termination and transport-error callbacks hide the
 * icon. update makes every show-or-hide decision, and it does nothing until onCreate has bound
 * mImageView.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAELockIndication;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class AeLockStatusController extends AbstractController {
    /**
     * Bound in onCreate and looked up again on each configuration change; while it is null, update
     * returns without touching the screen.
     */
    public ImageView mImageView;

    public AeLockStatusController(final Activity activity, final BaseCamera camera, final EnumCameraGroup group) {
        super(activity, camera, group);
    }

    /**
     * Posts to the UI thread so failure callbacks on any thread can call it. The null check sits
     * inside the runnable because the view may still be unbound when the runnable runs.
     */
    public void hide() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AeLockStatusController.this.mImageView != null) {
                    AeLockStatusController.this.mImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Expected to run on the UI thread. A map with no AELockIndication entry returns early and
     * leaves the icon as it was; it is not hidden. Unsupported or unreadable properties hide the
     * icon. Otherwise only a current value whose EnumAELockIndication ordinal is 2 shows icon_ael;
     * for example, ordinal 0 or 1 hides it.
     */
    public void update(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        } else if (!this.isSupported(EnumDevicePropCode.AELockIndication) || !this.canGet(EnumDevicePropCode.AELockIndication)) {
            this.hide();
            return;
        } else {
            DevicePropInfoDataset dataset = devicePropInfoDatasetList.get(EnumDevicePropCode.AELockIndication);
            if (dataset == null) {
                return;
            }

            // The icon is shown only for the indication value with ordinal 2
            if (EnumAELockIndication.valueOf((int) dataset.mCurrentValue).ordinal() != 2) {
                this.hide();
                return;
            }
            this.mImageView.setImageResource(R.drawable.icon_ael);
        }
        // Reached only on the branch that has just set the icon image.
        this.mImageView.setVisibility(View.VISIBLE);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // Looks the view up again so the reference points into the activity's current view
        // hierarchy, then redraws from the client's full property set instead of waiting for the
        // next change event.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_aelock_status_icon);
        this.update(this.mPtpIpClient.getAllDevicePropInfoDatasets());
    }

    @Override
    public void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        this.hide();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_aelock_status_icon);
    }

    @Override
    public synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        StringsKt__AppendableKt.trace();
        if (!devicePropInfoDatasetList.isEmpty()) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AeLockStatusController.this.update(devicePropInfoDatasetList);
                }
            });
        }
    }

    @Override
    public void onInitializationFailed(final EnumReason errorType) {
        // Initialization failure hides the icon, whatever the reason.
        StringsKt__AppendableKt.trace();
        this.hide();
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset actionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        // The base class handles initialization first; isSupported and canGet are then checked
        // inside update when the posted runnable runs.
        super.onPtpInitialized(deviceInfo, actionMode, devicePropInfoDatasetList);
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AeLockStatusController.this.update(devicePropInfoDatasetList);
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public void onTerminated() {
        // Termination hides the icon.
        StringsKt__AppendableKt.trace();
        this.hide();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public void onTransportErrorOccurred() {
        // A transport error hides the icon.
        StringsKt__AppendableKt.trace();
        this.hide();
    }
}
