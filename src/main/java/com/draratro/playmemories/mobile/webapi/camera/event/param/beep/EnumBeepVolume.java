/*
 * Lists beep volume values with their wire strings; parse maps a string to its constant, and
 * toString maps it back.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.beep;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/** beepVolume */
public enum EnumBeepVolume implements IPropertyValue {
	Unknown("Unknown"),
	Empty(""),
	Normal("Normal"),
	Low("Low");

	private EnumBeepVolume(final String string) {
		mString = string;
	}

	public final String mString;

	/**
	 * Returns the first constant in declaration order whose mString equals the argument; null
	 * never matches. With no match, AdbAssert.shouldNeverReachHereThrow is called, and Unknown is
	 * returned only if that call returns.
	 */
	public static EnumBeepVolume parse(final String string) {
		for (final EnumBeepVolume item : EnumBeepVolume.values()) {
			if (item.mString.equals(string)) {
				return item;
			}
		}

		AdbAssert.shouldNeverReachHereThrow();
		return Unknown;
	}

	@Override
	public final String toString() {
		return mString;
	}

	/**
	 * Only the string form is supported: the other accessors call AdbAssert.notImplemented and
	 * return a default.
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
	 * Constants are singletons, so an identity check is enough.
	 */
	@Override
	public final boolean isEqual(final IPropertyValue other) {
		return (this == other);
	}
}
