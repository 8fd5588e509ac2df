/*
 * Pairs an error string, null by default, with a sequence number starting at 0.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class PlayingError {
    public String error;
    public int seqNum;

    public PlayingError() {
        this.error = null;
        this.seqNum = 0;
    }
}
