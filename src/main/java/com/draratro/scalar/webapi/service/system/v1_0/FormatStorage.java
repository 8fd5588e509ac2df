/*
 * Service operation that takes a Storage struct and a FormatStorageCallback, whose returnCb has no
 * arguments; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.Storage;

public abstract interface FormatStorage extends Service
{
  public abstract int formatStorage(Storage storage, FormatStorageCallback callback);
}
