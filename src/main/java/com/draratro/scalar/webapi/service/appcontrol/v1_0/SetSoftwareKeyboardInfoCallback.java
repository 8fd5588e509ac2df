/*
 * Callback type for setSoftwareKeyboardInfo, whose returnCb takes no arguments.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface SetSoftwareKeyboardInfoCallback extends Callbacks {
	public void returnCb();
}
