/*
 * Holds the beep mode reported in a camera event as EnumBeepMode values: the current mode and the
 * modes the camera offers.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.beep;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumBeepMode;

/*************************************************
 * 
 * Camera Event - 「beepMode」変化時の情報
 * 
 ************************************************/
public final class BeepMode {
	public final EnumBeepMode       mCurrentBeepMode;
	public final EnumBeepMode[]     mAvailableBeepMode;

	/**
	 * Parses the current string and each offered string with EnumBeepMode.parse, keeping the input
	 * order.
	 */
	public BeepMode(final String currentBeepMode, final String[] availableBeepModes) {
		mCurrentBeepMode = EnumBeepMode.parse(currentBeepMode);
		mAvailableBeepMode = new EnumBeepMode[availableBeepModes.length];
		for (int i = 0; i < availableBeepModes.length; ++i) {
			mAvailableBeepMode[i] = EnumBeepMode.parse(availableBeepModes[i]);
		}
	}

	/**
	 * Stores the given enum value and array reference unchanged.
	 */
	public BeepMode(final EnumBeepMode currentBeepMode, final EnumBeepMode[] availableBeepModes) {
		mCurrentBeepMode = currentBeepMode;
		mAvailableBeepMode = availableBeepModes;
	}
}
