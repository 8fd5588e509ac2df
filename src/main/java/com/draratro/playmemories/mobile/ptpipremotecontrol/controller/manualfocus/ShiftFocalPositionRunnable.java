/*
 * Serializes presses of one manual-focus button on the camera through a shared gate held by the
 * touch listener. After construction the object listens to the client until PTP initialization
 * reports whether the camera supports the NearFar control code, and then it detaches. Each run
 * either presses the button or, if another press is still pending, queues itself in the listener's
 * backlog. Both press result callbacks, success and failure, reopen the gate on the listener's
 * handler and run the next queued press.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus;

import androidx.annotation.WorkerThread;

import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ShiftFocalPositionRunnable implements Runnable, AbstractButton.IButtonCallback, PtpIpClient.IPtpIpClientListener {
    public final EnumButton mButton;
    public final ManualFocusButtonTouchListener mListener;
    public final PtpIpClient mPtpIpClient;
    /**
     * Stays false until onPtpInitialized sees NearFar support. While it is false, run does
     * nothing, so presses made before initialization are dropped rather than queued.
     */
    public boolean mIsAvailable;

    public ShiftFocalPositionRunnable(EnumButton button, PtpIpClient ptpIpClient, ManualFocusButtonTouchListener listener) {
        this.mButton = button;
        this.mPtpIpClient = ptpIpClient;
        if (this.mPtpIpClient != null) {
            // The listener is registered only to learn the camera's capabilities, and both
            // initialization callbacks remove it again.
            this.mPtpIpClient.addListener(this);
        }
        this.mListener = listener;
    }

    public final void onConnectionFailed() {
    }

    public final void onExecuted(EnumButton button) {
        StringsKt__AppendableKt.trace$1();
        // Clearing mIsExecuting and draining one backlog entry happen on the listener's handler,
        // so the next queued press starts from there. That press sets the flag again before it
        // calls pressButton.
        this.mListener.mHandler.post(new Runnable() {
            public final void run() {
                ShiftFocalPositionRunnable.this.mListener.mIsExecuting = false;
                Runnable runnable = ShiftFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    public final void onExecutionFailed(EnumButton enumButton, EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        // A failure unlocks the queue just as a success does, so a rejected press does not stall
        // the presses queued behind it.
        this.mListener.mHandler.post(new Runnable() {
            public final void run() {
                ShiftFocalPositionRunnable.this.mListener.mIsExecuting = false;
                Runnable runnable = ShiftFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    public final void onInitializationFailed(EnumReason enumReason) {
        this.mPtpIpClient.removeListener(this);
    }

    public final void onMtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset controlCodeEnumSetArrayMap, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
    }

    public final void onTerminated() {
    }

    public final void onTransportErrorOccurred() {
    }

    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset controlCodeEnumSetArrayMap, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // Availability is decided once per instance, because the listener is removed right after
        // this check.
        this.mIsAvailable = ((EnumSet) controlCodeEnumSetArrayMap.mControlCodes).contains(EnumControlCode.NearFar);
        this.mPtpIpClient.removeListener(this);
    }

    @WorkerThread
    public final void run() {
        StringsKt__AppendableKt.trace$1();
        if (this.mIsAvailable) {
            // Another press is in flight, so this instance is appended to the shared backlog and
            // later run by whichever result callback polls it.
            if (this.mListener.mIsExecuting) {
                this.mButton.toString();
                StringsKt__AppendableKt.debug();
                this.mListener.mBacklog.add(this);
                return;
            }
            // The flag is set before pressButton, so a run that arrives before the result comes
            // back is queued instead of sent.
            this.mListener.mIsExecuting = true;
            this.mPtpIpClient.pressButton(this.mButton, this);
        }
    }
}
