/*
 * Reads a setting's current value and display title; sets the value from text.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property.value;

public interface ISettingValue {
    String getCurrentSettingTitle();

    String getCurrentSettingValue();

    void setCurrentSettingValue(String str);
}
