/*
 * Static NFC helpers: one checks that the device has NFC hardware and an adapter, one decides
 * whether an incoming NFC intent may start a one-touch camera connection, and one shows a toast
 * chosen by multi-camera mode. The state of a touch lives in the NdefDescription singleton, which
 * setNfcIntent fills and which also shows the toasts. Every method catches any Exception, calls
 * AdbAssert.shouldNeverReachHere, and then returns false or nothing.
 */
package com.draratro.playmemories.mobile.common.device;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumDeviceType;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class NfcUtil {
    public static boolean isNfcCompatible() {
        boolean compatible = false;
        try {
            // Both the system feature and a non-null default adapter are required; either one
            // alone leaves the result false.
            if (App.getInstance().getPackageManager().hasSystemFeature("android.hardware.nfc"))
                if (NfcAdapter.getDefaultAdapter(App.getInstance()) != null)
                    compatible = true;
            return compatible;
        } catch (Exception exception) {
            AdbAssert.shouldNeverReachHere$786b7c60();
            return false;
        }
    }

    public static boolean isEnableToStartOneTouchConnection(Context context, Intent intent) {
        // String resource for the rejection toast; NOT_SUPPORTED_YET swaps in a different one
        // below.
        int i = 0x7F0E0321;
        try {
            // A touch already marked in NdefDescription blocks a new one before its intent is
            // read.
            if (NdefDescription.getInstance().mNfcTouched)
                return false;
            NdefDescription.getInstance().setNfcIntent(intent);
            // setNfcIntent decides the flag; if it is still false after reading the intent, the
            // method returns false without a toast of its own.
            if (!NdefDescription.getInstance().mNfcTouched)
                return false;
            EnumDeviceType enumDeviceType = EnumDeviceType.getDeviceTypeFromSsidLscIgnored(NdefDescription.getInstance().getSSID());
            // Rejected device types get a toast and destroy the descriptor, while the busy-state
            // rejection below only shows a toast.
            if (enumDeviceType == EnumDeviceType.NOT_SUPPORTED_YET || enumDeviceType == EnumDeviceType.UNSUPPORTED || enumDeviceType == EnumDeviceType.OTHER) {
                if (enumDeviceType == EnumDeviceType.NOT_SUPPORTED_YET)
                    i = 0x7F0E0261;
                NdefDescription.getInstance().showNfcToast(context.getResources().getString(i));
                NdefDescription.getInstance().destroy();
                return false;
            } else {
                // Only these five Wi-Fi control states let the connection start; every other state
                // shows a toast and returns false.
                switch (WifiControlUtil.getInstance().getWifiControlState()) {
                    default:
                        NdefDescription.getInstance().showNfcToast(context.getResources().getString(0x7F0E01CF));
                        return false;
                    case Inactive:
                    case Idle:
                    case SearchingPreviousCamera:
                    case Unauthenticated:
                    case AuthenticationError:
                        break;
                }
            }
            return true;
        } catch (Exception exception) {
            AdbAssert.shouldNeverReachHere$786b7c60();
            return false;
        }
    }

    public static void showNfcToast(Context context) {
        try {
            if (CameraManagerUtil.isMultiMode()) {
                NdefDescription.getInstance().showNfcToast(context.getResources().getString(0x7F0E00E1));
                return;
            }
            NdefDescription.getInstance().showNfcToast(context.getResources().getString(0x7F0E01D0));
            return;
        } catch (Exception exception) {
            AdbAssert.shouldNeverReachHere$786b7c60();
            return;
        }
    }
}
