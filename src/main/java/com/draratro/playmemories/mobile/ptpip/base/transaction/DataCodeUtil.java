package com.draratro.playmemories.mobile.ptpip.base.transaction;

/**
 * PTPコードの判定を提供します。<br>
 *
 */
public class DataCodeUtil {
	/** SDIコントロールコードの最低値 */
	public static final int SDI_CONTROL_CODE_MIN = EnumControlCode.S1Button.mCode;

	/**
	 * SDIコントロールです。<br>
	 * @param code コード
	 * @return SDIコントロールの場合はtrue
	 */
	public static boolean isSdiControlCode(final int code) {
		// Both must hold: bits 12-15 equal 0xd and the code is not below the S1Button code.
		if ((code & 0xf000) == 0xd000 && code >= SDI_CONTROL_CODE_MIN) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * SDプロパティです。<br>
	 * @param code コード
	 * @return SDプロパティの場合はtrue
	 */
	public static boolean isStandardDevicePropCode(final int code) {
		// Only bits 12-15 are checked, so 0x5001 and 0x15001 both match.
		return (code & 0xf000) == 0x5000;
	}
}
