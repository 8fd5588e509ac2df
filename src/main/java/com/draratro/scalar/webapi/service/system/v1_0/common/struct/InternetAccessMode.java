/*
 * Holds a single internet access mode string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class InternetAccessMode {
    public String mode;
}
