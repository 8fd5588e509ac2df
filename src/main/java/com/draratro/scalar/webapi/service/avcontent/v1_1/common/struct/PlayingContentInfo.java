package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * positionSec starts at 0 but durationSec starts at -1. repeatType starts as "off", playSpeed is
 * text starting as "1.0", and uri starts null. state is plain text here, while v1_2 holds it in a
 * StateInfo object.
 */
public class PlayingContentInfo {
    /** Source */
    public String source = "";
    /** Title */
    public String title = "";
    /** State of playing content */
    public String state = "";
    /** Video position in seconds */
    public double positionSec = 0;
    /** Video duration in seconds */
    public double durationSec = -1;
    /** Play Speed Step */
    public int playSpeedStep = 0;
    /** Repeat type */
    public String repeatType = "off";
    /** Display number of channel */
    public String dispNum = "";
    /** Original display number of channel */
    public String originalDispNum = "";
    /** tripletStr of channel */
    public String tripletStr = "";
    /** Program number of channel */
    public int programNum = -1;
    /** Program title */
    public String programTitle = "";
    /** Start date time of broadcast program */
    public String startDateTime = "";
    /** Media type */
    public String mediaType = "";
    /** Play Speed */
    public String playSpeed = "1.0";
    /** Bivl Service ID */
    public String bivl_serviceId = "";
    /** Bivl Asset ID */
    public String bivl_assetId = "";
    /** Bivl Provider */
    public String bivl_provider = "";
    /** Chapter index */
    public int chapterIndex = 0;
    /** Chapter Count */
    public int chapterCount = 0;
    /** Subtitle index */
    public int subtitleIndex = 0;
    /** URI */
    public String uri;
}
