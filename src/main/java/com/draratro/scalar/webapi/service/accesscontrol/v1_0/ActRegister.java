/*
 * Declares a service call that takes client details, an array of capabilities and an
 * ActRegisterCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.Capability;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.ClientInfo;

public interface ActRegister extends Service {
	public int actRegister(ClientInfo clientInfo, Capability[] capabilities, ActRegisterCallback callback);
}
