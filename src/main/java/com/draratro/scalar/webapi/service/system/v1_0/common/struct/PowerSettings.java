/*
 * Pairs a power setting target with its value string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerSettings {
    public String target;
    public String value;
}
