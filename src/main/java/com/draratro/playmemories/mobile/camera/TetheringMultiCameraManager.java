/*
 * Multi-camera manager for cameras reached over the phone's tethering link. It listens for the
 * system tether-state broadcast, and when no tethered interface is active it removes every camera
 * with the SsdpByeBye reason. Each added camera gets a number from a CameraNumberManager. In multi
 * mode it also owns the static MultiSvrSession, which is created in the constructor, refreshed
 * with the full camera map on each add and ended in destroy, each step guarded by the
 * LazyKt__LazyJVMKt class lock.
 */
package com.draratro.playmemories.mobile.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.CameraNumberManager;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.text.StringsKt__AppendableKt;

public final class TetheringMultiCameraManager extends AbstractMultiCameraManager {
    public final CameraNumberManager mNumberManager;
    public final BroadcastReceiver mTetheringStateReceiver;

    public TetheringMultiCameraManager() {
        BroadcastReceiver tetheringStateReceiver = new BroadcastReceiver() {
            public final void onReceive(Context context, Intent intent) {
                StringBuilder sb = new StringBuilder("availableArray:");
                sb.append(intent.getStringArrayListExtra("availableArray"));
                StringsKt__AppendableKt.trace$1();
                StringBuilder sb2 = new StringBuilder("activeArray:");
                sb2.append(intent.getStringArrayListExtra("activeArray"));
                StringsKt__AppendableKt.trace$1();
                StringBuilder sb3 = new StringBuilder("erroredArray:");
                sb3.append(intent.getStringArrayListExtra("erroredArray"));
                StringsKt__AppendableKt.trace$1();
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("activeArray");
                // A missing or empty activeArray extra counts as tethering down; any other content
                // leaves the cameras alone.
                if (stringArrayListExtra == null || stringArrayListExtra.size() == 0) {
                    TetheringMultiCameraManager tetheringMultiCameraManager = TetheringMultiCameraManager.this;
                    EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
                    if (tetheringMultiCameraManager.getCameras(enumCameraGroup).size() != 0) {
                        Iterator<BaseCamera> it = tetheringMultiCameraManager.getCameras(enumCameraGroup).values().iterator();
                        while (it.hasNext()) {
                            // Listeners receive SsdpByeBye here, the same reason value as a real
                            // SSDP goodbye, so the reason alone does not tell the two apart.
                            tetheringMultiCameraManager.removeCamera(it.next(), ICameraManager.EnumRemovalReason.SsdpByeBye);
                        }
                    }
                }
            }
        };
        // The field is set before registration so that destroy can unregister this same instance.
        this.mTetheringStateReceiver = tetheringStateReceiver;
        this.mNumberManager = new CameraNumberManager();
        App.mInstance.registerReceiver(tetheringStateReceiver, new IntentFilter("android.net.conn.TETHER_STATE_CHANGED"));
        synchronized (LazyKt__LazyJVMKt.class) {
            if (CameraManagerUtil.isMultiMode()) {
                StringsKt__AppendableKt.trace();
                // Asserts that no session is left over; the new session then replaces whatever was
                // there.
                AdbAssert.isNull(LazyKt__LazyJVMKt.sMultiSvrSession);
                LazyKt__LazyJVMKt.sMultiSvrSession = new MultiSvrSession();
            }
        }
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered; that case is caught and reported, and teardown continues by ending the session
     * and calling the parent's destroy.
     */
    public final synchronized boolean destroy() {
        StringsKt__AppendableKt.trace();
        try {
            App.mInstance.unregisterReceiver(this.mTetheringStateReceiver);
        } catch (IllegalArgumentException unused) {
            AdbAssert.shouldNeverReachHereOnException();
        }
        LazyKt__LazyJVMKt.endMultiSession();
        return super.destroy();
    }

    public final int getCameraNumber(BaseCamera baseCamera) {
        return this.mNumberManager.getNumber(baseCamera);
    }

    public final int getMaxCameraCount() {
        // Fixed at 5 for this manager.
        return 5;
    }

    /**
     * The parent adds the camera first, then the camera is given its number, so the map sent to
     * the session below already includes it.
     */
    public final void addCamera(String macAddress, BaseCamera baseCamera) {
        super.addCamera(macAddress, baseCamera);
        this.mNumberManager.register(baseCamera);
        synchronized (LazyKt__LazyJVMKt.class) {
            if (CameraManagerUtil.isMultiMode()) {
                // Without a session there is nothing to refresh, and returning here also releases
                // the class lock.
                if (LazyKt__LazyJVMKt.sMultiSvrSession == null) {
                    return;
                }
                StringsKt__AppendableKt.trace();
                // The map comes from CameraManagerUtil.getInstance(), not from this object.
                LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All);
                LazyKt__LazyJVMKt.sMultiSvrSession.update(cameras);
            }
        }
    }
}
