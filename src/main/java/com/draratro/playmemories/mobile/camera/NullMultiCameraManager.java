/*
 * Inert IMultipleCameraManager. Camera additions are ignored, queries return empty or freshly
 * built default values, and the listener, primary-camera and switching calls only report
 * AdbAssert.notImplemented. Each aggregator getter builds a new aggregator around this manager on
 * every call, so those aggregators are handed a manager whose camera map is always empty, and
 * nothing is cached between calls.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.LiveviewAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class NullMultiCameraManager implements IMultipleCameraManager {
    public NullMultiCameraManager() {
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * The addCamera overloads and addCamera$1 discard their arguments, so no camera is ever
     * registered and getCameras stays empty.
     */
    public final void addCamera(DeviceDescription deviceDescription) {
    }

    public final void addCamera$1(DeviceDescription deviceDescription) {
    }

    /**
     * Listeners are never stored, so no camera event can reach them.
     */
    public final void addListener(EnumCameraGroup enumCameraGroup, ICameraManager.ICameraManagerListener iCameraManagerListener) {
        AdbAssert.notImplemented();
    }

    /**
     * Builds a new aggregator on each call, so two calls never return the same instance.
     */
    public final CameraButtonOperationAggregator getButtonOperationAggregator(EnumCameraGroup enumCameraGroup) {
        return new CameraButtonOperationAggregator(this, enumCameraGroup);
    }

    /**
     * Every camera gets number 0 because none is tracked.
     */
    public final int getCameraNumber(BaseCamera baseCamera) {
        return 0;
    }

    /**
     * Returns a new map on each call, so a caller that fills it changes nothing here.
     */
    public final LinkedHashMap<String, BaseCamera> getCameras(EnumCameraGroup enumCameraGroup) {
        return new LinkedHashMap<>();
    }

    public final DevicePropertyAggregator getDevicePropertyAggregator(EnumCameraGroup enumCameraGroup) {
        return new DevicePropertyAggregator(this, enumCameraGroup);
    }

    public final LiveviewAggregator getLiveviewAggregator() {
        return new LiveviewAggregator(this);
    }

    public final CameraOneShotOperationAggregator getOneShotOperationAggregator(EnumCameraGroup enumCameraGroup) {
        return new CameraOneShotOperationAggregator(this, enumCameraGroup);
    }

    /**
     * Returns a freshly constructed BaseCamera rather than null, so callers can use the result
     * without a null check; it is a different instance on each call.
     */
    public final BaseCamera getPrimaryCamera() {
        return new BaseCamera();
    }

    public final CameraPropertyAggregator getPropertyAggregator(EnumCameraGroup enumCameraGroup) {
        return new CameraPropertyAggregator(this, enumCameraGroup);
    }

    public final ShootingStateAggregator getShootingStateAggregator(EnumCameraGroup enumCameraGroup) {
        return new ShootingStateAggregator(this, enumCameraGroup);
    }

    public final CameraStartStopOperationAggregator getStartStopOperationAggregator(EnumCameraGroup enumCameraGroup) {
        return new CameraStartStopOperationAggregator(this, enumCameraGroup);
    }

    public final WebApiEventAggregator getWebApiEventAggregator(EnumCameraGroup enumCameraGroup) {
        return new WebApiEventAggregator(this, enumCameraGroup);
    }

    public final void removeListener(EnumCameraGroup enumCameraGroup, ICameraManager.ICameraManagerListener iCameraManagerListener) {
        AdbAssert.notImplemented();
    }

    public final void setPrimaryCamera(BaseCamera baseCamera) {
        AdbAssert.notImplemented();
    }

    public final void swtichCameras(EnumCameraGroup enumCameraGroup, String firstKey, String secondKey) {
        AdbAssert.notImplemented();
    }

    /**
     * The third addCamera overload, taking a function mode, is also ignored.
     */
    public final void addCamera(DeviceDescription deviceDescription, EnumFunctionMode enumFunctionMode) {
    }
}
