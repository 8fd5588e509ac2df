/*
 * Wraps a single subtitle index, which defaults to 0.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class SubtitleIndex {
    public int index;

    public SubtitleIndex() {
        this.index = 0;
    }
}
