/*
 * Maps the camera's interval shot-count texts to enum constants. parse matches the exact text, and
 * objectValue hands back that raw text. toString instead builds a display label from the app's
 * string resources, so the label shown to the user is not the text that was parsed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumIntervalShots
implements IPropertyValue {
	Unknown("Unknown"),
	Empty(""),
	unlimited("unlimited"),
	shots300("300"),
	shots600("600"),
	shots900("900"); 

	public static EnumIntervalShots parse(String _value) {
		EnumIntervalShots[] objs = EnumIntervalShots.values();
		for (EnumIntervalShots obj : objs) {
			if (obj.mString.equals(_value)) {
				return obj;
			}
		}
		AdbAssert.shouldNeverReachHereThrow();
		return Unknown;
	}

	public final String mString;

	private EnumIntervalShots(String _str) {
		mString = _str;
	}

	@Override
	public boolean booleanValue() {
		AdbAssert.notImplemented();
		return false;
	}

	@Override
	public int integerValue() {
		AdbAssert.notImplemented();
		return 0;
	}

	@Override
	public boolean isEqual(IPropertyValue _other) {
		return  this == _other;
	}

	@Override
	public Object objectValue() {
		return mString;
	}

	/**
	 * @return 表示名。
	 */
	@Override
	public String toString() {
		// Unknown and Empty have no resource label, so their constant names are shown instead.
		if (this == Unknown || this == Empty) {
			return name();
		}

		if (this == unlimited) {
			// Here the raw text "unlimited" is passed as the format argument.
			return App.mInstance.getString(R.string.STRID_interval_shots_unlimited, mString);
		} else {
			// Every remaining constant holds digits, so for example shots600 passes the integer
			// 600 into the unit format string.
			return App.mInstance.getString(R.string.STRID_interval_shots_unit, Integer.parseInt(mString));
		}
	}
}
