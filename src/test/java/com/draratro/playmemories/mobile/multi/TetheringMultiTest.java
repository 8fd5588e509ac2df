package com.draratro.playmemories.mobile.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.TetheringMultiCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.multi.actioncam.AcMultiActivity;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import stubs.camera.StandInCamera;

/**
 * Multi-camera, tethering: with the phone's hotspot on, the app's camera manager is the tethering multi manager; two
 * cameras on the hotspot join it (one found by the search the app sends when the hotspot's state changes; one
 * of the kind the AP multi modes take does not), and the device list the start screen opened goes on to the
 * multi screen; when the hotspot goes off, the cameras leave and the app says so.
 */
@RunWith(AppSandboxRunner.class)
@Config(shadows = TetheringMultiTest.PhoneHotspot.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TetheringMultiTest {
    /** The phone's Wi-Fi with its hotspot (tethering) turned on. */
    @Implements(WifiManager.class)
    public static class PhoneHotspot extends ShadowWifiManager {
        @Implementation
        protected boolean isWifiApEnabled() {
            return true;
        }
    }

    @Rule
    public final MultiCameras mMulti = new MultiCameras();
    private final List<StandInCamera> mCameras = mMulti.mCameras;

    @Test
    public void camerasOnTheHotspotAreFoundAndTheDeviceListOpensTheMultiScreen() throws Exception {
        // Cameras the AP multi modes refuse (an older server): the ones tethering takes.
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera A", "mac=0000000000a1", "pictures=0", "serverVersion=1.0"));
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera B", "mac=0000000000b2", "pictures=0", "serverVersion=1.0"));
        // One the AP multi modes take is left out.
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera C", "mac=0000000000c3", "pictures=0", "serverVersion=2.0"));
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        WifiPairingUtil.updatePairedDeviceList(new ArrayList<>(List.of("0000000000a1", "0000000000b2", "0000000000c3")));

        final Intent start = new Intent(RuntimeEnvironment.getApplication(), WiFiActivity.class).putExtra("isLaunchedBySplashActivity", true);
        final WiFiActivity list = Robolectric.buildActivity(WiFiActivity.class, start).setup().get();
        assertTrue(CameraManagerUtil.getInstance() instanceof TetheringMultiCameraManager);

        // The hotspot's state changes (its interface is up): the app searches again at once, and camera A answers.
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", mCameras.get(0).ssdpPort());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.TETHER_STATE_CHANGED")
                .putStringArrayListExtra("activeArray", new ArrayList<>(List.of("wlan0"))));
        for (int i = 0; i < 100 && CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).isEmpty(); i++) {
            // The search's answers reach the app on the main thread.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Set.of("0000000000a1"), CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet());
        // B and C answer too: the app fetches their descriptions.
        SsdpUtil.getInstance().doHttpGet(mCameras.get(1).location());
        SsdpUtil.getInstance().doHttpGet(mCameras.get(2).location());
        for (int i = 0; i < 100 && CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() < 2; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(500);
        assertEquals(Set.of("0000000000a1", "0000000000b2"), CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AcMultiActivity.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The hotspot goes off (no active tethering interface): the cameras leave, and the app says so; no camera
        // answers the search the app sends again.
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", 9);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.TETHER_STATE_CHANGED"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).isEmpty());
        for (int i = 0; i < 100 && !ShadowToast.showedToast("1: Camera A disconnected."); i++) {
            // The removals reach the listeners on a worker thread, their toasts the main thread.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ShadowToast.showedToast("1: Camera A disconnected."));
    }
}
