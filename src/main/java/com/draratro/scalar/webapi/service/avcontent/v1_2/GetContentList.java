package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentListSource;

/**
 * Takes the v1_2 ContentListSource, whose source starts null rather than empty.
 */
public interface GetContentList extends Service {
    /** 
     * Get content list with addressing the specified source.
     * @param callback calls when response return.
     */
    int getContentList(final ContentListSource in0, final GetContentListCallback callback);
}
