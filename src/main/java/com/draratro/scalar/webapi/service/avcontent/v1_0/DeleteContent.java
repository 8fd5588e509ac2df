/*
 * Declares deleteContent, which names the target with a ContentURI and reports back through a
 * DeleteContentCallback, returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentURI;

public abstract interface DeleteContent extends Service
{
  public abstract int deleteContent(ContentURI contentURI, DeleteContentCallback deleteContentCallback);
}
