/*
 * Wraps an array of ClockSettings target and value pairs, which is null until assigned.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ClockSettingsValue {
    public ClockSettings[] settings;
}
