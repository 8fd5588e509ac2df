/*
 * Holds a codec and an isPlaylist flag stored as a string; both start empty.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class VideoInfo {
    public String codec;
    public String isPlaylist;

    public VideoInfo() {
        this.codec = "";
        this.isPlaylist = "";
    }
}
