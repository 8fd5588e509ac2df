/*
 * Declares getPlayingContentInfo, which needs only a callback argument and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;

public interface GetPlayingContentInfo extends Service {
    int getPlayingContentInfo(GetPlayingContentInfoCallback getPlayingContentInfoCallback);
}
