package com.draratro.mexi.webapi.guide.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.guide.v1_0.common.struct.ServiceInfo;

/**
 * ApiInfoHandler is a interface of responding to a request of API information.
 */
public interface ApiInfoHandler extends CallbackHandler {

    /**
     * handleApiInfo is callback of processed request.
     * @param info ServiceInfo[]: Services information.
     */
    void handleApiInfo(ServiceInfo[] info);
}
