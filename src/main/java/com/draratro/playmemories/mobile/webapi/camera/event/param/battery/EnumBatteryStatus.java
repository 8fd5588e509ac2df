package com.draratro.playmemories.mobile.webapi.camera.event.param.battery;

/** batteryStatus; the text of each constant is the camera's word for it. */
public enum EnumBatteryStatus {
	unknown("unknown"),
	Empty(""),
	active("active"),
	inactive("inactive");

	private EnumBatteryStatus(final String string) {
		mString = string;
	}

	public final String mString;

	@Override
	public final String toString() {
		return mString;
	}
}
