/*
 * Registry mapping each EnumButton to its button operation for one camera. initialize builds the
 * five operations, and each one registers itself with the camera's client. getOperation returns
 * the registered operation, or a NullCameraButtonOperation when none exists, so callers never
 * receive null. destroy marks every operation destroyed, drops its callbacks, unregisters it from
 * its client, and empties the map.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraButtonOperation
{
    public final HashMap<EnumButton, AbstractCameraButtonOperation> mOperations;

    public CameraButtonOperation() {
        this.mOperations = new HashMap<EnumButton, AbstractCameraButtonOperation>();
    }

    public final void destroy() {
        final Iterator<AbstractCameraButtonOperation> iterator = this.mOperations.values().iterator();
        while (iterator.hasNext()) {
            final AbstractCameraButtonOperation operation = iterator.next();
            // Each operation's teardown runs under that operation's monitor.
            synchronized (operation) {
                operation.mIsDestroyed = true;
                // No state listener is expected to still be registered here.
                for (final ICameraButtonOperationStateListener listener : operation.mListeners) {
                    Objects.toString(listener);
                    AdbAssert.shouldNeverReachHere();
                }
                operation.mListeners.clear();
                // Nulling both callbacks means results the client delivers later reach no caller.
                operation.mPressCallback = null;
                operation.mReleaseCallback = null;
                final PtpIpClient mPtpIpClient = operation.mPtpIpClient;
                if (mPtpIpClient != null) {
                    // Unregistering stops further initialization events from changing
                    // mIsSupported.
                    mPtpIpClient.removeListener(operation);
                }
            }
        }
        // After this, getOperation returns the null fallback for every button until initialize
        // runs again.
        this.mOperations.clear();
    }

    public final ICameraButtonOperation getOperation(final EnumButton enumButton) {
        StringsKt__AppendableKt.trace$1();
        ICameraButtonOperation nullCameraButtonOperation = this.mOperations.get(enumButton);
        // A missing key yields a fresh NullCameraButtonOperation built with a null camera and
        // button.
        if (!AdbAssert.isNotNull(nullCameraButtonOperation)) {
            nullCameraButtonOperation = new NullCameraButtonOperation(null, null);
        }
        return nullCameraButtonOperation;
    }

    public final void initialize(final PtpIpCamera ptpIpCamera) {
        // put replaces any earlier operation for the same key in the map; each new constructor
        // registers with the camera's client.
        this.mOperations.put(EnumButton.S1, new S1ButtonOperation(ptpIpCamera, EnumButton.S1));
        this.mOperations.put(EnumButton.S2, new S2ButtonOperation(ptpIpCamera, EnumButton.S2));
        this.mOperations.put(EnumButton.MovieRec, new MovieRecButtonOperation(ptpIpCamera, EnumButton.MovieRec));
        this.mOperations.put(EnumButton.HFRStandby, new HFRStandbyOperation(ptpIpCamera, EnumButton.HFRStandby));
        this.mOperations.put(EnumButton.HFRRecordingCancel, new HFRRecordingCancelOperation(ptpIpCamera, EnumButton.HFRRecordingCancel));
    }
}
