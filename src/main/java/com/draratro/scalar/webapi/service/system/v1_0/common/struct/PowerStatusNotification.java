/*
 * Holds a power status and a standbyDetail string; standbyDetail starts empty.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerStatusNotification {
    public String standbyDetail;
    public String status;

    public PowerStatusNotification() {
        this.standbyDetail = "";
    }
}
