/*
 * Turns a scanned QR string into QR data and routes the result to the camera view controller.
 * onReadSuccess drops empty text and scans made while mShouldNotify is false, vibrates, then calls
 * checkQrString. checkQrString builds a legacy record for 10-character text, or otherwise a Wi-Fi
 * record whose status is narrowed step by step from the version and fields. The final status
 * ordinal picks which controller handler is posted to the UI thread, unless a dialog is already
 * showing.
 */
package com.draratro.playmemories.mobile.qr;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.qr.data.LegacyQrData;
import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.qr.data.EnumQrDataStatus;
import com.draratro.playmemories.mobile.qr.data.IQrData;
import com.draratro.playmemories.mobile.qr.data.QrDataUtil;
import com.draratro.playmemories.mobile.qr.data.WifiQrData;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.camera.EnumDeviceType;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

public final class QrReaderCallbackController {
    /**
     * May be null, in which case checkQrString still parses the text but notifies no one.
     */
    public final CameraViewController$1 mListener;
    /**
     * Set to true at construction. While it is false, onReadSuccess ignores every scan.
     */
    public boolean mShouldNotify;
    public final Context mContext;

    public QrReaderCallbackController(QrReaderActivity context, CameraViewController$1 listener) {
        AdbLog.trace$1();
        this.mContext = context;
        this.mListener = listener;
        this.mShouldNotify = true;
    }

