package com.draratro.scalar.webapi.lib.devicefinder.android;

/**
 * Action and extra keys used by BroadcastEmitter. Receivers filter on these exact strings, so
 * renaming one stops existing receivers from matching.
 */
public final class IntentDefinitions {
    /**
     * Device discovered
     *
     */

    public static final String ACTION_DEVICE_DISCOVERED = "com.draratro.scalar.webapi.lib.devicefinder.discovered";

    /**
     * Holds the PDeviceInfo built from the discovered device.
     */
    public static final String EXTRA_DISCOVERED_DEVICE_INFO = "com.draratro.scalar.webapi.lib.devicefinder.discovered.deviceinfo";

    /**
     * Device lost
     */
    public static final String ACTION_DEVICE_LOST = "com.draratro.scalar.webapi.lib.devicefinder.lost";

    /**
     * Holds the UUID string of the device that was lost.
     */
    public static final String EXTRA_LOST_UUID = "com.draratro.scalar.webapi.lib.devicefinder.lost.uuid";

    // Send failure
    /**
     * Failed to send M-Search messages to the specified network interface.
     */
    public static final String ACTION_SEND_FAILURE = "com.draratro.scalar.webapi.lib.devicefinder.sendfailure";

    /**
     * Specifies a failed network interface name.
     */
    public static final String EXTRA_FAILED_NIF = "com.draratro.scalar.webapi.lib.devicefinder.failure.nif";


    private IntentDefinitions() {
    }
}
