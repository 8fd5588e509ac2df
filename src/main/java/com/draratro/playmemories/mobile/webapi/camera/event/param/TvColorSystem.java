/*
 * Holds the TV color system reported in a camera event: the current value and the offered values,
 * each as an ArbitraryString.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/*************************************************
 * 
 * Camera Event - 「tvColorSystem」変化時の情報
 * 
 ************************************************/
public final class TvColorSystem {
	public final ArbitraryString             mCurrentTvColorSystem;
	public final ArbitraryString[]           mAvailableTvColorSystem;

	/**
	 * Wraps the current string and each offered string with ArbitraryString.create, keeping the
	 * input order.
	 */
	public TvColorSystem(final String currentTvColorSystem, final String[] availableTvColorSystems) {
		mCurrentTvColorSystem = ArbitraryString.create(currentTvColorSystem);
		mAvailableTvColorSystem = new ArbitraryString[availableTvColorSystems.length];
		for (int i = 0; i < availableTvColorSystems.length; ++i) {
			mAvailableTvColorSystem[i] = ArbitraryString.create(availableTvColorSystems[i]);
		}
	}

	/**
	 * Accepts any IPropertyValue but casts it to ArbitraryString, so passing another
	 * implementation, such as an enum constant, throws ClassCastException; the array is stored as
	 * given.
	 */
	public TvColorSystem(final IPropertyValue currentTvColorSystem, final ArbitraryString[] availableTvColorSystems) {
		mCurrentTvColorSystem = (ArbitraryString) currentTvColorSystem;
		mAvailableTvColorSystem = availableTvColorSystems;
	}
}
