package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * Neither field has an initializer, so seqNum starts at 0 and error starts null.
 */
public class PlayingError {
    /** Sequential number which corresponds to request */ 
    public int seqNum;
    /** Reason for playing error */ 
    public String error;
}
