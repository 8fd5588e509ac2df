/*
 * Pairs an LED indicator mode string with a boolean status.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class LEDIndicatorStatus {
    public String mode;
    public boolean status;
}
