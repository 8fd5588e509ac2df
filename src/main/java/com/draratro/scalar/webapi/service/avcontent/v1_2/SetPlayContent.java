package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentURI;

/**
 * Takes the v1_2 ContentURI, which adds positionMsec and output to the v1_1 fields.
 */
public interface SetPlayContent extends Service {
    /** 
     * Set content to be played.
     * @param callback calls when response return.
     */
    int setPlayContent(final ContentURI out0, final SetPlayContentCallback callback);
}
