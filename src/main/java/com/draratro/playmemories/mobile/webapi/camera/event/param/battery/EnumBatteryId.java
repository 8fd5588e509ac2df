/*
 * Lists the battery IDs a camera can report, each tied to its wire string in mString. BatteryInfo
 * matches incoming strings against mString, and toString returns it.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.battery;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/** batteryID */
public enum EnumBatteryId implements IPropertyValue {
	Unknown("Unknown"),
	Empty(""),
	externalBattery1("externalBattery1"),
	externalBattery2("externalBattery2"),
	noBattery("noBattery");

	private EnumBatteryId(final String string) {
		mString = string;
	}

	public final String mString;

	@Override
	public final String toString() {
		return mString;
	}

	/**
	 * Only the string form is supported: booleanValue, integerValue and objectValue call
	 * AdbAssert.notImplemented, then return false, 0 or null.
	 */
	@Override
	public final boolean booleanValue() {
		AdbAssert.notImplemented();
		return false;
	}

	@Override
	public final int integerValue() {
		AdbAssert.notImplemented();
		return 0;
	}

	@Override
	public final Object objectValue() {
		AdbAssert.notImplemented();
		return null;
	}

	/**
	 * Enum constants are singletons, so an identity check is enough.
	 */
	@Override
	public final boolean isEqual(final IPropertyValue other) {
		return (this == other);
	}
}
