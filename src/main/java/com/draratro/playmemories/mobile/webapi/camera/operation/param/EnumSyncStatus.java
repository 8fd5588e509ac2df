/*
 * Sync status values; the constant names keep their exact lower-case spelling.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.param;

public enum EnumSyncStatus {
    Unknown,
    start,
    downloaded,
    skip,
    memoryFull,
    batteryLow,
    end,
    ;
}
