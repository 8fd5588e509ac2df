package com.draratro.playmemories.mobile.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.DeviceSelectionActivity;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.SettingActivity;
import com.draratro.playmemories.mobile.btconnection.BleTestHost;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.multi.MultiCameras;
import com.draratro.playmemories.mobile.service.BackgroundSyncTest;
import com.draratro.playmemories.mobile.service.location.LocationInfoTransferService;
import com.draratro.playmemories.mobile.splash.FirstStartHost;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.blecamera.BleCamera;

/**
 * Location transfer from the device list: a camera joined by its QR code that takes the phone's location brings up the location
 * card, whose setting pairs an older camera over Bluetooth; the camera then holds the phone's positions.
 */
@RunWith(AppSandboxRunner.class)
@Config(shadows = PhoneSurfaceView.class)
public class LocationInfoCardTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();
    @Rule
    public final CameraBesidePhone mCamera = new CameraBesidePhone("offer=remote", "http=0", "ssdp=0", "ptp=0", "locationInfo=1.1");

    @Before
    public void setUp() {
        // Each screen has its own context on the display, as on a phone.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void tearDown() {
        WifiControlUtil.getInstance().disconnectFromCamera();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog in front, which the user then closes with its positive button. */
    private static List<String> answerDialog() {
        final List<String> texts = MultiCameras.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }

    @Test
    public void theCardsSettingPairsTheCameraWhichThenHoldsThePhonesPositions() throws Exception {
        final Application app = BleTestHost.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        PhoneSurfaceView.backCamera();
        final LocationManager phoneLocation = app.getSystemService(LocationManager.class);
        shadowOf(phoneLocation).setLocationEnabled(false);

        // First start, "Other models", the device list; the camera joined there by its QR code describes itself as
        // taking the phone's location (its offered function is declined).
        FirstStartHost.firstStart().findViewById(R.id.other_model_button).performClick();
        final ActivityController<WiFiActivity> devices = Robolectric.buildActivity(WiFiActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        WifiConnectTest.scanQrCode(devices.get());
        PhoneWifi.join(WifiConnectTest.SSID);
        CameraBesidePhone.waitFor("the camera's function is offered", () -> devices.get().mDialogManager.get(EnumDialogType.StartingCameraFunction) != null);
        ((AlertDialog) devices.get().mDialogManager.get(EnumDialogType.StartingCameraFunction)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The user leaves the app and comes back to the list: its location card is there.
        devices.pause().stop().restart().resume();
        assertEquals(SettingActivity.class.getName(), DeviceListTest.tapAndAgree(devices.get(), R.id.wifi_activity_location_info_transfer_layout));

        // With the phone's location off the setting says so; the user turns it on, then the transfer, then "Set camera".
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(answerDialog().contains(app.getString(R.string.STRID_blit_ask_to_turn_on_location_service)));
        shadowOf(phoneLocation).setLocationEnabled(true);
        setting.findViewById(R.id.location_info_transfer_setting_list_switch).performClick();
        setting.findViewById(R.id.location_info_transfer_setting_list_button).performClick();

        // The older camera in pairing mode is found, paired and chosen; the location service the app starts runs.
        final BleCamera camera = new BleCamera(app, "AA:00:00:00:02:05", "CAM-25", 0x6400, "E5");
        final DeviceSelectionActivity selection = (DeviceSelectionActivity) FirstStartHost.openNext();
        camera.advertise();
        BleTestHost.runFor(1);
        ((LinearLayout) selection.findViewById(R.id.location_info_transfer_found_device_list)).getChildAt(0).performClick();
        BleTestHost.runFor(10);
        assertTrue(camera.paired);
        assertTrue(answerDialog().contains(app.getString(R.string.STRID_location_info_of_cameras_on)));
        BackgroundSyncTest.bringUp(LocationInfoTransferService.class, 10);
        BleTestHost.runFor(5);
        // Back on the setting: the camera is being sent to.
        selection.getOnBackPressedDispatcher().onBackPressed();
        final SettingActivity sending = (SettingActivity) FirstStartHost.openNext();
        assertEquals("CAM-25", ((TextView) sending.findViewById(R.id.location_info_transfer_setting_configured_camera_name)).getText().toString());
        assertEquals(app.getString(R.string.STRID_location_info_transfer_communicating_with_configured_camera_short),
                ((TextView) sending.findViewById(R.id.location_info_transfer_setting_configured_camera_status)).getText().toString());

        // Kyoto, then Valparaíso: the camera holds both, to the protocol's 1e-7 degree.
        final double[][] places = {{35.0116, 135.7681}, {-33.0472, -71.6127}};
        for (final double[] place : places) {
            final Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(place[0]);
            fix.setLongitude(place[1]);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(phoneLocation).simulateLocation(fix);
            BleTestHost.runFor(2);
        }
        assertEquals(2, camera.locations.size());
        for (int i = 0; i < places.length; i++) {
            final ByteBuffer payload = ByteBuffer.wrap(camera.locations.get(i));
            assertEquals(places[i][0], payload.getInt(11) / 1e7, 1e-7);
            assertEquals(places[i][1], payload.getInt(15) / 1e7, 1e-7);
        }
    }
}
