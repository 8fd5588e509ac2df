/*
 * Drives the camera connection guide screen, which offers three ways to connect: QR code, NFC, and
 * manual SSID/password entry. One shared title, pair of guide texts, image and connect button are
 * rewritten by changeModeQrCode, changeModeNfc or changeModeManual. Each of these also rebinds the
 * connect button to one of three listeners built in init and shows switch buttons only for the
 * other modes available. Init builds the dialogs and listeners, takes the views from the binding,
 * sizes the main view and then picks the first mode. It also sets up an underlined support link
 * that opens a web page.
 */
package com.draratro.playmemories.mobile.connect

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.EnumConnectionMethodType
import com.draratro.playmemories.mobile.analytics.app.SvrConnectionTracker
import com.draratro.playmemories.mobile.analytics.connectlog.EnumConnectType
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.dialog.UxpAlignmentDialog
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.databinding.CameraConnectGuideBinding
import com.draratro.playmemories.mobile.devicelist.controller.QrReaderActivityStarter
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.QrDescriptionDialog
import com.draratro.playmemories.mobile.info.AppDeviceInformation
import com.draratro.playmemories.mobile.nfc.NfcUtil
import com.draratro.playmemories.mobile.qr.QrUtil
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.wifi.WifiCautionDialog
import java.util.Objects

class CameraConnectActivityController(activity: CameraConnectActivity, binding: CameraConnectGuideBinding) {
    val mActivity: CameraConnectActivity
    /**
     * Shared by all modes; each changeMode call replaces its label and click listener, so a tap
     * always runs the action of the mode shown last.
     */
    val mConnectButton: TextView
    val mGuideImage: ImageView
    val mGuideText1: TextView
    /**
     * Hidden in manual mode and shown in the other two, so each mode must set its visibility
     * explicitly.
     */
    val mGuideText2: TextView
    val mMainView: ScrollView
    val mNfcConnectButtonClickListener: CustomOnClickListener
    /**
     * Built once in init; its cancel button has a null listener, so a tap just dismisses the
     * dialog.
     */
    val mNfcTouchDialog: AlertDialog
    val mQrCodeConnectButtonClickListener: CustomOnClickListener
    val mQrDescriptionDialog: QrDescriptionDialog
    val mQrReaderActivityStarter: QrReaderActivityStarter
    val mManualConnectButtonClickListener: CustomOnClickListener
    val mManualConnectCautionDialog: ManualConnectCautionDialog
    /**
     * Assigned after the manual listener object is created; that listener only reads it on click,
     * when init has already finished.
     */
    val mSsidPasswordDialog: SsidPasswordDialog
    val mTitleText: TextView
    val mUxpAlignmentDialog: UxpAlignmentDialog
    val mWifiCautionDialog: WifiCautionDialog
    /**
     * Mode switch buttons; the button for the current mode is hidden and the others depend on
     * device support.
     */
    val mChangeModeManualButton: RelativeLayout
    val mChangeModeNfcButton: RelativeLayout
    val mChangeModeQrCodeButton: RelativeLayout

