/*
 * Reads the preferred image format for original transfers (JPEG, RAW or both) from shared
 * preferences and caches it in sSize.
 */
package com.draratro.playmemories.mobile.common.setting;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public enum EnumOriginalTransferImageSize {
    Jpeg(R.string.STRID_transfer_prefer_jpeg),
    Raw(R.string.STRID_transfer_prefer_raw),
    Raw_Jpeg(R.string.STRID_AMC_STR_01014);

    /**
     * Once set, readImageSize returns it without touching preferences again.
     */
    public static EnumOriginalTransferImageSize sSize;
    /**
     * String resource id naming this choice.
     */
    public final int mResId;

    EnumOriginalTransferImageSize(int i) {
        this.mResId = i;
    }

    public static EnumOriginalTransferImageSize readImageSize() {
        EnumOriginalTransferImageSize enumOriginalTransferImageSize = sSize;
        if (enumOriginalTransferImageSize != null) {
            return enumOriginalTransferImageSize;
        }
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance.getClass();
        String string = instance.getString("OriginalPictureQualitySettings", "QualitySettingsValue", "Jpeg");
        // The stored text must equal a constant name exactly; a missing value reads as "Jpeg".
        EnumOriginalTransferImageSize enumOriginalTransferImageSize2 = "Jpeg".equals(string) ? Jpeg : "Raw".equals(string) ? Raw : "Raw_Jpeg".equals(string) ? Raw_Jpeg : null;
        // An unknown stored value falls back to Jpeg. shouldNeverReachHere only reports and does
        // not throw, so the fallback is still cached and returned.
        if (enumOriginalTransferImageSize2 == null) {
            enumOriginalTransferImageSize2 = Jpeg;
            AdbAssert.shouldNeverReachHere();
        }
        sSize = enumOriginalTransferImageSize2;
        return enumOriginalTransferImageSize2;
    }
}
