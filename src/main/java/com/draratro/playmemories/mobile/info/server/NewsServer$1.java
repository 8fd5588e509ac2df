package com.draratro.playmemories.mobile.info.server;

/**
 * The callback NewsIconDownloader reports to: once every icon of a download has arrived or
 * failed, it hands on to the server that started the download.
 */
public final class NewsServer$1 {
    public final NewsServer mServer;

    public NewsServer$1(NewsServer server) {
        mServer = server;
    }
}
