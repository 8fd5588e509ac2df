/*
 * Exposes one shared four-byte array, created zero-filled.
 */
package com.draratro.playmemories.mobile.ptpip.property.dataset;

public final class ControlDescDataset {
    public static final byte[] sReserve4 = new byte[4];
}
