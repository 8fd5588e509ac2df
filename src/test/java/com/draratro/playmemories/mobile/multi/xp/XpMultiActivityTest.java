package com.draratro.playmemories.mobile.multi.xp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.multi.xp.component.controller.MultiLiveview;
import com.draratro.playmemories.mobile.settings.multi.ApMultiSettingActivity;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinderFactory;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import com.draratro.playmemories.mobile.AppSandboxRunner;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import stubs.camera.StandInCamera;

/**
 * J15: two stand-in cameras found through the app's own description fetch join the AP multi manager
 * (WebAPI protocol); the WebAPI multi screen lists both, and one shutter press takes a picture on each.
 */
@RunWith(AppSandboxRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class XpMultiActivityTest {
    private final List<StandInCamera> mCameras = new ArrayList<>();

    @After
    public void stopCameras() {
        for (StandInCamera camera : mCameras) {
            camera.stop();
        }
        CameraManagerUtil.sInstance = null;
        // The preferences holder outlives the test's application: the next test starts from a fresh one.
        com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter.sInstance = null;
    }

    @Test
    public void bothCamerasListedWithTheirLiveviewsAndOneShutterPressShootsOnEach() throws Exception {
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera A", "mac=0000000000a1", "pictures=0", "serverType=Control with Smartphone", "serverVersion=2.0"));
        mCameras.add(StandInCamera.start("offer=remote", "http=0", "ssdp=0", "name=Camera B", "mac=0000000000b2", "pictures=0", "serverType=Control with Smartphone", "serverVersion=2.0"));
        // The host's own Wi-Fi network can't open sockets on the JVM: the cameras are reached on the default route.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        // The manager's SSDP search goes to this machine instead of the multicast group.
        UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", mCameras.get(0).ssdpPort());
        // Both are Wi-Fi paired already, as the pairing screen leaves them (their description asks for pairing).
        WifiPairingUtil.updatePairedDeviceList(new ArrayList<>(List.of("0000000000a1", "0000000000b2")));
        // Multi-camera control through the access point is turned on in the settings (WebAPI is the default protocol).
        final ApMultiSettingActivity setting = Robolectric.buildActivity(ApMultiSettingActivity.class).setup().get();
        ((Switch) setting.findViewById(R.id.ap_multi_setting_switch)).setChecked(true);
        assertTrue(CameraManagerUtil.getInstance() instanceof ApMultiCameraManager);
        for (StandInCamera camera : mCameras) {
            SsdpUtil.getInstance().doHttpGet(camera.location());
        }
        waitFor(() -> CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 2);
        assertEquals(2, CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size());

        new MultiActivityStarter(setting).startActivity();
        final Intent intent = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(XpMultiActivity.class.getName(), intent.getComponent().getClassName());
        final XpMultiActivity activity = Robolectric.buildActivity(XpMultiActivity.class, intent).setup().get();
        idle();
        final View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).stream().anyMatch(t -> t.contains("Camera A")));
        assertTrue(texts(root).stream().anyMatch(t -> t.contains("Camera B")));
        final List<MultiLiveview> liveviews = views(root, MultiLiveview.class);
        waitFor(() -> liveviews.stream().filter(v -> v.mBitmap != null).count() == 2);
        assertEquals(2, liveviews.stream().filter(v -> v.mBitmap != null).count());

        // Once both cameras are in shooting mode, one press of the shutter takes a picture on each.
        final WebApiEventAggregator events = CameraManagerUtil.getMultiCameraManager().getWebApiEventAggregator(EnumCameraGroup.All);
        waitFor(() -> events.getAggregatedCameraStatus() == EnumCameraStatus.IDLE);
        final View shutter = activity.findViewById(R.id.act_button);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        for (StandInCamera camera : mCameras) {
            waitFor(() -> contentCount(camera) == 1);
            assertEquals(1, contentCount(camera));
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(final java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    private static <T extends View> List<T> views(final View view, final Class<T> type) {
        final List<T> views = new ArrayList<>();
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return views;
    }

    private static List<String> texts(final View view) {
        final List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The stand-in's own count of its pictures, asked over its avContent service. */
    private static int contentCount(final StandInCamera camera) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(camera.baseUrl() + "/webapi/avContent").openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{\"method\":\"getContentCount\",\"params\":[{\"uri\":\"storage:memoryCard1\",\"view\":\"flat\"}],\"id\":1,\"version\":\"1.2\"}".getBytes(StandardCharsets.UTF_8));
            }
            final String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(answer).getJSONArray("result").getJSONObject(0).getInt("count");
        } catch (Exception e) {
            return -1;
        }
    }
}
