/*
 * Holds the wind noise reduction state reported in a camera event as EnumWindNoiseReduction
 * values: the current setting and the settings the camera offers.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWindNoiseReduction;

/*************************************************
 * 
 * Camera Event - 「windNoiseReduction」変化時の情報
 * 
 ************************************************/
public final class WindNoiseReduction {
	public final EnumWindNoiseReduction       mCurrentWindNoiseReduction;
	public final EnumWindNoiseReduction[]     mAvailableWindNoiseReduction;

	/**
	 * Parses the current string and each offered string with EnumWindNoiseReduction.parse, index
	 * for index, so the result array has the same length and order as the input.
	 */
	public WindNoiseReduction(final String currentWindNoiseReduction, final String[] availableWindNoiseReductions) {
		mCurrentWindNoiseReduction = EnumWindNoiseReduction.parse(currentWindNoiseReduction);
		mAvailableWindNoiseReduction = new EnumWindNoiseReduction[availableWindNoiseReductions.length];
		for (int i = 0; i < availableWindNoiseReductions.length; ++i) {
			mAvailableWindNoiseReduction[i] = EnumWindNoiseReduction.parse(availableWindNoiseReductions[i]);
		}
	}

	/**
	 * Stores the already-typed values directly, sharing the caller's array instead of copying it.
	 */
	public WindNoiseReduction(final EnumWindNoiseReduction currentWindNoiseReduction, final EnumWindNoiseReduction[] availableWindNoiseReductions) {
		mCurrentWindNoiseReduction = currentWindNoiseReduction;
		mAvailableWindNoiseReduction = availableWindNoiseReductions;
	}
}
