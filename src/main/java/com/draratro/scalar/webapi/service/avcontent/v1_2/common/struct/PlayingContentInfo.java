package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * Data holder for the content that is currently playing. Position and duration are given in both
 * seconds and milliseconds. Positions start at 0 and durations at -1. The millisecond fields are
 * int, so they reach at most 2,147,483,647 ms, about 24.8 days. Several fields start null and need
 * a null check before use: stateInfo, dabInfo, videoInfo, audioInfo, title, sourceLabel, uri,
 * artist and several other music fields. Most other strings start empty.
 */
public class PlayingContentInfo {
    /** Source*/
    public String source = "";
    /** Source label*/
    public String sourceLabel = null;
    /** Title*/
    public String title = null;
    /** Output*/
    public String output = "";
    /** stateInfo*/
    public StateInfo stateInfo = null;
    /** PositionSec*/
    public double positionSec = 0;
    /** PositionMsec*/
    public int positionMsec = 0;
    /** DurationSec*/
    public double durationSec = -1;
    /** DurationMsec*/
    public int durationMsec = -1;
    /** PlaySpeedStep*/
    public int playSpeedStep = 0;
    /** RepeatType*/
    public String repeatType = "off";
    /** DispNum*/
    public String dispNum = "";
    /** OriginalDispNum*/
    public String originalDispNum = "";
    /** TripletStr*/
    public String tripletStr = "";
    /** ProgramNum*/
    public int programNum = -1;
    /** ProgramTitle*/
    public String programTitle = "";
    /** StartDateTime*/
    public String startDateTime = "";
    /** MediaType*/
    public String mediaType = "";
    /** playSpeed*/
    public String playSpeed = "1.0";
    /** Service ID*/
    public String bivl_serviceId = "";
    /** Asset ID*/
    public String bivl_assetId = "";
    /** Provider*/
    public String bivl_provider = "";
    /** ChapterIndex*/
    public int chapterIndex = 0;
    /** ChapterCount*/
    public int chapterCount = 0;
    /** SubtitleIndex*/
    public int subtitleIndex = 0;
    //**UPnP Playback*/
    /** artist*/
    public String artist = null;
    /** genre, specify (array)*/
    public String[] genre = null;
    /** albumName*/
    public String albumName = null;
    /** contentKind*/
    public String contentKind = "";
    /** fileNo*/
    public String fileNo = "";
    /** channelName*/
    public String channelName = null;
    /** playlistName*/
    public String playlistName = null;
    /** podcastName*/
    public String podcastName = null;
    /** totalCount*/
    public int totalCount = -1;
    //**Radio*/
    /** broadcastFreq*/
    public int broadcastFreq = -1;
    /** broadcastFreqBand*/
    public String broadcastFreqBand = "";
    /** dabInfo*/
    public DabInfo dabInfo = null;
    //**Other detail playback info*/
    /** audioInfo, specify (array)*/
    public AudioInfo[] audioInfo = null;
    /** parentUri*/
    public String parentUri = "";
    /** service*/
    public String service = "";
    /** index*/
    public int index = 0;
    /** parentIndex*/
    public int parentIndex = 0;
    /** videoInfo*/
    public VideoInfo videoInfo = null;
    /** is3D*/
    public String is3D = "";
    /** path*/
    public String path = "";
    /** URI*/
    public String uri;

}
