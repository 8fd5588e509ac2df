/*
 * Its only member is a nested enum of three operations: set, count, dispatch.
 */
package com.draratro.playmemories.mobile.analytics.app.tracker;

public interface ITrack {
    public static enum EnumTrackerOperation {
        set,
        count,
        dispatch,
    }
}
