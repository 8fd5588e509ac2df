/*
 * Describes an audio delay range by its minimum, maximum and step in milliseconds; all three
 * default to 0.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class SupportedAudioDelay {
    public int maxMsec;
    public int minMsec;
    public int stepMsec;

    public SupportedAudioDelay() {
        this.minMsec = 0;
        this.maxMsec = 0;
        this.stepMsec = 0;
    }
}
