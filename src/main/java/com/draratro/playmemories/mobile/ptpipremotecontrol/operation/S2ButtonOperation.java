/*
 * Button operation for one camera and button that adds no behaviour of its own; its constructor
 * only forwards both arguments to AbstractCameraButtonOperation.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class S2ButtonOperation extends AbstractCameraButtonOperation {
    public S2ButtonOperation(PtpIpCamera camera, EnumButton button) {
        super(camera, button);
    }
}
