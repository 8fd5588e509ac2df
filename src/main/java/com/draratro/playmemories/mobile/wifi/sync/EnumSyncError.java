/*
 * Lists sync outcomes: OK for success, and each other constant names one cause of failure.
 */
package com.draratro.playmemories.mobile.wifi.sync;

public enum EnumSyncError {
    OK,
    ApiCallFailed,
    ApiNotAvailable,
    InvalidDataReturned,
    NotSupportedContent,
    UserCancelled,
    StorageFull,
    BatteryLow,
    DownloadFailed,
    WriteFailed,
    NotRegistered,
    InternalError;
}
