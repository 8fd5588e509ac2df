/*
 * Holds the current lamp mode and the modes offered. The string constructor parses each text with
 * EnumLampMode.parse in input order, while the enum constructor keeps the caller's array as given.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.lamp;

public final class LampMode {
	public final EnumLampMode mCurrentLampMode;
	public final EnumLampMode[] mAvailableLampMode;

	public LampMode(String _current, String[] _available) {
		mCurrentLampMode = EnumLampMode.parse(_current);
		mAvailableLampMode = new EnumLampMode[_available.length];
		for(int i = 0; i < _available.length; i++) {
			mAvailableLampMode[i] = EnumLampMode.parse(_available[i]);
		}
	}

	public LampMode(EnumLampMode _current, EnumLampMode[] _available) {
		mCurrentLampMode = _current;
		mAvailableLampMode = _available;
	}
}
