/*
 * Options for stopping playback: an output name, and keepLastFrame defaulting to false.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

public class StopPlayingOption {
    /** Output */
    public String output = "";
    /** KeepLastFrame */
    public boolean keepLastFrame = false;
}
