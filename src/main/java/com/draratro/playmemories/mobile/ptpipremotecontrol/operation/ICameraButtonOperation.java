/*
 * Contract the button registry hands out: canExecute reports support, press and release send the
 * button with an outcome callback, and getCamera names the target.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;

public interface ICameraButtonOperation
{
    BaseCamera getCamera();

    boolean canExecute();

    void press(final CameraButtonOperationAggregator.ButtonCallback callback);

    void release(final CameraButtonOperationAggregator.ButtonCallback callback);
}
