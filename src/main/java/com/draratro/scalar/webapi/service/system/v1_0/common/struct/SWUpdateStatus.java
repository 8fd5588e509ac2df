/*
 * Holds an update status and an error string; error starts empty.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SWUpdateStatus {
    public String error;
    public String status;

    public SWUpdateStatus() {
        this.error = "";
    }
}
