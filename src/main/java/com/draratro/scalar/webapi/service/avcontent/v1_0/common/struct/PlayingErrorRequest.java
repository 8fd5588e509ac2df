/*
 * Carries one sequence number, defaulting to -1 rather than 0.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class PlayingErrorRequest {
    public int seqNum;

    public PlayingErrorRequest() {
        this.seqNum = -1;
    }
}
