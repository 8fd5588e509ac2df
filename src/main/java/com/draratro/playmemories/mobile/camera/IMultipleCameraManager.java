/*
 * Multi-camera manager contract. On top of ICameraManager, it hands out aggregators that act on or
 * gather state from the cameras of one group, and liveview is the single aggregator that takes no
 * group.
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

public interface IMultipleCameraManager extends ICameraManager {
    /**
     * Button operations, device properties and shooting state come from the ptpip aggregator
     * package; the other aggregators come from the general aggregator package.
     */
    CameraButtonOperationAggregator getButtonOperationAggregator(EnumCameraGroup enumCameraGroup);

    DevicePropertyAggregator getDevicePropertyAggregator(EnumCameraGroup enumCameraGroup);

    /**
     * The only getter without a group argument, so this interface does not scope the liveview
     * aggregator to a camera group.
     */
    LiveviewAggregator getLiveviewAggregator();

    CameraOneShotOperationAggregator getOneShotOperationAggregator(EnumCameraGroup enumCameraGroup);

    CameraPropertyAggregator getPropertyAggregator(EnumCameraGroup enumCameraGroup);

    ShootingStateAggregator getShootingStateAggregator(EnumCameraGroup enumCameraGroup);

    CameraStartStopOperationAggregator getStartStopOperationAggregator(EnumCameraGroup enumCameraGroup);

    WebApiEventAggregator getWebApiEventAggregator(EnumCameraGroup enumCameraGroup);
}
