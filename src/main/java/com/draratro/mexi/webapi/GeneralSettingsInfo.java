package com.draratro.mexi.webapi;

/**
 * One general setting as a getter of general settings returns it.
 */
public class GeneralSettingsInfo {
    public String target;
    public String currentValue;
}
