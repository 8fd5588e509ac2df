/*
 * Pairs a defaultSettings string with a candidates array; both start null, so readers must check
 * before iterating candidates.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class SkbInputMode {
	public String defaultSettings;

	public String[] candidates;
}
