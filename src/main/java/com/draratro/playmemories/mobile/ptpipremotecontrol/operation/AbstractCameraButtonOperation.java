/*
 * Base class for one camera button, named by mOperation and sent through the camera's PTP/IP
 * client. The constructor registers with that client. onPtpInitialized marks the button supported
 * when the device's control codes include it. press and release check the destroyed and supported
 * flags, store the caller's callback, and ask the client to press or release the button. The two
 * inner callbacks then forward the client's result to the stored callback, adding mCamera.
 * CameraButtonOperation.destroy sets mIsDestroyed and clears the callbacks, which turns later
 * calls into no-ops. All other client events are ignored.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;

public abstract class AbstractCameraButtonOperation implements ICameraButtonOperation, PtpIpClient.IPtpIpClientListener
{
    /**
     * CameraButtonOperation.destroy clears this set and expects it to be empty by then.
     */
    public final HashSet<ICameraButtonOperationStateListener> mListeners;
    public final BaseCamera mCamera;
    public final PtpIpClient mPtpIpClient;
    /**
     * Its mControlCode decides support in onPtpInitialized.
     */
    public final EnumButton mOperation;
    /**
     * The inner callback reads this when the result arrives, not when press was called. If press
     * runs again before the first result, both results reach the newer callback. After destroy
     * nulls it, late results are dropped.
     */
    public CameraButtonOperationAggregator.ButtonCallback mPressCallback;
    public CameraButtonOperationAggregator.ButtonCallback mReleaseCallback;
    /**
     * Starts false and is only ever set to true, in onPtpInitialized.
     */
    public boolean mIsSupported;
    /**
     * Volatile because destroy writes it under the operation's monitor while press and release
     * read it without locking.
     */
    public volatile boolean mIsDestroyed;

    /**
     * Bridges the client's per-button callback to the aggregator's callback, adding the camera
     * this operation belongs to.
     */
    public final AbstractButton.IButtonCallback mConcretePressCallback = new AbstractButton.IButtonCallback() {
        @Override
        public final void onExecuted(final EnumButton enumButton) {
            // Copying to a local means destroy nulling the field between the check and the call
            // cannot cause a NullPointerException.
            final CameraButtonOperationAggregator.ButtonCallback pressCallback = AbstractCameraButtonOperation.this.mPressCallback;
            if (pressCallback != null) {
                pressCallback.operationExecuted(AbstractCameraButtonOperation.this.mCamera, enumButton);
            }
        }

        @Override
        public final void onExecutionFailed(final EnumButton enumButton, final EnumResponseCode enumResponseCode) {
            final CameraButtonOperationAggregator.ButtonCallback pressCallback = AbstractCameraButtonOperation.this.mPressCallback;
            if (pressCallback != null) {
                pressCallback.executionFailed(AbstractCameraButtonOperation.this.mCamera, enumButton, enumResponseCode);
            }
        }
    };

    public final AbstractButton.IButtonCallback mConcreteReleaseCallback = new AbstractButton.IButtonCallback() {
        @Override
        public final void onExecuted(final EnumButton enumButton) {
            // Same local copy as the press path, against destroy nulling the field.
            final CameraButtonOperationAggregator.ButtonCallback releaseCallback = AbstractCameraButtonOperation.this.mReleaseCallback;
            if (releaseCallback != null) {
                releaseCallback.operationExecuted(AbstractCameraButtonOperation.this.mCamera, enumButton);
            }
        }

        @Override
        public final void onExecutionFailed(final EnumButton enumButton, final EnumResponseCode enumResponseCode) {
            final CameraButtonOperationAggregator.ButtonCallback releaseCallback = AbstractCameraButtonOperation.this.mReleaseCallback;
            if (releaseCallback != null) {
                releaseCallback.executionFailed(AbstractCameraButtonOperation.this.mCamera, enumButton, enumResponseCode);
            }
        }
    };
    
    @Override
    public final void onInitializationFailed(final EnumReason enumReason) {
    }
    
    @Override
    public final void onConnectionFailed() {
    }
    
    @Override
    public final void onTransportErrorOccurred() {
    }
    
    @Override
    public final void onTerminated() {
    }
    
    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // Support comes from the device info sent at session setup. For example, if the control
        // codes listed for S1 are present, S1's canExecute becomes true.
        if (((EnumSet) tabLayoutActionMode.mControlCodes).contains(this.mOperation.mControlCode)) {
            this.mIsSupported = true;
        }
    }
    
    @Override
    public final void onMtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, final EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
    }
    
    public AbstractCameraButtonOperation(final PtpIpCamera mCamera, final EnumButton mOperation) {
        this.mListeners = new HashSet<ICameraButtonOperationStateListener>();
        this.mOperation = mOperation;
        this.mCamera = mCamera;
        // With no camera there is no client, so no listener is registered and press and release
        // send nothing.
        this.mPtpIpClient = ((mCamera != null) ? mCamera.mPtpIpClient : null);
        final PtpIpClient mPtpIpClient = this.mPtpIpClient;
        if (mPtpIpClient != null) {
            // Registration is what lets onPtpInitialized set mIsSupported; destroy removes it.
            mPtpIpClient.addListener(this);
        }
    }
    
    @Override
    public final BaseCamera getCamera() {
        return this.mCamera;
    }
    
    @Override
    public final boolean canExecute() {
        // True only after an initialization whose device info listed this button.
        return this.mIsSupported;
    }
    
    @Override
    public final void press(final CameraButtonOperationAggregator.ButtonCallback mPressCallback) {
        // A destroyed operation returns without calling the callback at all.
        if (this.mIsDestroyed) {
            return;
        }
        // When the button is unsupported, the caller is told synchronously with
        // OperationNotSupported, and the stored press callback stays unchanged.
        if (!AdbAssert.isTrue(this.mIsSupported)) {
            mPressCallback.executionFailed(this.mCamera, this.mOperation, EnumResponseCode.OperationNotSupported);
            return;
        }
        // Stored before the request goes out, so a fast result from the client finds it.
        this.mPressCallback = mPressCallback;
        final PtpIpClient mPtpIpClient = this.mPtpIpClient;
        if (mPtpIpClient != null) {
            mPtpIpClient.pressButton(this.mOperation, this.mConcretePressCallback);
        }
    }
    
    @Override
    public final void release(final CameraButtonOperationAggregator.ButtonCallback mReleaseCallback) {
        if (this.mIsDestroyed) {
            return;
        }
        // Same checks and outcomes as press, applied to the release callback.
        if (!AdbAssert.isTrue(this.mIsSupported)) {
            mReleaseCallback.executionFailed(this.mCamera, this.mOperation, EnumResponseCode.OperationNotSupported);
            return;
        }
        this.mReleaseCallback = mReleaseCallback;
        final PtpIpClient mPtpIpClient = this.mPtpIpClient;
        if (mPtpIpClient != null) {
            mPtpIpClient.releaseButton(this.mOperation, this.mConcreteReleaseCallback);
        }
    }
}
