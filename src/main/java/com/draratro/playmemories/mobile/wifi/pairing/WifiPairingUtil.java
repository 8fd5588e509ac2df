/*
 * A single shared instance tracks Wi-Fi pairing state for devices identified by MAC address.
 * Paired MACs are saved in shared preferences as a JSON object through the static get and update
 * pair, and the pairing controller wraps its read-modify-write in mPairedDeviceLock. Devices seen
 * but not yet paired are kept in memory in a MAC-keyed map guarded by mNotPairedDeviceLock and
 * capped at 100 entries. An optional listener is told when that map goes from empty to non-empty,
 * and readers receive copies of the map's contents.
 */
package com.draratro.playmemories.mobile.wifi.pairing;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.ApMultiDeviceListController;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class WifiPairingUtil {
    public static final WifiPairingUtil sInstance = new WifiPairingUtil();
    /**
     * Keys are MAC strings and values are the DeviceDescription each came from. Every access in
     * this class happens under mNotPairedDeviceLock.
     */
    public final HashMap mNotPairedDeviceList = new HashMap();
    public final Object mNotPairedDeviceLock = new Object();
    public final Object mPairedDeviceLock = new Object();
    /**
     * Optional. When set, its update() runs on the UI thread each time an addition takes the map
     * from empty to one entry.
     */
    public ApMultiDeviceListController mNotPairedDeviceListener = null;

    /**
     * Writes the whole list, replacing the stored value. Each element is keyed by its index, so a
     * list of "a" and "b" is stored as {"0":"a","1":"b"}. A put that throws only triggers the
     * assertion, and that element is left out.
     */
    public static void updatePairedDeviceList(ArrayList arrayList) {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        StringsKt__AppendableKt.trace$1();
        JSONObject jSONObject = new JSONObject();
        for (int i = 0; i < arrayList.size(); i++) {
            try {
                jSONObject.put(String.valueOf(i), arrayList.get(i));
            } catch (JSONException unused) {
                AdbAssert.shouldNeverReachHereOnException();
            }
        }
        String jSONObject2 = jSONObject.toString();
        sharedPreferenceReaderWriter.putString(EnumSharedPreference.WifiPairedDevices, jSONObject2);
    }

    public static ArrayList getPairedDeviceList() {
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        // A missing or empty preference means nothing has been paired yet and yields a new empty
        // list.
        String string = sharedPreferenceReaderWriter.getString("defaultSharedPreference", EnumSharedPreference.WifiPairedDevices.toString(), "");
        if (string.isEmpty()) {
            return new ArrayList();
        }
        StringsKt__AppendableKt.trace$1();
        try {
            ArrayList arrayList = new ArrayList();
            JSONObject jSONObject = new JSONObject(string);
            // Values are collected in the JSON object's key iteration order. A parse or read
            // failure triggers the assertion and returns an empty list rather than a partial one.
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                arrayList.add(jSONObject.getString(next));
            }
            return arrayList;
        } catch (JSONException unused) {
            AdbAssert.shouldNeverReachHereOnException();
            return new ArrayList();
        }
    }

    public final void addToNotPairedDeviceList(DeviceDescription deviceDescription) {
        synchronized (this.mNotPairedDeviceLock) {
            StringsKt__AppendableKt.trace$1();
            // Null descriptions and MACs already present are ignored, so the first description
            // stored for a MAC is the one kept.
            if (deviceDescription != null) {
                if (!this.mNotPairedDeviceList.containsKey(deviceDescription.getMacAddress())) {
                    // Keep at most 100 entries by evicting one before adding.
                    if (this.mNotPairedDeviceList.size() >= 100) {
                        this.mNotPairedDeviceList.remove(this.mNotPairedDeviceList.keySet().toArray()[0]);
                    }
                    this.mNotPairedDeviceList.put(deviceDescription.getMacAddress(), deviceDescription);
                    // A size of 1 right after a put means the map was empty before, so the
                    // listener hears only the change from empty to non-empty. The nested
                    // getNotPairedDeviceList call re-enters the same monitor, which Java allows.
                    if (this.mNotPairedDeviceListener != null && sInstance.getNotPairedDeviceList().size() == 1) {
                        final ApMultiDeviceListController listener = this.mNotPairedDeviceListener;
                        ThreadUtil.postToUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.update();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Returns a copy so callers can iterate without holding the lock. Later changes to the map do
     * not show up in it.
     */
    public final ArrayList<DeviceDescription> getNotPairedDeviceList() {
        ArrayList<DeviceDescription> arrayList;
        synchronized (this.mNotPairedDeviceLock) {
            arrayList = new ArrayList<>(this.mNotPairedDeviceList.values());
        }
        return arrayList;
    }

    public final boolean hasNotPairedDevice() {
        boolean isEmpty;
        synchronized (this.mNotPairedDeviceLock) {
            isEmpty = this.mNotPairedDeviceList.isEmpty();
        }
        return !isEmpty;
    }
}
