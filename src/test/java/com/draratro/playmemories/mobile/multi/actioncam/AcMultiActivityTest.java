package com.draratro.playmemories.mobile.multi.actioncam;

import static com.draratro.playmemories.mobile.multi.MultiCameras.idle;
import static com.draratro.playmemories.mobile.multi.MultiCameras.texts;
import static com.draratro.playmemories.mobile.multi.MultiCameras.views;
import static com.draratro.playmemories.mobile.multi.MultiCameras.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.TetheringMultiCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.multi.MultiCameras;
import com.draratro.playmemories.mobile.multi.TetheringMultiTest;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.camera.StandInCamera;

/**
 * Action-cam multi-camera, tethering: with the phone's hotspot on, two cameras of another control server found through the app's
 * own description fetch join the tethering multi manager; the device list opens the action-cam multi screen, which
 * shows both with their live views; one photo press takes a picture on each; the shoot mode chosen there is set on
 * both, and one shutter press then starts a movie on each.
 */
@RunWith(AppSandboxRunner.class)
@Config(shadows = TetheringMultiTest.PhoneHotspot.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AcMultiActivityTest {
    @Rule
    public final MultiCameras mMulti = new MultiCameras();
    private final List<StandInCamera> mCameras = mMulti.mCameras;

    @Test
    public void bothCamerasShownAPhotoPressShootsOnEachAModeReachesBothAndOneShutterPressRecordsOnEach() throws Exception {
        final AcMultiActivity activity = openMultiScreen();
        final View root = activity.getWindow().getDecorView();
        // Each tile names its camera with the camera's number.
        assertTrue(texts(root).stream().anyMatch(t -> t.matches("[12]: Camera A")));
        assertTrue(texts(root).stream().anyMatch(t -> t.matches("[12]: Camera B")));
        waitFor(() -> views(root, R.id.ac_multi_liveview).stream().filter(v -> ((ImageView) v).getDrawable() != null).count() == 2);
        assertEquals(2, views(root, R.id.ac_multi_liveview).stream().filter(v -> ((ImageView) v).getDrawable() != null).count());

        // In still mode, one photo press takes a picture on each.
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).values().stream()
                .allMatch(c -> c.getWebApiEvent().mShootMode != null && c.getWebApiEvent().mShootMode.mCurrentShootMode == EnumShootMode.still));
        press(activity.findViewById(R.id.ac_multi_shoot_button));
        for (StandInCamera camera : mCameras) {
            waitFor(() -> MultiCameras.contentCount(camera) == 1);
            assertEquals(1, MultiCameras.contentCount(camera));
        }

        // Movie chosen in the mode dialog is set on both cameras.
        waitFor(() -> activity.findViewById(R.id.switch_mode).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_mode).getVisibility());
        activity.findViewById(R.id.switch_mode).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.switch_movie_btn).performClick();
        for (StandInCamera camera : mCameras) {
            waitFor(() -> "movie".equals(shootMode(camera)));
            assertEquals("movie", shootMode(camera));
        }

        // One press of the shutter, once the app has heard of the new mode, starts a movie on each.
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).values().stream()
                .allMatch(c -> c.getWebApiEvent().mShootMode.mCurrentShootMode == EnumShootMode.movie));
        press(activity.findViewById(R.id.ac_multi_shoot_button));
        for (StandInCamera camera : mCameras) {
            waitFor(() -> "MovieRecording".equals(status(camera)));
            assertEquals("MovieRecording", status(camera));
        }
    }

    @Test
    public void aCameraKeyPressWhoseReleaseIsCancelledLeavesTheNextPressShooting() throws Exception {
        final AcMultiActivity activity = openMultiScreen();
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).values().stream()
                .allMatch(c -> c.getWebApiEvent().mShootMode != null && c.getWebApiEvent().mShootMode.mCurrentShootMode == EnumShootMode.still));

        // The camera key is pressed and its release comes cancelled (the window lost focus meanwhile); the next
        // press takes a second picture on each.
        for (int flags : new int[] {KeyEvent.FLAG_FROM_SYSTEM | KeyEvent.FLAG_CANCELED, KeyEvent.FLAG_FROM_SYSTEM}) {
            waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).values().stream()
                    .allMatch(c -> ((Camera) c).mShootingOperator.mCameraStatus == EnumCameraStatus.IDLE));
            final int pictures = MultiCameras.contentCount(mCameras.get(0)) + 1;
            activity.onKeyDown(KeyEvent.KEYCODE_CAMERA, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA, 0, 0, 0, 0, KeyEvent.FLAG_FROM_SYSTEM));
            for (StandInCamera camera : mCameras) {
                waitFor(() -> MultiCameras.contentCount(camera) == pictures);
                assertEquals(pictures, MultiCameras.contentCount(camera));
            }
            activity.onKeyUp(KeyEvent.KEYCODE_CAMERA, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA, 0, 0, 0, 0, flags));
            idle();
        }
    }

    /** Two cameras join the phone's hotspot, and the device list's tap opens the action-cam multi screen. */
    private AcMultiActivity openMultiScreen() throws Exception {
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera A", "mac=0000000000a1", "pictures=0", "serverVersion=1.0"));
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera B", "mac=0000000000b2", "pictures=0", "serverVersion=1.0"));
        // The host's own Wi-Fi network can't open sockets on the JVM: the cameras are reached on the default route.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        // The manager's SSDP search goes to this machine instead of the multicast group.
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", mCameras.get(0).ssdpPort());
        // Both are Wi-Fi paired already, as the pairing screen leaves them (their description asks for pairing).
        WifiPairingUtil.updatePairedDeviceList(new ArrayList<>(List.of("0000000000a1", "0000000000b2")));
        assertTrue(CameraManagerUtil.getInstance() instanceof TetheringMultiCameraManager);
        for (StandInCamera camera : mCameras) {
            SsdpUtil.getInstance().doHttpGet(camera.location());
        }
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 2);
        assertEquals(2, CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size());

        // The device list tells of the cameras on the hotspot; a tap opens the action-cam multi screen.
        final WiFiActivity list = Robolectric.buildActivity(WiFiActivity.class).setup().get();
        idle();
        list.findViewById(R.id.layout_bodyLayout_ConnectionInstruction).performClick();
        final Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(AcMultiActivity.class.getName(), intent.getComponent().getClassName());
        final AcMultiActivity activity = Robolectric.buildActivity(AcMultiActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void press(final View shutter) {
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String shootMode(final StandInCamera camera) {
        return MultiCameras.call(camera, "camera", "getShootMode", "", "1.0").optString(0);
    }

    /** The camera status in the stand-in's event. */
    private static String status(final StandInCamera camera) {
        return MultiCameras.call(camera, "camera", "getEvent", "false", "1.0").optJSONObject(1).optString("cameraStatus");
    }
}
