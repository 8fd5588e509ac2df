/*
 * Holds the silent shooting state reported in a camera event as EnumSilentShooting values: the
 * current setting and the settings the camera offers.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSilentShooting;

/*************************************************
 * 
 * Camera Event - 「silentShooting」変化時の情報
 * 
 ************************************************/
public final class SilentShooting {
	public final EnumSilentShooting       mCurrentSilentShooting;
	public final EnumSilentShooting[]     mAvailableSilentShooting;

	/**
	 * Parses the current string and each offered string with EnumSilentShooting.parse, keeping the
	 * input order; the array's length is read first, so a null array throws.
	 */
	public SilentShooting(final String currentSilentShooting, final String[] availableSilentShootings) {
		mCurrentSilentShooting = EnumSilentShooting.parse(currentSilentShooting);
		mAvailableSilentShooting = new EnumSilentShooting[availableSilentShootings.length];
		for (int i = 0; i < availableSilentShootings.length; ++i) {
			mAvailableSilentShooting[i] = EnumSilentShooting.parse(availableSilentShootings[i]);
		}
	}

	/**
	 * Keeps the given enum value and array reference as they are, with no parsing or copying.
	 */
	public SilentShooting(final EnumSilentShooting currentSilentShooting, final EnumSilentShooting[] availableSilentShootings) {
		mCurrentSilentShooting = currentSilentShooting;
		mAvailableSilentShooting = availableSilentShootings;
	}
}
