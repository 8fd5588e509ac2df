package com.draratro.playmemories.mobile.qr;

/**
 * What QrReaderCallbackController reports a read code to.
 */
public final class CameraViewController$1 {
    public final CameraViewController controller;

    public CameraViewController$1(final CameraViewController controller) {
        this.controller = controller;
    }
}
