package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method getSupportedAudioDelay
 * <pre>Gets supported audio delay range information for lip-sync adjustment.</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetSupportedAudioDelay extends Service {

    /**
     * Gets supported audio delay range information for lip-sync adjustment.
     * (Version 1.0)
     * @param callback
     *            Implementation of {@link GetSupportedAudioDelayCallback}
     */
    int getSupportedAudioDelay(GetSupportedAudioDelayCallback callback);

}
