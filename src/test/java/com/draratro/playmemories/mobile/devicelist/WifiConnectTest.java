package com.draratro.playmemories.mobile.devicelist;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.KeyStoreManager;
import com.draratro.playmemories.mobile.database.realm.MyCameraObject;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import java.security.KeyStore;
import java.security.spec.MGF1ParameterSpec;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import stubs.camera.StandInCamera;

/** J5: connecting to a camera from the device list by its SSID and password. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectTest {
    static final String SSID = "DIRECT-ab1C:Stand-in Camera";

    private StandInCamera mCamera;

    @Before
    public void setUp() throws Exception {
        mCamera = StandInCamera.start("offer=remote", "http=0", "ssdp=0", "ptp=0");
        RuntimeEnvironment.getApplication().getSharedPreferences("defaultSharedPreference", Context.MODE_PRIVATE).edit()
                .putString("device_description_url", mCamera.location()).commit();
        PhoneWifi.turnOn();
    }

    @After
    public void tearDown() {
        mCamera.stop();
    }

    /** Types the password into the device list's dialog and lets the phone join; returns the screen. */
    static WiFiActivity connectByPassword(final String password) throws InterruptedException {
        final WiFiActivity activity = Robolectric.buildActivity(WiFiActivity.class).setup().get();
        activity.mDialogManager.showPasswordDialog(SSID, false);
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog dialog = (AlertDialog) activity.mDialogManager.get(EnumDialogType.Password);
        ((EditText) dialog.findViewById(R.id.inputkey_edit)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhoneWifi.join(SSID);
        return activity;
    }

    /** Waits, running the main looper, until the camera's function is offered, and takes it. */
    static Intent acceptCameraFunction(final WiFiActivity activity) throws InterruptedException {
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (activity.mDialogManager.get(EnumDialogType.StartingCameraFunction) == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        final AlertDialog offer = (AlertDialog) activity.mDialogManager.get(EnumDialogType.StartingCameraFunction);
        assertNotNull("the discovered camera's function is offered", offer);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void passwordConnectionDiscoversTheCameraAndOpensTheRemoteScreen() throws Exception {
        final WiFiActivity activity = connectByPassword("stand-in1");
        final Intent started = acceptCameraFunction(activity);
        assertNotNull(started);
        assertEquals(RemoteControlActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("FROM_WIFI_ACTIVITY", false));
        // The camera now stands in My Cameras, its password kept encrypted with the phone's key.
        final String password = savedPassword();
        final KeyStore keys = KeyStoreManager.INSTANCE.getMKeyStore();
        final Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getKey(keys.aliases().nextElement(), null),
                new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        assertEquals("stand-in1", new String(rsa.doFinal(Base64.decode(password, Base64.DEFAULT)), UTF_8));
    }

    /** The password of the camera record that the connection writes off the UI thread, once it is there. */
    static String savedPassword() throws InterruptedException {
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            try (Realm realm = Realm.getInstance(MyCameraUtil.mClientDb.mConfig)) {
                final MyCameraObject saved = realm.where(MyCameraObject.class).equalTo("ssid", SSID).findFirst();
                if (saved != null && !saved.getPassword().isEmpty() || System.nanoTime() > end) {
                    assertNotNull("the camera is in My Cameras", saved);
                    return saved.getPassword();
                }
            }
            Thread.sleep(50);
        }
    }
}
