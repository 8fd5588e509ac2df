package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * positionSec and positionMsec both start at -1. requester starts as "user" and repeatType as
 * "off", unlike the empty v1_1 defaults.
 */
public class ContentURI {
    /** Uri of the content*/ 
    public String uri = "";
    /** Specify start position of the contents(in seconds)*/
    public double positionSec = -1;
    /** Specify start position of the contents(in milliseconds)*/
    public int positionMsec = -1;
    /** Resuming or starting from the beginning: true - resumable, false - new*/
    public boolean resume = false;
    /** Requester of setPlayContent*/
    public String requester = "user";
    /** Repeat type*/
    public String repeatType = "off";
    /** Output*/
    public String output = "";
    /** KeepLastFrame*/
    public boolean keepLastFrame = false;
}
