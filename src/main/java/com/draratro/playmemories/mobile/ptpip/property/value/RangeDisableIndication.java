/*
 * Wraps a disable-indication setting from 0 to 3 and gives each value a readable description. Per
 * toString, 1 disables mirror up, 2 disables intelligent preview and 3 disables both.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

// Disable Indication
public class RangeDisableIndication {
    public final int mValue;

    public RangeDisableIndication(final int value) {
        // Masking with 0xFFFFFFFF keeps all 32 bits, so a negative int stays negative and fails
        // the first check.
        int newValue = value & 0xFFFFFFFF;
        CameraConnectionHistory.isTrue(newValue >= 0, "sMin <= value");
        CameraConnectionHistory.isTrue(
                newValue <= 3, "value <= sMax");
        mValue = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RangeDisableIndication.class != object.getClass()) {
            return false;
        }
        RangeDisableIndication rangeDisableIndication = (RangeDisableIndication) object;
        // Two instances are equal only when they are of this exact class and hold the same raw
        // value; hashCode returns that same value.
        return mValue == rangeDisableIndication.mValue;
    }

    public int hashCode() {
        return mValue;
    }

    public String toString() {
        // Any value other than 0 to 3 prints Undefined.
        switch (mValue) {
            case 0:
                return "All indication is enable";
            case 1:
                return "Disable Mirror Up";
            case 2:
                return "Disable Intelligent PreView";
            case 3:
                return "Disable Mirror Up And Disable Intelligent PreView";
            default:
                return "Undefined";
        }
    }
}
