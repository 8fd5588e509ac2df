/*
 * Multi-camera manager capped at 5 cameras that numbers each camera, mirrors the camera set into a
 * static session on CameraApMultiTracker, and reacts to Wi-Fi events. The constructor registers a
 * Wi-Fi callback and opens the session; a successful destroy unregisters the callback and ends the
 * session. When the callback reports the camera disconnected, it posts a manager switch to the UI
 * thread. If any context is in the foreground, it also hands one more task to the UI thread.
 */
package com.draratro.playmemories.mobile.camera;

import com.adobe.mobile.Config$12;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.CameraApMultiTracker;
import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.CameraNumberManager;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraApMultiCameraManager
extends AbstractMultiCameraManager
{
    /**
     * Field initializers run before this body, so mWifiControlUtilCallback is already set when it
     * is registered, even though it is declared below.
     */
    public CameraApMultiCameraManager()
    {
        StringsKt__AppendableKt.trace();
        WifiControlUtil.getInstance().registerCallback(mWifiControlUtilCallback);
        // The session is static, so its creation is guarded by the tracker class lock, as in
        // addCamera.
        synchronized (CameraApMultiTracker.class)
        {
            StringsKt__AppendableKt.trace();
            AdbAssert.isNull(CameraApMultiTracker.sMultiSvrSession);
            CameraApMultiTracker.sMultiSvrSession = new MultiSvrSession();
        }
    }

    public final CameraNumberManager mNumberManager = new CameraNumberManager();

    public final IWifiControlUtilCallback mWifiControlUtilCallback = new IWifiControlUtilCallback()
    {
        @Override
        public final void onCameraDisconnected(boolean isSoftAPEnabled)
        {
            StringsKt__AppendableKt.anonymousTrace$1("IWifiControlUtilCallback");
            // Off the camera's network the app goes back to the manager of the mode it is in now.
            ThreadUtil.postToUiThread(CameraManagerUtil::switchManager);
            // The extra UI task runs only while at least one foreground context is recorded.
            if (!ContextManager.sInstance.mForegroundContexts.isEmpty())
            {
                Config$12 runnable = new Config$12(1);
                Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(runnable);
            }
        }

        // Connection errors are ignored.
        @Override
        public final void onConnectionError(String ssid, EnumWifiControlErrorType errorType)
        {
        }

        // This only traces; state changes here have no further effect.
        @Override
        public final void onConnectionStatusChanged(EnumWifiControlState startStatus, EnumWifiControlState endStatus, String message)
        {
            StringsKt__AppendableKt.anonymousTrace$1("IWifiControlUtilCallback");
        }

        @Override
        public final void onScanResultAvailable()
        {
        }
    };

    @Override
    public final void addCamera(String macAddress, BaseCamera camera)
    {
        // Registration happens before the base class stores the camera and notifies listeners.
        mNumberManager.register(camera);
        super.addCamera(macAddress, camera);
        synchronized (CameraApMultiTracker.class)
        {
            // Nothing is pushed once the session has been ended or cleared.
            if (CameraApMultiTracker.sMultiSvrSession != null)
            {
                StringsKt__AppendableKt.trace();
                // The full map is read through CameraManagerUtil's current instance rather than
                // this object's own field.
                LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All);
                CameraApMultiTracker.sMultiSvrSession.update(cameras);
            }
        }
    }

    @Override
    public final synchronized boolean destroy()
    {
        StringsKt__AppendableKt.trace();
        if (!super.destroy()) {
            return false;
        }
        // The callback is removed and the session ended only after the base destroy succeeds;
        // while listeners remain, both stay in place.
        WifiControlUtil.getInstance().unregisterCallback(mWifiControlUtilCallback);
        CameraApMultiTracker.endMultiSession();
        return true;
    }

    @Override
    public final int getCameraNumber(BaseCamera camera)
    {
        return mNumberManager.getNumber(camera);
    }

    @Override
    public final int getMaxCameraCount()
    {
        // Fixed limit for this manager, compared with 100 in ApMultiCameraManager.
        return 5;
    }

    @Override
    public final void removeCamera(BaseCamera camera, ICameraManager.EnumRemovalReason reason)
    {
        super.removeCamera(camera, reason);
        // For PtpIp cameras the PtpIp listener is detached only after the base removal has already
        // disconnected and destroyed the camera.
        if ((camera instanceof PtpIpCamera)) {
            camera.removeListener(mPtpIpCameraListener);
        }
    }
}
