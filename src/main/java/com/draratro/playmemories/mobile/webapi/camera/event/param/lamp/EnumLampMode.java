/*
 * Maps the camera's lamp-mode texts to enum constants. parse compares each constant's stored text
 * with the input exactly, and toString returns that stored text. Values compare by identity, and
 * the other accessors are not implemented.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.lamp;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumLampMode
implements IPropertyValue {
	Unknown("Unknown"),
	Empty(""),
	/**
	 * LED3 and LED1 match the texts "3" and "1" rather than their names, so parse("LED3") finds no
	 * match.
	 */
	LED3("3"),
	LED1("1"),
	OFF("Off");

	public static EnumLampMode parse(String _value) {
		EnumLampMode[] objs = EnumLampMode.values();
		for (EnumLampMode obj : objs) {
			if (obj.mString.equals(_value)) {
				return obj;
			}
		}
		AdbAssert.shouldNeverReachHereThrow();
		return Unknown;
	}

	public final String mString;

	private EnumLampMode(String _str) {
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
