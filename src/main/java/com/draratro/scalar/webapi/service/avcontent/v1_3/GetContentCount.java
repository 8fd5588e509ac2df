/*
 * Declares a Service whose only method takes a ContentCountSource and a GetContentCountCallback
 * and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentCountSource;

public interface GetContentCount extends Service {
    int getContentCount(ContentCountSource source, GetContentCountCallback result);
}
