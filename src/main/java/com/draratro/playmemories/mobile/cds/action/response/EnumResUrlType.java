package com.draratro.playmemories.mobile.cds.action.response;

/**
 * Which rendition of a content item a URL is asked for. BrowseResponseItem.getUrl and
 * CurrentContentUrl.getUrl switch on the ordinal: keep this order.
 */
public enum EnumResUrlType {
    Thumbnail,
    JpegSmall,
    JpegLarge,
    JpegOriginal,
    MP4,
    XAVCS,
    Proxy,
    XAVCHS,
    HeifThumbnail,
    HeifLarge,
    HeifOriginal
}
