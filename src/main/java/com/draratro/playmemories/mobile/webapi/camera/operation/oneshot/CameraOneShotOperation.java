/*
 * Registry that builds and hands out one-shot camera operations by enum key. initialize creates
 * one instance per supported operation for a given camera, event source and executer, and
 * getOperation looks them up. A key with no entry, including any lookup made before initialize,
 * yields a fresh NullCameraOneShotOperation, so callers never receive null.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraOneShotOperation {

    /**
     * Filled by initialize and keyed by EnumCameraOneShotOperation, with one instance per key.
     */
    public final HashMap<EnumCameraOneShotOperation, AbstractCameraOneShotOperation> mOperations;
    public CameraOneShotOperation() {
        super();

        mOperations = new HashMap<EnumCameraOneShotOperation, AbstractCameraOneShotOperation>();
    }

    // 指定したオペレーションを返す。見つからない場合は NullObject が返る。
    public ICameraOneShotOperation getOperation(@NonNull final EnumCameraOneShotOperation operation) {
        StringsKt__AppendableKt.trace$1();

        ICameraOneShotOperation result = mOperations.get(operation);
        // A missing key fails this check and falls back to a new null object built with a null
        // camera and a null operation; the object is built on each miss, so repeated misses return
        // distinct instances.
        if (!AdbAssert.isNotNull(result)) {
            // null ガード。
            result = new NullCameraOneShotOperation(null, null);
        }
        return result;
    }

    /**
     * Registers twenty operations. A second call replaces every entry through put, and the
     * instances it replaces are not destroyed here.
     */
    public void initialize(
            @NonNull final BaseCamera camera,
            @NonNull final WebApiEvent event,
            @NonNull final WebApiExecuter executer,
            @NonNull final CameraStartStopOperation cameraStartStopOperation,
            @NonNull final DeviceDescription deviceDescription) {
        // TakePicture also receives the HalfPressShutter operation, looked up from the start-stop
        // registry at the time of this call, so it keeps whatever that lookup returned then.
        mOperations.put(EnumCameraOneShotOperation.TakePicture, new TakePicture(camera, event, executer, cameraStartStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter)));
        mOperations.put(EnumCameraOneShotOperation.StartRecMode, new StartRecMode(camera, event, executer));
        // SetCurrentTime and the device-related operations below (Shutdown, SetLanguage, both
        // access point operations and Bluetooth pairing) also take the DeviceDescription.
        mOperations.put(EnumCameraOneShotOperation.SetCurrentTime, new SetCurrentTime(camera, event, executer, deviceDescription));
        mOperations.put(EnumCameraOneShotOperation.Zoom, new Zoom(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.TouchAutoFocus, new TouchAutoFocus(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.CancelTouchAutoFocus, new CancelTouchAutoFocus(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.StartLiveview, new StartLiveview(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.StartLiveviewWithSize, new StartLiveviewWithSize(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.StopLiveview, new StopLiveview(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.ProgramShift, new ProgramShift(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.Register, new Register(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.Sync, new Sync(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.Shutdown, new Shutdown(camera, event, executer, deviceDescription));
        mOperations.put(EnumCameraOneShotOperation.SetLanguage, new SetLanguage(camera, event, executer, deviceDescription));
        mOperations.put(EnumCameraOneShotOperation.GetAccessPointInfo, new GetAccessPointInfo(camera, event, executer, deviceDescription));
        mOperations.put(EnumCameraOneShotOperation.SetAccessPointInfo, new SetAccessPointInfo(camera, event, executer, deviceDescription));
        mOperations.put(EnumCameraOneShotOperation.GetBluetoothPairingInfo, new GetBluetoothPairingInfo(camera, event, executer, deviceDescription));
        mOperations.put(EnumCameraOneShotOperation.SuperSlowRecBuffering, new SuperSlowRecBuffering(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.ChangeFocalPosition, new ChangeFocalPosition(camera, event, executer));
        mOperations.put(EnumCameraOneShotOperation.ShiftFocalPosition, new ShiftFocalPosition(camera, event, executer));
    }
}
