/*
 * A callback contract extending CallbackHandler whose single returnCb method receives one
 * InterfaceInformation object, whose fields are all strings.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;

/**
 * Receives the result of getInterfaceInformation.
 */
public interface GetInterfaceInformationCallback extends CallbackHandler {

    void returnCb(InterfaceInformation interfaceInformation);
}
