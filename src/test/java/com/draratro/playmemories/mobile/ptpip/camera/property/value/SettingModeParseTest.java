package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import static org.junit.Assert.assertEquals;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;

import org.junit.Test;

/** A setting value the camera reports is read back as the menu's constant for it. */
public class SettingModeParseTest {
    @Test
    public void extendedMultiFrameNrIso12800IsRead() {
        EnumISOSensitivity reported = EnumISOSensitivity.ExtMultiFrameNR_ISO12800;
        assertEquals(reported, EnumISOSensitivitySettingMode.parse((int) reported.mValue).mISOSensitivity);
    }
}
