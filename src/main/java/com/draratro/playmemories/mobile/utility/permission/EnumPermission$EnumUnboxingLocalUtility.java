package com.draratro.playmemories.mobile.utility.permission;

import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumStillImageSize;

/**
 * EnumStillImageSize with each constant as its int key (ordinal + 1), the form the callers hold it in, under the
 * name an optimizer gave this helper.
 */
public final class EnumPermission$EnumUnboxingLocalUtility {
    private EnumPermission$EnumUnboxingLocalUtility() {
    }

    /** The key of the size a camera property value names; an unknown value gives Undefined's. */
    public static int _valueOf(final int value) {
        return EnumStillImageSize.parse(value).mImageSize;
    }

    /**
     * The size's label, read from its constant name: "ImageSize8_4M" gives "8.4M", "ImageSizeL" gives "L", and the
     * two 4M sizes ("ImageSize4M_1", "ImageSize4M_2") both give "4M".
     */
    public static String getMString(final int key) {
        final String name = EnumStillImageSize.values()[key - 1].name();
        if (!name.startsWith("ImageSize")) {
            return name;
        }
        return name.substring("ImageSize".length()).replaceAll("M_\\d$", "M").replace('_', '.');
    }
}
