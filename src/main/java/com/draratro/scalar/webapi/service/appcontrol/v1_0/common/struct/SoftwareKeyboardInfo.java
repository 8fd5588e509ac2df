/*
 * Describes a software keyboard: input mode, titles, initial text, a length limit, language, icon
 * and masking flag, plus an optional array of past inputs. The optional strings start empty so
 * they are non-null unless overwritten.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class SoftwareKeyboardInfo {
	public SkbInputMode inputMode;

	public String title;

	public String inputTitle = "";

	public String initialInput = "";

	/**
	 * Starts at 0 when not assigned, since int fields take the Java default.
	 */
	public int maxInputLength;

	public String language = "";

	public String iconUrl = "";

	public boolean isAsteriskDisplay = false;

	/**
	 * Stays null when no history is given, so consumers must handle null as well as an empty
	 * array.
	 */
	public SkbInputHistory[] inputHistoryList = null;
}
