/*
 * Holder for a single public pin string, null until set, and delivered through
 * GetPinCodeCallback.returnCb.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct;

public class PinCode {
	public String pin;

	public PinCode() {

	}
}
