/*
 * Tests connecting to a camera from the device list by typed password or by QR code, and shares
 * step helpers with the other device-list tests. typePassword opens and submits the password
 * dialog. PhoneWifi.join then brings the camera's network up, and acceptCameraFunction waits for
 * the function offer, accepts it and returns the intent it started. Part of the app's work runs
 * off the main thread, so several helpers poll with real sleeps and deadlines. tearDown
 * disconnects, so the next test starts with no camera held by the app.
 */
package com.draratro.playmemories.mobile.devicelist;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.KeyStoreManager;
import com.draratro.playmemories.mobile.database.realm.MyCameraObject;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.qr.QrReaderActivity;
import com.draratro.playmemories.mobile.qr.zebra.ZebraViewCallback;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.CameraConnection;
import com.draratro.playmemories.mobile.wificonnection.EnumCameraConnectionStatus;
import com.draratro.playmemories.mobile.wificonnection.EnumErrorReason;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import java.security.KeyStore;
import java.security.spec.MGF1ParameterSpec;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/** Connecting to a camera from the device list by its SSID and password or its QR code. */
@RunWith(AppSandboxRunner.class)
@Config(shadows = PhoneSurfaceView.class)
public class WifiConnectTest {
    /**
     * The network name that PhoneWifi.join reports and that savedPassword looks up in My Cameras;
     * the QR test joins the same name after scanning.
     */
    static final String SSID = "DIRECT-abE1:Stand-in Camera";

    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=remote", "http=0", "ssdp=0", "ptp=0");

