package com.draratro.playmemories.mobile.common.device;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.io.File;
import java.util.UUID;

import kotlin.text.StringsKt__AppendableKt;

public final class DeviceUtil {
    /**
     * Compares the storage state of the current saving destination with state, an
     * Environment.MEDIA_* value. For Storage Access Framework the SD card path is checked, and an
     * empty path gives false.
     */
    public static boolean getExternalMemoryState(String state) {
        SavingDestinationSettingUtil.getInstance();
        if (SavingDestinationSettingUtil.getSavingDestination() == EnumSavingDestination.StorageAccessFramework) {
            StringsKt__AppendableKt.debug();
            SavingDestinationSettingUtil.getInstance();
            String sdCardPath = SavingDestinationSettingUtil.getSdCardPath();
            if (TextUtils.isEmpty(sdCardPath)) {
                AdbAssert.shouldNeverReachHere();
                return false;
            }
            return Environment.getExternalStorageState(new File(sdCardPath)).equals(state);
        } else {
            StringsKt__AppendableKt.debug();
            return Environment.getExternalStorageState().equals(state);
        }
    }

    public static String getOsInfo() {
        // No separator: SDK level 33 gives "Android33".
        return "Android" + String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Created once and persisted, so the same id is returned on later launches until preferences
     * are cleared. The read ("devicePrefs", "uuid") and the write via EnumSharedPreference.Uuid
     * must name the same entry, or a new id is generated on every call.
     */
    public static String getUuid() {
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        String uuid = instance.getString("devicePrefs", "uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.Uuid, uuid);
        }
        return uuid;
    }
}
