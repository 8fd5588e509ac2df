/*
 * Handles the camera connection for the detail screen. It finishes its activity when the
 * connection is terminated or a transport error occurs. On destroy it sends a Wi-Fi off command,
 * but only while ContextManager reports that a movie is playing.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.ContextManager$3;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentViewerDetailControlController extends AbstractController {
    /**
     * The caller chooses the camera group, and the camera may be null.
     */
    public ContentViewerDetailControlController(@NonNull final Activity activity, @Nullable final BaseCamera camera, @NonNull final EnumCameraGroup group) {
        super(activity, camera, group);
    }

    @Override
    public final void onTerminated() {
        StringsKt__AppendableKt.trace();
        // A terminated connection closes the screen.
        this.mActivity.finish();
    }

    @Override
    public final void onPtpInitialized(@NonNull final PtpIpDeviceInfo deviceInfo, @NonNull final SDIExtDeviceInfoDataset mode, @NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> liveviewInfo) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void onConnectionFailed() {
        AdbAssert.notImplemented();
    }

    @Override
    public final void onInitializationFailed(final EnumReason reason) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Outside movie playback, destroy does only the base cleanup.
        if (!ContextManager.sInstance.mIsPlayingMovie) {
            return;
        }
        // The command is sent with a new ContextManager$3 as its argument.
        WiFiOffCommandUtil.sendWifiOffCommand(new ContextManager$3());
    }

    @Override
    public final void onTransportErrorOccurred() {
        StringsKt__AppendableKt.trace();
        // The base error handling runs before the activity is finished.
        super.onTransportErrorOccurred();
        this.mActivity.finish();
    }
}
