/*
 * Button operation for one camera and button that adds no behaviour to
 * AbstractCameraButtonOperation; its constructor only forwards both arguments to the base class.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class NullCameraButtonOperation extends AbstractCameraButtonOperation {
    public NullCameraButtonOperation(PtpIpCamera camera, EnumButton button) {
        super(camera, button);
    }
}
