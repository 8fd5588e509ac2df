package com.draratro.playmemories.mobile.wifi.sync;

/**
 * Hears how a ContentSyncer's session goes: the whole session and the content being downloaded.
 */
public interface IContentSyncerListener {
    void syncProgressChanged(EnumSyncEvent event, EnumSyncError error, int position, int total);

    /** The progress of one content; ContentsSync takes it straight from the syncer, so it needs none. */
    default void downloadProgressChanged(EnumSyncEvent event, EnumSyncError error, int progress, IContent content) {
    }
}
