/*
 * Holds a choice setting whose allowed values and display titles sit in two parallel arrays;
 * setting a value finds its index in the value array and copies the title at that index.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

public final class StringSettingValue implements ISettingValue {
    /**
     * Index i here is the title of mAvailableSettingValue[i], so both arrays must have the same
     * order and length.
     */
    public String[] mAvailableSettingTitle;
    public String[] mAvailableSettingValue;
    public String mCurrentSettingTitle;
    public String mCurrentSettingValue;
    public String mSettingTitle;

    public StringSettingValue() {
    }

    @Override
    public final String getCurrentSettingTitle() {
        return this.mCurrentSettingTitle;
    }

    @Override
    public final String getCurrentSettingValue() {
        return this.mCurrentSettingValue;
    }

    @Override
    public final void setCurrentSettingValue(String sCurrentValue) {
        // The value is stored before the search, so it changes even when no entry matches.
        this.mCurrentSettingValue = sCurrentValue;
        String[] strArr = this.mAvailableSettingValue;
        // The first equal entry wins when values repeat; the array must be set, and a null entry
        // throws.
        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i].equals(this.mCurrentSettingValue)) {
                this.mCurrentSettingTitle = this.mAvailableSettingTitle[i];
                return;
            }
        }
        // Reached only when no entry matches; the title keeps its previous text.
        AdbAssert.shouldNeverReachHereThrow();
    }
}
