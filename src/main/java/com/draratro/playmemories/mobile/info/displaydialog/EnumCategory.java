/*
 * An Unknown constant plus two constants for a camera app's name and version.
 */
package com.draratro.playmemories.mobile.info.displaydialog;

public enum EnumCategory
{
    Unknown,
    X_PlayMemoriesCameraApps_AppName,
    X_PlayMemoriesCameraApps_AppVersion
}
