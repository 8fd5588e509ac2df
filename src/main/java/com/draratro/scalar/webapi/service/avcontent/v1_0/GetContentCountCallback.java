/*
 * Callback for getContentCount; returnCb receives a single ContentCount object holding the result.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentCount;

public abstract interface GetContentCountCallback extends Callbacks
{
  public abstract void returnCb(ContentCount contentCount);
}
