/*
 * Holds the current interval auto-exposure mode and the modes offered. The string constructor
 * parses each text with EnumIntervalAutoExposure.parse and keeps the order of the input, while the
 * enum constructor keeps the given array itself.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

public final class IntervalAutoExposure {
	public final EnumIntervalAutoExposure mCurrentIntervalAutoExposure;
	public final EnumIntervalAutoExposure[] mAvailableIntervalAutoExposure;

	public IntervalAutoExposure(String _current, String[] _available) {
		mCurrentIntervalAutoExposure = EnumIntervalAutoExposure.parse(_current);
		// The array has the same length as _available, so an empty input gives no choices.
		mAvailableIntervalAutoExposure = new EnumIntervalAutoExposure[_available.length];
		for(int i = 0; i < _available.length; i++) {
			mAvailableIntervalAutoExposure[i] = EnumIntervalAutoExposure.parse(_available[i]);
		}
	}

	public IntervalAutoExposure(EnumIntervalAutoExposure _current, EnumIntervalAutoExposure[] _available) {
		mCurrentIntervalAutoExposure = _current;
		mAvailableIntervalAutoExposure = _available;
	}
}
