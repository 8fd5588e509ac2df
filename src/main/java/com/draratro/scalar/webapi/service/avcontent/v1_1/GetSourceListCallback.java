/*
 * Callback paired with GetSourceList; its returnCb takes an array of ContentSourceInfo.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentSourceInfo;

public interface GetSourceListCallback extends Callbacks {
    void returnCb(ContentSourceInfo[] contentSourceInfoArr);
}
