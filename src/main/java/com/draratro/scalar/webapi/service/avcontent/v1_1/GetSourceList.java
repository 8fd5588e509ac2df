/*
 * Declares getSourceList, taking a ContentScheme and a GetSourceListCallback whose returnCb
 * accepts ContentSourceInfo entries; it returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentScheme;

public interface GetSourceList extends Service {
    int getSourceList(ContentScheme contentScheme, GetSourceListCallback getSourceListCallback);
}
