package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlaybackContentUri;

/**
 * Interface for method getSupportedPlaybackFunction
 * <pre>getSupportedPlaybackFunction</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetSupportedPlaybackFunction extends Service {

    /**
     * getSupportedPlaybackFunction
     * (Version 1.0)
     * @param param
     *            Required:true
     * @param callback
     *            Implementation of {@link GetSupportedPlaybackFunctionCallback}
     */
    int getSupportedPlaybackFunction(PlaybackContentUri param, GetSupportedPlaybackFunctionCallback callback);

}
