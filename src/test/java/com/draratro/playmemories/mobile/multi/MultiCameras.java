package com.draratro.playmemories.mobile.multi;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import stubs.camera.StandInCamera;

/**
 * The stand-in cameras a multi-camera test starts, stopped after it, with the app's holders that outlive the test's
 * application cleared (camera manager, preferences, discovery, whose receivers are registered on the application);
 * and what the multi tests read of the screens and the cameras.
 */
public class MultiCameras extends ExternalResource {
    public final List<StandInCamera> mCameras = new ArrayList<>();

    @Override
    protected void after() {
        for (StandInCamera camera : mCameras) {
            camera.stop();
        }
        CameraManagerUtil.sInstance = null;
        SharedPreferenceReaderWriter.sInstance = null;
        SsdpUtil.sSsdiUtil = null;
    }

    public static void idle() {
        // In paused looper mode, work posted to the main thread runs only when the looper is idled
        // like this.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        // Gives up after 100 rounds of 50 ms, about 5 s, without failing; the caller's own
        // assertion then reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // A last idle runs whatever was posted during the final sleep, before the caller asserts.
        idle();
    }

    public static <T extends View> List<T> views(final View view, final Class<T> type) {
        final List<T> views = new ArrayList<>();
        // A matching view is returned without searching its children, so a matching ViewGroup
        // hides matches inside it; results come depth first, in child order.
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return views;
    }

    public static List<View> views(final View view, final int id) {
        final List<View> views = new ArrayList<>();
        // The same rule applies by id: the children of a view whose id matches are not searched.
        if (view.getId() == id) {
            views.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return views;
    }

    public static List<String> texts(final View view) {
        final List<String> texts = new ArrayList<>();
        // Any TextView subclass, such as Button, adds its text.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The stand-in's result of a method of one of its WebAPI services; null when it gives none. */
    public static JSONArray call(final StandInCamera camera, final String service, final String method, final String params, final String version) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(camera.baseUrl() + "/webapi/" + service).openConnection();
            // Writing output turns the request into a POST.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // params goes into the array as raw JSON text: "false" gives [false], and an empty
                // string gives [].
                out.write(("{\"method\":\"" + method + "\",\"params\":[" + params + "],\"id\":1,\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status throws from getInputStream, and a reply without a result array
            // throws here; both end in null.
            return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("result");
        } catch (Exception e) {
            return null;
        }
    }

    /** The stand-in's own count of its pictures, asked over its avContent service. */
    public static int contentCount(final StandInCamera camera) {
        try {
            // Reads the count from the first result element; a null from call throws here and is
            // caught.
            return call(camera, "avContent", "getContentCount", "{\"uri\":\"storage:memoryCard1\",\"view\":\"flat\"}", "1.2").getJSONObject(0).getInt("count");
        } catch (Exception e) {
            // -1 matches no real count, so a waitFor on a count keeps polling.
            return -1;
        }
    }
}
