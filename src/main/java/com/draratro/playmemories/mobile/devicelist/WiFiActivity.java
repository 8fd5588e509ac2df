package com.draratro.playmemories.mobile.devicelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.devicelist.controller.AddOnListController;
import com.draratro.playmemories.mobile.devicelist.controller.CloudAppController;
import com.draratro.playmemories.mobile.devicelist.controller.DeviceListController;
import com.draratro.playmemories.mobile.devicelist.controller.InfoAndHelpController;
import com.draratro.playmemories.mobile.devicelist.controller.InfoAndHelpController$2;
import com.draratro.playmemories.mobile.devicelist.controller.InfoAndHelpController$3;
import com.draratro.playmemories.mobile.devicelist.controller.LocationInfoTransferController;
import com.draratro.playmemories.mobile.devicelist.controller.LocationInfoTransferController$1;
import com.draratro.playmemories.mobile.devicelist.controller.LocationInfoTransferController$2;
import com.draratro.playmemories.mobile.devicelist.controller.PlaybackController;
import com.draratro.playmemories.mobile.devicelist.controller.PowerOnOffController;
import com.draratro.playmemories.mobile.devicelist.controller.PowerOnOffController$1;
import com.draratro.playmemories.mobile.devicelist.controller.QrReaderController;
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.ApMultiDeviceListController;
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.ConnectionMethodSelectionDialog;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.devicelist.push.ContentsPush;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.home.TopScreenStarter;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wifi.sync.CopyProgressDialog;

import java.util.EnumMap;
import java.util.Timer;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The device list (the old top screen): it hosts the list of cameras found over Wi-Fi, the QR
 * reader entry, the quick view, power on/off, location info, info and help, add-ons and the cloud
 * card, and runs the function a connected camera offers (getFunction, by its control model).
 */
public final class WiFiActivity extends CommonActivity implements EnumMessageId.IMessageShowable, IWifiControlUtilCallback {
    public DialogManager mDialogManager;
    /** The list of cameras: the AP multi one with AP multi on (its start picks the WebAPI or PTP-IP multi screen), else the Wi-Fi scan list. */
    public DeviceListController mDeviceListController;
    public ApMultiDeviceListController mApMultiDeviceListController;
    public PlaybackController mPlaybackController;
    public QrReaderController mQrReaderController;
    public PowerOnOffController mPowerOnOffController;
    public LocationInfoTransferController mLocationInfoTransferController;
    public InfoAndHelpController mInfoAndHelpController;
    public AddOnListController mAddOnListController;
    public CloudAppController mCloudAppController;
    public ConnectionMethodSelectionDialog mConnectionMethodSelectionDialog;

    /** The camera functions, one per control model; made in onCreate. */
    public final EnumMap<EnumControlModel, AbstractCameraFunction> mFunctions = new EnumMap<>(EnumControlModel.class);

    public AlertDialog mPairingDialog;
    public CopyProgressDialog mSyncDialog;
    public Intent mLaunchBrowserIntent;
    public final Object mLock = new Object();
    public Timer mCommunicationFailedTimer;
    public boolean mPaused;
    /** True between onStop and the next onStart; a browse that becomes ready then is not started. */
    public boolean mOnStop;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringsKt__AppendableKt.trace();
        setContentView(R.layout.wifi_activity_layout);
        mDialogManager = new DialogManager(this);
        final PreviewingDialog previewingDialog = new PreviewingDialog(this);
        mFunctions.put(EnumControlModel.RemoteShooting, new RemoteControl(this, mDialogManager));
        mFunctions.put(EnumControlModel.PtpIpRemoteShooting, new PtpIpRemoteControl(this, mDialogManager));
        mFunctions.put(EnumControlModel.DlnaPullContentTransfer, new ContentsPull(this, mDialogManager));
        mFunctions.put(EnumControlModel.ContentsTransfer, new ContentsTransfer(this, mDialogManager));
        mFunctions.put(EnumControlModel.DlnaPushContentTransfer, new ContentsPush(this, mDialogManager, previewingDialog));
        mFunctions.put(EnumControlModel.Pairing, new Pairing(this, mDialogManager));
        mFunctions.put(EnumControlModel.ContentsSync, new ContentsSync(this, mDialogManager, previewingDialog));
        mFunctions.put(EnumControlModel.SelectFunction, new SelectFunctionControl(this, mDialogManager));

        makeDeviceList();
        mPlaybackController = new PlaybackController(this);
        mQrReaderController = new QrReaderController(this);
        mPowerOnOffController = new PowerOnOffController();
        mPowerOnOffController.mContext = this;
        mPowerOnOffController.mLayout = (RelativeLayout) findViewById(R.id.wifi_activity_power_on_off_layout);
        mPowerOnOffController.mListener = new PowerOnOffController$1(mPowerOnOffController, this);
        mLocationInfoTransferController = new LocationInfoTransferController();
        mLocationInfoTransferController.mContext = this;
        mLocationInfoTransferController.mWiFiActivity = this;
        mLocationInfoTransferController.mLayout = (RelativeLayout) findViewById(R.id.wifi_activity_location_info_transfer_layout);
        mLocationInfoTransferController.mTextView = (TextView) findViewById(R.id.wifi_activity_location_info_transfer_text);
        mLocationInfoTransferController.mListener = new LocationInfoTransferController$2(mLocationInfoTransferController, this);
        mLocationInfoTransferController.mBroadcastReceiver = new LocationInfoTransferController$1(mLocationInfoTransferController);
        mInfoAndHelpController = new InfoAndHelpController();
        mInfoAndHelpController.mActivity = this;
        findViewById(R.id.card_for_news_layout).setOnClickListener(new InfoAndHelpController$2(mInfoAndHelpController, this));
        findViewById(R.id.card_for_help_layout).setOnClickListener(new InfoAndHelpController$3(mInfoAndHelpController, this));
        // The news download tells the controller, which counts the unread news on the badge.
        NewsServer.Holder.sInstance.download(mInfoAndHelpController, EnumInfoFetchMode.Auto, EnumInfoFetchScreen.WiFiActivity);
        mAddOnListController = new AddOnListController(this);
        mCloudAppController = new CloudAppController(this);
        mConnectionMethodSelectionDialog = new ConnectionMethodSelectionDialog(this);
        // A shortcut or notification opens its screen over the device list.
        TopScreenStarter.startLaunchModeScreen(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mOnStop = false;
    }

