package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method setExternalTerminalStatusHandler
 * <pre>setExternalTerminalStatusHandler</pre>
 * <pre>Version:1.0</pre>
 */
public interface NotifyExternalTerminalStatus extends Service {

    /**
     * setExternalTerminalStatusHandler
     * (Version 1.0)
     * @param externalTerminalStatusHandler
     *            implementation of ExternalTerminalStatusHandler
     */
    void setExternalTerminalStatusHandler(ExternalTerminalStatusHandler externalTerminalStatusHandler);
}
