/*
 * Holder for client identity strings; the constructor presets level to "private", while clientid
 * and nickname start as null.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct;

public class ClientInfo {
	public String clientid;
	public String level;
	public String nickname;

	public ClientInfo() {
		level = "private";

	}
}
