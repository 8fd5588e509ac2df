/*
 * Holds the SSID chosen in the device list and a static password shared with the listeners, and
 * turns a password into a camera connection. connectCamera first records the connection method and
 * a manual connect type for analytics. It then either hands the connection info to a controller
 * that is already in one of two particular states, or starts a new connection.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Activity;
import android.net.DhcpInfo;

import com.draratro.playmemories.mobile.analytics.app.EnumConnectionMethodType;
import com.draratro.playmemories.mobile.analytics.app.SvrConnectionTracker;
import com.draratro.playmemories.mobile.analytics.connectlog.EnumConnectType;
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wifi.WifiCautionDialog;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;

import kotlin.text.StringsKt__AppendableKt;

public final class PasswordDialog extends AbstractDialog {
    /**
     * Static and shared: the text watcher writes every edit here and the cancel listener resets it
     * to empty.
     */
    public static String sPassword = "";
    public WifiCautionDialog mWifiCautionDialog;
    public String mSsid;

    /**
     * Static, so the OK listener can call it directly, or later from the Wi-Fi caution dialog's
     * callback with the password captured at click time.
     */
    public static void connectCamera(PasswordDialog passwordDialog, String password) {
        ConnectionInfo connectionInfo = new ConnectionInfo(passwordDialog.mSsid, password);
        EnumWifiControlState wifiControlState = WifiControlUtil.getInstance().getWifiControlState();
        EnumConnectionMethodType connectionMethod = EnumConnectionMethodType.CameraListTouchPassword;
        connectionMethod.toString();
        StringsKt__AppendableKt.trace$1();
        SvrConnectionTracker.sConnectionMethod = connectionMethod;
        EnumConnectType connectType = EnumConnectType.Manual;
        DhcpInfo dhcpInfo = WiFiConnectErrorLogUtil.dhcpInfo;
        StringsKt__AppendableKt.trace$1();
        WiFiConnectErrorLogUtil.connectType = connectType;
        // Ordinals 7 and 8 take the hand-over path; every other state records a server connection
        // request for the SSID and calls connect.
        switch (wifiControlState.ordinal()) {
            case 7:
            case 8:
                WifiControlUtil instance = WifiControlUtil.getInstance();
                instance.setConnectingCameraInfo(connectionInfo);
                if (AdbAssert.isFalse(CameraManagerUtil.isApMultiMode())) {
                    StringsKt__AppendableKt.trace();
                    // The state is read again after the info is stored; only if it is still
                    // ordinal 7 or 8 does it move to Connecting, otherwise only a trace is
                    // written.
                    int currentState = instance.getWifiControlState().ordinal();
                    if (currentState == 7 || currentState == 8) {
                        instance.setWifiControlState(EnumWifiControlState.Connecting);
                        return;
                    } else {
                        StringsKt__AppendableKt.trace$1();
                        return;
                    }
                }
                return;
            default:
                SvrConnectionTracker.trackSvrConnectionRequest(passwordDialog.mSsid);
                WifiControlUtil.getInstance().connect(connectionInfo);
                return;
        }
    }

    public PasswordDialog(Activity activity, DialogManager dialogManager) {
        super(activity, dialogManager);
    }

    @Override
    public final void rename() {
    }
}
