package com.draratro.playmemories.mobile.common.setting;

/**
 * Where copied pictures are saved: the default folder, a removable card, a folder picked through
 * the storage access framework, or the shared media collection (Android 10 and later).
 */
public enum EnumSavingDestination {
    Default,
    Removable,
    StorageAccessFramework,
    MediaCollectionExternal,
    Unknown
}
