/*
 * Pairs each setting-read outcome with a fixed integer held in mResult, ranging from Undefined at
 * -1 up to NGPassword at 3.
 */
package com.draratro.playmemories.mobile.ptpip.settingfile;

public enum EnumSettingReadResult {
    Undefined(-1),
    Invalid(0),
    OK(1),
    NG(2),
    NGPassword(3);

    public int mResult;

    private EnumSettingReadResult(int result) {
        mResult = result;
    }
}
