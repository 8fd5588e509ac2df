package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * Data holder for one v1_1 content entry. Numeric fields start at -1 except index, which starts at
 * 0, and text fields start as empty strings. The array fields and uri start null, so readers must
 * null-check them. fileSizeByte is an int, so it holds at most 2,147,483,647 bytes, just under 2
 * GiB.
 */
public class Content {
    /** Title of content */
    public String title = "";
    /** Order in the content list */
    public int index = 0;
    /** Display number of channel */
    public String dispNum = "";
    /** Original display number of channel */
    public String originalDispNum = "";
    /** tripletStr of channel */
    public String tripletStr = "";
    /** Program number of channel */
    public int programNum = -1;
    /** Program media type of channel */
    public String programMediaType = "";
    /** Direct remote number of channel */
    public int directRemoteNum = -1;
    /** Start date time of broadcast program */
    public String startDateTime = "";
    /** Duration time of broadcast program */
    public double durationSec = -1;
    /** Name of broadcast station */
    public String channelName = "";
    /** File size of video file */
    public int fileSizeByte = -1;
    /** Flag whether this content is protected or not */
    public boolean isProtected = false;
    /** Flag whether this content is already played or not */
    public boolean isAlreadyPlayed = false;
    /** Product ID */
    public String productID = "";
    /** Content Type */
    public String contentType = "";
    /** Storage URI */
    public String storageUri = "";
    /** Video codec */
    public String videoCodec = "";
    /** Number of chapters */
    public int chapterCount = -1;
    /** Size of the file (MB) */
    public int sizeMB = -1;
    /** Created time */
    public String createdTime = "";
    /** User content flag for music content */
    public boolean userContentFlag = false;
    /** Parental rating of content */
    public String[] parentalRating = null;
    /** Parental rating system */
    public String[] parentalSystem = null;
    /** Parental rating country */
    public String[] parentalCountry = null;
    /** Audio codec */
    public String[] audioCodec = null;
    /** Audio frequency */
    public String[] audioFrequency = null;
    /** Audio channel */
    public String[] audioChannel = null;
    /** Subtitle language */
    public String[] subtitleLanguage = null;
    /** Subtitle title */
    public String[] subtitleTitle = null;

    /** URI */
    public String uri;
}
