/*
 * Declares a Service operation that takes an array of TvContentVisibility entries, so several
 * items go in one call, plus a callback, and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.TvContentVisibility;

public interface SetTvContentVisibility extends Service {
    int setTvContentVisibility(TvContentVisibility[] tvContentVisibilityArr, SetTvContentVisibilityCallback setTvContentVisibilityCallback);
}
