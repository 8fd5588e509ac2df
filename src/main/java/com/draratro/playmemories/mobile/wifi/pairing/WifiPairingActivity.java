/*
 * Hosts the screen that lists cameras not yet paired over Wi-Fi and passes list taps to a
 * WifiPairingDeviceListController. Each onStart builds a fresh controller and binds it to this
 * activity, to a ListView adapter filled from WifiPairingUtil's not-paired devices, and to a
 * progress dialog the user cannot dismiss by Back or an outside touch. onStop clears those
 * references, detaches the controller from any PtpIpClient and dismisses its dialogs, so the
 * controller is only wired up between start and stop. The Up button and Back both leave by
 * starting MultiActivityStarter's activity and removing this task. NFC tag intents that arrive
 * while this activity runs only produce a toast.
 */
package com.draratro.playmemories.mobile.wifi.pairing;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.nfc.NfcUtil;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public class WifiPairingActivity extends CommonActivity {
    /**
     * Recreated on every onStart and kept after onStop with its references cleared. onStop only
     * touches it when it is non-null, which covers a stop that comes before any start.
     */
    public WifiPairingDeviceListController mController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_pairing_activity_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.STRID_pairing);
        }
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // Back press is consumed here instead of finishing normally. It takes the same exit path
        // as the Up button in onOptionsItemSelected.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                new MultiActivityStarter(WifiPairingActivity.this).startActivity();
                // finishAndRemoveTask runs after the next activity is started, so the pairing
                // screen is also dropped from recents instead of staying behind it.
                WifiPairingActivity.this.finishAndRemoveTask();
            }
        });
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the action is inspected, and intents without one are ignored. For an NDEF tag, the
        // toast is told whether the camera manager is in multi mode.
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals("android.nfc.action.NDEF_DISCOVERED")) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Items other than the Up arrow go to the default handling. Returning true marks the Up
        // arrow as consumed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        new MultiActivityStarter(this).startActivity();
        finishAndRemoveTask();
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new controller is made on each start so nothing from an earlier session carries over.
        // The activity must be set first because every later step reads mActivity.
        this.mController = new WifiPairingDeviceListController();
        WifiPairingDeviceListController wifiPairingDeviceListController = this.mController;
        wifiPairingDeviceListController.mActivity = this;
        // The adapter gets a copy of the not-paired devices taken at this moment. Devices added to
        // WifiPairingUtil later do not appear until the next onStart.
        ArrayList<DeviceDescription> deviceList = WifiPairingUtil.sInstance.getNotPairedDeviceList();
        WifiPairingDeviceListAdapter adapter = new WifiPairingDeviceListAdapter(wifiPairingDeviceListController.mActivity, deviceList);
        adapter.mContext = wifiPairingDeviceListController.mActivity;
        adapter.mInflater = LayoutInflater.from(wifiPairingDeviceListController.mActivity);
        wifiPairingDeviceListController.mAdapter = adapter;
        wifiPairingDeviceListController.mListView = (ListView) wifiPairingDeviceListController.mActivity.findViewById(R.id.wifi_pairing_activity_list);
        wifiPairingDeviceListController.mListView.setAdapter(wifiPairingDeviceListController.mAdapter);
        // The controller itself is the item click listener, so a tap calls its onItemClick with
        // the tapped position.
        wifiPairingDeviceListController.mListView.setOnItemClickListener(wifiPairingDeviceListController);
        if (wifiPairingDeviceListController.mActivity != null) {
            wifiPairingDeviceListController.mPairingProgressDialog = new ProgressDialog(wifiPairingDeviceListController.mActivity);
            // Style 0 is ProgressDialog's spinner style.
            wifiPairingDeviceListController.mPairingProgressDialog.setProgressStyle(0);
            wifiPairingDeviceListController.mPairingProgressDialog.setMessage(wifiPairingDeviceListController.mActivity.getString(R.string.STRID_location_info_transfer_pairing_2));
            // The controller is the positive button's listener, so tapping Cancel runs
            // finishWifiPairing.
            wifiPairingDeviceListController.mPairingProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, wifiPairingDeviceListController.mActivity.getString(R.string.btn_cancel), wifiPairingDeviceListController);
            // Neither Back nor an outside touch can close the dialog, so its Cancel button is the
            // only user exit while pairing runs.
            wifiPairingDeviceListController.mPairingProgressDialog.setCancelable(false);
            wifiPairingDeviceListController.mPairingProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        WifiPairingDeviceListController wifiPairingDeviceListController = this.mController;
        if (wifiPairingDeviceListController != null) {
            // Clearing these drops the controller's hold on this activity and its views. Removing
            // the listener before nulling the client stops any pairing still in progress from
            // calling back into the controller.
            wifiPairingDeviceListController.mActivity = null;
            wifiPairingDeviceListController.mListView = null;
            wifiPairingDeviceListController.mAdapter = null;
            wifiPairingDeviceListController.mPtpIpCamera = null;
            if (wifiPairingDeviceListController.mPtpIpClient != null) {
                wifiPairingDeviceListController.mPtpIpClient.removeListener(wifiPairingDeviceListController);
                wifiPairingDeviceListController.mPtpIpClient = null;
            }
            if (wifiPairingDeviceListController.mResultDialog != null) {
                // Each dialog is dismissed only if it is showing, then dropped, so the next start
                // creates new dialogs bound to the new controller.
                if (wifiPairingDeviceListController.mResultDialog.isShowing()) {
                    wifiPairingDeviceListController.mResultDialog.dismiss();
                }
                wifiPairingDeviceListController.mResultDialog = null;
            }
            if (wifiPairingDeviceListController.mPairingProgressDialog != null) {
                if (wifiPairingDeviceListController.mPairingProgressDialog.isShowing()) {
                    wifiPairingDeviceListController.mPairingProgressDialog.dismiss();
                }
                wifiPairingDeviceListController.mPairingProgressDialog = null;
            }
        }
    }
}
