package com.draratro.playmemories.mobile.common.setting;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * The size at which pictures are copied from the camera, kept in the preferences the same way as
 * EnumOriginalTransferImageSize.
 */
public enum EnumTransferImageSize {
    Original(R.string.STRID_original),
    TwoMegaPixels(R.string.STRID_transfer_size_2m),
    Vga(R.string.STRID_transfer_size_vga);

    public static EnumTransferImageSize sSize;
    /**
     * String resource id for this option's label.
     */
    public final int mResId;

    EnumTransferImageSize(int i) {
        this.mResId = i;
    }

    /**
     * Reads the preference once and caches it in sSize. A missing key reads as TwoMegaPixels; an
     * unrecognized stored string also yields TwoMegaPixels, after a report.
     */
    public static EnumTransferImageSize readImageSize() {
        if (sSize != null) {
            return sSize;
        }
        String string = SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("PictureQualitySettings", "QualitySettingsValue", TwoMegaPixels.name());
        EnumTransferImageSize size = null;
        for (EnumTransferImageSize value : values()) {
            if (value.name().equals(string)) {
                size = value;
            }
        }
        if (size == null) {
            size = TwoMegaPixels;
            AdbAssert.shouldNeverReachHere();
        }
        sSize = size;
        return size;
    }

    /** Stores the size and the cache that readImageSize returns. */
    public static void writeImageSize(EnumTransferImageSize size) {
        sSize = size;
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString("PictureQualitySettings", "QualitySettingsValue", size.name());
    }

    public static String getLocalizedString(EnumTransferImageSize size) {
        return App.mInstance.getString(size.mResId);
    }
}
