/*
 * Multi-camera manager for up to 100 cameras that gives each camera a number and mirrors the
 * camera set into an analytics session stored as a static field on zzha. The constructor asserts
 * that no session is open and opens one. Each addCamera pushes the full camera map to the session.
 * After a successful destroy, the session goes to zzha.trackMultiSvrNumber and is cleared, but
 * only if it recorded any models.
 */
package com.draratro.playmemories.mobile.camera;

import com.google.android.gms.internal.measurement.zzha;
import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.CameraNumberManager;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

public final class ApMultiCameraManager
extends AbstractMultiCameraManager
{
    public final CameraNumberManager mNumberManager = new CameraNumberManager();

    public ApMultiCameraManager()
    {
        StringsKt__AppendableKt.trace();
        // Locks on zzha.class, as addCamera and destroy do, because the session is static and
        // shared by every instance.
        synchronized (zzha.class)
        {
            StringsKt__AppendableKt.trace();
            AdbAssert.isNull(zzha.sMultiSvrSession);
            zzha.sMultiSvrSession = new MultiSvrSession();
        }
    }

    @Override
    public final void addCamera(String macAddress, BaseCamera camera)
    {
        // Registration happens before the base class stores the camera and notifies listeners.
        mNumberManager.register(camera);
        super.addCamera(macAddress, camera);
        // The map is read through CameraManagerUtil's current instance rather than this object's
        // own field.
        LinkedHashMap<String, BaseCamera> map = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All);
        synchronized (zzha.class)
        {
            if (zzha.sMultiSvrSession != null)
            {
                StringsKt__AppendableKt.trace();
                zzha.sMultiSvrSession.update(map);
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
        synchronized (zzha.class)
        {
            StringsKt__AppendableKt.trace();
            MultiSvrSession session = zzha.sMultiSvrSession;
            // With no recorded models, the session is neither tracked nor cleared, so it stays in
            // the static field.
            if (session != null && ((LinkedList) session.mModels).size() != 0)
            {
                zzha.trackMultiSvrNumber();
                zzha.sMultiSvrSession = null;
            }
        }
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
        return 100;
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

    public static abstract interface ICameraPresenceListener
    {
        public abstract void onAllCameraDisConnected();

        public abstract void onFirstCameraConnected();
    }
}
