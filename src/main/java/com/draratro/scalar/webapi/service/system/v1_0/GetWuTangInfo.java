package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.WuTangTarget;

/**
 * GetWuTangInfo interface
 */
public interface GetWuTangInfo extends Service {

    /**
     * getWuTangInfo:(request to execute web api)
     */
    public int getWuTangInfo(WuTangTarget WuTangTarget, GetWuTangInfoCallback callback);

}
