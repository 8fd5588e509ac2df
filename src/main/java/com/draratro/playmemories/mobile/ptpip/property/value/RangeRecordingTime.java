/*
 * Holds a recording time in seconds and prints it as zero-padded hh:mm:ss, with a fixed text past
 * 100 hours.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;

public class RangeRecordingTime {
    public final int mValue;

    public RangeRecordingTime(final int value) {
        int newValue = value & 0xFFFFFFFF;
        CameraConnectionHistory.isTrue(newValue >= 0, "sMin <= value");
        CameraConnectionHistory.isTrue(
                newValue <= 0xFFFFFFFFL, "value <= sMax");
        mValue = value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RangeRecordingTime.class != object.getClass()) {
            return false;
        }
        RangeRecordingTime rangeRecordingTime = (RangeRecordingTime) object;
        return mValue == rangeRecordingTime.mValue;
    }

    public int hashCode() {
        return mValue;
    }

    public String toString() {
        // 3725 s splits into 1 hour, 2 minutes and 5 seconds and prints as 01:02:05.
        int seconds = mValue;
        int hours = seconds / 60 / 60;
        seconds -= hours * 60 * 60;
        int minutes = seconds / 60;
        seconds -= minutes * 60;
        // 360000 s prints as 100:00:00; any larger value prints >100:00:00.
        if (mValue <= 360000) {
            return String.format("%02d:%02d:%02d", new Object[]{ Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds) });
        }
        return ">100:00:00";
    }
}
