/*
 * Holds the current movie quality and the qualities offered, as free text. Each string is wrapped
 * with ArbitraryString.create, keeping the order of the input. The second constructor stores the
 * given objects and array directly.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.movie;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

public final class MovieQuality {
	public final ArbitraryString mCurrentMovieQuality;
	public final ArbitraryString[] mAvailableMovieQuality;

	public MovieQuality(String _current, String[] _available) {
		mCurrentMovieQuality = ArbitraryString.create(_current);
		mAvailableMovieQuality = new ArbitraryString[_available.length];
		for(int i = 0; i < _available.length; i++) {
			mAvailableMovieQuality[i] = ArbitraryString.create(_available[i]);
		}
	}

	public MovieQuality(IPropertyValue _current, ArbitraryString[] _available) {
		// Only an ArbitraryString or null can be passed here, because any other IPropertyValue
		// fails the cast with ClassCastException.
		mCurrentMovieQuality = (ArbitraryString) _current;
		mAvailableMovieQuality = _available;
	}
}
