/*
 * Wraps an array of SleepTimerSettings pairs, which is null until assigned.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SleepTimerSettingsValue {
    public SleepTimerSettings[] settings;
}
