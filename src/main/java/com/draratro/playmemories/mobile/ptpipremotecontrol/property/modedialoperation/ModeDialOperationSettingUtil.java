/*
 * Reads the mode-dial operation setting, stored in shared preferences as an integer, and parses it
 * back into its enum, using Remote's integer as the default when no value was saved.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class ModeDialOperationSettingUtil {
    public static EnumModeDialOperation getModeDialOperation() {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.getInstance());
        int modeDialOperation = sharedPreferenceReaderWriter.getInt(EnumSharedPreference.ModeDialOperation, EnumModeDialOperation.Remote.integerValue());
        return EnumModeDialOperation.parse(modeDialOperation);
    }
}
