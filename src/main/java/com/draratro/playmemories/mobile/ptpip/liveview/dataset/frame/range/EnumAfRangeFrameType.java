/*
 * Kinds of autofocus range frame in live view, each paired with an integer type code from 0 to 3.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.range;

public enum EnumAfRangeFrameType {
    Undefined(0),
    Mario(1),
    Rosario(2),
    DualAf(3);
    
    public int mType;

    private EnumAfRangeFrameType(int type) {
        this.mType = type;
    }
}
