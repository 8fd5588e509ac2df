/*
 * Holds the current interval shot count and the counts offered. The string constructor parses each
 * text through EnumIntervalShots.parse in input order, while the other constructor stores the
 * given array reference unchanged.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

public final class IntervalShots {
	public final EnumIntervalShots mCurrentIntervalShots;
	public final EnumIntervalShots[] mAvailableIntervalShots;

	public IntervalShots(String _current, String[] _available) {
		mCurrentIntervalShots = EnumIntervalShots.parse(_current);
		mAvailableIntervalShots = new EnumIntervalShots[_available.length];
		// The loop has no braces, so only the next assignment repeats.
		for(int i = 0; i < _available.length; i++)
			mAvailableIntervalShots[i] = EnumIntervalShots.parse(_available[i]);
	}

	public IntervalShots(EnumIntervalShots _current, EnumIntervalShots[] _available) {
		mCurrentIntervalShots = _current;
		mAvailableIntervalShots = _available;
	}
}
