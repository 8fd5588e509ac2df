/*
 * Level indicator states in live view, each paired with an integer status code.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.dataset.level;

public enum EnumLevelStatus {
    Undefined(0),
    Off(1),
    On(2);
    
    public int mStatus;

    private EnumLevelStatus(int status) {
        this.mStatus = status;
    }
}
