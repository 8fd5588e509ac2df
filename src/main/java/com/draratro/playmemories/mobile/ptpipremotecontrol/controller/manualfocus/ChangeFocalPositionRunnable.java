/*
 * Moves the camera's focus one step near or far by pressing and releasing a camera button over
 * PTP/IP, one step at a time. It registers with the client on construction. From onPtpInitialized
 * it learns whether both focus-step control codes are supported, then unregisters. run either
 * starts a step or, while another is executing, queues itself on the touch listener's backlog. The
 * press callback, onExecuted or onExecutionFailed, clears the executing flag on the listener's
 * handler thread and runs the next queued step.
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
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ChangeFocalPositionRunnable implements Runnable, AbstractButton.IButtonCallback, PtpIpClient.IPtpIpClientListener {

    /**
     * The button that is pressed and released for each step, for example FocusStepNear or
     * FocusStepFar.
     */
    public final EnumButton mButton;
    /**
     * Stays false until onPtpInitialized sees both step codes; while false, run returns without
     * doing anything.
     */
    public boolean mIsAvailable;
    public final ManualFocusButtonTouchListener mListener;
    public final ProcessingController mProcessingController;
    public final PtpIpClient mPtpIpClient;

    public ChangeFocalPositionRunnable(final EnumButton button, final PtpIpClient ptpIpClient, final ProcessingController processingController, final ManualFocusButtonTouchListener listener) {
        this.mButton = button;
        this.mPtpIpClient = ptpIpClient;
        PtpIpClient ptpIpClient2 = this.mPtpIpClient;
        // With a null client no listener is added, so mIsAvailable stays false.
        if (ptpIpClient2 != null) {
            ptpIpClient2.addListener(this);
        }
        this.mProcessingController = processingController;
        this.mListener = listener;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onConnectionFailed() {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.button.AbstractButton.IButtonCallback
    public final void onExecuted(EnumButton enumButton) {
        StringsKt__AppendableKt.trace$1();
        // Completion is handed to the listener's handler thread, the same thread the touch
        // listener posts this runnable to. The flag and backlog are therefore changed from that
        // one thread.
        this.mListener.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                ChangeFocalPositionRunnable.this.mProcessingController.dismiss();
                ChangeFocalPositionRunnable.this.mListener.mIsExecuting = false;
                // The queued step starts at once because the flag was just cleared. Steps queued
                // while busy run one after another, in arrival order.
                Runnable poll = ChangeFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (poll != null) {
                    poll.run();
                }
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.ptpip.button.AbstractButton.IButtonCallback
    public final void onExecutionFailed(EnumButton enumButton, final EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        this.mListener.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                // A failed step unblocks the queue the same way a successful one does, so a camera
                // error does not stall the steps behind it.
                ChangeFocalPositionRunnable.this.mProcessingController.dismiss();
                ChangeFocalPositionRunnable.this.mListener.mIsExecuting = false;
                Runnable poll = ChangeFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (poll != null) {
                    poll.run();
                }
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onInitializationFailed(EnumReason enumReason) {
        // Initialization failed, so no capability check will arrive and availability stays false.
        this.mPtpIpClient.removeListener(this);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onMtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // Both directions must be supported. A camera that offers only one leaves steps disabled
        // in both directions, because every instance checks the same pair.
        this.mIsAvailable = ((EnumSet) tabLayoutActionMode.mControlCodes).contains(EnumControlCode.FocusStepNear) && ((EnumSet) tabLayoutActionMode.mControlCodes).contains(EnumControlCode.FocusStepFar);
        this.mPtpIpClient.removeListener(this);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onTerminated() {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onTransportErrorOccurred() {
    }

    @Override // java.lang.Runnable
    @WorkerThread
    public final void run() {
        StringsKt__AppendableKt.trace$1();
        if (!this.mIsAvailable) {
            return;
        }
        // The backlog is a plain list, so the same runnable can be queued more than once and will
        // then run once per entry.
        if (this.mListener.mIsExecuting) {
            this.mButton.toString();
            StringsKt__AppendableKt.debug();
            this.mListener.mBacklog.add(this);
            return;
        }
        // The flag is set before the press so that any step arriving meanwhile is queued rather
        // than sent. This object's press callbacks clear it.
        this.mListener.mIsExecuting = true;
        this.mProcessingController.show();
        this.mPtpIpClient.pressButton(this.mButton, this);
        // The release callback only traces, so the queue advances on the press result alone.
        this.mPtpIpClient.releaseButton(this.mButton, new AbstractButton.IButtonCallback() {
            @Override
            public final void onExecuted(EnumButton enumButton) {
                StringsKt__AppendableKt.trace$1();
            }

            @Override
            public final void onExecutionFailed(EnumButton enumButton, EnumResponseCode enumResponseCode) {
                StringsKt__AppendableKt.trace$1();
            }
        });
    }
}
