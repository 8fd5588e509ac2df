package com.draratro.playmemories.mobile.info.server;

import com.draratro.playmemories.mobile.info.InfoData;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The news items of one download, newest first, and when each guid was first downloaded.
 */
public final class DownloadedNewsList {
    public final ArrayList<InfoData> mNewsList = new ArrayList<>();
    public final HashMap<String, GregorianCalendar> mDownloadedTimes = new HashMap<>();

    public final void print() {
        for (InfoData infoData : mNewsList) {
            StringsKt__AppendableKt.trace(infoData.getGuid() + " " + infoData.getTitle());
        }
    }
}
