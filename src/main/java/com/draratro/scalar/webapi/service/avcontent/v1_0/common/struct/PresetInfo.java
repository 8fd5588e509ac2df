/*
 * Pairs a uri, null by default, with a frequency that defaults to -1.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class PresetInfo {
    public int frequency;
    public String uri;

    public PresetInfo() {
        this.uri = null;
        this.frequency = -1;
    }
}
