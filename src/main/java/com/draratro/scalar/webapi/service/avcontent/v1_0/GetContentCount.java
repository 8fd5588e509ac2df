/*
 * Declares getContentCount, which takes a ContentCountSource selecting what to count and a
 * callback receiving the ContentCount, returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentCountSource;

public abstract interface GetContentCount extends Service
{
  public abstract int getContentCount(ContentCountSource contentCountSource, GetContentCountCallback getContentCountCallback);
}
