/*
 * Pairs a name with a status string; both fields stay null until assigned.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class ApplicationStatusList {
	public String name;

	public String status;
}
