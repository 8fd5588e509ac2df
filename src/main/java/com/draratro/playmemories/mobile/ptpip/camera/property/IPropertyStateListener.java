/*
 * Called with the IPropertyKey whose state changed, once registered through addListener.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

public interface IPropertyStateListener {
    void onStateChanged(IPropertyKey iPropertyKey);
}
