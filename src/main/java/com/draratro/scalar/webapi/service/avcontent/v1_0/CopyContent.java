/*
 * Declares copyContent, which takes a CopyContentParam and a CopyContentCallback; the callback
 * receives a FileControl rather than a plain status.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CopyContentParam;

public abstract interface CopyContent extends Service
{
  public abstract int copyContent(CopyContentParam copyContentParam, CopyContentCallback copyContentCallback);
}
