package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * One element of PlayingContentInfo.audioInfo. Each field starts as an empty string.
 */
public class AudioInfo {
    /** Audio codec*/
    public String codec = "";
    /** Audio frequency*/
    public String frequency = "";
    /** Audio channel*/
    public String channel = "";

}
