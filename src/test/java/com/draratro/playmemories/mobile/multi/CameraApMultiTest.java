package com.draratro.playmemories.mobile.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Network;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.WifiSingleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

import stubs.camera.StandInCamera;

/**
 * Multi-camera, camera AP: the user connects from the device list to a camera whose SSID is of the multi kind; the app's
 * manager becomes the camera-AP multi one, finds that camera (the phone's gateway, the group owner) and another on
 * its network, and the device list goes on to the multi screen; leaving the camera ends the mode.
 */
@RunWith(AppSandboxRunner.class)
@Config(shadows = CameraApMultiTest.CameraNetwork.class)
public class CameraApMultiTest {
    /** The camera's network the app opens its connections on: here the machine's loopback. */
    @Implements(Network.class)
    public static class CameraNetwork extends ShadowNetwork {
        @Implementation
        protected URLConnection openConnection(final URL url) throws IOException {
            return url.openConnection();
        }
    }

    private static final String SSID = "DIRECT-abM0:Stand-in Camera";
    private final List<StandInCamera> mCameras = new ArrayList<>();

    @After
    public void tearDown() {
        WifiControlUtil.getInstance().disconnectFromCamera();
        shadowOf(Looper.getMainLooper()).idle();
        for (StandInCamera camera : mCameras) {
            camera.stop();
        }
        CameraManagerUtil.sInstance = null;
    }

    @Test
    public void joiningAMultiCameraFindsItsCamerasAndOpensTheMultiScreenUntilTheUserLeavesIt() throws Exception {
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "host=127.0.0.2", "name=Camera A", "mac=0000000000a1", "pictures=0"));
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "host=127.0.0.3", "name=Camera B", "mac=0000000000b2", "pictures=0"));
        WifiPairingUtil.updatePairedDeviceList(new ArrayList<>(List.of("0000000000a1", "0000000000b2")));
        PhoneWifi.turnOn();
        // On the camera's network the phone's gateway is camera A (127.0.0.2, little-endian).
        final DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 127 | 2 << 24;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.2", mCameras.get(0).ssdpPort());

        // The device list's password dialog: the user types the camera's password and the phone joins it.
        final WiFiActivity list = Robolectric.buildActivity(WiFiActivity.class).setup().get();
        list.mDialogManager.showPasswordDialog(SSID, false);
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog dialog = (AlertDialog) list.mDialogManager.get(EnumDialogType.Password);
        ((EditText) dialog.findViewById(R.id.inputkey_edit)).setText("stand-in1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhoneWifi.join(SSID);
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!(CameraManagerUtil.getInstance() instanceof CameraApMultiCameraManager) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(CameraManagerUtil.getInstance() instanceof CameraApMultiCameraManager);

        // Camera B answers too: the app reads its description.
        SsdpUtil.getInstance().doHttpGet(mCameras.get(1).location());
        while (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() < 2 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(Set.of("0000000000a1", "0000000000b2"), CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).keySet());
        // The device list goes on to the multi screen once it hears of them, on the main thread.
        Intent started = shadowOf(list).getNextStartedActivity();
        while (started == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            started = shadowOf(list).getNextStartedActivity();
        }
        assertEquals(XpMultiActivity.class.getName(), started.getComponent().getClassName());

        // Leaving the camera hands the app back to the single camera manager.
        WifiControlUtil.getInstance().disconnectFromCamera();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CameraManagerUtil.getInstance() instanceof WifiSingleCameraManager);
    }
}