    public final void checkQrString(String text) {
        AdbLog.trace$1();
        IQrData iQrData;
        // Only text of exactly 10 characters is a legacy code. Every other text, including null
        // or empty, is parsed as Wi-Fi data.
        if (text != null && text.length() == 10) {
            iQrData = new LegacyQrData();
        } else {
            iQrData = new WifiQrData();
            AdbLog.trace();
            // Status starts as Uninitialized, and each check below overwrites it. Only text that
            // passes every check can leave with Invalid, HigherVersion or Valid set from the field
            // rules.
            EnumQrDataStatus enumQrDataStatus = EnumQrDataStatus.Uninitialized;
            ((WifiQrData) iQrData).mStatus = enumQrDataStatus;
            if (TextUtils.isEmpty(text)) {
                enumQrDataStatus = EnumQrDataStatus.UnknownQrCode;
                ((WifiQrData) iQrData).mStatus = enumQrDataStatus;
            } else if (QrDataUtil.getVersion(text) >= 1) {
                if (QrDataUtil.getVersion(text) > 1) {
                    ((WifiQrData) iQrData).mStatus = EnumQrDataStatus.HigherVersion;
                } else {
                    // Field 2, later stored as the prefix, must be exactly 4 characters. Field 4,
                    // later stored as the password, must be exactly 8 characters. Missing or
                    // wrongly sized fields give UnknownQrCode.
                    String data = QrDataUtil.getData(2, text);
                    if (TextUtils.isEmpty(data) || data.length() != 4) {
                        enumQrDataStatus = EnumQrDataStatus.UnknownQrCode;
                        ((WifiQrData) iQrData).mStatus = enumQrDataStatus;
                    } else {
                        String data2 = QrDataUtil.getData(4, text);
                        if (TextUtils.isEmpty(data2) || data2.length() != 8) {
                            enumQrDataStatus = EnumQrDataStatus.UnknownQrCode;
                            ((WifiQrData) iQrData).mStatus = enumQrDataStatus;
                        } else {
                            AdbLog.trace();
                            ((WifiQrData) iQrData).mVersion = QrDataUtil.getVersion(text);
                            ((WifiQrData) iQrData).mPrefix = QrDataUtil.getData(2, text);
                            ((WifiQrData) iQrData).mFriendlyName = QrDataUtil.getData(3, text);
                            ((WifiQrData) iQrData).mPassword = QrDataUtil.getData(4, text);
                            QrDataUtil.getSsid(((WifiQrData) iQrData).mPrefix, ((WifiQrData) iQrData).mFriendlyName);
                            AdbLog.debug();
                            AdbLog.trace();
                            ((WifiQrData) iQrData).mStatus = EnumQrDataStatus.Invalid;
                            if (((WifiQrData) iQrData).mVersion == 1) {
                                String[] fields = new String[3];
                                fields[0] = ((WifiQrData) iQrData).mPrefix;
                                fields[1] = ((WifiQrData) iQrData).mFriendlyName;
                                fields[2] = ((WifiQrData) iQrData).mPassword;
                                boolean hasEmptyField = false;
                                for (String field : fields) {
                                    if (TextUtils.isEmpty(field)) {
                                        hasEmptyField = true;
                                        break;
                                    }
                                }
                                // Any empty field leaves the data marked as invalid.
                                if (!hasEmptyField) {
                                    // The SSID built from the prefix and friendly name selects the
                                    // device type. Device-type ordinals 8 to 10 are reported as
                                    // HigherVersion. Any other type is Valid when the password has
                                    // at least 8 characters, and stays Invalid otherwise.
                                    EnumDeviceType deviceTypeFromSsid = EnumDeviceType.getDeviceTypeFromSsid(QrDataUtil.getSsid(((WifiQrData) iQrData).mPrefix, ((WifiQrData) iQrData).mFriendlyName));
                                    switch (deviceTypeFromSsid.ordinal()) {
                                        case 8:
                                        case 9:
                                        case 10:
                                            ((WifiQrData) iQrData).mStatus = EnumQrDataStatus.HigherVersion;
                                            break;
                                        default:
                                            if (((WifiQrData) iQrData).mPassword.length() >= 8) {
                                                ((WifiQrData) iQrData).mStatus = EnumQrDataStatus.Valid;
                                            }
                                            break;
                                    }
                                }
                            } else {
                                RSSUtils.trimTag(RSSUtils.getClassName());
                                SetsKt.throwAssertionError();
                            }
                        }
                    }
                }
            } else {
                ((WifiQrData) iQrData).mStatus = EnumQrDataStatus.UnknownQrCode;
            }
        }
        CameraViewController$1 listener = this.mListener;
        if (listener == null) {
            return;
        }
        CameraViewController controller = listener.controller;
        // Status ordinal 1 leads either to the UXP alignment handler or to CameraViewController$2
        // with the full data. Ordinals 2 to 6 pass only the status to CameraViewController$5. Any
        // other ordinal, including the starting Uninitialized if it lands here, hits the
        // assertion.
        switch (iQrData.getStatus().ordinal()) {
            case 1: {
                // A UXP-capable SSID gets the alignment dialog instead of the regular handler. It
                // is skipped if that dialog is already showing.
                if (com.draratro.playmemories.mobile.camera.EnumDeviceType.isUxpSupported(iQrData.getSsid())) {
                    if (controller.mUxpAlignmentDialog.isShowing()) {
                        break;
                    }
                    ThreadUtil.runOnUiThread(new CameraViewController$$ExternalSyntheticLambda0(0, controller));
                    return;
                }
                // A dialog already on screen swallows the scan, so repeated reads of the same code
                // do not queue more dialogs.
                Dialog dialog = controller.mDialog;
                if (dialog != null && dialog.isShowing()) {
                    break;
                }
                ThreadUtil.runOnUiThread(new CameraViewController$2(controller, iQrData));
                // The success counter is counted only in single mode, and only after the UI
                // handler has been posted.
                if (!CameraManagerUtil.isSingleMode()) {
                    break;
                }
                StringsKt__AppendableKt.trace();
                Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfQrCodeScanSucceeded);
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                EnumQrDataStatus status = iQrData.getStatus();
                Dialog dialog = controller.mDialog;
                if (dialog != null && dialog.isShowing()) {
                    break;
                }
                ThreadUtil.runOnUiThread(new CameraViewController$5(controller, status));
                return;
            }
            default:
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    /**
     * Synchronized so that scans arriving together are checked one at a time. Empty text or a
     * false mShouldNotify returns before any vibration.
     */
    public final synchronized void onReadSuccess(String text) {
        AdbLog.trace$1();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!this.mShouldNotify) {
            return;
        }
        ((Vibrator) this.mContext.getSystemService("vibrator")).vibrate(500L);
        // Parsing runs after the 500 ms vibration has been requested, and in the caller's thread;
        // the UI work inside is posted separately.
        checkQrString(text);
    }
}
