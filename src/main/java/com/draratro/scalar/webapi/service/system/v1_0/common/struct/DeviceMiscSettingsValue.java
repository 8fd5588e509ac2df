/*
 * Wraps an array of DeviceMiscSettings pairs, which is null until assigned.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class DeviceMiscSettingsValue {
    public DeviceMiscSettings[] settings;
}
