/*
 * A callback contract extending CallbackHandler whose returnCb receives one SyncStatus holding two
 * counts and three strings.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;

/**
 * Receives the result of notifySyncStatus.
 */
public interface NotifySyncStatusCallback extends CallbackHandler {

    void returnCb(SyncStatus syncStatus);
}
