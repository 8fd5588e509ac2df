/*
 * Callback whose returnCb receives a Content array; it is the callback parameter type of
 * GetContentList.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.Content;

public interface GetContentListCallback extends Callbacks {
    void returnCb(Content[] contentArr);
}
