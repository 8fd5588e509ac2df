/*
 * Base for a shooting-status display whose views a subclass binds in bindView$4 and fills in
 * updateLayout$1. It passes three event kinds to the superclass constructor and binds views in
 * onCreate. On PTP initialization, and on each property change while not destroyed, it queues
 * updateLayout$1 through ThreadUtil.runOnUiThread with the received map.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.EnumSet;
import java.util.LinkedHashMap;

public abstract class ShootingStatusBase extends AbstractController {

    public ShootingStatusBase(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        // These three event kinds go to the superclass constructor along with the camera and
        // group; notifyEvent receives events as EnumEventRooter values.
        super(activity, camera, EnumSet.of(
                EnumEventRooter.ContinuousShootStateChanged,
                EnumEventRooter.RequestToStartDrawingLiveview,
                EnumEventRooter.ShootingExecutionFailed), cameraGroup);
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter eventRooter, final Object data) {
        if (data == null) {
            return false;
        }

        switch (eventRooter) {
            case ContinuousShootStateChanged:
                Boolean isContinuousShooting = (Boolean) data;

                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // onCreate is final, so view binding always follows the superclass setup.
        bindView$4();
    }

    public abstract void bindView$4();

    @Override
    public final void onPtpInitialized(@NonNull final PtpIpDeviceInfo deviceInfo, @NonNull final SDIExtDeviceInfoDataset tabLayoutActionMode, @NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, devicePropInfoDatasetMap);
        // Unlike onDevicePropertyChanged, this does not check mDestroyed before queueing the
        // layout update.
        update$4(devicePropInfoDatasetMap);
    }

    @Override
    public void onDevicePropertyChanged(@NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        synchronized (this) {
            // mDestroyed is read under this object's lock; once it is set, later property changes
            // queue nothing.
            if (mDestroyed) {
                return;
            }
            update$4(devicePropInfoDatasetMap);
        }
    }

    public final void update$4(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        // The Runnable holds the map reference and reads it when it runs, so changes made to that
        // map before then are visible to updateLayout$1.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLayout$1(devicePropInfoDatasetMap);
            }
        });
    }

    /**
     * Called only from the Runnables queued by update$4, with the map that update$4 received.
     */
    public abstract void updateLayout$1(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap);

}
