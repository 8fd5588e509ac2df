/*
 * Wraps an array of PowerSettings pairs, which is null until assigned.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerSettingsValue {
    public PowerSettings[] settings;
}
