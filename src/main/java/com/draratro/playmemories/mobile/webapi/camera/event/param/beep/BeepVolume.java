/*
 * Holds the beep volume reported in a camera event as EnumBeepVolume values: the current volume
 * and the volumes the camera offers.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.beep;

/*************************************************
 * 
 * Camera Event - 「beepVolume」変化時の情報
 * 
 ************************************************/
public final class BeepVolume {
	public final EnumBeepVolume       mCurrentBeepVolume;
	public final EnumBeepVolume[]     mAvailableBeepVolume;

	/**
	 * Each string goes through EnumBeepVolume.parse, so a string with no matching constant
	 * triggers its assertion path.
	 */
	public BeepVolume(final String currentBeepVolume, final String[] availableBeepVolumes) {
		mCurrentBeepVolume = EnumBeepVolume.parse(currentBeepVolume);
		mAvailableBeepVolume = new EnumBeepVolume[availableBeepVolumes.length];
		for (int i = 0; i < availableBeepVolumes.length; ++i) {
			mAvailableBeepVolume[i] = EnumBeepVolume.parse(availableBeepVolumes[i]);
		}
	}

	/**
	 * Stores both arguments as given, sharing the array.
	 */
	public BeepVolume(final EnumBeepVolume currentBeepVolume, final EnumBeepVolume[] availableBeepVolumes) {
		mCurrentBeepVolume = currentBeepVolume;
		mAvailableBeepVolume = availableBeepVolumes;
	}
}
