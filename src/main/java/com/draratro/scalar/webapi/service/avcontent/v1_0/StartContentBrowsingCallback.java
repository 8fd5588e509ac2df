/*
 * A Callbacks subtype whose single returnCb method receives a BrowsingStatus, so the result
 * carries data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BrowsingStatus;

public interface StartContentBrowsingCallback extends Callbacks {
    void returnCb(BrowsingStatus browsingStatus);
}
