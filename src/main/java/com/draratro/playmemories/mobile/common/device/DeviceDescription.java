/*
 * Holds what was learned about one discovered camera from its description URL and digital-imaging
 * description, and turns that into a control model. getControlModel picks the model from the
 * advertised function URNs, the default function, the web API services and the content-sync mode.
 * When no functions are listed, it decides from the PTP versions and server version instead. As a
 * side effect, it also sets or clears the app-wide control URL. destroy and stopPrefetch replace
 * the live-view controller, and startPrefetch stops first, so a reference a caller already holds
 * is not updated when the field is replaced.
 */
package com.draratro.playmemories.mobile.common.device;

import android.net.Uri;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.device.did.EnumMediaServerSupport;
import com.draratro.playmemories.mobile.common.device.did.EnumRemoteControlSupport;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.util.HashSet;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class DeviceDescription
{
    public Camera mCamera;
    public boolean mIsSonyImagingDeviceFound;
    public String mDefaultFunction;
    /**
     * Service type URNs the device advertises. A null or empty set sends getControlModel to the
     * PTP/IP branch.
     */
    public Set<String> mAvailableFunctions;
    /**
     * Web API service names such as camera, contentSync and accessControl, tested by the
     * has...Service methods.
     */
    public HashSet<String> mAvailableWebAPIServices;
    /**
     * Copied into App.mControlUrl only when getControlModel returns DlnaPushContentTransfer.
     */
    public String mControlUrlForPush;
    public String mControlUrlForPull;
    public String mLiveviewUrl;
    public String mLiveviewSingleUrl;
    public String mContentSyncMode;
    public String mActionListUrl;
    public String mFriendlyName;
    /**
     * getMacAddress reads the last 12 characters of this value.
     */
    public String mUuid;
    /**
     * isGroupOwner compares the host of this URL with the Wi-Fi default gateway.
     */
    public final String mDDUrl;
    public final DigitalImagingDescription mDidXml;
    public LiveviewController mLiveviewController;

    /**
     * mControlUrlForPull, mCamera and mIsSonyImagingDeviceFound are not assigned here and keep
     * their Java defaults.
     */
    public DeviceDescription(final String mDDUrl) {
        this.mDefaultFunction = null;
        this.mAvailableFunctions = null;
        this.mAvailableWebAPIServices = null;
        this.mControlUrlForPush = null;
        this.mLiveviewUrl = null;
        this.mLiveviewSingleUrl = null;
        this.mContentSyncMode = null;
        this.mActionListUrl = null;
        this.mFriendlyName = null;
        this.mUuid = null;
        this.mDidXml = new DigitalImagingDescription();
        // Starts with a controller bound to no camera; stopPrefetch later rebuilds it with
        // mCamera.
        this.mLiveviewController = new LiveviewController(null);
        this.mDDUrl = mDDUrl;
    }

    /**
     * With an empty URL there is no host, so isGroupOwner returns false for this instance.
     */
    public DeviceDescription() {
        this("");
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * Clears the parsed description lists and the installed-apps list, and swaps in a fresh
     * unbound controller. The string and boolean fields are left as they are.
     */
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        final DigitalImagingDescription mDidXml = this.mDidXml;
        mDidXml.mGetVersions.clear();
        mDidXml.mGetMethodTypes.clear();
        final DeviceInfo mDeviceInfo = mDidXml.mDeviceInfo;
        if (mDeviceInfo.mInstalledCameraAppsList != null) {
            mDeviceInfo.mInstalledCameraAppsList.clear();
            mDeviceInfo.mInstalledCameraAppsList = null;
        }
        this.mLiveviewController.destroy();
        this.mLiveviewController = new LiveviewController(null);
    }

    public final EnumControlModel getControlModel() {
        EnumControlModel enumControlModel = EnumControlModel.Unknown;
        // Any advertised function takes this branch; the PTP/IP branch is reached only when the
        // set is null or empty.
        if (this.mAvailableFunctions != null && !this.mAvailableFunctions.isEmpty() && this.mAvailableFunctions.size() != 0) {
            // With exactly one function, that single URN decides. For example, only ScalarWebAPI
            // with a camera service and default function ContentsTransfer gives ContentsTransfer;
            // any other default gives RemoteShooting.
            if (this.mAvailableFunctions.size() == 1) {
                if (this.mAvailableFunctions.contains("urn:schemas-sony-com:service:ScalarWebAPI:1")) {
                    if (this.hasCameraService()) {
                        if ("ContentsTransfer".equals(this.mDefaultFunction)) {
                            enumControlModel = EnumControlModel.ContentsTransfer;
                        }
                        else {
                            enumControlModel = EnumControlModel.RemoteShooting;
                        }
                    }
                    else if (this.hasContentSyncService()) {
                        // Content-sync devices map by mode string; a null or unrecognised mode
                        // leaves Unknown.
                        if (this.mContentSyncMode != null) {
                            if (this.mContentSyncMode.equals("Pairing")) {
                                enumControlModel = EnumControlModel.Pairing;
                            }
                            else if (this.mContentSyncMode.equals("Sync")) {
                                enumControlModel = EnumControlModel.ContentsSync;
                            }
                        }
                    }
                }
                else if (this.mAvailableFunctions.contains("urn:schemas-upnp-org:service:ContentDirectory:1")) {
                    // A lone ContentDirectory service counts only when the imaging-device flag is
                    // set; otherwise the result stays Unknown.
                    if (this.mIsSonyImagingDeviceFound) {
                        enumControlModel = EnumControlModel.DlnaPullContentTransfer;
                    }
                }
                else if (this.mAvailableFunctions.contains("urn:schemas-sony-com:service:XPushList:1")) {
                    enumControlModel = EnumControlModel.DlnaPushContentTransfer;
                }
            }
            else if (this.mDefaultFunction != null) {
                if (this.mDefaultFunction.equals("RemoteShooting")) {
                    enumControlModel = EnumControlModel.RemoteShooting;
                }
                else if (this.mDefaultFunction.equals("ContentsTransfer")) {
                    enumControlModel = EnumControlModel.ContentsTransfer;
                }
                else {
                    enumControlModel = EnumControlModel.RemoteShooting;
                }
            }
            else if (this.mAvailableFunctions.contains("urn:schemas-sony-com:service:ScalarWebAPI:1")) {
                if (this.hasCameraService()) {
                    enumControlModel = EnumControlModel.RemoteShooting;
                }
                else if (this.hasContentSyncService()) {
                    if (this.mContentSyncMode != null) {
                        if (this.mContentSyncMode.equals("Pairing")) {
                            enumControlModel = EnumControlModel.Pairing;
                        }
                        else if (this.mContentSyncMode.equals("Sync")) {
                            enumControlModel = EnumControlModel.ContentsSync;
                        }
                    }
                }
            }
            else if (this.mAvailableFunctions.contains("urn:schemas-sony-com:service:XPushList:1")) {
                enumControlModel = EnumControlModel.DlnaPushContentTransfer;
            }
        }
        else if (this.mDidXml.mPtpVersions != null && !this.mDidXml.mPtpVersions.isEmpty()) {
            // PTP/IP device: server version 3.0 or later decides by the supported features
            StringsKt__AppendableKt.trace$1();
            // Server version parsed as a number: "3.0" or "3.1" lead to the feature checks, while
            // "2.5" or an empty value give PtpIpRemoteShooting directly. An unparsable string is
            // reported and treated as below 3.0.
            boolean isVersion3OrLater = false;
            try {
                isVersion3OrLater = !TextUtils.isEmpty((CharSequence)this.mDidXml.mDeviceInfo.mServerVersion)
                        && Double.parseDouble(this.mDidXml.mDeviceInfo.mServerVersion) >= 3.0;
            }
            catch (NumberFormatException ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
            if (isVersion3OrLater) {
                // Media-server support is checked first, so a device offering both gets
                // SelectFunction; a device offering neither stays Unknown.
                if (this.mDidXml.mMediaServerSupport.equals(EnumMediaServerSupport.ENABLE)) {
                    enumControlModel = EnumControlModel.SelectFunction;
                }
                else if (this.mDidXml.mRemoteControlSupport.equals(EnumRemoteControlSupport.ENABLE)) {
                    enumControlModel = EnumControlModel.PtpIpRemoteShooting;
                }
            }
            else {
                enumControlModel = EnumControlModel.PtpIpRemoteShooting;
            }
        }
        // Runs for every result, so any model other than push transfer clears the app-wide control
        // URL.
        App.mInstance.mControlUrl = ((enumControlModel == EnumControlModel.DlnaPushContentTransfer) ? this.mControlUrlForPush : null);
        return enumControlModel;
    }

    public final String getDDUrl() {
        return this.mDDUrl;
    }

    public final synchronized LiveviewController getLiveviewController() {
        return this.mLiveviewController;
    }

    /**
     * For example, a UUID ending in 0123456789ab returns 0123456789ab. Values shorter than 12
     * characters come back whole, and null gives an empty string.
     */
    public final String getMacAddress() {
        if (this.mUuid == null) {
            return "";
        }
        if (this.mUuid.length() < 12) {
            return this.mUuid;
        }
        return this.mUuid.substring(this.mUuid.length() - 12);
    }

    public final boolean hasAccessControlService() {
        return this.mAvailableWebAPIServices != null && this.mAvailableWebAPIServices.contains("accessControl");
    }

    public final boolean hasCameraService() {
        return this.mAvailableWebAPIServices != null && this.mAvailableWebAPIServices.contains("camera");
    }

    public final boolean hasContentSyncService() {
        return this.mAvailableWebAPIServices != null && this.mAvailableWebAPIServices.contains("contentSync");
    }

    /**
     * True only when the host part of mDDUrl equals the current default gateway string; false when
     * either is unavailable.
     */
    public final boolean isGroupOwner() {
        final String currentlyConnectedDefaultGateway = WifiUtil.getCurrentlyConnectedDefaultGateway();
        if (!AdbAssert.isNotNull(currentlyConnectedDefaultGateway)) {
            return false;
        }
        final Uri parse = Uri.parse(this.mDDUrl);
        if (parse != null && parse.getHost() != null) {
            parse.getHost();
            StringsKt__AppendableKt.trace$1();
            return parse.getHost().equals(currentlyConnectedDefaultGateway);
        }
        StringsKt__AppendableKt.verbose();
        return false;
    }

    public final boolean isWebApiSupported() {
        return this.mAvailableFunctions != null && this.mAvailableFunctions.contains("urn:schemas-sony-com:service:ScalarWebAPI:1");
    }

    /**
     * getLiveviewController, startPrefetch and stopPrefetch share this object's monitor, so the
     * controller field is swapped and read under one lock.
     */
    public final synchronized void startPrefetch() {
        StringsKt__AppendableKt.trace();
        // Stopping first replaces the controller, so prefetch always runs on a fresh one. When
        // mLiveviewUrl is null, only that replacement happens.
        this.stopPrefetch();
        // getControlModel is called for its result here, but it also rewrites App.mControlUrl each
        // time.
        if (this.mCamera != null && EnumControlModel.isPtpIpCamera(this.getControlModel())) {
            return;
        }
        if (this.mLiveviewUrl != null) {
            RealmFlowFactory.trimTag("LIVEVIEW");
            this.mLiveviewController.mState.prefetch(this.mLiveviewController, this.mLiveviewUrl);
        }
    }

    public final synchronized void stopPrefetch() {
        StringsKt__AppendableKt.trace();
        if (this.mCamera != null && EnumControlModel.isPtpIpCamera(this.getControlModel())) {
            return;
        }
        this.mLiveviewController.destroy();
        // Unlike destroy, the replacement controller is bound to mCamera.
        this.mLiveviewController = new LiveviewController(this.mCamera);
    }
}
