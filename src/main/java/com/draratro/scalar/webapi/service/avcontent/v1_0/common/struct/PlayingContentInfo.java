/*
 * Mutable holder of public fields describing content that is currently playing, with defaults set
 * in the constructor. The uri, source and title fields start null, while every other string starts
 * empty, except playSpeed, which starts at "1.0".
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class PlayingContentInfo {
    public String bivl_assetId;
    public String bivl_provider;
    public String bivl_serviceId;
    public String dispNum;
    public int durationSec;
    public String mediaType;
    public String originalDispNum;
    public String playSpeed;
    public int programNum;
    public String programTitle;
    public String source;
    public String startDateTime;
    public String title;
    public String tripletStr;
    public String uri;

    public PlayingContentInfo() {
        this.uri = null;
        this.source = null;
        this.title = null;
        this.dispNum = "";
        this.originalDispNum = "";
        this.tripletStr = "";
        // programNum and durationSec start at -1 rather than 0, so a value never set can be told
        // apart from a real 0.
        this.programNum = -1;
        this.programTitle = "";
        this.startDateTime = "";
        this.durationSec = -1;
        this.mediaType = "";
        this.playSpeed = "1.0";
        this.bivl_serviceId = "";
        this.bivl_assetId = "";
        this.bivl_provider = "";
    }
}
