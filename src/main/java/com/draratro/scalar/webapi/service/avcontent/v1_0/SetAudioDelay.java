package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AudioDelay;

/**
 * Interface for method setAudioDelay
 * <pre>Set audio delay for lip-sync adjustment.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetAudioDelay extends Service {

    /**
     * Set audio delay for lip-sync adjustment.
     * (Version 1.0)
     * @param delay
     *            Required:true
     * @param callback
     *            Implementation of {@link SetAudioDelayCallback}
     */
    int setAudioDelay(final AudioDelay delay, SetAudioDelayCallback callback);

}
