/*
 * Lists binary data kinds, each paired with an integer type code.
 */
package com.draratro.playmemories.mobile.ptpip.settingfile;

/**
 * バイナリの種別です。
 *
 */
public enum EnumDataBinaryType {
	Undefined(-1),
	Invalid(0),
	PasswordUtf8(1);

	private EnumDataBinaryType(final int type) {
		mType = type;
	}

	public int mType;

}
