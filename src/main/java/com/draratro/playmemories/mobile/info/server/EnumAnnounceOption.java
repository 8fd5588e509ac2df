/*
 * Seven announcement option keys, from DisplayDialog and VerifyItem to StoreURL and
 * SchemeOrPackage.
 */
package com.draratro.playmemories.mobile.info.server;

public enum EnumAnnounceOption
{
    DisplayDialog,
    VerifyItem,
    SendNotificationToAndroid,
    SendNotificationToIOS,
    StoreURL,
    AddonImageURL,
    SchemeOrPackage;

}
