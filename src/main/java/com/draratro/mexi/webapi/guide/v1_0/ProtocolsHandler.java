package com.draratro.mexi.webapi.guide.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.guide.v1_0.common.struct.ServiceProtocol;

/**
 * ProtocolsHandler is a interface of responding to a request for service protocols.
 */
public interface ProtocolsHandler extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     * @param result ServiceProtocol[]: Returned value.
     */
    void returnCb(ServiceProtocol[] result);
}
