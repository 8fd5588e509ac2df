/*
 * Holds the shutter speed reported in a camera event: the current value and the list of values the
 * camera offers, each wrapped as an ArbitraryString.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/*************************************************
 * 
 * Camera Event - 「shutterSpeed」変化時の情報
 * 
 ************************************************/
public final class ShutterSpeed {
	public final ArbitraryString       mCurrentShutterSpeed;
	public final ArbitraryString[]     mAvailableShutterSpeed;

	/**
	 * Wraps the current string and each offered string with ArbitraryString.create, keeping the
	 * input order; an empty array gives an empty list.
	 */
	public ShutterSpeed(final String currentShutterSpeed, final String[] availableShutterSpeeds) {
		mCurrentShutterSpeed = ArbitraryString.create(currentShutterSpeed);
		mAvailableShutterSpeed = new ArbitraryString[availableShutterSpeeds.length];
		for (int i = 0; i < availableShutterSpeeds.length; ++i) {
			mAvailableShutterSpeed[i] = ArbitraryString.create(availableShutterSpeeds[i]);
		}
	}

	/**
	 * Stores both references exactly as given, so the caller's array is shared rather than copied.
	 */
	public ShutterSpeed(final ArbitraryString currentShutterSpeed, final ArbitraryString[] availableShutterSpeeds) {
		mCurrentShutterSpeed = currentShutterSpeed;
		mAvailableShutterSpeed = availableShutterSpeeds;
	}
}
