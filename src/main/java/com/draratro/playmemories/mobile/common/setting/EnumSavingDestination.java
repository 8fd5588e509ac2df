package com.draratro.playmemories.mobile.common.setting;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Where copied pictures are saved: the default folder, a removable card, a folder picked through
 * the storage access framework, or the shared media collection (Android 10 and later). The remote
 * control's saving destination setting holds it as its property value, so only isEqual answers;
 * the typed accessors do not, as for the other enum values held that way. SavingDestinationSettingUtil,
 * the remote control's property and its labels switch on the ordinals, so the order stays.
 */
public enum EnumSavingDestination implements IPropertyValue {
    Unknown,
    Default,
    Removable,
    StorageAccessFramework,
    MediaCollectionExternal;

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final boolean isEqual(final IPropertyValue other) {
        return this == other;
    }
}
