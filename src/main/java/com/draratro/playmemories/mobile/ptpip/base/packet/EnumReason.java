/*
 * Lists failure reasons, each tied to a small integer from 0 to 3 in mValue.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

public enum EnumReason {
    Undefined(0),
    FailRejectedInitiator(1),
    FailBusy(2),
    FailUnspecified(3);
    
    public final int mValue;

    EnumReason(int aValue) {
        this.mValue = aValue;
    }
}
