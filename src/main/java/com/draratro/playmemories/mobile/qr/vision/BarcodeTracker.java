/*
 * Tracker for Barcode results that overrides nothing, keeping Tracker's defaults.
 */
package com.draratro.playmemories.mobile.qr.vision;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeTracker extends Tracker<Barcode> {
}
