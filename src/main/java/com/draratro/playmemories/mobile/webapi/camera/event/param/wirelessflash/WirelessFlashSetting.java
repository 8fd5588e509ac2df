/*
 * Holds the current wireless flash setting and the settings on offer. It is built either by
 * parsing strings through EnumWirelessFlashSetting.parse or directly from enum values.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash;

public final class WirelessFlashSetting {

    public WirelessFlashSetting(final String current, final String[] available) {
        mCurrentWirelessFlashSetting = EnumWirelessFlashSetting.parse(current);
        // Sized to match the input, so element i is the parse of available[i]. For example, {"On",
        // "Off"} becomes {On, Off}.
        mAvailableWirelessFlashSetting = new EnumWirelessFlashSetting[available.length];
        for (int i = 0; i < available.length; i++) {
            mAvailableWirelessFlashSetting[i] = EnumWirelessFlashSetting.parse(available[i]);
        }
    }

    public WirelessFlashSetting(final EnumWirelessFlashSetting current, final EnumWirelessFlashSetting[] available) {
        mCurrentWirelessFlashSetting = current;
        // Stores the given array reference directly, so changes made by the caller to its array
        // show here.
        mAvailableWirelessFlashSetting = available;
    }

    public final EnumWirelessFlashSetting mCurrentWirelessFlashSetting;
    public final EnumWirelessFlashSetting[] mAvailableWirelessFlashSetting;
}
