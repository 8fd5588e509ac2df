/*
 * Declares getContentCount, taking a ContentCountSource and a GetContentCountCallback whose
 * returnCb accepts a ContentCount; the method returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentCountSource;

public interface GetContentCount extends Service {
    int getContentCount(ContentCountSource contentCountSource, GetContentCountCallback getContentCountCallback);
}
