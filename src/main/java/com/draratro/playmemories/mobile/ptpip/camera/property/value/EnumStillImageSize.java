package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumImageSize$EnumUnboxingLocalUtility;

/**
 * Still image size choices. Keys run 1 to 26 in declaration order, so each key equals ordinal() +
 * 1, and the numeric value is that of the key's EnumImageSize constant.
 */
public enum EnumStillImageSize implements IPropertyValue {
    Undefined(1),
    ImageSizeL(2),
    ImageSizeM(3),
    ImageSizeS(4),
    ImageSize24M(5),
    ImageSize16M(6),
    ImageSize13M(7),
    ImageSize11M(8),
    ImageSize8_4M(9),
    ImageSize6_1M(10),
    ImageSize6M(11),
    ImageSize5_6M(12),
    ImageSize4M_1(13),
    ImageSize2_6M(14),
    ImageSize21M(15),
    ImageSize20M(16),
    ImageSize10M(17),
    ImageSize9_2M(18),
    ImageSize8_7M(19),
    ImageSize6_9M(20),
    ImageSize4_6M(21),
    ImageSize4_1M(22),
    ImageSize4M_2(23),
    ImageSize3_9M(24),
    ImageSize3_1M(25),
    ImageSizeVGA(26);

    private EnumStillImageSize(final int stillImageSize) {
        this.mImageSize = stillImageSize;
    }

    public final int mImageSize;

    @Override
    public final int integerValue() {
        return EnumImageSize$EnumUnboxingLocalUtility.getMValue(this.mImageSize);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        // The label lookup uses the same key, so changing a constant's key changes its label too.
        return EnumImageSize$EnumUnboxingLocalUtility.getMString(this.mImageSize);
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumStillImageSize parse(final int value) {
        for (final EnumStillImageSize mode : values()) {
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
