/*
 * Carries the same keyboard fields as SoftwareKeyboardInfo but with no input history array;
 * optional strings default to empty and isAsteriskDisplay to false.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

public class SoftwareKeyboardSettings {
	public SkbInputMode inputMode;

	public String title;

	/**
	 * Starts at 0 when not assigned, since int fields take the Java default.
	 */
	public int maxInputLength;

	public String inputTitle = "";

	public String initialInput = "";

	public String language = "";

	public String iconUrl = "";

	public boolean isAsteriskDisplay = false;
}
