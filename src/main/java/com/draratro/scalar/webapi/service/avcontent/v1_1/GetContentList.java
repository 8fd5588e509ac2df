/*
 * Declares getContentList, taking a ContentListSource and a GetContentListCallback whose returnCb
 * receives a Content array; the method returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentListSource;

public interface GetContentList extends Service {
    int getContentList(ContentListSource contentListSource, GetContentListCallback getContentListCallback);
}
