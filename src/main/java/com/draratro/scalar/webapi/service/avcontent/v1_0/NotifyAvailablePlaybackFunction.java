package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method setAvailablePlaybackFunctionHandler
 * <pre>setAvailablePlaybackFunctionHandler</pre>
 * <pre>Version:1.0</pre>
 */
public interface NotifyAvailablePlaybackFunction extends Service {

    /**
     * setAvailablePlaybackFunctionHandler
     * (Version 1.0)
     * @param availablePlaybackFunctionHandler
     *            implementation of AvailablePlaybackFunctionHandler
     */
    void setAvailablePlaybackFunctionHandler(AvailablePlaybackFunctionHandler availablePlaybackFunctionHandler);
}
