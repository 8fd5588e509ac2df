/*
 * Describes a focal position marker as a label with a unit and a position given as a number over a
 * denominator.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

import android.text.TextUtils;

public final class FocalPositionMarkerInfo {
    public FocalPositionMarkerInfo(final int number, final int denom, final String unit, final String label) {
        mUnit = unit;
        mLabel = label;

        mNumber = number;
        mDenom = denom;
    }

    public final String mUnit;
    public final String mLabel;

    public final int mNumber;
    public final int mDenom;

    public final boolean isValid() {
        // TextUtils.isEmpty is true for null or "", so a label is required. The number must lie in
        // 0 to mDenom. (5, 10, "mm", "24") is valid and prints "24 mm [ 5 / 10 ]", while 11 over
        // 10 is invalid. A negative denominator can never pass.
        return !TextUtils.isEmpty(mLabel) && mNumber >= 0 && mNumber <= mDenom;
    }

    @Override
    public final String toString() {
        return mLabel + " " + mUnit + " [ " + mNumber + " / " + mDenom + " ]";
    }
}
