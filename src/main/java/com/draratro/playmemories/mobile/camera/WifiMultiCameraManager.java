/*
 * Manages Wi-Fi cameras found by a periodic SSDP search and adds each new device under its MAC
 * address while fewer than five are held. A camera is removed on SSDP bye-bye, on transport
 * disconnection, after a failed version query or authentication, or when tethering is no longer
 * active. The constructor starts the search, a multi-camera analytics session and a tethering
 * receiver, and destroy undoes the receiver and the session. Discovery and listener callbacks lock
 * AbstractCameraManager.class.
 */
package com.draratro.playmemories.mobile.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.common.NetworkUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.ISsdpUtilCallback;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WifiMultiCameraManager extends AbstractCameraManager
{
    /**
     * Upper bound checked in cameraFound; with five cameras held, a sixth discovery is only
     * logged.
     */
    private static int sMaxCameraCount;
    /**
     * Passed to SsdpUtil.startSearch as the search interval, 15000 ms.
     */
    private static int sSsdpIntervalMills;
    /**
     * MAC addresses of cameras whose version query or authentication failed; cameraFound skips
     * them, and nothing in this class removes entries. The set is backed by a ConcurrentHashMap,
     * so it can be read from any thread.
     */
    private final Set<String> mIgnoredCameras;
    private final Camera.ICameraListener mCameraListener;
    private final ISsdpUtilCallback mDeviceDiscoverUtilCallback;
    private final BroadcastReceiver mTetheringStateReceiver;

    static
    {
        WifiMultiCameraManager.sSsdpIntervalMills = 15000;
        WifiMultiCameraManager.sMaxCameraCount = 5;
    }

    public WifiMultiCameraManager()
    {
        mIgnoredCameras = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
        mCameraListener = new Camera.ICameraListener()
        {
            @Override
            public void webApiEnabled()
            {
            }

            @Override
            public void startEventNotificationSucceeded(final Camera camera)
            {
            }

            @Override
            public void startEventNotificationFailed(final Camera.EnumCameraError error)
            {
            }

            @Override
            public void getVersionSucceeded()
            {
            }

            @Override
            public void getVersionFailed(final Camera camera, final Camera.EnumCameraError error)
            {
                // This lock is shared with the discovery callbacks, so a failed camera cannot be
                // rediscovered between being ignored and being removed.
                synchronized (AbstractCameraManager.class)
                {
                    // The MAC is added to the ignore set before removal, so the SSDP restart in
                    // removeCamera does not bring the camera straight back.
                    WifiMultiCameraManager.this.mIgnoredCameras.add(camera.mDdXml.getMacAddress());
                    WifiMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.valueOf(error));
                }
            }

            @Override
            public void disconnected(final Camera camera, final Camera.EnumCameraError error)
            {
                synchronized (AbstractCameraManager.class)
                {
                    // A camera that another path has already removed is skipped, so it is not
                    // removed twice.
                    if (WifiMultiCameraManager.this.mCameras.values().contains(camera))
                    {
                        AdbLog.anonymousTrace("ICameraListener", new Object[] { camera, error });
                        WifiMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.TransportError);
                    }
                }
            }

            @Override
            public Camera.IApplicationSwitchResult applicationSwitchStarted(final Camera camera)
            {
                return null;
            }

            @Override
            public void authenticationSucceeded()
            {
            }

            @Override
            public void authenticationFailed(final Camera camera, final Camera.EnumCameraError error)
            {
                synchronized (AbstractCameraManager.class)
                {
                    // As in getVersionFailed, the MAC is ignored before removal, so later
                    // discoveries of this camera are dropped.
                    WifiMultiCameraManager.this.mIgnoredCameras.add(camera.mDdXml.getMacAddress());
                    WifiMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.AuthenticationFailed);
                }
            }
        };

        mTetheringStateReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent)
            {
                // Reads the tethering broadcast's available, active and errored interface lists;
                // only the active list affects behaviour.
                final ArrayList<String> availableArray = intent.getStringArrayListExtra("availableArray");
                AdbLog.trace("availableArray:" + availableArray);

                final ArrayList<String> activeArray = intent.getStringArrayListExtra("activeArray");
                AdbLog.trace("activeArray:" + activeArray);

                final ArrayList<String> erroredArray = intent.getStringArrayListExtra("erroredArray");
                AdbLog.trace("erroredArray:" + erroredArray);

                // アクティブなテザリングが無くなったら全カメラを削除する
                if (activeArray == null || activeArray.size() == 0)
                {
                    // If no tethering interface is active (the list is null or empty), every held
                    // camera is removed with reason SsdpByeBye.
                    if (getCameras().size() != 0) {
                        for (final Camera camera : getCameras().values())
                        {
                            WifiMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.SsdpByeBye);
                        }
                    }
                }
            }
        };

        mDeviceDiscoverUtilCallback = new ISsdpUtilCallback()
        {
            @Override
            public void cameraFound(final EnumControlModel controlModel, final DeviceDescription ddXml)
            {
                synchronized (AbstractCameraManager.class)
                {
                    AdbLog.anonymousTrace("IDeviceDiscoverUtilCallback", new Object[] { controlModel, ddXml.getMacAddress() });
                    App.getInstance().addTimeLog();
                    // A MAC that is already held or ignored is dropped, so repeated SSDP responses
                    // from one camera add it only once.
                    if (!WifiMultiCameraManager.this.mCameras.containsKey(ddXml.getMacAddress()) && !WifiMultiCameraManager.this.mIgnoredCameras.contains(ddXml.getMacAddress()))
                    {
                        // Example: with five cameras held, 5 >= 5, so the new device is logged and
                        // not added.
                        if (WifiMultiCameraManager.this.getCameras().keySet().size() >= WifiMultiCameraManager.sMaxCameraCount)
                        {
                            new StringBuilder("getCameras().keySet().size() >= sMaxCount[").append(WifiMultiCameraManager.sMaxCameraCount).append("]");
                            AdbLog.information();
                        }
                        else
                        {
                            final Camera camera = new Camera(controlModel, ddXml);
                            WifiMultiCameraManager.this.addCamera(ddXml.getMacAddress(), camera);
                        }
                    }
                }
            }

            @Override
            public void cameraMissing(final String macAddress)
            {
                synchronized (AbstractCameraManager.class)
                {
                    AdbLog.anonymousTrace("IDeviceDiscoverUtilCallback", new Object[] { macAddress });
                    // Unknown MACs return null and are ignored.
                    final Camera camera = WifiMultiCameraManager.this.getCameras().get(macAddress);
                    if (camera != null)
                    {
                        WifiMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.SsdpByeBye);
                    }
                }
            }
        };
        AdbLog.trace(new Object[] { true });
        // Network setup runs before the search starts, and the receiver is registered last, after
        // the search, so the tethering callback only sees cameras this manager added.
        NetworkUtil.initializeForOpenConnection();
        SsdpUtil.getInstance().startSearch(mDeviceDiscoverUtilCallback, WifiMultiCameraManager.sSsdpIntervalMills);
        TrackerUtility.beginMultiSession();

        final IntentFilter filter = new IntentFilter("android.net.conn.TETHER_STATE_CHANGED");
        App.getInstance().registerReceiver(mTetheringStateReceiver, filter);
    }

    @Override
    public boolean destroy()
    {
        try
        {
            App.getInstance().unregisterReceiver(mTetheringStateReceiver);
        }
        catch (IllegalArgumentException e)
        {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which lands here instead of stopping teardown.
            AdbAssert.shouldNeverReachHere();
        }

        // The analytics session ends before the base class teardown.
        TrackerUtility.endMultiSession();
        return super.destroy();
    }

    @Override
    protected void addCamera(final String macAddress, final Camera camera)
    {
        super.addCamera(macAddress, camera);
        AdbLog.trace(new Object[] { macAddress, camera });
        // Updates the multi-camera analytics session after each camera is added.
        TrackerUtility.updateMultiSession();
    }

    @Override
    protected void destroyCamera(final Camera camera, final ICameraManager.EnumRemovalReason reason)
    {
        AdbLog.trace(new Object[] { camera });
        // The listener is detached before base teardown, so the destroyed camera's callbacks no
        // longer reach this manager.
        camera.removeListener(mCameraListener);
        super.destroyCamera(camera, reason);
    }

    @Override
    protected Camera.ICameraListener getCameraListener()
    {
        return mCameraListener;
    }

    @Override
    protected void removeCamera(final Camera camera, final ICameraManager.EnumRemovalReason reason)
    {
        // After the base removal, the SSDP finder is reset and searches again, but only while the
        // search is running and a finder exists. This runs under the SsdpUtil instance lock so the
        // check and the restart see the same state.
        super.removeCamera(camera, reason);

        final SsdpUtil ssdp = SsdpUtil.getInstance();
        synchronized (ssdp)
        {
            if (ssdp.mIsRunning.get() && ssdp.mFinder != null)
            {
                ssdp.mFinder.reset();
                ssdp.mFinder.search();
            }
        }
    }
}