    @Override
    public void onStop() {
        mOnStop = true;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPaused = false;
        // AP multi was switched on or off in the settings meanwhile: the held list gives way to the
        // list of the mode in force, its views put back as the layout has them.
        if (CameraManagerUtil.isApMultiMode() == (mDeviceListController != null)) {
            if (mDeviceListController != null) {
                mDeviceListController.destroy();
                mDeviceListController = null;
                findViewById(R.id.layout_bodyLayout_ConnectionInstruction).setVisibility(View.GONE);
                findViewById(R.id.ListView_DeviceList).setVisibility(View.GONE);
            } else {
                mApMultiDeviceListController.destroy();
                mApMultiDeviceListController = null;
                findViewById(R.id.wifi_activity_device_list_divider).setVisibility(View.GONE);
                findViewById(R.id.wifi_activity_body_layout_connection_camera_title).setVisibility(View.GONE);
                findViewById(R.id.wifi_activity_body_layout_connection_instruction_layout).setOnClickListener(null);
                ((ImageView) findViewById(R.id.wifi_activity_body_layout_connection_instruction_image)).setImageDrawable(null);
            }
            makeDeviceList();
        }
        // The device list is where the Wi-Fi control leaves Inactive and waits for a camera.
        WifiControlUtil.getInstance().start();
        WifiControlUtil.getInstance().registerCallback(this);
        mPowerOnOffController.updateVisibility();
        mLocationInfoTransferController.updateVisibility();
        mPlaybackController.postUpdateImage(false);
        // The old top screen uses its own location service: the continuous connection gives way to it.
        BluetoothContinuousConnectionCenter.stateManager.getCurrentState().onOldTopResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
        WifiControlUtil.getInstance().unregisterCallback(this);
    }

    @Override
    public void onDestroy() {
        mInfoAndHelpController.mDestroyed = true;
        if (mDeviceListController != null) {
            mDeviceListController.destroy();
        }
        if (mApMultiDeviceListController != null) {
            mApMultiDeviceListController.destroy();
        }
        mPlaybackController.destroy();
        stopCommunicationFailedTimer();
        mDialogManager.dismissAll("onDestroy");
        super.onDestroy();
    }

    /**
     * Makes the list of the mode in force. Beside the scan list "Connect to a camera" stands under
     * that list's connection guide and opens the model choice, whose other-model button opens the
     * camera connection screen (QR code, NFC, SSID and password); the AP multi list gives the
     * button its own words and actions.
     */
    private void makeDeviceList() {
        if (CameraManagerUtil.isApMultiMode()) {
            mApMultiDeviceListController = new ApMultiDeviceListController(this);
            return;
        }
        mDeviceListController = new DeviceListController(this);
        findViewById(R.id.wifi_activity_body_layout_connection_instruction_layout).setVisibility(View.VISIBLE);
        final TextView button = (TextView) findViewById(R.id.wifi_activity_body_layout_connection_instruction_button);
        button.setText(R.string.wifi_activity_connect_camera);
        button.setOnClickListener(view -> startActivity(
                new Intent(this, SelectModelActivity.class).putExtra("com.draratro.playmemories.mobile.intent.extra.TRANSITION_CASE", SelectModelActivity.EnumCase.NEW_RETRY)));
    }

    /** True when the splash screen opened this screen (extra "isLaunchedBySplashActivity"). */
    public boolean isAfterSplashActivity() {
        return getIntent().getBooleanExtra("isLaunchedBySplashActivity", false);
    }

    /** The function run for a camera of this control model; null where the list has none. */
    public AbstractCameraFunction getFunction(final EnumControlModel controlModel) {
        return mFunctions.get(controlModel);
    }

    /** Closes every dialog the device list shows. */
    public void dismissAllDialogs() {
        mDialogManager.dismissAll("dismissAllDialogs");
    }

    public void stopCommunicationFailedTimer() {
        synchronized (mLock) {
            if (mCommunicationFailedTimer != null) {
                mCommunicationFailedTimer.cancel();
                mCommunicationFailedTimer = null;
            }
        }
    }

    /** Ends what a function started once its screen closes: the functions are cancelled. */
    public void onStopAction() {
        for (final AbstractCameraFunction function : mFunctions.values()) {
            function.cancel();
        }
    }

    /** A camera that refused the password asks for it again, with the error text shown. */
    @Override
    public void onConnectionError(final String ssid, final EnumWifiControlErrorType errorType) {
        if (errorType == EnumWifiControlErrorType.ErrorAuthenticating) {
            mDialogManager.showPasswordDialog(ssid, true);
        }
    }

    @Override
    public void onCameraDisconnected(final boolean isUserCancel) {
    }

    @Override
    public void onConnectionStatusChanged(final EnumWifiControlState oldState, final EnumWifiControlState newState, final String ssid) {
    }

    @Override
    public void onScanResultAvailable() {
    }

    @Override
    public void showMessage(final EnumMessageId messageId) {
        mDialogManager.showMessageDialog(messageId);
    }
}
