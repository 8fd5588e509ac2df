/*
 * Wires one simulated camera into Robolectric's Bluetooth shadows: the constructor names the
 * remote device and registers this object as its connection interceptor, so each connectGatt call
 * lands in onNewGattConnection. That method takes the app's callback from the shadow GATT and puts
 * a Link in its place, which then hands every event back to the app through posts on the main
 * looper; when the camera is unreachable it only schedules a status-133 disconnect. Writes pass
 * through Link into onWrite, which logs them in writes and changes the public state fields, and
 * some of them answer later with a notification (CC08) or a dropped link (CC02). notifyApp reaches
 * the app only for characteristics whose CCCD the app has set to enable notifications while the
 * link is up. Advertisements and read values are rebuilt from the current fields, so a test
 * changes a field before advertise() or before a new connection for the change to show.
 */
package standin.blecamera;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for a camera's Bluetooth LE side, for runs under Robolectric (the real device can't be
 * had). It advertises manufacturer data (company 301) through the shadow LE scanner, answers GATT
 * connections through the shadow device's connection interceptor and keeps a state that the app's
 * writes change: pairing (bond), power off, Wi-Fi on, location lock, location payloads, time
 * correction and area adjustment. Every answer reaches the app later on the main looper, as from a
 * radio. Services: 8000CC00 camera, 8000DD00 location, 8000EE00 pairing; characteristics are named
 * by their first eight digits.
 */
