package com.draratro.playmemories.mobile.btconnection.internal;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Finds the camera's characteristics by the first eight digits of their UUIDs and holds the
 * values the app writes to them and the notified values it compares against.
 */
public final class BluetoothGattUtil {
    /** EE01: pairing; the second form asks the camera to drop the link after pairing. */
    public static final byte[] PAIRING_COMMAND_CHARACTERISTIC = {0x01, 0x00};
    public static final byte[] PAIRING_COMMAND_WITH_DISCONNECT_CHARACTERISTIC = {0x01, 0x01};

    /** CC02: power off. */
    public static final byte[] POWER_OFF_COMMAND_CHARACTERISTIC = {0x02, 0x00};

    /** CC08: Wi-Fi on; a successful write leaves the written value in the characteristic. */
    public static final byte[] WIFI_ON_COMMAND_CHARACTERISTIC = {0x03, 0x01};
    public static final byte[] RESPONSE_WIFI_ON_CHARACTERISTIC = {0x03, 0x01};

    /** DD30: the location lock. */
    public static final byte[] LOCATION_INFO_LOCK_VALUE_LOCKED = {0x01};
    public static final byte[] LOCATION_INFO_LOCK_VALUE_UNLOCKED = {0x00};

    /** DD32, DD33: time correction and area adjustment on or off. */
    public static final byte[] LOCATION_INFO_SETTING_VALUE_ENABLED = {0x01};
    public static final byte[] LOCATION_INFO_SETTING_VALUE_DISABLED = {0x00};

    /** DD01 notifications: the camera asks for the location, or has turned location off. */
    public static final byte[] LOCATION_TRANSFER_AVAILABLE = {0x01};
    public static final byte[] LOCATION_TRANSFER_DISABLE = {0x00};

    public static boolean characteristicUuidStartsWith(final UUID uuid, final String prefix) {
        return uuid != null && uuid.toString().toUpperCase(Locale.US).startsWith(prefix.toUpperCase(Locale.US));
    }

    /** Null when the service is null or holds no characteristic whose UUID starts with the prefix. */
    @Nullable
    public static BluetoothGattCharacteristic findCharacteristic(@Nullable final BluetoothGattService service, final String prefix) {
        if (service == null) {
            AdbLog.warning("no service for " + prefix);
            return null;
        }
        for (final BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            if (characteristicUuidStartsWith(characteristic.getUuid(), prefix)) {
                return characteristic;
            }
        }
        return null;
    }

    @Nullable
    public static BluetoothGattCharacteristic getCameraPairingCharacteristic(final BluetoothGattAgent gattAgent) {
        return findCharacteristic(gattAgent.findService("8000EE00-EE00-FFFF-FFFF-FFFFFFFFFFFF"), "0000EE01");
    }

    /**
     * SSID and password records: a three-byte header ([length][id hi][id lo], the form of CC09's
     * records), then the text in UTF-8. Null when the value is too short.
     */
    @Nullable
    public static String getWifiInfo(final BluetoothGattCharacteristic characteristic) {
        final byte[] value = characteristic.getValue();
        if (value == null || value.length <= 3) {
            return null;
        }
        return new String(Arrays.copyOfRange(value, 3, value.length), StandardCharsets.UTF_8);
    }

    /** CC03: 1 a push transfer is ready, 0 it is not; anything else is unknown (null). */
    @Nullable
    public static Boolean parsePushTransferNotification(final byte[] value) {
        if (value == null || value.length < 1) {
            return null;
        }
        switch (value[0]) {
        case 0x00:
            return Boolean.FALSE;
        case 0x01:
            return Boolean.TRUE;
        default:
            return null;
        }
    }
}
