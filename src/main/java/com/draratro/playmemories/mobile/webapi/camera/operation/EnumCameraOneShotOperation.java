/*
 * Names the one-shot camera commands and forwards each one to the operation object supplied by the
 * primary camera. Every call to canExecute or to either execute overload resolves that object
 * again through getOperation, so nothing is cached between calls. A canExecute followed by execute
 * can therefore reach different objects if the camera changes in between.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.NullCameraOneShotOperation;

public enum EnumCameraOneShotOperation implements ICameraOneShotOperation {
    TakePicture,
    StartRecMode,
    SetCurrentTime,
    Zoom,
    TouchAutoFocus,
    CancelTouchAutoFocus,
    StartLiveview,
    StartLiveviewWithSize,
    StopLiveview,
    ProgramShift,
    Register,
    Sync,
    Shutdown,
    SetLanguage,
    GetAccessPointInfo,
    SetAccessPointInfo,
    GetBluetoothPairingInfo,
    SuperSlowRecBuffering,
    ChangeFocalPosition,
    ShiftFocalPosition,
    ;

    /**
     * Returns a new NullCameraOneShotOperation when there is no camera manager or no one-shot
     * operation object, so in those two cases the forwarding methods below need no null checks of
     * their own.
     */
    public static ICameraOneShotOperation getOperation(final EnumCameraOneShotOperation operation) {
        ICameraManager cameraManager = CameraManagerUtil.getInstance();
        if (!zzcs.isNotNull(cameraManager)) {
            return new NullCameraOneShotOperation();
        }

        CameraOneShotOperation cameraOneShotOperation = cameraManager.getPrimaryCamera().getCameraOneShotOperation();
        if (!zzcs.isNotNull(cameraOneShotOperation)) {
            return new NullCameraOneShotOperation();
        }

        return cameraOneShotOperation.getOperation(operation);
    }

    @Override
    public boolean canExecute() {
        return getOperation(this).canExecute();
    }

    @Override
    public void execute(final ICameraOneShotOperationCallback callback) {
        getOperation(this).execute(callback);
    }

    @Override
    public void execute(final Object value, final ICameraOneShotOperationCallback callback) {
        getOperation(this).execute(value, callback);
    }
}
