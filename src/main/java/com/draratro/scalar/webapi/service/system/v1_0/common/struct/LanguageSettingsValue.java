/*
 * Wraps an array of LanguageSettings pairs, which is null until assigned.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class LanguageSettingsValue {
    public LanguageSettings[] settings;
}
