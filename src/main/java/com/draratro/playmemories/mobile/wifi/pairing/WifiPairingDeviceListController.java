/*
 * Drives one Wi-Fi pairing attempt at a time for the device list screen by listening for list
 * taps, the progress dialog's Cancel button and PtpIpClient events. A tap builds a PtpIpCamera for
 * the chosen device, registers this controller on the camera's client and shows the progress
 * dialog; the client callbacks then settle the attempt. When PTP initialization succeeds, the
 * camera is handed to the camera manager, its MAC address is saved as paired, the device leaves
 * both the list and the not-paired store, and a success dialog appears. An initialization failure
 * shows a message chosen by reason. Every ending path goes through finishWifiPairing, which
 * releases the client and makes the list clickable again. The owning activity sets the public
 * fields in onStart and clears them in onStop.
 */
package com.draratro.playmemories.mobile.wifi.pairing;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class WifiPairingDeviceListController implements PtpIpClient.IPtpIpClientListener, DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set by the activity in onStart and nulled in onStop. showResultDialog does nothing while it
     * is null.
     */
    public WifiPairingActivity mActivity = null;
    public WifiPairingDeviceListAdapter mAdapter = null;
    public ListView mListView = null;
    public ProgressDialog mPairingProgressDialog = null;
    /**
     * Non-null only from a list tap until finishWifiPairing or onStop. mPtpIpClient covers the
     * same span and holds this camera's own client.
     */
    public PtpIpCamera mPtpIpCamera = null;
    public PtpIpClient mPtpIpClient = null;
    public AlertDialog mResultDialog = null;

    /**
     * Wired only to the progress dialog's Cancel button, so which is ignored and cancelling just
     * ends the attempt.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        finishWifiPairing();
    }

    /**
     * Transport errors, failed connections and termination all end the attempt quietly, without a
     * result dialog.
     */
    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onTransportErrorOccurred() {
        finishWifiPairing();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onConnectionFailed() {
        finishWifiPairing();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset connectionType, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoMap) {
        // The listener hookup and addCamera, keyed by the camera's MAC address, run under the
        // CameraManagerUtil class lock, so other code synchronized on that class sees both steps
        // or neither.
        AbstractCameraManager instance = CameraManagerUtil.sInstance;
        PtpIpCamera camera = this.mPtpIpCamera;
        synchronized (CameraManagerUtil.class) {
            StringsKt__AppendableKt.trace$1();
            if (camera != null) {
                camera.addListener(instance.getPtpIpCameraListener());
                instance.addCamera(camera.mDdXml.getMacAddress(), camera);
            }
        }
        // Each of the next three steps re-reads mPtpIpCamera and asserts if the camera or its
        // description is missing, skipping only that step.
        PtpIpCamera ptpIpCamera = this.mPtpIpCamera;
        if (ptpIpCamera == null) {
            AdbAssert.shouldNeverReachHere();
        } else {
            DeviceDescription ddXml = ptpIpCamera.mDdXml;
            if (ddXml == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                WifiPairingUtil util = WifiPairingUtil.sInstance;
                String macAddress = ddXml.getMacAddress();
                // The read-modify-write of the saved list runs under mPairedDeviceLock, so two
                // successes at once cannot overwrite each other's addition. A MAC already in the
                // list leaves storage untouched.
                synchronized (util.mPairedDeviceLock) {
                    ArrayList pairedDeviceList = WifiPairingUtil.getPairedDeviceList();
                    if (!pairedDeviceList.contains(macAddress)) {
                        // Keep at most 100 paired devices, dropping the oldest one first.
                        if (pairedDeviceList.size() >= 100) {
                            pairedDeviceList.remove(0);
                        }
                        pairedDeviceList.add(macAddress);
                        WifiPairingUtil.updatePairedDeviceList(pairedDeviceList);
                    }
                }
            }
        }
        PtpIpCamera ptpIpCamera2 = this.mPtpIpCamera;
        if (ptpIpCamera2 == null) {
            AdbAssert.shouldNeverReachHere();
        } else {
            final DeviceDescription ddXml2 = ptpIpCamera2.mDdXml;
            if (ddXml2 == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                // Adapter changes must run on the UI thread. The same task removes the device from
                // the not-paired map, so a later onStart does not list it again.
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        WifiPairingDeviceListController.this.mAdapter.remove(ddXml2);
                        WifiPairingUtil util = WifiPairingUtil.sInstance;
                        synchronized (util.mNotPairedDeviceLock) {
                            if (util.mNotPairedDeviceList.containsKey(ddXml2.getMacAddress())) {
                                util.mNotPairedDeviceList.remove(ddXml2.getMacAddress());
                            }
                        }
                    }
                });
            }
        }
        PtpIpCamera ptpIpCamera3 = this.mPtpIpCamera;
        if (ptpIpCamera3 == null) {
            AdbAssert.shouldNeverReachHere();
        } else if (ptpIpCamera3.mDdXml == null) {
            AdbAssert.shouldNeverReachHere();
        } else {
            showResultDialog(this.mActivity.getString(R.string.STRID_location_info_transfer_pairing_done));
        }
        // Runs even when an assertion branch was taken, so a successful initialization callback
        // always releases the client and makes the list clickable again.
        finishWifiPairing();
    }

    /**
     * Pairing does not use MTP initialization, so this callback does nothing and does not end the
     * attempt.
     */
    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onMtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset connectionType, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onInitializationFailed(EnumReason reason) {
        // The generic failure text is the default. Ordinal 1 selects the rejected-initiator string
        // and ordinal 2 the busy string, so a reason at ordinal 2 shows
        // STRID_wifi_pairing_fail_busy, and any other ordinal, including 0, keeps the default.
        // Reordering EnumReason changes which message appears.
        int res = R.string.STRID_location_info_transfer_pairing_failed;
        switch (reason.ordinal()) {
            case 1:
                res = R.string.STRID_wifi_pairing_fail_rejected_initiator;
                break;
            case 2:
                res = R.string.STRID_wifi_pairing_fail_busy;
                break;
        }
        showResultDialog(this.mActivity.getString(res));
        finishWifiPairing();
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient.IPtpIpClientListener
    public final void onTerminated() {
        finishWifiPairing();
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list is made non-clickable for the whole attempt; finishWifiPairing restores it.
        this.mListView.setClickable(false);
        DeviceDescription deviceDescription = this.mAdapter.getItem(position);
        // The camera is built for remote-shooting control with a null third argument. The
        // controller then subscribes to that camera's client, whose callbacks report how pairing
        // ends.
        this.mPtpIpCamera = new PtpIpCamera(EnumControlModel.PtpIpRemoteShooting, deviceDescription, null);
        this.mPtpIpClient = this.mPtpIpCamera.mPtpIpClient;
        this.mPtpIpClient.addListener(this);
        // Dismissing first means a dialog already on screen is closed and shown again rather than
        // left as it was.
        if (this.mPairingProgressDialog != null && this.mPairingProgressDialog.isShowing()) {
            this.mPairingProgressDialog.dismiss();
        }
        if (this.mPairingProgressDialog != null) {
            this.mPairingProgressDialog.show();
        }
    }

    /**
     * Every step checks its reference first, so several ending callbacks in a row only dismiss,
     * unregister and clear once; each call still posts the list re-enable when the list exists.
     */
    public final void finishWifiPairing() {
        if (this.mPairingProgressDialog != null && this.mPairingProgressDialog.isShowing()) {
            this.mPairingProgressDialog.dismiss();
        }
        // The listener is removed before the client reference is dropped, so no further events
        // from this attempt reach the controller.
        this.mPtpIpCamera = null;
        if (this.mPtpIpClient != null) {
            this.mPtpIpClient.removeListener(this);
            this.mPtpIpClient = null;
        }
        if (this.mListView != null) {
            // The list is made clickable again from a task posted to the UI thread, because the
            // caller may be on another thread. The task reads mListView when it runs.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    WifiPairingDeviceListController.this.mListView.setClickable(true);
                }
            });
        }
    }

    /**
     * Builds the dialog on the calling thread but creates and shows it from a posted UI task. The
     * empty OK listener relies on AlertDialog closing itself after a button click. The created
     * dialog is kept in mResultDialog so onStop can dismiss it. Nothing is shown while mActivity
     * is null.
     */
    public final void showResultDialog(final String string) {
        if (this.mActivity != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
            builder.setMessage(string);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialog, int which) {
                }
            });
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    WifiPairingDeviceListController.this.mResultDialog = builder.create();
                    if (WifiPairingDeviceListController.this.mResultDialog != null) {
                        WifiPairingDeviceListController.this.mResultDialog.show();
                    }
                }
            });
        }
    }
}