    @Before
    public void setUp() {
        // Each screen has its own context on the display, as on a phone.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void tearDown() {
        // The phone leaves the camera, so the app keeps no camera for the next test.
        WifiControlUtil.getInstance().disconnectFromCamera();
        // Idling runs what the disconnect posted to the main thread before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the password into the device list's dialog and presses OK; returns the screen. */
    static WiFiActivity typePassword(final String password) {
        final WiFiActivity activity = Robolectric.buildActivity(WiFiActivity.class).setup().get();
        // The dialog is opened directly for SSID, and idling lets it show before the manager is
        // asked for it.
        activity.mDialogManager.showPasswordDialog(SSID, false);
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog dialog = (AlertDialog) activity.mDialogManager.get(EnumDialogType.Password);
        ((EditText) dialog.findViewById(R.id.inputkey_edit)).setText(password);
        // Idling after the click runs whatever the click posted, so callers see either an error
        // dialog or a pending network request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the password and lets the phone join; returns the screen. */
    static WiFiActivity connectByPassword(final String password) throws InterruptedException {
        final WiFiActivity activity = typePassword(password);
        // join waits for the app's network request, so it can only come after the password has
        // been submitted.
        PhoneWifi.join(SSID);
        return activity;
    }

    /** Waits, running the main looper, until the camera's function is offered, and takes it. */
    static Intent acceptCameraFunction(final WiFiActivity activity) throws InterruptedException {
        // The deadline is 20 s of real time; each round moves the looper's clock 200 ms, then
        // sleeps 50 ms so background threads can post their results.
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (activity.mDialogManager.get(EnumDialogType.StartingCameraFunction) == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        final AlertDialog offer = (AlertDialog) activity.mDialogManager.get(EnumDialogType.StartingCameraFunction);
        // If the deadline passes with no offer, the test fails here with this message.
        assertNotNull("the discovered camera's function is offered", offer);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is returned without being launched; callers build the next activity from it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertRemoteScreen(final Intent started) {
        assertNotNull(started);
        assertEquals(RemoteControlActivity.class.getName(), started.getComponent().getClassName());
        // The default of false makes a missing extra fail the check.
        assertTrue(started.getBooleanExtra("FROM_WIFI_ACTIVITY", false));
    }

    /** The camera now stands in My Cameras, its password kept encrypted with the phone's key. */
    private static void assertSavedEncrypted() throws Exception {
        final String password = savedPassword();
        // The key under the store's first alias is the one used to decrypt.
        final KeyStore keys = KeyStoreManager.INSTANCE.getMKeyStore();
        // OAEP decryption only succeeds with the same parameters used to encrypt: SHA-256 for the
        // digest and SHA-1 for MGF1.
        final Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getKey(keys.aliases().nextElement(), null),
                new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        // The stored text is the Base64 of the ciphertext, and decrypting it must give back the
        // password typed in the dialog.
        assertEquals("stand-in1", new String(rsa.doFinal(Base64.decode(password, Base64.DEFAULT)), UTF_8));
    }

    /** The password of the camera record that the connection writes off the UI thread, once it is there. */
    static String savedPassword() throws InterruptedException {
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            // A Realm instance is opened and then closed on each poll.
            try (Realm realm = Realm.getInstance(MyCameraUtil.mClientDb.mConfig)) {
                final MyCameraObject saved = realm.where(MyCameraObject.class).equalTo("ssid", SSID).findFirst();
                // && binds tighter than ||, so the loop ends when a record with a non-empty
                // password exists or when time runs out. On timeout with no record the assert
                // fails; with an empty password, the empty string is returned.
                if (saved != null && !saved.getPassword().isEmpty() || System.nanoTime() > end) {
                    assertNotNull("the camera is in My Cameras", saved);
                    return saved.getPassword();
                }
            }
            Thread.sleep(50);
        }
    }

    private static void clickPositive() {
        // button1 is the positive button of whichever dialog was shown last.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordConnectionDiscoversTheCameraAndOpensTheRemoteScreen() throws Exception {
        final WiFiActivity activity = connectByPassword("stand-in1");
        assertRemoteScreen(acceptCameraFunction(activity));
        assertSavedEncrypted();
    }

    @Test
    public void aPasswordTooShortForWifiEndsInTheAppsMessage() {
        typePassword("stand");
        final TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(EnumMessageId.PasswordInputError.getMessage(), message.getText().toString());
        // A null mConnectingCameraInfo shows that the too-short password never led to a join.
        assertNull("the phone is not asked to join", WifiControlUtil.getInstance().mConnectingCameraInfo);
    }

    @Test
    public void aPasswordTheCameraRefusesAsksForItAgainWithTheAppsMessage() throws Exception {
        final WiFiActivity activity = typePassword("stand-in2");
        // Waits until the app has asked for the network, so the connection is under way before its
        // status is changed.
        PhoneWifi.awaitRequest();
        // The connection reports the camera's refusal as an authentication failure.
        CameraConnection.INSTANCE.getMCurrentConnection().changeStatus(EnumCameraConnectionStatus.Disconnected, EnumErrorReason.AuthenticationError);
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog dialog = (AlertDialog) activity.mDialogManager.get(EnumDialogType.Password);
        // The password dialog stays up and shows the error text below the field.
        assertTrue(dialog.isShowing());
        final TextView error = (TextView) dialog.findViewById(R.id.error_msg);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.wifi_password_auth_error), error.getText().toString());
    }

    @Test
    public void aCameraThatNeverAnswersItsAcceptedFunctionEndsInTheAppsMessage() throws Exception {
        final WiFiActivity activity = connectByPassword("stand-in1");
        acceptCameraFunction(activity);
        // The camera stops only after its function has been accepted.
        mCamera.camera.stop();
        // The failed event poll is taken for an application switch; the search for the camera gives up after 30 s.
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(40);
        while (activity.mDialogManager.get(EnumDialogType.Message) == null && System.nanoTime() < end) {
            // Each round moves the looper's clock 500 ms, so its timers reach the 30 s mark after
            // about 60 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(200);
        }
        final TextView message = (TextView) activity.mDialogManager.get(EnumDialogType.Message).findViewById(android.R.id.message);
        assertEquals(EnumMessageId.WifiDisconnected.getMessage(), message.getText().toString());
    }

    /** The device list's QR card opens the reader, which sees the camera's code in its preview; the user confirms it. */
    static void scanQrCode(final WiFiActivity list) throws Exception {
        list.findViewById(R.id.wifi_activity_device_list_body_qr_layout).performClick();
        // The QR card first shows a dialog, which must be confirmed before the reader starts.
        clickPositive();
        final QrReaderActivity reader = Robolectric.buildActivity(QrReaderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        // The camera's QR code comes into the preview as a frame's luminance plane.
        final Camera camera = ((ZebraViewCallback) reader.mSurfaceCallback).mCameraHardware;
        // The code is drawn at the preview's own size, so it fills the whole frame.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        final BitMatrix code = new QRCodeWriter().encode("W01:S:abE1;C:Stand-in Camera;P:standin1;", BarcodeFormat.QR_CODE, size.width, size.height);
        // The frame is NV21: width*height luma bytes followed by half as many chroma bytes. For a
        // 640x480 preview that is 307200 + 153600 = 460800 bytes.
        final byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The luma plane is filled row by row; dark modules become 0 and light ones 255,
                // and the chroma bytes stay 0.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // Hands the frame to the reader's preview callback as if the camera had delivered it.
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the camera the reader recognised.
        clickPositive();
    }

    @Test
    public void qrCodeConnectionDiscoversTheCameraAndOpensTheRemoteScreen() throws Exception {
        // The reader's preview needs a back camera the app is allowed to use.
        PhoneSurfaceView.backCamera();

        final WiFiActivity list = Robolectric.buildActivity(WiFiActivity.class).setup().get();
        scanQrCode(list);
        // The password read from the code must reach the connection before the phone joins.
        assertEquals("the code's password goes to the connection", "standin1", WifiControlUtil.getInstance().mConnectingCameraInfo.getPassword());
        PhoneWifi.join(SSID);
        assertRemoteScreen(acceptCameraFunction(list));
    }
}
