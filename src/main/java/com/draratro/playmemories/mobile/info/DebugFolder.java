/*
 * Builds the path of a debug folder, a fixed-name subfolder under the writable saving destination.
 * isExists reports whether that path is an existing directory.
 */
package com.draratro.playmemories.mobile.info;

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;

public final class DebugFolder
{
    public static boolean isExists() {
        return getFolder().exists() && getFolder().isDirectory();
    }

    public static File getFolder() {
        SavingDestinationSettingUtil.getInstance();
        return new File(SavingDestinationSettingUtil.getWritableSavingDestinationPath(), "a74e0c65-69fa-436f-988b-17cdab48d46c");
    }
}
