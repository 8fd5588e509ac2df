/*
 * Supplies the data-share library with the app's saving destination path, as
 * SavingDestinationSettingUtil holds it, each time the library asks for its value.
 */
package com.draratro.playmemories.mobile.common.dataShare;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import jp.co.draratro.imagingedgemobile.library.datashare.IImagingEdgeAppsLibrary;

public final class DataShareLibraryCallback
    implements IImagingEdgeAppsLibrary
{
    /**
     * The path is returned just as SavingDestinationSettingUtil gives it, with no check or
     * conversion.
     */
    @Override
    public final String getValue()
    {
        SavingDestinationSettingUtil.getInstance();
        String savingDestinationPath = SavingDestinationSettingUtil.getSavingDestinationPath();
        String message = "getSavingDestinationPath:" + savingDestinationPath;
        AdbLog.debug$16da05f7("DataShareLibraryUtil");
        return savingDestinationPath;
    }
}
