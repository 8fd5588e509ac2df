/*
 * Playback state with an optional supplement, which defaults to null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

public class StateInfo {
    /** State*/
    public String state;
    /** Supplement*/
    public String supplement = null;

}
