/*
 * Pairs a clock setting target with its value string; both are null by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ClockSettings {
    public String target;
    public String value;
}
