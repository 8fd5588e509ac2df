package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.Output;

/**
 * Takes the v1_2 Output. The v1_1 Output is a separate type.
 */
public interface GetPlayingContentInfo extends Service {
    /** 
     * Get information about the currently displayed content.
     * @param callback calls when response return.
     */
    int getPlayingContentInfo(final Output out0, final GetPlayingContentInfoCallback callback);
}
