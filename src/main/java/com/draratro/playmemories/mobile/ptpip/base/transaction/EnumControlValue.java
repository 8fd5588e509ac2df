/*
 * Values sent with control requests. Several constants share a number (Up and Plus are 1,
 * Undefined and Stop are 0), so getValue alone cannot tell them apart.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

public enum EnumControlValue implements IControlValue {
	Undefined(0),
	Up(1),
	Down(2),
	Plus(1),
	Minus(-1),
	Stop(0),
	Far(2),
	Near(-2);
	
	public final int mValue;
	
	private EnumControlValue(final int value) {
		mValue = value;
	}

	@Override
	public final int getValue() {
		return mValue;
	}
}
