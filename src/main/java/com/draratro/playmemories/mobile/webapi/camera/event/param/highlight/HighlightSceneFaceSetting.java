/*
 * Holds a face setting's current value together with the values it may take. The string
 * constructor parses each text with EnumHighlightSceneFaceSetting.parse and keeps the order of the
 * input, while the other constructor stores the caller's array reference as given, without copying
 * it.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.highlight;

public final class HighlightSceneFaceSetting {
	public final EnumHighlightSceneFaceSetting mCurrentHighlightSceneFaceSetting;
	public final EnumHighlightSceneFaceSetting[] mAvailableHighlightSceneFaceSetting;

	public HighlightSceneFaceSetting(String _current, String[] _available) {
		mCurrentHighlightSceneFaceSetting = EnumHighlightSceneFaceSetting.parse(_current);
		// A null _available throws NullPointerException here, and an empty array gives an empty
		// list of choices.
		mAvailableHighlightSceneFaceSetting = new EnumHighlightSceneFaceSetting[_available.length];
		for(int i = 0; i < _available.length; i++) {
			mAvailableHighlightSceneFaceSetting[i] = EnumHighlightSceneFaceSetting.parse(_available[i]);
		}
	}

	public HighlightSceneFaceSetting(EnumHighlightSceneFaceSetting _current, EnumHighlightSceneFaceSetting[] _available) {
		mCurrentHighlightSceneFaceSetting = _current;
		mAvailableHighlightSceneFaceSetting = _available;
	}
}
