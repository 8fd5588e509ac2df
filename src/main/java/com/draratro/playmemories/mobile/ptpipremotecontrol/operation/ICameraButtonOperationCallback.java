/*
 * Outcome callback for a button action: success with the camera and button, or failure with the
 * camera's response code.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public interface ICameraButtonOperationCallback
{
    void operationExecuted(final BaseCamera p0, final EnumButton p1);

    void executionFailed(final BaseCamera p0, final EnumButton p1, final EnumResponseCode p2);
}
