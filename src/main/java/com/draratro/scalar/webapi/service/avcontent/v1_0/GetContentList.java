/*
 * Declares getContentList, which takes a ContentListSource describing what to list and a callback
 * receiving Content entries, returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentListSource;

public abstract interface GetContentList extends Service
{
  public abstract int getContentList(ContentListSource contentListSource, GetContentListCallback getContentListCallback);
}
