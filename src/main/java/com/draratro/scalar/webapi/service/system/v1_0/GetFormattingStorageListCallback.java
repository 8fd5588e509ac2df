/*
 * Callbacks contract whose returnCb receives a single StorageFormatStatus struct rather than an
 * array, despite the list-style name.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.StorageFormatStatus;

public abstract interface GetFormattingStorageListCallback extends Callbacks
{
  public abstract void returnCb(StorageFormatStatus status);
}
