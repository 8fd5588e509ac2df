package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method setDiscDriveStatusHandler
 * <pre>setDiscDriveStatusHandler</pre>
 * <pre>Version:1.0</pre>
 */
public interface NotifyDiscDriveStatus extends Service {

    /**
     * setDiscDriveStatusHandler
     * (Version 1.0)
     * @param discDriveStatusHandler
     *            implementation of DiscDriveStatusHandler
     */
    void setDiscDriveStatusHandler(DiscDriveStatusHandler discDriveStatusHandler);
}
