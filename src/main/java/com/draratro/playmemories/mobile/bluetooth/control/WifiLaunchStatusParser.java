/*
 * Holds a Bluetooth GATT characteristic for a Wi-Fi launch status and defines that status as plain
 * int codes in a nested constant class. The codes run from 1 to 9: Unknown, launching and launched
 * Wi-Fi, then six failure causes ending with FailureForOther.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import android.bluetooth.BluetoothGattCharacteristic;

public final class WifiLaunchStatusParser
{
    public static final class EnumWifiLaunchStatus
    {
        // Enum constants represented as plain int ordinals (1-based)
        public static final int FailureForBrokingImageDB$6af6f127;
        public static final int FailureForNoMedia$6af6f127;
        public static final int FailureForNotContentsInMedia$6af6f127;
        public static final int FailureForOther$6af6f127;
        public static final int FailureForReadingMedia$6af6f127;
        public static final int FailureForWritingMedia$6af6f127;
        public static final int LaunchedWifi$6af6f127;
        public static final int LaunchingWifi$6af6f127;
        public static final int Unknown$6af6f127;
        /**
         * Lists the codes in ascending order, so index i holds code i + 1; for example VALUES[3]
         * is FailureForNoMedia$6af6f127, which is 4.
         */
        private static final int[] VALUES;

        static
        {
            FailureForBrokingImageDB$6af6f127 = 8;
            FailureForNoMedia$6af6f127 = 4;
            FailureForNotContentsInMedia$6af6f127 = 7;
            FailureForOther$6af6f127 = 9;
            FailureForReadingMedia$6af6f127 = 5;
            FailureForWritingMedia$6af6f127 = 6;
            LaunchedWifi$6af6f127 = 3;
            LaunchingWifi$6af6f127 = 2;
            Unknown$6af6f127 = 1;
            VALUES = new int[] {Unknown$6af6f127, LaunchingWifi$6af6f127, LaunchedWifi$6af6f127,
                    FailureForNoMedia$6af6f127, FailureForReadingMedia$6af6f127, FailureForWritingMedia$6af6f127,
                    FailureForNotContentsInMedia$6af6f127, FailureForBrokingImageDB$6af6f127, FailureForOther$6af6f127};
        }

        public static int[] values$605cde5f()
        {
            // Returns a copy, so a caller that changes the array leaves the shared order intact.
            return VALUES.clone();
        }

        protected EnumWifiLaunchStatus()
        {
        }
    }

    public BluetoothGattCharacteristic mCharacteristics;

    public WifiLaunchStatusParser(BluetoothGattCharacteristic mCharacteristics)
    {
        // Only stores the reference; the characteristic is not read here.
        this.mCharacteristics = mCharacteristics;
    }
}
