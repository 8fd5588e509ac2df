package com.draratro.playmemories.mobile.webapi.camera.event.param.battery;

/** additionalStatus of batteryInfo; BatteryStatusController reads the ordinal (1 none, 2 near end, 3 charging). */
public enum EnumAdditionalBatteryStatus {
	Unknown("Unknown"),
	Empty(""),
	batteryNearEnd("batteryNearEnd"),
	charging("charging");

	private EnumAdditionalBatteryStatus(final String string) {
		mString = string;
	}

	public final String mString;

	@Override
	public final String toString() {
		return mString;
	}
}
