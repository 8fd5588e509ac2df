/*
 * Control kinds with type codes: Undefined 0, then Button, Notch and Lock at 129 to 131.
 */
package com.draratro.playmemories.mobile.ptpip.property.dataset;

public enum EnumControlType {
    Undefined(0),
    Button(129),
    Notch(130),
    Lock(131);
    
    public final int mType;

    private EnumControlType(int type) {
        this.mType = type;
    }
}
