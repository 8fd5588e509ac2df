/*
 * Service method taking only a GetFormattingStorageListCallback, whose returnCb gets a
 * StorageFormatStatus; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetFormattingStorageList extends Service
{
  public abstract int getFormattingStorageList(GetFormattingStorageListCallback callback);
}
