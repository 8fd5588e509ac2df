/*
 * Forwards each device-list change, with its event code and arrays unchanged, to the static
 * DmsCursor.notifyDeviceListChanged and returns that method's result.
 */
package com.draratro.playmemories.mobile.lib;

class DeviceListCallback {

    public int notifyDeviceListChanged(final int event, final String[] l_udn, final String[] l_friendly_name, final String[] l_device_type,
            final int[] l_device_state, final int[] l_device_error_code) {

        return DmsCursor.notifyDeviceListChanged(event, l_udn, l_friendly_name, l_device_type, l_device_state, l_device_error_code);
    }

}
