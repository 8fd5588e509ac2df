/*
 * Checks whether a camera's content-sync interface can be used and reports the outcome to a
 * Camera.SyncVersionCallback. The caller sets mCallback, then passes
 * mGetInterfaceInformationCallback to a request; returnCb validates the returned interface
 * information and calls getSyncVersionSucceeded, while handleStatus reports a failure. Both paths
 * lock on the owning Camera, act only if it is not destroyed, and clear mCallback afterwards, so
 * each request needs a fresh callback set before it.
 */
package com.draratro.playmemories.mobile.webapi.version;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class WebApiSyncVersion {
    /**
     * Must be non-null when a result arrives; every result path clears it, so it serves one
     * request.
     */
    public Camera.SyncVersionCallback mCallback;
    public final ConcreteGetInterfaceInformarion mGetInterfaceInformationCallback = new ConcreteGetInterfaceInformarion();
    public WebApiExecuter mExecuter;

    public WebApiSyncVersion(WebApiExecuter webApiExecuter) {
        this.mExecuter = webApiExecuter;
    }

    /**
     * With true, moves the camera to GetVersionSucceeded and starts authentication if the device
     * description lists an access-control service; with false, reports UnsupportedVersion.
     */
    public final void getSyncVersionSucceeded(boolean supported) {
        Camera.SyncVersionCallback callback = this.mCallback;
        // Locking on the Camera keeps the destroyed check and the state change together against
        // other code holding that lock.
        synchronized (callback.this$0) {
            if (!callback.this$0.mDestroyed) {
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiSyncVersionCallback");
                if (supported) {
                    Camera baseCamera = callback.this$0;
                    StringsKt__AppendableKt.trace();
                    baseCamera.mState = BaseCamera.EnumCameraState.GetVersionSucceeded;
                    Iterator<BaseCamera.ICameraListener> it = baseCamera.mListeners.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                    StringsKt__AppendableKt.trace();
                    if (callback.this$0.mDdXml.hasAccessControlService()) {
                        Camera camera = callback.this$0;
                        camera.mWebApiAuthentication.authenticate(camera.mWebApiAuthenticationCallback);
                    }
                } else {
                    callback.this$0.notifyGetVersionFailed(BaseCamera.EnumCameraError.UnsupportedVersion);
                }
            }
        }
        // Cleared even when the camera was destroyed, so a late second result cannot reuse it.
        this.mCallback = null;
    }

    public final class ConcreteGetInterfaceInformarion implements GetInterfaceInformationCallback {
        @Override // com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback
        public final void handleStatus(int statusCode, String statusMessage) {
            RealmFlowFactory.trimTag("WebApiSyncVersion");
            RealmFlowFactory.trimTag("WebApiSyncVersion");
            WebApiSyncVersion webApiSyncVersion = WebApiSyncVersion.this;
            Camera.SyncVersionCallback callback = webApiSyncVersion.mCallback;
            synchronized (callback.this$0) {
                if (!callback.this$0.mDestroyed) {
                    StringsKt__AppendableKt.anonymousTrace("IWebApiSyncVersionCallback");
                    callback.this$0.notifyGetVersionFailed(BaseCamera.EnumCameraError.WifiDisconnected);
                }
            }
            webApiSyncVersion.mCallback = null;
        }

        @Override // com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback
        public final void returnCb(InterfaceInformation interfaceInformation) {
            // A null result returns without reporting and leaves mCallback set.
            if (!AdbAssert.isNotNull(interfaceInformation)) {
                return;
            }
            String productCategory = interfaceInformation.productCategory;
            EnumCreativeStyle$EnumUnboxingLocalUtility.m("WebApiSyncVersion", "WebApiSyncVersion", "WebApiSyncVersion", "WebApiSyncVersion", "WebApiSyncVersion");
            // A missing interface version or server name means unsupported.
            if (TextUtils.isEmpty(interfaceInformation.interfaceVersion) || TextUtils.isEmpty(interfaceInformation.serverName)) {
                RealmFlowFactory.trimTag("WebApiSyncVersion");
                WebApiSyncVersion.this.getSyncVersionSucceeded(false);
                return;
            }
            // The version needs at least two dot-separated parts: "1.0" gives two and passes, "1"
            // gives one and is reported unsupported.
            if (!AdbAssert.isTrueThrow(2 <= interfaceInformation.interfaceVersion.split("\\.").length, "WebApiSyncVersion")) {
                WebApiSyncVersion.this.getSyncVersionSucceeded(false);
            } else if (!ApplicationNames.isSupportedApplicationName(interfaceInformation.serverName)) {
                RealmFlowFactory.trimTag("WebApiSyncVersion");
                WebApiSyncVersion.this.getSyncVersionSucceeded(false);
            } else {
                WebApiSyncVersion.this.getSyncVersionSucceeded(true);
            }
        }
    }
}
