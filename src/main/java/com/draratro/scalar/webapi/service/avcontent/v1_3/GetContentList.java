/*
 * Declares a Service whose only method takes a ContentListSource and a GetContentListCallback and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource;

public interface GetContentList extends Service {
    int getContentList(ContentListSource source, GetContentListCallback result);
}
