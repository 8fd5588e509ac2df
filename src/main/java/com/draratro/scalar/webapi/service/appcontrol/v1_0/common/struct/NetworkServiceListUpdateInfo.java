/*
 * Holds updatable and status as plain strings with no defaults; updatable is text, not a boolean,
 * so callers compare string values.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class NetworkServiceListUpdateInfo {
	public String updatable;

	public String status;
}
