package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * positionSec starts at -1 and resume starts false. This v1_1 form has no output field.
 */
public class ContentURI {
    /** Uri of the content */ 
    public String uri = "";
    /** Specify start position of the contents(in seconds) */
    public double positionSec = -1;
    /** Resuming or starting from the beginning: true - resumable, false - new */
    public boolean resume = false;
    /** Requester of setPlayContent */
    public String requester = "";
    /** Repeat type */
    public String repeatType = "";
    /** KeepLastFrame */
    public boolean keepLastFrame = false;
}
