/*
 * Keeps the connected cameras in a map keyed by MAC address in insertion order, tracks one primary
 * camera, and notifies per-group listeners of additions, removals and primary changes. addCamera
 * stores a camera, makes it primary if none exists and attaches the subclass's camera listener.
 * removeCamera drops a camera, promotes the first remaining camera if the primary left, notifies
 * listeners, then disconnects and destroys it. destroy proceeds only when no listeners remain; it
 * then stops SSDP discovery and removes every camera with a shutdown reason. Most methods lock the
 * manager, and map edits also lock the Cameras holder.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractCameraManager
implements ICameraManager
{
    /**
     * Builds an empty camera map and a listener registry with an empty set for every
     * EnumCameraGroup value. Because of this, later lookups by group, such as the copy in
     * getTopologySwitchResults, always find a set.
     */
    public AbstractCameraManager()
    {
        Cameras cameras = new Cameras(0);
        cameras.mCameras = new LinkedHashMap<>();
        mCameras = cameras;
        CameraManagerListener cameraManagerListener = new CameraManagerListener();
        cameraManagerListener.mListeners = new HashMap<>();
        cameraManagerListener.mCameraPresenceListener = new ArrayList<>();
        final EnumCameraGroup[] values = EnumCameraGroup.values();
        for (EnumCameraGroup value : values) {
            HashSet<ICameraManager.ICameraManagerListener> set = new HashSet<>();
            cameraManagerListener.mListeners.put(value, set);
        }
        mListeners = cameraManagerListener;
    }

    /**
     * Holder of the camera map; its own monitor guards every edit made to that map here.
     */
    public final Cameras mCameras;
    public final CameraManagerListener mListeners;
    /**
     * Camera treated as primary; null when none is set. In this class it is changed only through
     * setPrimaryCamera.
     */
    public BaseCamera mPrimary;

    /**
     * The subclass supplies the listener that addCamera attaches to each camera.
     */
    public abstract BaseCamera.ICameraListener getCameraListener();

    @Override
    public void addCamera(DeviceDescription device)
    {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public void addCamera(final DeviceDescription deviceDescription, EnumFunctionMode type)
    {
        StringsKt__AppendableKt.trace();

    }

    public abstract BaseCamera.IPtpIpCameraListener getPtpIpCameraListener();

    @Override
    public void addCamera$1(DeviceDescription device)
    {
        StringsKt__AppendableKt.trace();
    }

    /**
     * Keys by the camera's device-description MAC address, not by the identifier argument. Adding
     * a camera with an existing MAC replaces the old entry but keeps its position in the map.
     */
    public synchronized void addCamera(String identifier, BaseCamera camera)
    {
        StringsKt__AppendableKt.trace$1();
        NewsServer.Holder.sInstance.cancel();
        Cameras cameras = mCameras;
        synchronized (cameras)
        {
            ((LinkedHashMap<String, BaseCamera>) cameras.mCameras).put(camera.mDdXml.getMacAddress(), camera);
        }
        // A camera becomes primary only when no primary exists. setPrimaryCamera sends nothing in
        // that case, so listeners get only the added notification.
        if (mPrimary == null)
        {
            setPrimaryCamera(camera);
        }
        camera.addListener(getCameraListener());
        mListeners.notifyCameraAdded(camera);
    }

    /** Listens to the cameras of every group. */
    public final void addListener(ICameraManager.ICameraManagerListener listener)
    {
        addListener(EnumCameraGroup.All, listener);
    }

    public final void removeListener(ICameraManager.ICameraManagerListener listener)
    {
        removeListener(EnumCameraGroup.All, listener);
    }

    public final synchronized void addListener(EnumCameraGroup group, ICameraManager.ICameraManagerListener listener)
    {
        StringsKt__AppendableKt.trace$1();
        mListeners.addListener(group, listener);
    }

    /**
     * While any listener is still registered, this returns false and changes nothing.
     */
    public synchronized boolean destroy()
    {
        StringsKt__AppendableKt.trace();
        if (!mListeners.isEmpty())
        {
            return false;
        }
        SsdpUtil.getInstance().stopDiscovery();
        // The primary is cleared first so the removals below never promote a camera. Clearing a
        // non-null primary does notify listeners of the change to null.
        setPrimaryCamera(null);
        Iterator<BaseCamera> iter = getCameras(EnumCameraGroup.All).values().iterator();
        while (iter.hasNext())
        {
            removeCamera(iter.next(), ICameraManager.EnumRemovalReason.Shutdown);
        }
        return true;
    }

    /**
     * Maps the removal reason to a camera error, disconnects the camera with it, then destroys the
     * camera with a callback that does nothing.
     */
    public void destroyCamera(BaseCamera camera, ICameraManager.EnumRemovalReason reason)
    {
        StringsKt__AppendableKt.trace$1();
        BaseCamera.EnumCameraError error = BaseCamera.EnumCameraError.OK;
        // Cases are ordinals of EnumRemovalReason.
        switch (reason.ordinal())
        {
        case 1:
        case 4:
            error = BaseCamera.EnumCameraError.WifiDisconnected;
            break;
        case 2:
        case 9:
            error = BaseCamera.EnumCameraError.ConnectionFailed;
            break;
        case 3:
            error = BaseCamera.EnumCameraError.ApplicationSwitched;
            break;
        // Ordinal 5 leaves the error at OK.
        case 5:
            break;
        case 6:
            error = BaseCamera.EnumCameraError.CameraFunctionCanceled;
            break;
        case 7:
            error = BaseCamera.EnumCameraError.UnsupportedVersion;
            break;
        case 8:
            error = BaseCamera.EnumCameraError.UnsupportedMagicWord;
            break;
        // Any other ordinal, including 0, trips the assertion; the camera is still disconnected
        // with OK and destroyed.
        default:
            reason.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }
        camera.disconnect(error);
        camera.destroy(new BaseCamera.ICameraDestroyCallback()
        {
            @Override
            public final void destroyed()
            {
            }
        });
    }

    /** The cameras of every group, as getCameras(EnumCameraGroup.All). */
    @SuppressWarnings("unchecked")
    public final <T extends BaseCamera> LinkedHashMap<String, T> getCameras()
    {
        // The double cast through a wildcard map lets the result be typed to any BaseCamera
        // subclass. Entries are not checked, so asking for the wrong subtype fails only when an
        // entry is read.
        return (LinkedHashMap<String, T>) (LinkedHashMap<String, ?>) getCameras(EnumCameraGroup.All);
    }

    @Override
    public final synchronized LinkedHashMap<String, BaseCamera> getCameras(EnumCameraGroup group)
    {
        return mCameras.getCameras(group);
    }

    @Override
    public final synchronized BaseCamera getPrimaryCamera()
    {
        // With no primary set, this returns a new, unstored BaseCamera on each call, so the result
        // is never null.
        if (AdbAssert.isNotNull(mPrimary))
        {
            return mPrimary;
        }
        return new BaseCamera();
    }

    /**
     * Tells every listener in every group that a topology switch started and collects their
     * non-null results into the given set. Each group's set is copied first, so listeners changing
     * the registry during the call do not disturb the loop. A listener registered under several
     * groups is called once for each.
     */
    public final void getTopologySwitchResults(HashSet<ICameraManager.ITopologySwitchResult> set)
    {
        CameraManagerListener cameraManagerListener = mListeners;
        synchronized (cameraManagerListener)
        {
            StringsKt__AppendableKt.trace();
            final EnumCameraGroup[] groups = EnumCameraGroup.values();
            for (EnumCameraGroup group : groups)
            {
                HashSet<ICameraManager.ICameraManagerListener> set2 = new HashSet<>(cameraManagerListener.mListeners.get(group));
                for (ICameraManager.ICameraManagerListener listener: set2)
                {
                    ICameraManager.ITopologySwitchResult result = listener.topologySwitchStarted(this);
                    if (result != null)
                    {
                        set.add(result);
                    }
                }
            }
        }
    }

    /**
     * If the camera's MAC is not in the map, nothing happens, so removing the same camera twice
     * has no further effect.
     */
    public synchronized void removeCamera(BaseCamera camera, ICameraManager.EnumRemovalReason reason)
    {
        String macAddress = camera.mDdXml.getMacAddress();
        EnumCameraGroup group = EnumCameraGroup.All;
        if (!AdbAssert.isTrue(getCameras(group).containsKey(macAddress)))
        {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        Cameras cameras = mCameras;
        synchronized (cameras)
        {
            ((LinkedHashMap<String, BaseCamera>) cameras.mCameras).remove(camera.mDdXml.getMacAddress());
        }
        // When the primary leaves, the first remaining camera in insertion order becomes primary.
        // For example, with cameras A, B, C and primary A, removing A makes B primary; removing
        // the last camera clears the primary.
        if ((mPrimary != null) && (mPrimary.isSameCamera(camera)))
        {
            if (getCameras(group).isEmpty())
            {
                setPrimaryCamera(null);
            }
            else
            {
                LinkedHashMap<String, BaseCamera> groupCameras = getCameras(group);
                setPrimaryCamera(groupCameras.get(groupCameras.keySet().toArray()[0]));
            }
        }
        // Listeners learn of the removal before the camera is disconnected and destroyed.
        mListeners.notifyCameraRemoved(camera, reason);
        destroyCamera(camera, reason);
    }

    @Override
    public final synchronized void removeListener(EnumCameraGroup group, ICameraManager.ICameraManagerListener listener)
    {
        StringsKt__AppendableKt.trace$1();
        mListeners.removeListener(group, listener);
    }

    /**
     * Notifies listeners only when an existing primary is replaced by a different camera or by
     * null. Setting the first primary, or the same camera again, sends nothing.
     */
    @Override
    public final synchronized void setPrimaryCamera(BaseCamera camera)
    {
        StringsKt__AppendableKt.trace$1();
        if (mPrimary == null)
        {
            mPrimary = camera;
        }
        else if ((camera == null) || (!mPrimary.isSameCamera(camera)))
        {
            mPrimary = camera;
            mListeners.notifyPrimaryCameraChanged(camera);
        }
    }

    /**
     * For the All group, the two MACs swap places in iteration order. Other groups delegate the
     * swap to CameraGroup. If either MAC is missing, the map is left unchanged, because both
     * checks run before the clear.
     */
    @Override
    public final void swtichCameras(EnumCameraGroup group, String ddXmlMacAddress1, String ddXmlMacAddress2)
    {
        Cameras cameras = mCameras;
        synchronized (cameras)
        {
            if (group == EnumCameraGroup.All)
            {
                LinkedHashMap<String, BaseCamera> map = new LinkedHashMap<>((LinkedHashMap<String, BaseCamera>) cameras.mCameras);
                if (!AdbAssert.isTrue(map.containsKey(ddXmlMacAddress1)))
                {
                    return;
                }
                if (!AdbAssert.isTrue(map.containsKey(ddXmlMacAddress2)))
                {
                    return;
                }
                StringsKt__AppendableKt.trace$1();
                ((LinkedHashMap<String, BaseCamera>) cameras.mCameras).clear();
                // The map is rebuilt from the snapshot, writing the other MAC's entry into each
                // swapped slot while every other entry keeps its place. For example, order A, B, C
                // with A and C becomes C, B, A.
                for (String ddXmlMacAddress : map.keySet())
                {
                    if (ddXmlMacAddress.equals(ddXmlMacAddress1))
                    {
                        ((LinkedHashMap<String, BaseCamera>) cameras.mCameras).put(ddXmlMacAddress2, map.get(ddXmlMacAddress2));
                    }
                    else if (ddXmlMacAddress.equals(ddXmlMacAddress2))
                    {
                        ((LinkedHashMap<String, BaseCamera>) cameras.mCameras).put(ddXmlMacAddress1, map.get(ddXmlMacAddress1));
                    }
                    else
                    {
                        ((LinkedHashMap<String, BaseCamera>) cameras.mCameras).put(ddXmlMacAddress, map.get(ddXmlMacAddress));
                    }
                }
                StringsKt__AppendableKt.trace$1();
            }
            else
            {
                CameraGroup.getGroup(group).swtich(ddXmlMacAddress1, ddXmlMacAddress2);
            }
        }
    }
}
