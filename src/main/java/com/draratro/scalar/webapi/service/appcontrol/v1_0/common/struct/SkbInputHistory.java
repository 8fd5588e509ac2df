/*
 * Wraps a single inputHistory string so it can sit as one element of
 * SoftwareKeyboardInfo.inputHistoryList.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class SkbInputHistory {
	public String inputHistory;
}
