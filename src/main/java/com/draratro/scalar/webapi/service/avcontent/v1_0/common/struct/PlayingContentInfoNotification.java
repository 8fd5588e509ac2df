/*
 * Public-field holder for a playing-content notification with a default for every field and no
 * other behaviour. Many field names match PlayingContentInfo, but duration here is durationMsec in
 * milliseconds rather than durationSec in seconds.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class PlayingContentInfoNotification {
    public String albumName;
    public String artist;
    public AudioInfo[] audioInfo;
    public String bivl_assetId;
    public String bivl_provider;
    public String bivl_serviceId;
    public int broadcastFreq;
    public String broadcastFreqBand;
    public String channelName;
    public int chapterCount;
    public int chapterIndex;
    public String contentKind;
    public DabInfo dabInfo;
    public int durationMsec;
    public String dispNum;
    public String fileNo;
    public String[] genre;
    public int index;
    public String is3D;
    public String mediaType;
    public String originalDispNum;
    public String output;
    public int parentIndex;
    public String parentUri;
    public String playSpeed;
    public int playSpeedStep;
    public String path;
    public String playlistName;
    public int positionMsec;
    public String podcastName;
    public int programNum;
    public String programTitle;
    public String repeatType;
    public String service;
    public String source;
    public String sourceLabel;
    public String startDateTime;
    public StateInfo stateInfo;
    public int subtitleIndex;
    public String title;
    public int totalCount;
    public String tripletStr;
    public String uri;
    public VideoInfo videoInfo;

    public PlayingContentInfoNotification() {
        this.uri = null;
        // Unlike PlayingContentInfo, source starts as an empty string rather than null.
        this.source = "";
        this.sourceLabel = null;
        this.title = null;
        this.output = "";
        this.stateInfo = null;
        this.positionMsec = 0;
        // durationMsec defaults to -1 while positionMsec defaults to 0. programNum, totalCount and
        // broadcastFreq also default to -1, whereas chapterIndex, subtitleIndex, index and
        // parentIndex default to 0.
        this.durationMsec = -1;
        this.playSpeedStep = 0;
        // repeatType ("off") and playSpeed ("1.0") are the only strings here given non-empty
        // defaults.
        this.repeatType = "off";
        this.dispNum = "";
        this.originalDispNum = "";
        this.tripletStr = "";
        this.programNum = -1;
        this.programTitle = "";
        this.startDateTime = "";
        this.mediaType = "";
        this.playSpeed = "1.0";
        this.bivl_serviceId = "";
        this.bivl_assetId = "";
        this.bivl_provider = "";
        this.chapterIndex = 0;
        this.chapterCount = 0;
        this.subtitleIndex = 0;
        // Nested objects, arrays and fields such as artist, genre and albumName start null, so any
        // reader must null-check them before use.
        this.artist = null;
        this.genre = null;
        this.albumName = null;
        this.contentKind = "";
        this.fileNo = "";
        this.channelName = null;
        this.playlistName = null;
        this.podcastName = null;
        this.totalCount = -1;
        this.broadcastFreq = -1;
        this.broadcastFreqBand = "";
        this.dabInfo = null;
        this.audioInfo = null;
        this.parentUri = "";
        this.service = "";
        this.index = 0;
        this.parentIndex = 0;
        this.videoInfo = null;
        this.is3D = "";
        this.path = "";
    }
}
