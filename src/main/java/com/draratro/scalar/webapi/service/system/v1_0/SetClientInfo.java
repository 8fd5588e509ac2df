package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;

/**
 * SetClientInfo interface
 */
public interface SetClientInfo extends Service {

    /**
     * Set the information of client.<br>
     */
    public int setClientInfo(ClientInfo[] clientInfoList, SetClientInfoCallback callback);

}