public final class BleCamera implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static final String CAMERA_SERVICE = "8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF";
    public static final String LOCATION_SERVICE = "8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF";
    public static final String PAIRING_SERVICE = "8000EE00-EE00-FFFF-FFFF-FFFFFFFFFFFF";
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public final BluetoothDevice device;
    public final String name;
    public final int version;
    public final String modelCode;

    /** Out of reach: connections fail with status 133 after 5 s, nothing is advertised and requests go unanswered. */
    public boolean inRange = true;
    public boolean powerOn;
    public boolean wirelessPowerOnEnabled = true;
    public boolean pairingEnabled = true;
    public boolean locationEnabled = true;
    public boolean timezoneSupported = true;
    public boolean paired;
    /** Another phone holds the location lock. */
    public boolean lockedByOther;
    public boolean locked;
    public boolean timeCorrection;
    public boolean areaAdjustment;
    public int wifiStatus; // 0 terminated, 1 launching, 2 launched, 3 terminating
    public String ssid = "DIRECT-bc01";
    public String password = "standin1";
    public String bssid = "02:00:00:00:0b:c1";
    public String firmwareVersion = "1.00";
    public String modelName = "ILCE-STANDIN";
    /** Every location payload written to DD11, in order. */
    public final List<byte[]> locations = new ArrayList<>();
    /** Every write the camera took: "CC02:0200" and so on. */
    public final List<String> writes = new ArrayList<>();

    private final Handler radio = new Handler(Looper.getMainLooper());
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final Set<BluetoothGattCharacteristic> notifying = new HashSet<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    public BleCamera(final Context context, final String address, final String name, final int version, final String modelCode) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.modelCode = modelCode;
        device = adapter(context).getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this);
        services.add(service(CAMERA_SERVICE, "CC02w", "CC03rn", "CC05n", "CC06r", "CC07r", "CC08w", "CC09rn", "CC0Ar", "CC0Br", "CC0Cr"));
        services.add(service(LOCATION_SERVICE, "DD01n", "DD11w", "DD21r", "DD30w", "DD32w", "DD33w"));
        services.add(service(PAIRING_SERVICE, "EE01w"));
    }

    static BluetoothAdapter adapter(final Context context) {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private static BluetoothGattService service(final String uuid, final String... characteristics) {
        final BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (final String spec : characteristics) {
            int properties = 0;
            if (spec.indexOf('r', 4) > 0) properties |= BluetoothGattCharacteristic.PROPERTY_READ;
            if (spec.indexOf('w', 4) > 0) properties |= BluetoothGattCharacteristic.PROPERTY_WRITE;
            if (spec.indexOf('n', 4) > 0) properties |= BluetoothGattCharacteristic.PROPERTY_NOTIFY;
            final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                    UUID.fromString("0000" + spec.substring(0, 4) + "-0000-1000-8000-00805F9B34FB"), properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    private BluetoothGattCharacteristic characteristic(final String id) {
        for (final BluetoothGattService service : services) {
            for (final BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if (id(c).equals(id)) {
                    return c;
                }
            }
        }
        throw new IllegalArgumentException(id);
    }

    private static String id(final BluetoothGattCharacteristic c) {
        return c.getUuid().toString().substring(4, 8).toUpperCase();
    }

    /** Manufacturer data as the camera advertises it. */
    public byte[] manufacturerData() {
        final int powerFlags = (wirelessPowerOnEnabled ? 0x80 : 0) | (powerOn ? 0x40 : 0) | 0x20 | 0x10;
        final int functionFlags = 0x80 | (pairingEnabled && !paired ? 0x40 : 0) | 0x20 | (locationEnabled ? 0x10 : 0);
        final byte[] model = modelCode.getBytes(StandardCharsets.US_ASCII);
        return new byte[] {0x2D, 0x01, 0x03, 0x00, (byte) (version >> 8), (byte) version, model[0], model[1],
                0x21, (byte) powerFlags, 0x00, 0x22, (byte) functionFlags, 0x00, 0x00};
    }

    /** The whole advertisement: flags, complete local name, manufacturer data. */
    public byte[] advertisement() {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        final byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1); out.write(0x09); out.write(nameBytes, 0, nameBytes.length);
        final byte[] data = manufacturerData();
        out.write(data.length + 1); out.write(0xFF); out.write(data, 0, data.length);
        return out.toByteArray();
    }

    /** Advertises once: scans started later find it, running scans hear it now. */
    public void advertise() {
        if (!inRange) {
            return;
        }
        final ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50, System.nanoTime());
        final ShadowBluetoothLeScanner scanner = shadowOf(adapter(context).getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (final ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            radio.post(() -> callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
        }
    }

    @Override
    public void onNewGattConnection(final BluetoothGatt newGatt) {
        final ShadowBluetoothGatt shadow = shadowOf(newGatt);
        app = shadow.getGattCallback();
        gatt = newGatt;
        shadow.setGattCallback(new Link(app));
        if (!inRange || (!powerOn && !wirelessPowerOnEnabled)) {
            // A radio gives up on a device that does not answer after some seconds.
            radio.postDelayed(() -> app.onConnectionStateChange(newGatt, 133, BluetoothProfile.STATE_DISCONNECTED), 5000);
            return;
        }
        powerOn = true;
        notifying.clear();
        for (final BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (final BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadow.allowCharacteristicNotification(c);
                }
            }
        }
        refreshReadValues();
        shadow.notifyConnection(device.getAddress());
    }

    /**
     * The camera goes out of reach with the link up: it takes and answers no more requests, and
     * after 5 s the phone's radio reports the link lost (status 133).
     */
    public void walkAway() {
        inRange = false;
        final BluetoothGatt g = gatt;
        final BluetoothGattCallback a = app;
        radio.postDelayed(() -> a.onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED), 5000);
    }

    /** The camera drops the link (power off, or the test moves it away). */
    public void dropLink() {
        if (gatt != null && shadowOf(gatt).isConnected()) {
            shadowOf(gatt).notifyDisconnection(device.getAddress());
        }
    }

    private void refreshReadValues() {
        characteristic("CC03").setValue(new byte[] {0x00});
        characteristic("CC06").setValue(record(0x0006, ssid.getBytes(StandardCharsets.UTF_8)));
        characteristic("CC07").setValue(record(0x0007, password.getBytes(StandardCharsets.UTF_8)));
        characteristic("CC09").setValue(status());
        characteristic("CC0A").setValue(firmwareVersion.getBytes(StandardCharsets.US_ASCII));
        characteristic("CC0B").setValue(modelName.getBytes(StandardCharsets.US_ASCII));
        characteristic("CC0C").setValue(bssid.getBytes(StandardCharsets.US_ASCII));
        characteristic("DD21").setValue(new byte[] {0x04, 0x00, 0x00, 0x00, (byte) (timezoneSupported ? 0x02 : 0x00)});
    }

    /** A record [length][id hi][id lo][value...] with length = bytes after it. */
    private static byte[] record(final int id, final byte[] value) {
        final byte[] out = new byte[3 + value.length];
        out[0] = (byte) (value.length + 2);
        out[1] = (byte) (id >> 8);
        out[2] = (byte) id;
        System.arraycopy(value, 0, out, 3, value.length);
        return out;
    }

    /** CC09: Wi-Fi status and error, image transfer and remote control availability. */
    private byte[] status() {
        return new byte[] {0x04, 0x00, 0x01, (byte) wifiStatus, 0x00, 0x03, 0x00, 0x02, 0x01, 0x03, 0x00, 0x03, 0x01};
    }

    /** Sends a notification when the app has enabled it on that characteristic. */
    public void notifyApp(final String id, final byte[] value) {
        final BluetoothGattCharacteristic c = characteristic(id);
        c.setValue(value);
        if (notifying.contains(c) && gatt != null && shadowOf(gatt).isConnected()) {
            final BluetoothGatt g = gatt;
            radio.post(() -> app.onCharacteristicChanged(g, c));
        }
    }

    /** Applies a write and gives the GATT status the camera answers with. */
    private int onWrite(final BluetoothGattCharacteristic c) {
        final byte[] v = c.getValue();
        final String id = id(c);
        writes.add(id + ":" + hex(v));
        switch (id) {
        case "EE01":
            if (!pairingEnabled) {
                return BluetoothGatt.GATT_WRITE_NOT_PERMITTED;
            }
            paired = true;
            shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
            context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                    .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE));
            return 0;
        case "CC02":
            powerOn = false;
            radio.post(this::dropLink);
            return 0;
        case "CC08":
            wifiStatus = 2;
            characteristic("CC09").setValue(status());
            radio.post(() -> notifyApp("CC09", status()));
            return 0;
        case "DD30":
            if (!locationEnabled) {
                return 157;
            }
            if (lockedByOther) {
                return 159;
            }
            locked = v.length > 0 && v[0] == 1;
            return 0;
        case "DD11":
            locations.add(v.clone());
            return 0;
        case "DD32":
            timeCorrection = v.length > 0 && v[0] == 1;
            return 0;
        case "DD33":
            areaAdjustment = v.length > 0 && v[0] == 1;
            return 0;
        default:
            return BluetoothGatt.GATT_WRITE_NOT_PERMITTED;
        }
    }

    static String hex(final byte[] v) {
        final StringBuilder sb = new StringBuilder();
        for (final byte b : v == null ? new byte[0] : v) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** Sits between the shadow GATT and the app's callback: applies writes, delays every answer. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback target;

        Link(final BluetoothGattCallback target) {
            this.target = target;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            radio.post(() -> target.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onMtuChanged(final BluetoothGatt g, final int mtu, final int status) {
            radio.post(() -> target.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            radio.post(() -> target.onServicesDiscovered(g, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(final BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
            if (!inRange) {
                return;
            }
            radio.post(() -> target.onCharacteristicRead(g, c, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(final BluetoothGatt g, final BluetoothGattCharacteristic c, final int status) {
            if (!inRange) {
                return;
            }
            final int answer = onWrite(c);
            radio.post(() -> target.onCharacteristicWrite(g, c, answer));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorWrite(final BluetoothGatt g, final BluetoothGattDescriptor d, final int status) {
            if (CCCD.equals(d.getUuid()) && Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                notifying.add(d.getCharacteristic());
            }
            radio.post(() -> target.onDescriptorWrite(g, d, status));
        }
    }
}
