/*
 * Callback interface for learning that the sync service has stopped.
 */
package com.draratro.playmemories.mobile.service.sync;

public interface ISyncServiceListener {

    /**
     * SyncService が停止したことを通知します。
     */
    void onSyncServiceTerminated();
}
