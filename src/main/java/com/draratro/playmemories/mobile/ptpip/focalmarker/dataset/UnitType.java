package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

/**
 * The unit of the focal marker labels (PTPIP-CODES): 1 metres, 2 feet. Any other byte has no unit
 * and prints as "", so no unit is shown.
 */
public final class UnitType {
    public final int mUnitType;

    public UnitType(int unitType) {
        this.mUnitType = unitType;
    }

    @Override
    public final String toString() {
        switch (this.mUnitType) {
            case 1:
                return "m";
            case 2:
                return "ft";
            default:
                return "";
        }
    }
}
