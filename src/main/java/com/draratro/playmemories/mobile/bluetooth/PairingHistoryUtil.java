/*
 * Keeps a saved history of paired cameras that support location info transfer. The history lives
 * in shared preferences as a JSON object that maps each Bluetooth address to Base64-encoded
 * manufacturer data. getHistory and setHistory convert between that string and an
 * insertion-ordered map, and setHistory keeps at most 15 entries. updateHistory removes addresses
 * that are no longer bonded and writes the result back, and both getDevice methods join that
 * history with the bonded BluetoothDevice objects. savePairedDevice and addDevice add a camera
 * only if it supports location info transfer.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Base64;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.LocationInfoTransferUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.btconnection.ManufacturerData;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

import org.json.JSONObject;

public final class PairingHistoryUtil
{
    /**
     * Maps every bonded device's address to its BluetoothDevice; the result is empty when there is
     * no adapter, no bonded device or no stored history.
     */
    public static HashMap<String, BluetoothDevice> getConfiguredBluetoothDevice() {
        StringsKt__AppendableKt.trace();
        final BluetoothAdapter adapter = BluetoothLeUtil.getAdapter();
        final HashMap<String, BluetoothDevice> hashMap = new HashMap<String, BluetoothDevice>();
        if (getHistory().isEmpty() || adapter == null || adapter.getBondedDevices().isEmpty()) {
            return hashMap;
        }
        for (final BluetoothDevice bluetoothDevice : adapter.getBondedDevices()) {
            hashMap.put(bluetoothDevice.getAddress(), bluetoothDevice);
        }
        return hashMap;
    }

    /**
     * The result follows the stored history order, oldest first, because the key list and the
     * result are both insertion-ordered; the updateHistory call also rewrites the stored history.
     */
    public static LinkedHashMap<BluetoothDevice, ManufacturerData> getDevice() {
        StringsKt__AppendableKt.trace();
        final LinkedHashMap<String, ManufacturerData> updateHistory = updateHistory();
        final ArrayList<String> list = new ArrayList<String>(updateHistory.keySet());
        final HashMap<String, BluetoothDevice> configuredBluetoothDevice = getConfiguredBluetoothDevice();
        final LinkedHashMap<BluetoothDevice, ManufacturerData> linkedHashMap = new LinkedHashMap<BluetoothDevice, ManufacturerData>();
        for (final String address : list) {
            // Addresses with no bonded device are skipped, so every key in the result is a real
            // BluetoothDevice.
            if (configuredBluetoothDevice.get(address) != null) {
                linkedHashMap.put(configuredBluetoothDevice.get(address), updateHistory.get(address));
            }
        }
        return linkedHashMap;
    }

    /**
     * Does the same join as getDevice, keeping only entries whose manufacturer data reports
     * LocationInfoTransfer support.
     */
    public static LinkedHashMap<BluetoothDevice, ManufacturerData> getDeviceSupportingFunction() {
        StringsKt__AppendableKt.trace$1();
        final LinkedHashMap<String, ManufacturerData> updateHistory = updateHistory();
        final ArrayList<String> list = new ArrayList<String>(updateHistory.keySet());
        final HashMap<String, BluetoothDevice> configuredBluetoothDevice = getConfiguredBluetoothDevice();
        final LinkedHashMap<BluetoothDevice, ManufacturerData> linkedHashMap = new LinkedHashMap<BluetoothDevice, ManufacturerData>();
        for (final String address : list) {
            if (configuredBluetoothDevice.get(address) != null && updateHistory.get(address).isFunctionSupported(EnumBleFunction.LocationInfoTransfer)) {
                linkedHashMap.put(configuredBluetoothDevice.get(address), updateHistory.get(address));
            }
        }
        return linkedHashMap;
    }

    public static LinkedHashMap<String, ManufacturerData> getHistory() {
        StringsKt__AppendableKt.trace();
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        // When nothing has been saved, the default is returned and the method gives back an empty
        // map.
        final String string = instance.getString("defaultSharedPreference", EnumSharedPreference.BlePairedDevices.toString(), "");
        StringsKt__AppendableKt.trace$1();
        if (TextUtils.isEmpty(string)) {
            return new LinkedHashMap<String, ManufacturerData>();
        }
        try {
            final LinkedHashMap<String, ManufacturerData> linkedHashMap = new LinkedHashMap<String, ManufacturerData>();
            final JSONObject jsonObject = new JSONObject(string);
            // The order that keys() yields becomes the history order, and setHistory uses that
            // order to decide which entries are oldest.
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String address = keys.next();
                final String encodedData = jsonObject.getString(address);
                StringsKt__AppendableKt.trace$1();
                linkedHashMap.put(address, new ManufacturerData(Base64.decode(encodedData, 0)));
            }
            return linkedHashMap;
        }
        catch (Exception ex) {
            // A malformed stored string or bad Base64 throws and discards the whole history
            // instead of returning part of it.
            AdbAssert.shouldNeverReachHere$1();
            return new LinkedHashMap<String, ManufacturerData>();
        }
    }

    /**
     * When an address is already present, put replaces its data but keeps its original position in
     * the LinkedHashMap, so re-pairing does not make that entry the newest.
     */
    public static void savePairedDevice(final BluetoothLeDevice device) {
        if (device == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        final boolean functionSupported = device.mManufacturerData.isFunctionSupported(EnumBleFunction.LocationInfoTransfer);
        new StringBuilder("isLocationInfoSupported = ").append(functionSupported);
        StringsKt__AppendableKt.trace$1();
        if (functionSupported) {
            StringsKt__AppendableKt.trace$1();
            final String address = device.mBluetoothDevice.getAddress();
            final ManufacturerData mManufacturerData = device.mManufacturerData;
            final LinkedHashMap<String, ManufacturerData> history = getHistory();
            history.put(address, mManufacturerData);
            setHistory(history);
        }
        else {
            StringsKt__AppendableKt.trace$1();
            StringsKt__AppendableKt.trace$1();
        }
    }

    /** A camera paired through the older command utility, kept as savePairedDevice keeps one. */
    public static void addDevice(final com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice device) {
        if (device == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (device.mManufacturerData.isFunctionSupported(com.draratro.playmemories.mobile.bluetooth.EnumBleFunction.LocationInfoTransfer)) {
            final LinkedHashMap<String, ManufacturerData> history = getHistory();
            // Builds a ManufacturerData of the type the history stores from the device's raw
            // bytes.
            history.put(device.getMacAddress(), new ManufacturerData(device.mManufacturerData.mRawData));
            setHistory(history);
        }
    }

    /**
     * An empty map returns without writing, so the stored string stays as it was.
     */
    public static void setHistory(final LinkedHashMap<String, ManufacturerData> linkedHashMap) {
        StringsKt__AppendableKt.trace$1();
        if (linkedHashMap.isEmpty()) {
            return;
        }
        // Drop the oldest entries beyond the stored limit
        while (linkedHashMap.size() > 15) {
            // With 17 entries, for example, this removes the first two keys inserted and leaves
            // the 15 newest.
            linkedHashMap.remove(linkedHashMap.keySet().toArray()[0]);
        }
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        StringsKt__AppendableKt.trace$1();
        final JSONObject jsonObject = new JSONObject();
        for (final Map.Entry<String, ManufacturerData> entry : linkedHashMap.entrySet()) {
            try {
                AdbLog.trace(new Object[] { entry.getValue().mRawData });
                // A value that fails to encode is skipped, and the other entries are still saved.
                jsonObject.put(entry.getKey(), Base64.encodeToString(entry.getValue().mRawData, 0));
            }
            catch (Exception ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
        }
        // Written under the key getHistory reads, replacing the whole previous string.
        instance.putString(EnumSharedPreference.BlePairedDevices, jsonObject.toString());
    }

    public static LinkedHashMap<String, ManufacturerData> updateHistory() {
        StringsKt__AppendableKt.trace();
        // When LocationInfoTransferUtil reports a configured camera whose credential is not
        // available, the stored target address and name are blanked.
        if (LocationInfoTransferUtil.isCameraConfigured() && !LocationInfoTransferUtil.isConfiguredCameraCredentialAvailable()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraAddress, "");
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraName, "");
        }
        final HashMap<String, BluetoothDevice> configuredBluetoothDevice = getConfiguredBluetoothDevice();
        final LinkedHashMap<String, ManufacturerData> history = getHistory();
        // Loops over a copy of the keys so that entries can be removed from history without a
        // ConcurrentModificationException.
        for (final String address : new ArrayList<String>(history.keySet())) {
            // With no adapter or no bonded device the bonded map is empty, so every entry is
            // dropped here, and setHistory then skips writing the empty map.
            if (!configuredBluetoothDevice.containsKey(address)) {
                history.remove(address);
            }
        }
        setHistory(history);
        return history;
    }
}
