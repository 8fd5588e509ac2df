/*
 * Callback for getContentList; returnCb receives an array of Content, one element per listed item.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Content;

public abstract interface GetContentListCallback extends Callbacks
{
  public abstract void returnCb(Content[] contents);
}
