/*
 * Callback type for setTextForm, whose returnCb receives a single int.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface SetTextFormCallback extends Callbacks {
	public void returnCb(int retVal);
}
