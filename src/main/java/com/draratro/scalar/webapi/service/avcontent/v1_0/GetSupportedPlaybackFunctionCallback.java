/*
 * Callback type passed to GetSupportedPlaybackFunction.getSupportedPlaybackFunction together with
 * a PlaybackContentUri; returnCb takes an array of SupportedPlaybackFunction whose length the
 * interface does not fix.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SupportedPlaybackFunction;

public interface GetSupportedPlaybackFunctionCallback extends Callbacks {

    /**
     * GetSupportedPlaybackFunctionCallback.
     *
     * @param functionArray
     *            Array with elements of {@link SupportedPlaybackFunction}
     */
    void returnCb(SupportedPlaybackFunction[] functionArray);
}
