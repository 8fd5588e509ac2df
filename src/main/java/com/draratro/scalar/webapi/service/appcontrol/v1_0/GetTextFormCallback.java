/*
 * Callback type for getTextForm, whose returnCb receives a single String.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface GetTextFormCallback extends Callbacks {
	public void returnCb(String retVal);
}
