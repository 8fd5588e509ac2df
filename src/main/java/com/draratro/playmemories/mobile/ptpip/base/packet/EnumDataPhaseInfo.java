/*
 * Maps each data-phase setting to the integer value kept in mValue.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

public enum EnumDataPhaseInfo {
    UnknownDataPhase(0),
    NoDataOrDataInPhase(1),
    DataOutPhase(2);
    
    public final int mValue;

    EnumDataPhaseInfo(int aValue) {
        this.mValue = aValue;
    }
}
