/*
 * Holds an integer setting with min, max and step bounds; its title and its value are both the
 * decimal text of mCurrentValue.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property.value;

public final class RangeSettingValue implements ISettingValue {
    public int mCurrentValue;
    public int mMax;
    public int mMin;
    public String mSettingTitle;
    public int mStep;

    public RangeSettingValue() {
    }

    @Override
    public final String getCurrentSettingTitle() {
        return Integer.toString(this.mCurrentValue);
    }

    @Override
    public final String getCurrentSettingValue() {
        return Integer.toString(this.mCurrentValue);
    }

    @Override
    public final void setCurrentSettingValue(String sValue) {
        // Text such as "42" sets 42; text that is not a decimal integer makes parseInt throw
        // NumberFormatException, and the old value stays.
        this.mCurrentValue = Integer.parseInt(sValue);
    }
}
