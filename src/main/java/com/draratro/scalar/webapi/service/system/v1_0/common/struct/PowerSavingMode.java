/*
 * Holds a single power saving mode string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerSavingMode {
    public String mode;
}
