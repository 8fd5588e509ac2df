/*
 * Holds the zoom setting reported in a camera event as EnumZoomSetting values: the current setting
 * and the list the camera offers. The list field is declared before the current one.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting;

/*************************************************
 * 
 * Camera Event - 「zoomSetting」変化時の情報
 * 
 ************************************************/
public final class ZoomSetting {
	public final EnumZoomSetting[]        mAvailableZoomSetting;
	public final EnumZoomSetting          mCurrentZoomSetting;

	/**
	 * Parses each string with EnumZoomSetting.parse, keeping the input order in the array.
	 */
	public ZoomSetting(final String currentZoomSetting, final String[] availableZoomSettings) {
		mCurrentZoomSetting = EnumZoomSetting.parse(currentZoomSetting);
		mAvailableZoomSetting = new EnumZoomSetting[availableZoomSettings.length];
		for (int i = 0; i < availableZoomSettings.length; ++i) {
			mAvailableZoomSetting[i] = EnumZoomSetting.parse(availableZoomSettings[i]);
		}
	}

	/**
	 * Stores both arguments as given, without copying.
	 */
	public ZoomSetting(final EnumZoomSetting currentZoomSetting, final EnumZoomSetting[] availableZoomSettings) {
		mCurrentZoomSetting = currentZoomSetting;
		mAvailableZoomSetting = availableZoomSettings;
	}
}
