/*
 * Three transfer modes, with ordinals in declared order: Push, Pull, Sync.
 */
package com.draratro.playmemories.mobile.analytics.app;

public enum EnumTransferMode {
    Push,
    Pull,
    Sync
}
