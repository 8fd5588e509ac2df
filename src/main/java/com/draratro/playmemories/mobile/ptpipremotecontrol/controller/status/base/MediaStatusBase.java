/*
 * Base for a storage-media status display that subclasses draw through bindView$4 and
 * updateLayout$1. After PTP initialization it checks slot support. Without MediaSLOT1Status
 * support it calls onDestroy and stops; otherwise it records whether a second slot is supported,
 * binds the views again, and queues a layout update. Each later property change also queues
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
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class MediaStatusBase extends AbstractController {
    /**
     * False until onPtpInitialized sets it from MediaSLOT2Status support, so a subclass reading it
     * in the bindView$4 call made from onCreate sees false.
     */
    public boolean mIsDualSlot = false;

    public MediaStatusBase(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // First of two bindView$4 calls; onPtpInitialized calls it again, so implementations must
        // tolerate running twice.
        bindView$4();
    }

    @Override
    public final synchronized void onDevicePropertyChanged(@NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        // The Runnable keeps the map reference and reads it when it runs, not a copy taken here.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLayout$1(devicePropInfoDatasetMap);
            }
        });
    }

    @Override
    public final void onPtpInitialized(@NonNull final PtpIpDeviceInfo deviceInfo, @NonNull final SDIExtDeviceInfoDataset tabLayoutActionMode, @NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, devicePropInfoDatasetMap);

        // A camera without slot 1 support gets no binding or layout update from this method:
        // onDestroy runs and the method returns.
        if (!isSupported(EnumDevicePropCode.MediaSLOT1Status)) {
            onDestroy();
            return;
        }

        mIsDualSlot = isSupported(EnumDevicePropCode.MediaSLOT2Status);

        // Runs on the calling thread after mIsDualSlot is set, so the binding can depend on the
        // slot count; only updateLayout$1 is queued.
        bindView$4();

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLayout$1(devicePropInfoDatasetMap);
            }
        });
    }

    public abstract void bindView$4();

    public abstract void updateLayout$1(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap);

}
