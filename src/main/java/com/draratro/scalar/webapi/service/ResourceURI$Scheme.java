/*
 * Defines the case-sensitive scheme names that begin every ResourceURI$Source value before its
 * colon; for example, TV is the prefix of "tv:dvbt". Mixed-case names such as extInput must be
 * compared exactly.
 */
package com.draratro.scalar.webapi.service;

public class ResourceURI$Scheme {
    public static final String AUDIO = "audio";
    public static final String DLNA = "dlna";
    public static final String EXTINPUT = "extInput";
    public static final String EXTOUTPUT = "extOutput";
    public static final String FAV = "fav";
    public static final String IMAGE = "image";
    public static final String IPTV = "iptv";
    public static final String NETSERVICE = "netService";
    public static final String RADIO = "radio";
    public static final String STORAGE = "storage";
    public static final String TV = "tv";
    public static final String USB = "usb";
    public static final String VIDEO = "video";
}
