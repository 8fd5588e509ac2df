package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * isPlaylist is text, not a boolean, and it starts empty.
 */
public class VideoInfo {
    /** Video codec*/
    public String codec = "";
    /** Video isPlaylist*/
    public String isPlaylist = "";

}
