package com.draratro.playmemories.mobile.multi.wj;

import static com.draratro.playmemories.mobile.multi.MultiCameras.contentCount;
import static com.draratro.playmemories.mobile.multi.MultiCameras.idle;
import static com.draratro.playmemories.mobile.multi.MultiCameras.texts;
import static com.draratro.playmemories.mobile.multi.MultiCameras.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.multi.MultiCameras;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.settings.multi.ApMultiSettingActivity;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingActivity;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import com.draratro.playmemories.mobile.AppSandboxRunner;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import stubs.camera.StandInCamera;

/**
 * Multi-camera over PTP-IP: with AP multi turned on with PTP-IP, two unpaired PTP-IP stand-in cameras found through the app's
 * own description fetch are offered on the Wi-Fi pairing screen, opened from the PTP-IP multi screen's menu; a tap on
 * each pairs it, and back on the multi screen both are listed and one shutter press takes a picture on each; one of them
 * then starting a movie puts the group in MovieNotRecording.
 */
@RunWith(AppSandboxRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WjMultiActivityTest {
    @Rule
    public final MultiCameras mMulti = new MultiCameras();
    private final List<StandInCamera> mCameras = mMulti.mCameras;

    @Test
    public void pairedOnThePairingScreenThenListedAndOneShutterPressShootsOnEach() throws Exception {
        // PTP-IP has a fixed port: each camera serves on its own loopback address.
        mCameras.add(StandInCamera.start("offer=ptpip", "host=127.0.0.2", "http=0", "ssdp=0", "name=Camera A", "mac=0000000000a1", "ptpPairing=Necessary", "pictures=0"));
        mCameras.add(StandInCamera.start("offer=ptpip", "host=127.0.0.3", "http=0", "ssdp=0", "name=Camera B", "mac=0000000000b2", "ptpPairing=Necessary", "pictures=0"));
        // The host's own Wi-Fi network can't open sockets on the JVM: the cameras are reached on the default route.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        // The manager's SSDP search goes to this machine instead of the multicast group.
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", mCameras.get(0).ssdpPort());
        // AP multi turned on in the settings, with PTP-IP.
        final ApMultiSettingActivity setting = Robolectric.buildActivity(ApMultiSettingActivity.class).setup().get();
        ((Switch) setting.findViewById(R.id.ap_multi_setting_switch)).setChecked(true);
        ((RadioButton) setting.findViewById(R.id.ap_multi_setting_ptpip)).setChecked(true);
        // The manager is made before the fetch: a description fetched with no manager to report to counts as a failure.
        assertTrue(CameraManagerUtil.getInstance() instanceof ApMultiCameraManager);
        for (StandInCamera camera : mCameras) {
            SsdpUtil.getInstance().doHttpGet(camera.location());
        }
        // Neither is Wi-Fi paired yet: the manager leaves both to pairing.
        waitFor(() -> WifiPairingUtil.sInstance.getNotPairedDeviceList().size() == 2);
        assertEquals(0, CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size());

        // The multi screen opens without cameras; its menu offers pairing.
        new MultiActivityStarter(setting).startActivity();
        final ActivityController<WjMultiActivity> emptyScreen = Robolectric.buildActivity(WjMultiActivity.class, Shadows.shadowOf(setting).getNextStartedActivity()).setup();
        final WjMultiActivity empty = emptyScreen.get();
        idle();
        empty.findViewById(R.id.settings_button).performClick();
        idle();
        final ListView menu = empty.findViewById(R.id.listview);
        Shadows.shadowOf(menu).populateItems();
        int row = 0;
        while (((AbstractAggregatedProperty) menu.getAdapter().getItem(row)).mKey != EnumCameraProperty.WiFiPairing) {
            row++;
        }
        Shadows.shadowOf(menu).performItemClick(row);
        final Intent pairingIntent = Shadows.shadowOf(empty).getNextStartedActivity();
        assertEquals(WifiPairingActivity.class.getName(), pairingIntent.getComponent().getClassName());
        // The menu finished the multi screen.
        emptyScreen.pause().stop().destroy();

        // The pairing screen lists both; a tap on each pairs it.
        final ActivityController<WifiPairingActivity> pairingScreen = Robolectric.buildActivity(WifiPairingActivity.class, pairingIntent).setup();
        final WifiPairingActivity pairing = pairingScreen.get();
        final ListView list = pairing.findViewById(R.id.wifi_pairing_activity_list);
        Shadows.shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        for (int paired = 1; paired <= 2; paired++) {
            final int count = paired;
            Shadows.shadowOf(list).performItemClick(0);
            waitFor(() -> WifiPairingUtil.getPairedDeviceList().size() == count && list.getCount() == 2 - count);
        }
        assertTrue(WifiPairingUtil.getPairedDeviceList().containsAll(List.of("0000000000a1", "0000000000b2")));

        // Up leaves pairing for the multi screen, which now lists both.
        Shadows.shadowOf(pairing).clickMenuItem(android.R.id.home);
        final Intent intent = Shadows.shadowOf(pairing).getNextStartedActivity();
        assertEquals(WjMultiActivity.class.getName(), intent.getComponent().getClassName());
        pairingScreen.pause().stop().destroy();
        final WjMultiActivity activity = Robolectric.buildActivity(WjMultiActivity.class, intent).setup().get();
        idle();
        final List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.stream().anyMatch(t -> t.contains("Camera A")));
        assertTrue(texts.stream().anyMatch(t -> t.contains("Camera B")));

        final View shutter = activity.findViewById(R.id.act_button);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        for (StandInCamera camera : mCameras) {
            waitFor(() -> contentCount(camera) == 1);
            assertEquals(1, contentCount(camera));
        }

        // The camera the group's shooting state counts first starts a movie while the other stays on stills: the
        // group's state is then MovieNotRecording.
        final ShootingStateAggregator states = CameraManagerUtil.getMultiCameraManager().getShootingStateAggregator(EnumCameraGroup.All);
        ((PtpIpCamera) states.mCurrentShootingStates.keySet().iterator().next()).mPtpIpClient.pressButton(EnumButton.MovieRec, new AbstractButton.IButtonCallback() {
            public void onExecuted(final EnumButton button) {
            }

            public void onExecutionFailed(final EnumButton button, final EnumResponseCode code) {
            }
        });
        waitFor(() -> states.includeOneOrMore(EnumShootingState.MovieRecording));
        assertTrue(states.includeOneOrMore(EnumShootingState.StillShoot));
        assertEquals(EnumShootingState.MovieNotRecording, states.getAggregatedShootingState());

        // Destroyed, the group's shooting state is no longer a listener of any camera's shooting state.
        final List<ShootingState> cameraStates = new ArrayList<>(states.mShootModeManagers.values());
        states.destroy();
        for (ShootingState cameraState : cameraStates) {
            assertFalse(cameraState.mShootingStateChangedListeners.contains(states));
        }
    }
}
