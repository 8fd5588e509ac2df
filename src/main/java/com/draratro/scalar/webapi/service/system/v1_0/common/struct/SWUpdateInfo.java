/*
 * Holds an isUpdatable string and an swInfo array that starts null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SWUpdateInfo {
    public String isUpdatable;
    public SWInfo[] swInfo;

    public SWUpdateInfo() {
        this.swInfo = null;
    }
}
