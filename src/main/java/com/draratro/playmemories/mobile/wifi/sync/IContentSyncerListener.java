package com.draratro.playmemories.mobile.wifi.sync;

/**
 * Declares no methods; implementing it imposes no obligations.
 */
public interface IContentSyncerListener {
}
