/*
 * Fixed list of the six camera property keys offered as direct operations. Its order sets the row
 * order, and its length matches the loops that use the bound 6.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.direct;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;

public final class SupportedDirectOperations {
    public static final IPropertyKey[] CAMERA = {EnumCameraProperty.ExposureProgramMode, EnumCameraProperty.StillCaptureMode, EnumCameraProperty.ShutterSpeed, EnumCameraProperty.ExposureBiasCompensation, EnumCameraProperty.ISOSensitivity, EnumCameraProperty.WhiteBalance};
}
