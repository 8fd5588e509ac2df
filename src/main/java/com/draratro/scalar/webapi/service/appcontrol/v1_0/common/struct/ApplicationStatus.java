/*
 * Holds one application's name and status as public mutable fields; data starts as an empty string
 * rather than null.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class ApplicationStatus {
	public String name;

	public String status;

	public String data = "";
}
