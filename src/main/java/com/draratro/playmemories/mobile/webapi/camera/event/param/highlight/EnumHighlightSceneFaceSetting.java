/*
 * Maps the camera's face-setting texts to enum constants and back, so that a parsed value prints
 * as the same text it was parsed from. parse looks for a constant whose stored text equals the
 * input exactly, and toString returns that stored text. Two values are equal only when they are
 * the same constant, and the boolean, integer and object accessors are not implemented.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.highlight;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumHighlightSceneFaceSetting
implements IPropertyValue {
	Unknown("Unknown"),
	Empty(""),
	On("On"),
	Off("Off");

	public static EnumHighlightSceneFaceSetting parse(String _value) {
		EnumHighlightSceneFaceSetting[] objs = EnumHighlightSceneFaceSetting.values();
		for (EnumHighlightSceneFaceSetting obj : objs) {
			// String.equals is false for a null _value, so null falls through to the assert like
			// any text that matches no constant.
			if (obj.mString.equals(_value)) {
				return obj;
			}
		}
		AdbAssert.shouldNeverReachHereThrow();
		// Unknown comes back only when the assert call returns normally.
		return Unknown;
	}

	public final String mString;

	private EnumHighlightSceneFaceSetting(String _str) {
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
