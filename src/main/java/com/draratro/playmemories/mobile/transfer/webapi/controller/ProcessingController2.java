/*
 * Shows or hides a full-screen processing overlay with a progress circle over an activity. Two
 * inputs drive it: a set of pending processes that callers add with show and remove with dismiss,
 * and a server-busy flag derived from camera status events. Every change calls update. update
 * posts to the UI thread, which shows the overlay while the camera is busy or any process is
 * pending, and hides it otherwise. The constructor subscribes to camera status and camera function
 * result events. Once mDestroyed is set, events are ignored and queued updates do nothing.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractMultiCameraManager$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.detail.DetailViewActivity;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

public final class ProcessingController2 implements IWebApiEventListener {
    public final AppCompatActivity mActivity;
    /**
     * Only read here. When true, status ordinal 25 does not raise the busy flag.
     */
    public boolean mDeleting;
    public boolean mDestroyed;
    public final RelativeLayout mProcessingScreen;
    public final RelativeLayout mProcessingScreenCircle;
    /**
     * Busy state taken from camera status. Together with mProcesses it decides whether the overlay
     * is shown.
     */
    public boolean mServerBusy;
    public final WebApiEvent mWebApiEvent;
    /**
     * Starts at Empty, so the first different status is handled. A repeat of the current status is
     * ignored.
     */
    public EnumCameraStatus mCurrentStatus = EnumCameraStatus.Empty;
    /**
     * A set holds each process once: show(Copy) twice followed by a single dismiss(Copy) leaves no
     * Copy pending.
     */
    public final Set<ProcessingController2.EnumProcess> mProcesses = AbstractMultiCameraManager$$ExternalSyntheticOutline0.m();

    public enum EnumProcess {
        SelectAll,
        Reload,
        Copy,
        Delete,
        StartEditingMode,
        StopEditingMode,
        GetEditedContent,
        SetEditingContent,
        GetCheckedResult,
        ActEditing,
        SetProperty,
        InitiateApplication,
        TerminateApplication,
        SetCameraFunction,
        StopStreaming,
        SelectItem,
        setItemDisable,
        GetContainer,
        GetContent,
        GetObjectCount,
        Initialize
    }

    public ProcessingController2(AppCompatActivity appCompatActivity, BaseCamera baseCamera) {
        this.mActivity = appCompatActivity;
        this.mProcessingScreen = (RelativeLayout) appCompatActivity.findViewById(R.id.processing_screen);
        this.mProcessingScreenCircle = (RelativeLayout) appCompatActivity.findViewById(R.id.processing_screen_circle);
        // Runs before the listener is registered. With no processes and not busy, it hides the
        // overlay if the layout starts out visible.
        update();
        WebApiEvent webApiEvent = baseCamera.getWebApiEvent();
        this.mWebApiEvent = webApiEvent;
        webApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.CameraFunctionResult));
    }

    public final void dismiss(EnumProcess enumProcess) {
        AdbLog.trace();
        this.mProcesses.remove(enumProcess);
        update();
    }

    public final void dismissDirect() {
        // The early return means ActivityCircleDismissed is sent only on a change from visible to
        // gone.
        if (this.mProcessingScreen.getVisibility() != View.VISIBLE) {
            return;
        }
        AdbLog.trace();
        this.mProcessingScreenCircle.setVisibility(View.VISIBLE);
        this.mProcessingScreen.setVisibility(View.GONE);
        // Clears the touch listener that update set when it showed the overlay.
        this.mProcessingScreen.setOnTouchListener(null);
        TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.ActivityCircleDismissed, this.mActivity, null);
    }

    public final boolean isShowing() {
        return this.mProcessingScreen.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        if (this.mDestroyed) {
            return;
        }
        // The handler dispatches on the ordinal. Ordinal 1 carries a CameraStatus and ordinal 18
        // carries an EnumChangeCameraFunctionResult, as the casts below show. Any other ordinal
        // goes to shouldNeverReachHere.
        int ordinal = enumWebApiEvent.ordinal();
        if (ordinal != 1) {
            if (ordinal != 18) {
                enumWebApiEvent.toString();
                zzcs.shouldNeverReachHere();
                return;
            } else {
                EnumChangeCameraFunctionResult enumChangeCameraFunctionResult = (EnumChangeCameraFunctionResult) obj;
                // Only Success or Failure ends the SetCameraFunction process. Any other result
                // leaves it pending and the overlay stays up.
                if (enumChangeCameraFunctionResult == EnumChangeCameraFunctionResult.Success || enumChangeCameraFunctionResult == EnumChangeCameraFunctionResult.Failure) {
                    dismiss(EnumProcess.SetCameraFunction);
                    return;
                }
                return;
            }
        }
        EnumCameraStatus enumCameraStatus = ((CameraStatus) obj).mCurrentStatus;
        if (this.mCurrentStatus != enumCameraStatus) {
            AdbLog.trace();
            this.mCurrentStatus = enumCameraStatus;
            // Ordinals 6 and 27 clear the busy flag and the long list sets it; 25 and 26 depend on
            // other state. update runs only when the flag actually flips. For example, status 2
            // while idle sets busy and shows the overlay. A following status 3 updates
            // mCurrentStatus but not the flag, so nothing is redrawn.
            switch (enumCameraStatus.ordinal()) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 28:
                case 29:
                case 30:
                case 31:
                    if (this.mServerBusy) {
                        return;
                    }
                    this.mServerBusy = true;
                    update();
                    return;
                case 6:
                case 27:
                    if (this.mServerBusy) {
                        this.mServerBusy = false;
                        update();
                        return;
                    }
                    return;
                case 25:
                    // While deleting, this status does not mark the camera busy. If the flag is
                    // already set, it stays set.
                    if (this.mDeleting || this.mServerBusy) {
                        return;
                    }
                    this.mServerBusy = true;
                    update();
                    return;
                case 26:
                    // In DetailViewActivity this status clears the flag like 6 and 27. In any
                    // other activity it sets the flag.
                    if (this.mActivity instanceof DetailViewActivity) {
                        if (this.mServerBusy) {
                            this.mServerBusy = false;
                            update();
                            return;
                        }
                        return;
                    } else if (this.mServerBusy) {
                        return;
                    } else {
                        this.mServerBusy = true;
                        update();
                        return;
                    }
                // Ordinals 0 and 1, and any above 31, end here. mCurrentStatus has already
                // changed, but the busy flag keeps its old value.
                default:
                    Objects.toString(this.mCurrentStatus);
                    zzcs.shouldNeverReachHere();
                    return;
            }
        }
    }

    public final void show(EnumProcess enumProcess) {
        AdbLog.trace();
        this.mProcesses.add(enumProcess);
        update();
    }

    public final void update() {
        AdbLog.trace();
        // The fields are read when the Runnable runs, not when update is called. Several quick
        // show and dismiss calls therefore settle on the latest state.
        Runnable r0 = new Runnable() {
            @Override
            public final void run() {
                if (!ProcessingController2.this.mDestroyed) {
                    if (ProcessingController2.this.mServerBusy || !ProcessingController2.this.mProcesses.isEmpty()) {
                        ProcessingController2 processingController2 = ProcessingController2.this;
                        // If the overlay is already visible, nothing is redone and
                        // ActivityCircleShowed is not sent again.
                        if (!processingController2.isShowing()) {
                            AdbLog.trace();
                            processingController2.mProcessingScreen.setVisibility(View.VISIBLE);
                            processingController2.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                            processingController2.mProcessingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
                            TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.ActivityCircleShowed, processingController2.mActivity, null);
                            return;
                        }
                        return;
                    }
                    ProcessingController2.this.dismissDirect();
                }
            }
        };
        ThreadUtil.runOnUiThread(r0);
    }

    /**
     * Setup and error callbacks are ignored. Only the two subscribed event kinds affect the
     * overlay.
     */
    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setupSucceeded(Camera camera) {
    }
}
