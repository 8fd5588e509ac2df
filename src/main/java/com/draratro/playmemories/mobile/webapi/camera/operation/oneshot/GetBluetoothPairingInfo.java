/*
 * Asks the camera for Bluetooth pairing information for a given device address and returns the
 * camera's answer as a classic or LE address object. canExecute requires getBluetoothPairingInfo
 * to be listed under the system service in the device description. execute validates the
 * parameter, splits it into classic and LE address arguments and starts the request, with the
 * in-flight flag allowing one pending request at a time. Replies are posted to the UI thread,
 * where a failure reports an error code and a success converts the returned structure before
 * calling operationExecuted. Both paths then clear the flag.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.bt.AbstractBluetoothDeviceAddress;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.bt.BluetoothDeviceAddressClassic;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.bt.BluetoothDeviceAddressLE;
import com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothClassicPairingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEPairingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothPairingInfo;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class GetBluetoothPairingInfo extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * A single callback instance serves every request, and its replies go to the caller callback
     * stored by the latest execute.
     */
    public final ConcreteGetBluetoothPairingInfoCallback mGetBluetoothPairingInfoCallback = new ConcreteGetBluetoothPairingInfoCallback();
    /**
     * Device description that canExecute reads to check which system service methods the camera
     * supports.
     */
    public final DeviceDescription mDdXml;

    public GetBluetoothPairingInfo(final BaseCamera camera, final WebApiEvent cameraEvent, final WebApiExecuter executer, final DeviceDescription ddXml) {
        super(camera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, executer, cameraEvent);
        this.mDdXml = ddXml;
    }

    @Override
    public final boolean canExecute() {
        // A missing method table or a missing getBluetoothPairingInfo entry makes canExecute
        // return false.
        GetMethodTypes getServiceMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        if (getServiceMethodTypes == null || getServiceMethodTypes.get(EnumWebApi.getBluetoothPairingInfo) == null) {
            return false;
        }
        return true;
    }

    @Override
    public final void execute(final Object param, final ICameraOneShotOperationCallback callback) {
        final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.GetBluetoothPairingInfo;
        // After destroy, execute returns silently and the caller's callback is never invoked.
        if (!this.mIsDestroyed) {
            if (AdbAssert.isNotNullThrow(callback)) {
                if (AdbAssert.isTrueThrow(canExecute())) {
                    // The pending check runs before the parameter check, so a wrong parameter sent
                    // while a request is pending is reported as IllegalState rather than
                    // IllegalRequest.
                    if (AdbAssert.isFalse(this.mIsWebApiCalling)) {
                        // instanceof is false for null, so both a null parameter and a parameter
                        // of any other type fail with IllegalRequest.
                        if (AdbAssert.isTrueThrow(param instanceof AbstractBluetoothDeviceAddress)) {
                            // The callback and flag are set only after every check has passed, so
                            // a rejected call leaves the state of a pending request untouched.
                            this.mCallback = callback;
                            this.mIsWebApiCalling = true;
                            AbstractBluetoothDeviceAddress bluetoothDeviceAddress = (AbstractBluetoothDeviceAddress) param;
                            // Each subclass fills exactly one address argument. For example, an LE
                            // address with the random flag set gives (null, address, true), and a
                            // classic address gives (address, null, false). A plain
                            // AbstractBluetoothDeviceAddress passes the check but sends both
                            // addresses as null with the random flag false.
                            boolean isBluetoothDeviceAddressLE = bluetoothDeviceAddress instanceof BluetoothDeviceAddressLE;
                            boolean isRandomDevice = isBluetoothDeviceAddressLE && ((BluetoothDeviceAddressLE) bluetoothDeviceAddress).mIsRandomDeviceAddress;
                            String deviceAddressClassic = bluetoothDeviceAddress instanceof BluetoothDeviceAddressClassic ? bluetoothDeviceAddress.mDeviceAddress : null;
                            final String deviceAddressLE = isBluetoothDeviceAddressLE ? bluetoothDeviceAddress.mDeviceAddress : null;
                            this.mExecuter.getBluetoothPairingInfo(deviceAddressClassic, deviceAddressLE, isRandomDevice, this.mGetBluetoothPairingInfoCallback);
                        } else {
                            callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
                            return;
                        }
                    } else {
                        callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
                        return;
                    }
                } else {
                    callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    public final class ConcreteGetBluetoothPairingInfoCallback implements GetBluetoothPairingInfoCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusString) {
            // Replies are posted to the UI thread, and they are dropped with the flag left set if
            // the operation was destroyed in the meantime.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!GetBluetoothPairingInfo.this.mIsDestroyed) {
                        // The status code is passed through this helper, and the value it returns
                        // is reported to the caller as the failure reason.
                        final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                        AbstractCameraOneShotOperation abstractCameraOneShotOperation = GetBluetoothPairingInfo.this;
                        abstractCameraOneShotOperation.mCallback.executionFailed(abstractCameraOneShotOperation.mCamera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, enumErrorCode);
                        GetBluetoothPairingInfo.this.mIsWebApiCalling = false;
                    }
                }
            });
        }

        @Override
        public final void returnCb(final BluetoothPairingInfo bluetoothPairingInfoParams) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!GetBluetoothPairingInfo.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Converts the camera's pairing info into a classic or LE device address
                        AbstractBluetoothDeviceAddress address = new AbstractBluetoothDeviceAddress();
                        // If the reply is null, the empty base address object created above is
                        // delivered as the result.
                        if (AdbAssert.isNotNull(bluetoothPairingInfoParams)) {
                            BluetoothClassicPairingInfo classic = bluetoothPairingInfoParams.classic;
                            // Classic info takes precedence, so when both classic and le are
                            // present only the classic address is used.
                            if (classic != null) {
                                String deviceAddress = classic.deviceAddress;
                                address = new BluetoothDeviceAddressClassic();
                                StringsKt__AppendableKt.trace$1();
                                address.mDeviceAddress = deviceAddress;
                            } else {
                                BluetoothLEPairingInfo le = bluetoothPairingInfoParams.le;
                                if (le != null) {
                                    // An LE block without a deviceAddress leaves the base object
                                    // in place, so the caller receives an address that is neither
                                    // the classic nor the LE subclass.
                                    if (AdbAssert.isNotNull(le.deviceAddress)) {
                                        BluetoothLEDeviceAddress deviceAddress = bluetoothPairingInfoParams.le.deviceAddress;
                                        String leAddress = deviceAddress.address;
                                        boolean isRandomDeviceAddress = deviceAddress.isRandomDeviceAddress;
                                        // The LE-typed reference is kept so the random-address
                                        // flag can still be set after the address is assigned
                                        // through the base-typed variable.
                                        BluetoothDeviceAddressLE addressLE = new BluetoothDeviceAddressLE();
                                        address = addressLE;
                                        StringsKt__AppendableKt.trace$1();
                                        address.mDeviceAddress = leAddress;
                                        addressLE.mIsRandomDeviceAddress = isRandomDeviceAddress;
                                    }
                                } else {
                                    // This branch is reached when neither classic nor le is
                                    // present. If the call returns, the empty base object is
                                    // delivered.
                                    AdbAssert.shouldNeverReachHere();
                                }
                            }
                        }
                        // The address passed here is never null, because it starts as a new object
                        // and is only ever replaced by new objects.
                        GetBluetoothPairingInfo.this.mCallback.operationExecuted(GetBluetoothPairingInfo.this.mCamera, EnumCameraOneShotOperation.GetBluetoothPairingInfo, address);
                        // The flag is cleared after the caller's callback returns, so an execute
                        // from inside that callback fails with IllegalState.
                        GetBluetoothPairingInfo.this.mIsWebApiCalling = false;
                    }
                }
            });
        }
    }
}
