package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * Data holder for one v1_2 content entry. epgVisibility defaults to "auto", and the other two
 * visibility fields default to "visible" rather than empty. Numeric fields start at -1 except
 * index, which starts at 0. The arrays and uri start null, so readers must null-check them.
 * fileSizeByte is an int, capped at 2,147,483,647 bytes, just under 2 GiB.
 */
public class Content {
    /** title*/
    public String title = "";
    /** index*/
    public int index = 0;
    /** dispNum*/
    public String dispNum = "";
    /** originalDispNum*/
    public String originalDispNum = "";
    /** tripletStr*/
    public String tripletStr = "";
    /** programNum*/
    public int programNum = -1;
    /** programMediaType*/
    public String programMediaType = "";
    /** directRemoteNum*/
    public int directRemoteNum = -1;
    /** epgVisibility*/
    public String epgVisibility = "auto";
    /** channelSurfingVisibility*/
    public String channelSurfingVisibility = "visible";
    /** visibility*/
    public String visibility = "visible";
    /** startDateTime*/
    public String startDateTime = "";
    /** channelName*/
    public String channelName = "";
    /** fileSizeByte*/
    public int fileSizeByte = -1;
    /** isProtected*/
    public boolean isProtected = false;
    /** isAlreadyPlayed*/
    public boolean isAlreadyPlayed = false;
    /** productID*/
    public String productID = "";
    /** contentType*/
    public String contentType = "";
    /** storageUri*/
    public String storageUri = "";
    /** videoCodec*/
    public String videoCodec = "";
    /** chapterCount*/
    public int chapterCount = -1;
    /** durationSec*/
    public double durationSec = -1;
    /** audioCodec, specify (array)*/
    public String[] audioCodec = null;
    /** audioFrequency, specify (array)*/
    public String[] audioFrequency = null;
    /** audioChannel, specify (array)*/
    public String[] audioChannel = null;
    /** subtitleLanguage, specify (array)*/
    public String[] subtitleLanguage = null;
    /** subtitleTitle, specify (array)*/
    public String[] subtitleTitle = null;
    /** parentalRating, specify (array)*/
    public String[] parentalRating = null;
    /** parentalSystem, specify (array)*/
    public String[] parentalSystem = null;
    /** parentalCountry, specify (array)*/
    public String[] parentalCountry = null;
    /** sizeMB*/
    public int sizeMB = -1;
    /** createdTime*/
    public String createdTime = "";
    /** userContentFlag*/
    public boolean userContentFlag = false;

    /** URI */
    public String uri;

}
