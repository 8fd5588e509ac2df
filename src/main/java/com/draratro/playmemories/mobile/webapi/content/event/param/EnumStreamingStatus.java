/*
 * Lists the states a content stream can report, from Unknown and Empty up to error.
 */
package com.draratro.playmemories.mobile.webapi.content.event.param;

import java.util.EnumSet;

public enum EnumStreamingStatus {
    Unknown,
    Empty,
    idle,
    paused,
    started,
    pausedByEdge,
    error;

    public static final EnumSet<EnumStreamingStatus> sSeekableStatus;

    static {
        EnumSet.of(paused, pausedByEdge);
        EnumSet.of(started, pausedByEdge);
        // Seeking is allowed only while paused, started, or paused at a stream edge.
        sSeekableStatus = EnumSet.of(paused, started, pausedByEdge);
        EnumSet.of(paused, started, pausedByEdge, error);
    }
}
