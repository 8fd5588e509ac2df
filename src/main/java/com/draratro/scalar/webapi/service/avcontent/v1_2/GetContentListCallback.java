/*
 * Receives the content list response as an array of Content records.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.Content;

public interface GetContentListCallback extends Callbacks {
    void returnCb(Content[] in0);
}
