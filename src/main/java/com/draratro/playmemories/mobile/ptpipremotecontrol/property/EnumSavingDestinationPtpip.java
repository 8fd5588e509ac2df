package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * Where pictures from the camera are saved, as the settings menu offers it: the default folder,
 * a folder picked through the storage access framework, or the external media collection (SD
 * card). SavingDestinationProperty and ResIdTable map it by ordinal, so the order stays.
 */
public enum EnumSavingDestinationPtpip
implements IPropertyValue
{
    Unknown,
    Default,
    StorageAccessFramework,
    MediaCollectionExternal;

    @Override
    public final int integerValue() {
        return ordinal();
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
