/*
 * Declares getEditedContent as a Service request taking a GetEditedContentCallback and returning
 * an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetEditedContent extends Service
{
  public abstract int getEditedContent(GetEditedContentCallback getEditedContentCallback);
}
