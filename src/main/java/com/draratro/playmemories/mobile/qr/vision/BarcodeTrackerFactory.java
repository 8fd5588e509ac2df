/*
 * Holds only a public callback-controller reference and has no behaviour.
 */
package com.draratro.playmemories.mobile.qr.vision;

import com.draratro.playmemories.mobile.qr.QrReaderCallbackController;

public final class BarcodeTrackerFactory {
    public QrReaderCallbackController mCallback;
}
