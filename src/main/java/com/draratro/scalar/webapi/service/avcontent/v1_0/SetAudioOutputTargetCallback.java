/*
 * Callback for SetAudioOutputTarget.setAudioOutputTarget; returnCb takes no arguments and carries
 * no data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface SetAudioOutputTargetCallback extends Callbacks {

    /**
     * SetAudioOutputTargetCallback.
     *
     */
    void returnCb();
}
