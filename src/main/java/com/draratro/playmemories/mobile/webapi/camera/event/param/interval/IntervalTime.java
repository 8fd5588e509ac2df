/*
 * Holds the current interval time and the times offered, parsed from decimal texts. Each text is
 * turned into an int before it is matched with EnumIntervalTime.parse, while the second
 * constructor keeps the given objects unchanged.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumIntervalTime;

public final class IntervalTime {
	public final EnumIntervalTime mCurrentIntervalTime;
	public final EnumIntervalTime[] mAvailableIntervalTime;

	public IntervalTime(String _current, String[] _available) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text before the
		// lookup runs, whereas "5" becomes 5.
		mCurrentIntervalTime = EnumIntervalTime.parse(Integer.parseInt(_current));
		mAvailableIntervalTime = new EnumIntervalTime[_available.length];
		for(int i = 0; i < _available.length; i++)
			mAvailableIntervalTime[i] = EnumIntervalTime.parse(Integer.parseInt(_available[i]));
	}

	public IntervalTime(EnumIntervalTime _current, EnumIntervalTime[] _available) {
		mCurrentIntervalTime = _current;
		mAvailableIntervalTime = _available;
	}
}
