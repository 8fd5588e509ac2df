package com.draratro.playmemories.mobile.wifi.sync;

/**
 * Progress events of a content sync; ContentSyncer switches on the ordinal.
 */
public enum EnumSyncEvent {
    Started,
    Updated,
    Completed,
    Aborted
}
