/*
 * Holds the recording time used for loop recording as an enum value plus its allowed values,
 * parsed from the camera's strings or taken already parsed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumLoopRecTime;

/**
 * 動画のループレック用の録画時間を扱います。
 */
public final class LoopRecTime {
    /**
     * 現在の録画時間。
     */
    public final EnumLoopRecTime mCurrentLoopRecTime;

    /**
     * 選択可能な値一覧
     */
    public final EnumLoopRecTime[] mAvailableLoopRecTime;

    /**
     * Parses each available string into the slot of the same index, so an empty input gives an
     * empty list.
     */
    public LoopRecTime(final String currentLoopRecTime, final String[] availableLoopRecTime) {
        mCurrentLoopRecTime = EnumLoopRecTime.parse(currentLoopRecTime);
        mAvailableLoopRecTime = new EnumLoopRecTime[availableLoopRecTime.length];
        for (int i = 0; i < availableLoopRecTime.length; i++) {
            mAvailableLoopRecTime[i] = EnumLoopRecTime.parse(availableLoopRecTime[i]);
        }
    }

    public LoopRecTime(final EnumLoopRecTime currentLoopRecTime, final EnumLoopRecTime[] availableLoopRecTime) {
        mCurrentLoopRecTime = currentLoopRecTime;
        mAvailableLoopRecTime = availableLoopRecTime;
    }
}
