package com.draratro.playmemories.mobile.common.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The category that analytics record for a camera known only by its model name. */
public class EnumCameraCategoryTest {
    @Test
    public void modelNamePrefixGivesCategoryWithBothLensMountKindsAsIlc() {
        assertEquals(EnumCameraCategory.ILC, EnumCameraCategory.getCategoryFromFriendlyName("ILCA-1"));
        assertEquals(EnumCameraCategory.ILC, EnumCameraCategory.getCategoryFromFriendlyName("ilce-2"));
        assertEquals(EnumCameraCategory.DSC, EnumCameraCategory.getCategoryFromFriendlyName("DSC-3"));
        assertEquals(EnumCameraCategory.OTHER, EnumCameraCategory.getCategoryFromFriendlyName("XYZ"));
    }
}
