/*
 * Declares a Service operation that takes a BrowsingUri and a StartContentBrowsingCallback and
 * returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BrowsingUri;

public interface StartContentBrowsing extends Service {
    int startContentBrowsing(BrowsingUri browsingUri, StartContentBrowsingCallback startContentBrowsingCallback);
}
