/*
 * Holds a single power status string, which is null by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerStatus {
    public String status;
}
