/*
 * Turns crash-report upload settings into a state number, checking the report variant before the
 * native one; _values delegates to a shared helper.
 */
package com.draratro.playmemories.mobile.common;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.google.firebase.crashlytics.internal.settings.model.AppSettingsData;

public final class Consts$CameraCategory$EnumUnboxingLocalUtility
{
    public static int[] _values() {
        return AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.values(8);
    }

    // 1: report upload off, 2: report upload only, 3: report and native report upload
    public static int _getState(AppSettingsData paramAppSettingsData)
    {
        // A variant counts as on only when it equals 2, so any other value counts as off.
        boolean bool1 = paramAppSettingsData.reportUploadVariant == 2;
        boolean bool2 = paramAppSettingsData.nativeReportUploadVariant == 2;
        // Native upload is ignored while report upload is off, so variants (1, 2) still give 1.
        if (!bool1) {
            return 1;
        }
        if (bool2) {
            return 3;
        }
        return 2;
    }
}
