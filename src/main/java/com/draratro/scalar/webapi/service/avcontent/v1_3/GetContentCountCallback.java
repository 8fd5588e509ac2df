/*
 * Callback type whose returnCb method is handed a ContentCount object, which holds a count and a
 * capability value.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentCount;

public interface GetContentCountCallback extends Callbacks {
    public void returnCb(ContentCount ccount);
}
