/*
 * Button operation for EnumButton.HFRStandby; all behaviour is inherited unchanged from
 * AbstractCameraButtonOperation.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class HFRStandbyOperation extends AbstractCameraButtonOperation
{
    public HFRStandbyOperation(final PtpIpCamera ptpIpCamera, final EnumButton enumButton) {
        super(ptpIpCamera, enumButton);
    }
}
