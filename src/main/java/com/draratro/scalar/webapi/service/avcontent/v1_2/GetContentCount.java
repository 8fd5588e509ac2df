package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource;

/**
 * Takes the v1_2 ContentCountSource. The v1_1 class of the same name is a separate type.
 */
public interface GetContentCount extends Service {
    /** 
     * Get count of content with addressing the specified source.
     * @param callback calls when response return.
     */
    int getContentCount(final ContentCountSource in0, final GetContentCountCallback callback);
}
