package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * seqNum starts at -1 until the caller sets it.
 */
public class PlayingErrorRequest {
    /**
     * Sequential number of the request
     */ 
    public int seqNum = -1;
}
