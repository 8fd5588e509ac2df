/*
 * Remembers an integer position for each camera group in a map, and returns 0 for a group never
 * stored.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashMap;

@SuppressWarnings("javadoc")
public final class PositionManager {
    /**
     * Holds one entry per group; a later setPostion for the same group overwrites the earlier
     * value.
     */
    public HashMap<EnumCameraGroup, Integer> mPositions = new HashMap<EnumCameraGroup, Integer>();

    public final int getPosition(final EnumCameraGroup group) {
        int pos = 0;
        // The containsKey guard avoids unboxing a null Integer for a group with no entry, which
        // would throw.
        if (this.mPositions.containsKey(group)) {
            pos = this.mPositions.get(group).intValue();
        }
        AdbLog.trace();
        return pos;
    }

    public final void setPostion(final EnumCameraGroup group, final int pos) {
        AdbLog.trace();
        this.mPositions.put(group, Integer.valueOf(pos));
    }
}
