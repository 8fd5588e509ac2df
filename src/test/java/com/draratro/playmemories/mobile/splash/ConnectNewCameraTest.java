package com.draratro.playmemories.mobile.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.connect.CameraConnectActivity;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The device list's "Connect to a camera" leads through the model choice to the camera's SSID and password. */
@RunWith(AppSandboxRunner.class)
public class ConnectNewCameraTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=remote", "http=0", "ssdp=0", "ptp=0");

    /**
     * Runs even when the test fails partway, so the changed SDK level and the camera connection
     * never reach another test.
     */
    @After
    public void leaveTheCamera() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        WifiControlUtil.getInstance().disconnectFromCamera();
        // Runs the callbacks that the disconnect posted to the main thread before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectButtonLeadsToTheSsidAndPasswordAndOnToTheCamera() throws Exception {
        // firstStart ends on the camera-model choice screen.
        Activity models = FirstStartHost.firstStart();
        models.findViewById(R.id.other_model_button).performClick();
        WiFiActivity deviceList = (WiFiActivity) FirstStartHost.openNext();
        View connectButton = deviceList.findViewById(R.id.wifi_activity_body_layout_connection_instruction_button);
        // isShown alone would also pass for a view with no height, so the height check proves the
        // button is really laid out.
        assertTrue(connectButton.isShown() && connectButton.getHeight() > 0);
        connectButton.performClick();
        SelectModelActivity newCamera = (SelectModelActivity) FirstStartHost.openNext();
        // Reached from the device list, the model choice must be in its NEW_RETRY case.
        assertEquals(SelectModelActivity.EnumCase.NEW_RETRY, newCamera.getCase());
        newCamera.findViewById(R.id.model_select_button_old_ui).performClick();
        CameraConnectActivity connect = (CameraConnectActivity) FirstStartHost.openNext();

        View manual = connect.findViewById(R.id.connect_camera_change_mode_manual_button);
        // The switch to manual mode is pressed only when it is visible; otherwise the screen
        // already offers manual entry.
        if (manual.getVisibility() == View.VISIBLE) {
            manual.performClick();
        }
        // The name and password are typed in on phones before Android 10; later ones send the user to the system's Wi-Fi settings.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        // The SDK level is changed only around this click, so only the connect button's branch
        // sees Android 9.
        connect.findViewById(R.id.connect_camera_connect_button).performClick();
        // Set back right away, so the dialogs and the Wi-Fi join that follow run at the newer
        // level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        // The latest dialog is the SSID and password form opened by the connect button.
        AlertDialog entry = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.ssid_device_type_edit)).setText("abE1");
        ((EditText) entry.findViewById(R.id.ssid_device_name_edit)).setText("Stand-in Camera");
        ((EditText) entry.findViewById(R.id.password_key_edit)).setText("stand");
        // The app rejects the password "stand" and shows a separate error dialog, whose message is
        // read next; the form itself stays available for a second try.
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(EnumMessageId.PasswordInputError.getMessage(), message.getText().toString());

        ((EditText) entry.findViewById(R.id.password_key_edit)).setText("stand-in");
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the corrected entry finishes the connect screen.
        assertTrue(connect.isFinishing());
        // The two screens were built separately, so the connect screen's result code and data are
        // handed to the model choice by hand, as the system would deliver them.
        shadowOf(newCamera).receiveResult(connect.getIntent(), shadowOf(connect).getResultCode(), shadowOf(connect).getResultIntent());
        // The model choice finishes once it gets that result.
        assertTrue(newCamera.isFinishing());

        // The SSID joined is "DIRECT-" followed by the typed type, a colon and the typed name.
        PhoneWifi.join("DIRECT-abE1:Stand-in Camera");
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (deviceList.mDialogManager.get(EnumDialogType.StartingCameraFunction) == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Null here means the polling ran out of time, and the assertion that follows reports it.
        AlertDialog offer = (AlertDialog) deviceList.mDialogManager.get(EnumDialogType.StartingCameraFunction);
        assertNotNull("the camera's function is offered", offer);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FirstStartHost.idle();
        // The offer's positive button must ask for the remote-control screen.
        assertEquals(RemoteControlActivity.class.getName(), FirstStartHost.nextStartedActivity());
    }
}
