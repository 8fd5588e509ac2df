/*
 * Prepares the Robolectric application for the app's Bluetooth code and advances the main looper
 * for tests. start() grants Bluetooth and location permissions, enables the BLE feature, hands the
 * application to AppSurrogate and keeps the adapter's bonded set in step with bond broadcasts.
 * pairedCamera builds on start() to give a powered, bonded camera with Bluetooth on.
 * registerAsTarget stores a camera and makes it the target. runFor moves the looper clock forward,
 * while run only drains what is already due.
 */
package com.draratro.playmemories.mobile.btconnection;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil;
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import standin.blecamera.BleCamera;

/** Sets the host up as App.onCreate does for the Bluetooth library, and runs the radio. */
public final class BleTestHost {
    /**
     * The application must be a MultiDexApplication, or the casts throw ClassCastException. Each
     * call registers another receiver, which does no harm because each one only adds a device to,
     * or removes it from, a set.
     */
    public static MultiDexApplication start() {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication = (MultiDexApplication) app;
        // As on Android, a device that bonds is listed among the adapter's bonded devices.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                final BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
                // The adapter's set is copied, changed and then set back as a whole.
                final Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A missing state counts as BOND_NONE, so such a broadcast removes the device.
                if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED) {
                    bonded.add(device);
                } else {
                    bonded.remove(device);
                }
                shadowOf(adapter).setBondedDevices(bonded);
            }
        }, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        return (MultiDexApplication) app;
    }

    /** With the phone's Bluetooth on: a camera that is on, paired and bonded to the phone. */
    public static BleCamera pairedCamera(final String address, final String name, final String modelCode) {
        final MultiDexApplication app = start();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // Each call goes through start(), so the application setup is repeated for every camera.
        final BleCamera camera = new BleCamera(app, address, name, 0x6400, modelCode);
        camera.powerOn = true;
        camera.paired = true;
        shadowOf(camera.device).setBondState(BluetoothDevice.BOND_BONDED);
        return camera;
    }

    /** Registers the camera, with the test's own settings, and makes it the app's target camera. */
    public static void registerAsTarget(final BleCamera camera, final Consumer<RegisteredCameraObject> settings) {
        final RegisteredCameraObject registered = new RegisteredCameraObject();
        registered.setBtMacAddress(camera.device.getAddress());
        registered.setFriendlyName(camera.name);
        registered.setModelName(camera.modelCode);
        registered.setFirmwareVersion(camera.firmwareVersion);
        registered.setWifiUuid("");
        // The test's settings run after the identity fields, so they can override them.
        // Manufacturer data and the update date are set afterwards and cannot be changed this way.
        settings.accept(registered);
        registered.setManufacturerData(camera.manufacturerData());
        registered.setLastUpdateDate(new Date());
        // The camera is stored first, then chosen as target by the same address.
        RegisteredCameraUtil.cameraDb.addRegisteredCamera(registered);
        RegisteredCameraUtil.changeTargetCamera(camera.device.getAddress());
    }

    public static void runFor(final long seconds) {
        // Moves the main looper clock forward by the given seconds and runs every task that falls
        // due, so delayed work such as timeouts fires.
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    static void run() {
        // Runs only tasks already due without moving the clock, so delayed tasks stay queued.
        ShadowLooper.idleMainLooper();
    }

    private BleTestHost() {
    }
}
