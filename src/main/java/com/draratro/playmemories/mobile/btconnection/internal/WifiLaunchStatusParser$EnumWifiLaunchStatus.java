/*
 * Enum of nine states: Unknown, two launch stages, and six failure reasons, with no fields or
 * methods.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

public enum WifiLaunchStatusParser$EnumWifiLaunchStatus {
    Unknown,
    LaunchingWifi,
    LaunchedWifi,
    FailureForNoMedia,
    FailureForReadingMedia,
    FailureForWritingMedia,
    FailureForNotContentsInMedia,
    FailureForBrokingImageDB,
    FailureForOther,
}
