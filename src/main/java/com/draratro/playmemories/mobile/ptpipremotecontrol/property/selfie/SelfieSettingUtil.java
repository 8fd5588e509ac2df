/*
 * Keeps one process-wide, lazily loaded copy of the selfie setting in the mUtil instance. The
 * first getSelfieSetting call reads the stored int from shared preferences and maps it to an
 * EnumSelfie. Later calls return the cached value, which SelfieProperty overwrites directly when
 * the setting changes.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class SelfieSettingUtil {
    public static final SelfieSettingUtil mUtil = new SelfieSettingUtil();
    public EnumSelfie mSelfie;

    public static EnumSelfie getSelfieSetting() {
        EnumSelfie enumSelfie;
        SelfieSettingUtil selfieSettingUtil = mUtil;
        // Null means not yet loaded. Once loaded, the field is not set back to null by this
        // method, because a failed lookup stores Unknown.
        if (selfieSettingUtil.mSelfie == null) {
            SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
            int integer = instance.getInt(1, "selfiePrefs", "selfie");
            EnumSelfie[] values = EnumSelfie.values();
            int length = values.length;
            int index = 0;
            // Linear scan for the first constant whose mValue equals the stored int. Running past
            // the last constant leaves null.
            while (true) {
                if (index >= length) {
                    enumSelfie = null;
                    break;
                }
                enumSelfie = values[index];
                if (enumSelfie.mValue == integer) {
                    break;
                }
                index++;
            }
            // An unmatched stored code is cached as Unknown, so that code is not looked up again
            // on later calls.
            if (enumSelfie == null) {
                AdbAssert.shouldNeverReachHere();
                enumSelfie = EnumSelfie.Unknown;
            }
            selfieSettingUtil.mSelfie = enumSelfie;
        }
        return selfieSettingUtil.mSelfie;
    }
}
