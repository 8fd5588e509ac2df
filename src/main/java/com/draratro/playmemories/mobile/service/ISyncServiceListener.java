/*
 * Declares a single callback for reporting that the sync service has terminated.
 */
package com.draratro.playmemories.mobile.service;

public interface ISyncServiceListener
{
    void onSyncServiceTerminated();
}
