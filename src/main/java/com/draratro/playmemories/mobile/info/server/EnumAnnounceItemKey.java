/*
 * Nine announcement item keys, such as GUID, Title, ContentURL and Options.
 */
package com.draratro.playmemories.mobile.info.server;

public enum EnumAnnounceItemKey
{
    GUID,
    Date,
    Category,
    Title,
    Description,
    ContentURL,
    ImageURL,
    Forcibly,
    Options;

}
