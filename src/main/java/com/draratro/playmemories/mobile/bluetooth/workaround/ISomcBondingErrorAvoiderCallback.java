/*
 * Empty marker type for the bond-avoider callback; SomcBondingErrorAvoider casts every instance to
 * reach connect().
 */
package com.draratro.playmemories.mobile.bluetooth.workaround;

public interface ISomcBondingErrorAvoiderCallback {
}
