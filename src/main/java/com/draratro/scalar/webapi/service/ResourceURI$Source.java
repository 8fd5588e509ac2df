/*
 * Lists full source identifiers of the form scheme:kind as String constants, and each scheme part
 * matches a ResourceURI$Scheme constant. Splitting at the first colon recovers the two parts; for
 * example, "storage:memoryCard1" gives the scheme storage and the kind memoryCard1. Kinds may
 * contain hyphens, as in "extInput:sacd-cd", so the colon is the only separator. The constants are
 * kept in alphabetical order of their values, grouped by scheme.
 */
package com.draratro.scalar.webapi.service;

public class ResourceURI$Source {
    public static final String AUDIO_CONTENT = "audio:content";
    /**
     * Unlike the rest, this value ends at the colon with no kind after it, so it equals
     * Scheme.DLNA plus the separator. Calling split(":", 2) on it yields an empty kind, while
     * split(":") drops the empty kind and returns one element.
     */
    public static final String DLNA_ = "dlna:";
    /**
     * extInput kinds mix lowercase, camelCase and hyphenated spellings such as airPlay, bd-dvd and
     * usbDac, so a lookup must use the exact spelling.
     */
    public static final String EXTINPUT_AIRPLAY = "extInput:airPlay";
    public static final String EXTINPUT_BD_DVD = "extInput:bd-dvd";
    public static final String EXTINPUT_BT_AUDIO = "extInput:btAudio";
    public static final String EXTINPUT_CEC = "extInput:cec";
    public static final String EXTINPUT_COAXIAL = "extInput:coaxial";
    public static final String EXTINPUT_COMPONENT = "extInput:component";
    public static final String EXTINPUT_COMPOSITE = "extInput:composite";
    public static final String EXTINPUT_DSUB = "extInput:dsub";
    public static final String EXTINPUT_GAME = "extInput:game";
    public static final String EXTINPUT_HDMI = "extInput:hdmi";
    public static final String EXTINPUT_LINE = "extInput:line";
    public static final String EXTINPUT_OPTICAL = "extInput:optical";
    public static final String EXTINPUT_SACD_CD = "extInput:sacd-cd";
    public static final String EXTINPUT_SAT_CATV = "extInput:sat-catv";
    public static final String EXTINPUT_SCART = "extInput:scart";
    public static final String EXTINPUT_SOURCE = "extInput:source";
    public static final String EXTINPUT_TV = "extInput:tv";
    public static final String EXTINPUT_USB_DAC = "extInput:usbDac";
    public static final String EXTINPUT_VIDEO = "extInput:video";
    public static final String EXTINPUT_WIDI = "extInput:widi";
    public static final String EXTOUTPUT_HDMI = "extOutput:hdmi";
    public static final String EXTOUTPUT_WIRELESS_TRANSCEIVER = "extOutput:wirelessTransceiver";
    public static final String EXTOUTPUT_ZONE = "extOutput:zone";
    /**
     * The ID1 in the field name has no counterpart in the value, which holds only the scheme fav
     * and the kind tv.
     */
    public static final String FAV_TV_ID1 = "fav:tv";
    public static final String IMAGE_CONTENT = "image:content";
    public static final String IPTV_BIVL = "iptv:bivl";
    public static final String NETSERVICE_AUDIO = "netService:audio";
    public static final String RADIO_AM = "radio:am";
    public static final String RADIO_DAB = "radio:dab";
    public static final String RADIO_FM = "radio:fm";
    public static final String STORAGE_CD = "storage:cd";
    public static final String STORAGE_INTERNALHDD = "storage:internalHdd";
    /**
     * Numbered storages share a kind stem and differ only by a trailing digit: memoryCard1 and
     * memoryCard2 here, and usb1 and usb2 below.
     */
    public static final String STORAGE_MEMORYCARD1 = "storage:memoryCard1";
    public static final String STORAGE_MEMORYCARD2 = "storage:memoryCard2";
    public static final String STORAGE_USB1 = "storage:usb1";
    public static final String STORAGE_USB2 = "storage:usb2";
    public static final String TV_ANTENNA = "tv:antenna";
    public static final String TV_CABLE = "tv:cable";
    public static final String TV_DVBC = "tv:dvbc";
    public static final String TV_DVBS = "tv:dvbs";
    public static final String TV_DVBT = "tv:dvbt";
    public static final String TV_ISDBBS = "tv:isdbbs";
    public static final String TV_ISDBCS = "tv:isdbcs";
    public static final String TV_ISDBGT = "tv:isdbgt";
    public static final String TV_ISDBT = "tv:isdbt";
    public static final String USB_MASSSTORAGE = "usb:massStorage";
    public static final String USB_RECSTORAGE = "usb:recStorage";
    public static final String VIDEO_CONTENT = "video:content";
}
