/*
 * Button operation for EnumButton.MovieRec; all behaviour is inherited unchanged from
 * AbstractCameraButtonOperation.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class MovieRecButtonOperation extends AbstractCameraButtonOperation
{
    public MovieRecButtonOperation(final PtpIpCamera ptpIpCamera, final EnumButton enumButton) {
        super(ptpIpCamera, enumButton);
    }
}
