/*
 * Maps the auto-exposure texts sent for interval shooting, such as "AE Lock", to enum constants.
 * parse matches the whole text exactly and case-sensitively, and toString gives that text back.
 * Values compare by identity, and the other accessors only signal that they are not implemented.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumIntervalAutoExposure
implements IPropertyValue {
	Unknown("Unknown"),
	Empty(""),
	/**
	 * The constant names differ from their texts, so parse("AeLock") finds no match, while
	 * parse("AE Lock") returns AeLock.
	 */
	AeLock("AE Lock"),
	AeTracking("AE Tracking");

	public static EnumIntervalAutoExposure parse(String _value) {
		EnumIntervalAutoExposure[] objs = EnumIntervalAutoExposure.values();
		for (EnumIntervalAutoExposure obj : objs) {
			if (obj.mString.equals(_value)) {
				return obj;
			}
		}
		// An unmatched text ends up here, and Unknown is returned only if this call returns
		// normally.
		AdbAssert.shouldNeverReachHereThrow();
		return Unknown;
	}

	public final String mString;

	private EnumIntervalAutoExposure(String _str) {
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
		AdbAssert.notImplemented();
		return null;
	}

	@Override
	public String toString() {
		return mString;
	}
}
