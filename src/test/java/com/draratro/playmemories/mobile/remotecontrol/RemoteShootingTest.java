package com.draratro.playmemories.mobile.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.PhoneSurfaceView;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.WifiConnectTestAccess;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Remote shooting over the WebAPI on the screen the device list opens. */
@RunWith(AppSandboxRunner.class)
@Config(shadows = PhoneSurfaceView.class)
public class RemoteShootingTest {
    /** As cameraBesidePhone(), but its description lists getEvent 1.8, whose events carry the continuous speed (Hi+). */
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=remote", "http=0", "ssdp=0", "ptp=0", "pictures=2",
            "did=full", "eventVersions=1.8", "contShootingSpeed=Hi+,Hi,Low").withStorage();

    /** The stand-in camera, the phone's Wi-Fi on, and shared storage as on a phone. */
    static CameraBesidePhone cameraBesidePhone() {
        return new CameraBesidePhone("offer=remote", "http=0", "ssdp=0", "ptp=0", "pictures=2").withStorage();
    }

    /** Connects from the device list and opens the remote screen the camera's function starts. */
    static RemoteControlActivity openRemoteScreen() throws Exception {
        final WiFiActivity list = WifiConnectTestAccess.connectByPassword("stand-in1");
        final Intent intent = WifiConnectTestAccess.acceptCameraFunction(list);
        final RemoteControlActivity remote = Robolectric.buildActivity(RemoteControlActivity.class, intent).setup().get();
        idle(3);
        return remote;
    }

    /** Presses and releases the shutter button. */
    static void pressShutter(final RemoteControlActivity remote) throws InterruptedException {
        final View shutter = remote.findViewById(R.id.act_button);
        final long now = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(3);
    }

    @Test
    public void stillAndExposureReachTheCamera() throws Exception {
        final RemoteControlActivity remote = openRemoteScreen();
        assertTrue("live view frames are drawn", PhoneSurfaceView.sPosted.get() > 0);
        // The screen opens on its live view with the shutter and the menu button; the menu shows only when opened.
        assertTrue(remote.findViewById(R.id.act_button).isShown());
        assertTrue(remote.findViewById(R.id.settings_button).isShown());
        assertFalse(remote.findViewById(R.id.listview).isShown());
        // The setting table shows the speed Hi+ with its own icon, as the speed's dialog does.
        final ImageView speed = remote.findViewById(R.id.setting_table_3_3);
        assertEquals(R.drawable.btn_continuous_speed_hi_plus, shadowOf(speed.getDrawable()).getCreatedFromResId());
        remote.findViewById(R.id.settings_button).performClick();
        idle(1);
        assertTrue("the menu opens on its button", remote.findViewById(R.id.listview).isShown());
        upButton(remote.findViewById(R.id.tool_bar)).performClick();
        idle(1);
        assertFalse("the tool bar's up arrow closes the menu", remote.findViewById(R.id.listview).isShown());
        assertTrue(remote.findViewById(R.id.act_button).isShown());

        // Two stills: two pictures on the camera, two files on the phone.
        pressShutter(remote);
        pressShutter(remote);
        assertEquals(4L, count(call("avContent", "getContentCount", "[{\"uri\":\"storage:memoryCard1\",\"view\":\"flat\"}]", "1.2")));
        final File saved = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end && pictures(saved) < 2) {
            idle(1);
        }
        idle(3);
        assertEquals("each still is saved on the phone once", 2, pictures(saved));

        // A setting: the exposure compensation goes up one step on the screen's slider.
        remote.findViewById(R.id.right_side_setting_ev).performClick();
        idle(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.slider_dialog_plus).performClick();
        idle(2);
        assertEquals("[1]", call("camera", "getExposureCompensation", "[]", "1.0").replaceAll(".*\"result\":(\\[[^]]*]).*", "$1"));
    }

    /** The tool bar's navigation (up) button. */
    private static View upButton(final View toolbar) {
        for (final View view : toolbar.getTouchables()) {
            if (view instanceof ImageButton) {
                return view;
            }
        }
        throw new AssertionError("the tool bar has no up button");
    }

    private static int pictures(final File folder) {
        final String[] names = folder.list((dir, name) -> name.startsWith("PICT_") && name.endsWith(".JPG"));
        return names == null ? 0 : names.length;
    }

    static void idle(final int seconds) throws InterruptedException {
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static long count(final String response) {
        return Long.parseLong(response.replaceAll(".*\"count\":(\\d+).*", "$1"));
    }

    /** One JSON-RPC call to the stand-in, as any client of the camera makes it. */
    private String call(final String service, final String method, final String params, final String version) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL(mCamera.camera.baseUrl() + "/webapi/" + service).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"method\":\"" + method + "\",\"params\":" + params + ",\"id\":1,\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString("UTF-8");
    }
}
