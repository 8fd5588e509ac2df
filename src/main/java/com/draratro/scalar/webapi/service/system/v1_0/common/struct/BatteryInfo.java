/*
 * Holds a battery's ID, its status and display text, and its level as levelNumer and levelDenom.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class BatteryInfo {
    public String batteryID;
    public int levelDenom;
    public int levelNumer;
    public String status;
    public String statusDisplay;

    /**
     * Status starts as "unknown", not empty, and both level ints start at 0 by Java default.
     */
    public BatteryInfo() {
        this.batteryID = "";
        this.status = "unknown";
        this.statusDisplay = "";
    }
}
