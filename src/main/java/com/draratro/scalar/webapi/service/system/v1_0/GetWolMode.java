package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * GetWolMode. GetWolMode interface
 */
public interface GetWolMode extends Service {
    /**
     *getWolMode:(request to execute web api)
     * Get Wake On LAN(WOL) mode.
     */
    public int getWolMode(GetWolModeCallback callback);
}
