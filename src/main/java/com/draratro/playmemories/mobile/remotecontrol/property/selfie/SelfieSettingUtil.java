/*
 * Keeps the selfie setting as a lazily loaded value in one shared instance, read from the
 * preference store on first use and cached after that.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.selfie;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class SelfieSettingUtil {
	public static final SelfieSettingUtil mUtil = new SelfieSettingUtil();

	public EnumSelfie mSelfie;

	public static EnumSelfie getSelfieSetting() {
		SelfieSettingUtil util = mUtil;
		// Preferences are read only while the field is null; once it is set, including to Unknown,
		// it is returned as is.
		if (util.mSelfie == null) {
			int selfie = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(1, "selfiePrefs", "selfie");
			EnumSelfie[] values = EnumSelfie.values();
			int length = values.length;
			int i = 0;
			while (true) {
				// A stored int that matches no constant's mValue asserts and caches Unknown.
				if (i >= length) {
					AdbAssert.shouldNeverReachHere();
					util.mSelfie = EnumSelfie.Unknown;
					break;
				} else if (values[i].mValue == selfie) {
					util.mSelfie = values[i];
					break;
				} else {
					i++;
				}
			}
		}
		return mUtil.mSelfie;
	}
}
