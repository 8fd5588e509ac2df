/*
 * Callback type for actRegister, whose returnCb takes no arguments and carries no value.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface ActRegisterCallback extends Callbacks {
	public void returnCb();
}
