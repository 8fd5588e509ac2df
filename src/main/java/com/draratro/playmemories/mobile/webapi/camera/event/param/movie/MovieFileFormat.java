/*
 * Holds the current movie file format and the formats offered, as free text that is not checked
 * against a fixed set. The string constructor wraps each text with ArbitraryString.create in input
 * order, while the other constructor takes values that are already built.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.movie;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class MovieFileFormat {
	public final ArbitraryString mCurrentMovieFileFormat;
	public final ArbitraryString[] mAvailableMovieFileFormat;

	public MovieFileFormat(String _current, String[] _available) {
		mCurrentMovieFileFormat = ArbitraryString.create(_current);
		// A null _available throws NullPointerException at .length.
		mAvailableMovieFileFormat = new ArbitraryString[_available.length];
		for(int i = 0; i < _available.length; i++) {
			mAvailableMovieFileFormat[i] = ArbitraryString.create(_available[i]);
		}
	}

	public MovieFileFormat(IPropertyValue _current, ArbitraryString[] _available) {
		// The cast throws ClassCastException when _current is some other IPropertyValue type, and
		// a null value passes through the cast unchanged.
		mCurrentMovieFileFormat = (ArbitraryString) _current;
		mAvailableMovieFileFormat = _available;
	}
}