    init {
        mActivity = activity

        mNfcTouchDialog = AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.STRID_dlg_touchNFC))
                .setPositiveButton(R.string.btn_cancel, null).create()
        mWifiCautionDialog = WifiCautionDialog()
        mQrReaderActivityStarter = QrReaderActivityStarter()
        mQrDescriptionDialog = QrDescriptionDialog()
        mManualConnectCautionDialog = ManualConnectCautionDialog(activity)
        mUxpAlignmentDialog = UxpAlignmentDialog()

        val mode = EnumCameraConnectMode.QrCode

        mMainView = binding.cameraConnectMain

        mTitleText = binding.connectCameraTitle

        mGuideText1 = binding.connectCameraGuide1
        mGuideText2 = binding.connectCameraGuide2

        mGuideImage = binding.connectCameraGuideImage

        mConnectButton = binding.connectCameraConnectButton

        mChangeModeQrCodeButton = binding.connectCameraChangeModeQrCodeButton
        mChangeModeNfcButton = binding.connectCameraChangeModeNfcButton
        mChangeModeManualButton = binding.connectCameraChangeModeManualButton

        // Launches the QR reader directly only when the do-not-show-again flag is stored as true;
        // the flag defaults to false, so until it is set the description dialog is shown instead.
        mQrCodeConnectButtonClickListener = object : CustomOnClickListener(activity) {
            override fun doOnClickAction() {
                val activity: CommonActivity = mActivity
                val defaultSharedPreference = SharedPreferenceReaderWriter.getInstance(activity)
                if (defaultSharedPreference.getBoolean(EnumSharedPreference.DoNotShowAgain_QrReaderInstruction, false)) {
                    mQrReaderActivityStarter.startActivity(activity)
                } else {
                    mQrDescriptionDialog.create(activity).show()
                }
            }
        }
        mNfcConnectButtonClickListener = object : CustomOnClickListener(activity) {
            override fun doOnClickAction() {
                mNfcTouchDialog.setCanceledOnTouchOutside(false)
                mNfcTouchDialog.show()
            }
        }
        mManualConnectButtonClickListener = object : CustomOnClickListener(activity) {
            override fun doOnClickAction() {
                // On Android 10 or later only the caution dialog is shown and the tracker and log
                // type are left unchanged; earlier versions set both and then open the
                // SSID/password dialog.
                if (BuildImage.isAndroid10OrLater()) {
                    mManualConnectCautionDialog.show()
                    return
                } else {
                    // Set before the dialog is shown, so both values already read as manual entry
                    // while it is open.
                    SvrConnectionTracker.sConnectionMethod = EnumConnectionMethodType.NewCameraSsidPassword
                    WiFiConnectErrorLogUtil.connectType = EnumConnectType.Manual
                    mSsidPasswordDialog.showDialog()
                }
            }
        }
        // An empty object compiles only because every member of the listener interface has a
        // default body.
        mSsidPasswordDialog = SsidPasswordDialog(activity, object : SsidPasswordDialog.ISsidPasswordDialogListener {})

        // Runs before the first mode is chosen, so the width is fixed whichever guide appears.
        adjustViewWidth()
        // Priority is QR code, then NFC, then manual; for example, a device without a usable
        // single camera but with NFC support opens in NFC mode.
        if (canConnectUsingQrCode()) {
            changeModeQrCode()
        } else if (NfcUtil.isNfcCompatible(activity)) {
            changeModeNfc()
        } else {
            changeModeManual()
        }
        // Each switch button calls the matching changeMode method, which re-evaluates which of the
        // other buttons to show.
        mChangeModeQrCodeButton.setOnClickListener(object : CustomOnClickListener(activity) {
            override fun doOnClickAction() {
                changeModeQrCode()
            }
        })
        mChangeModeNfcButton.setOnClickListener(object : CustomOnClickListener(activity) {
            override fun doOnClickAction() {
                changeModeNfc()
            }
        })
        mChangeModeManualButton.setOnClickListener(object : CustomOnClickListener(activity) {
            override fun doOnClickAction() {
                changeModeManual()
            }
        })

        val connectCameraSupportLink = binding.connectCameraSupportLink
        val text = activity.getString(R.string.STRID_help_urllink)
        val spannable = SpannableString(text)
        // The span runs from index 0 to the string's length, so the whole link text is underlined.
        spannable.setSpan(UnderlineSpan(), 0, text.length, 0)
        connectCameraSupportLink.setText(spannable)

        connectCameraSupportLink.setOnClickListener(object : CustomOnClickListener(activity) {
            override fun doOnClickAction() {
                try {
                    // The app version is appended as the cid query value.
                    val uri = Uri.parse("https://www.camera-maker.example/pmm/?cid=" + AppDeviceInformation.sAppVersion)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Request code 3 is passed along with the new-task flag.
                    mActivity.startActivityForResult(intent, 3)
                    AdbLog.debug(Objects.toString(uri))
                } catch (e: ActivityNotFoundException) {
                    AdbAssert.shouldNeverReachHere()
                }
            }
        })
    }

    /**
     * Only tablets in landscape are changed: with a 1920x1200 display the main view's width
     * becomes 1200, the display height. Portrait tablets and phones keep the layout width.
     */
    fun adjustViewWidth() {
        if (QrUtil.isTablet()) {
            val size = GUIUtil.getDisplaySize(mActivity)
            if (size.width > size.height) {
                mMainView.layoutParams.width = size.height
            }
        }
    }

    /**
     * When QrUtil reports that the camera class can't be used, Play services availability is
     * queried first. The final answer then depends on the device reporting a camera feature and on
     * CameraManagerUtil being in single mode. It is re-run on every mode change rather than
     * cached.
     */
    fun canConnectUsingQrCode(): Boolean {
        if (!QrUtil.canUseCameraClass()) {
            val googleApi = GoogleApiAvailability.getInstance()
            val version = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            val result = googleApi.isGooglePlayServicesAvailable(mActivity, version)
            if (result == ConnectionResult.SUCCESS && googleApi.isGooglePlayServicesAvailable(mActivity, version) != ConnectionResult.SUCCESS) {
                return false
            }
        }
        // Cameraを使い、CameraがSingleの場合のみTrue返す
        return App.mInstance!!.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) && CameraManagerUtil.isSingleMode()
    }

    /**
     * Hides the manual switch button and shows the QR and NFC buttons only when each is supported,
     * so from here the user can only move to supported modes.
     */
    fun changeModeManual() {
        val mode = EnumCameraConnectMode.QrCode
        mTitleText.setText(R.string.STRID_ssid_pass_connect_to_camera)

        mGuideText1.setText(R.string.STRID_ssid_connect_info)
        // Manual mode uses one guide text; the other modes set this view back to visible.
        mGuideText2.visibility = View.GONE
        mGuideImage.setImageDrawable(mActivity.getDrawable(R.drawable.image_guide_ssidpassword))
        mConnectButton.setText(R.string.STRID_ssid_pass_input)
        mConnectButton.setOnClickListener(mManualConnectButtonClickListener)

        mChangeModeManualButton.visibility = View.GONE

        if (canConnectUsingQrCode()) {
            mChangeModeQrCodeButton.visibility = View.VISIBLE
        } else {
            mChangeModeQrCodeButton.visibility = View.GONE
        }

        if (NfcUtil.isNfcCompatible(mActivity)) {
            mChangeModeNfcButton.visibility = View.VISIBLE
        } else {
            mChangeModeNfcButton.visibility = View.GONE
        }
    }

    /**
     * In NFC mode the manual switch is always offered; the QR switch depends on a fresh
     * canConnectUsingQrCode check.
     */
    fun changeModeNfc() {
        val mode = EnumCameraConnectMode.QrCode
        mTitleText.setText(R.string.STRID_nfc_connect_to_camera)

        mGuideText1.setText(R.string.STRID_read_camera_NFC_tag_description)
        // Must be set because manual mode may have hidden this view before.
        mGuideText2.visibility = View.VISIBLE
        mGuideText2.setText(R.string.STRID_cmn_turn_on_camera)
        mGuideImage.setImageDrawable(mActivity.getDrawable(R.drawable.image_guide_nfc))
        mConnectButton.setText(R.string.STRID_cmn_guide_tap)
        mConnectButton.setOnClickListener(mNfcConnectButtonClickListener)

        mChangeModeNfcButton.visibility = View.GONE
        mChangeModeManualButton.visibility = View.VISIBLE

        if (canConnectUsingQrCode()) {
            mChangeModeQrCodeButton.visibility = View.VISIBLE
        } else {
            mChangeModeQrCodeButton.visibility = View.GONE
        }
    }

    /**
     * In QR mode the manual switch is always offered and the NFC switch only on NFC-compatible
     * devices.
     */
    fun changeModeQrCode() {
        val mode = EnumCameraConnectMode.QrCode
        mTitleText.setText(R.string.STRID_qr_connect_to_camera)

        mGuideText1.setText(R.string.STRID_msg_not_connected_1)
        mGuideText2.visibility = View.VISIBLE
        mGuideText2.setText(R.string.STRID_propose_qr_code_reader_function_a)
        mGuideImage.setImageDrawable(mActivity.getDrawable(R.drawable.image_guide_qrcode))
        mConnectButton.setText(R.string.STRID_qr_func_title_short)
        // A connect tap now goes through the preference check in the QR listener.
        mConnectButton.setOnClickListener(mQrCodeConnectButtonClickListener)

        mChangeModeQrCodeButton.visibility = View.GONE
        mChangeModeManualButton.visibility = View.VISIBLE

        if (NfcUtil.isNfcCompatible(mActivity)) {
            mChangeModeNfcButton.visibility = View.VISIBLE
        } else {
            mChangeModeNfcButton.visibility = View.GONE
        }
    }
}
