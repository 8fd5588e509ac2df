/*
 * Describes one named state variable: its data type, an optional list of allowed values, an
 * optional numeric range with min, max and step, and its current value. It can be deep-copied or
 * passed through a Parcel, and writeToParcel and the private Parcel constructor must keep the same
 * field order.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class StateVar implements Parcelable {
    private String mName;
    private String mDataType;
    private String[] mAllowedValues;
    private int mHasAllowedRange;
    private int mAllowedRangeMin;
    private int mAllowedRangeMax;
    private int mAllowedRangeStep;
    private String mValue;

    /**
     * The four range ints stay 0, so a default instance reports no allowed range.
     */
    StateVar() {
        mName = new String("");
        mDataType = new String("");
        mAllowedValues = new String[0];
        mValue = new String("");
    }

    /**
     * Makes new strings for the name, type and allowed values, while mValue keeps the same String
     * instance. The name, the type and every allowed value of the source must be non-null.
     */
    StateVar(StateVar stateVar) {
        mName = new String(stateVar.mName);
        mDataType = new String(stateVar.mDataType);
        int size = stateVar.mAllowedValues.length;
        mAllowedValues = new String[size];
        for (int i = 0; i < size; i++) {
            mAllowedValues[i] = new String(stateVar.mAllowedValues[i]);
        }
        mHasAllowedRange = stateVar.mHasAllowedRange;
        mAllowedRangeMin = stateVar.mAllowedRangeMin;
        mAllowedRangeMax = stateVar.mAllowedRangeMax;
        mAllowedRangeStep = stateVar.mAllowedRangeStep;
        mValue = stateVar.mValue;
    }

    void free() {
        mName = null;
        mDataType = null;
        mAllowedValues = null;
        mValue = null;
    }

    public String getName() {
        return mName;
    }

    public String getDataType() {
        return mDataType;
    }

    public String[] getAllowedValues() {
        return mAllowedValues;
    }

    /**
     * The range flag is stored as an int, and only 1 counts as true, so 0 or any other value
     * yields false.
     */
    public boolean getHasAllowedRange() {
        return (mHasAllowedRange == 1);
    }

    public int getAllowedRangeMin() {
        return mAllowedRangeMin;
    }

    public int getAllowedRangeMax() {
        return mAllowedRangeMax;
    }

    public int getAllowedRangeStep() {
        return mAllowedRangeStep;
    }

    public String getValue() {
        return mValue;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order is name, type, allowed-values count, allowed values, range flag, min, max, step,
     * then value. The count goes before the array so the reader can size the array first.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mDataType);
        dest.writeInt(mAllowedValues.length);
        dest.writeStringArray(mAllowedValues);
        dest.writeInt(mHasAllowedRange);
        dest.writeInt(mAllowedRangeMin);
        dest.writeInt(mAllowedRangeMax);
        dest.writeInt(mAllowedRangeStep);
        dest.writeString(mValue);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public StateVar createFromParcel(Parcel source) {
            return new StateVar(source);
        }
        public StateVar[] newArray(int size) {
            return new StateVar[size];
        }
    };
    private StateVar(Parcel source) {
        mName = source.readString();
        mDataType = source.readString();
        int allowedValuesLength = source.readInt();
        mAllowedValues = new String[allowedValuesLength];
        source.readStringArray(mAllowedValues);
        mHasAllowedRange = source.readInt();
        mAllowedRangeMin = source.readInt();
        mAllowedRangeMax = source.readInt();
        mAllowedRangeStep = source.readInt();
        mValue = source.readString();
    }
}
