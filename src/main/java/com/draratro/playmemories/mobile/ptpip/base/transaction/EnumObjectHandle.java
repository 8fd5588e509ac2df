/*
 * Fixed object handles as negative ints, consecutive from Still at -16383 to FtpSettingFile at
 * -16379, with Undefined at 0.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

public enum EnumObjectHandle {
	@SuppressWarnings("unused")
	Undefined(0),
	Still(-16383),
	LiveView(-16382),
	PostView(-16381),
	CameraSettingFile(-16380),
	FtpSettingFile(-16379);
	
	public final int mHandle;
	
	private EnumObjectHandle(final int handle) {
		mHandle = handle;
	}
}
