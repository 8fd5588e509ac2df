/*
 * Callback type passed to GetSupportedAudioDelay.getSupportedAudioDelay as its only argument;
 * returnCb takes one SupportedAudioDelay object rather than an array of them.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SupportedAudioDelay;

public interface GetSupportedAudioDelayCallback extends Callbacks {

    /**
     * GetSupportedAudioDelayCallback.
     *
     * @param audioDelay
     *            Object of {@link SupportedAudioDelay}
     */
    void returnCb(SupportedAudioDelay audioDelay);
}
