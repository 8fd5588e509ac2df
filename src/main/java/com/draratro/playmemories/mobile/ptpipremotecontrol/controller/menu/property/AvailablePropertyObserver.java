/*
 * Keeps the settings menu's entry list in step with the camera. It listens to state changes of
 * every CAMERA and PHONE key and, once PTP is initialized, to the client's device property and
 * display string list updates. Each event is handled on the UI thread. There, a key whose
 * availability no longer matches whether it is listed makes the MenuAdapter rebuild its list, and
 * affected entries are dismissed. Device property updates also redraw the adapter, and
 * onTerminated removes the client registrations.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.MenuAdapter;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class AvailablePropertyObserver implements IPropertyStateListener, PtpIpClient.IPtpIpClientListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener, DisplayStringListUpdater.IDisplayStringListUpdaterListener {
    public final AvailableProperties mAvailableProperties;
    /**
     * Adapter that owns the menu list; a rebuild happens only while its mAvailableProperties
     * equals this observer's list.
     */
    public MenuAdapter mCallback;
    /**
     * When true, each incoming event is dropped before anything is posted to the UI thread.
     */
    public volatile boolean mDestroyed;
    public final PropertyFactory mFactory;
    public final PtpIpClient mPtpIpClient;

    public AvailablePropertyObserver(PropertyFactory factory, AvailableProperties availableProperties, PtpIpClient client) {
        StringsKt__AppendableKt.trace();
        this.mFactory = factory;
        this.mAvailableProperties = availableProperties;
        this.mPtpIpClient = client;
        // With a null client, only the key listeners below are registered.
        if (client != null) {
            client.addListener(this);
        }
        // Listeners go on every CAMERA and PHONE entry, listed or not, so a key that becomes
        // available is noticed too.
        for (int i = 0; i < 33; i++) {
            factory.getProperty(SupportedProperties.CAMERA[i]).addListener(this);
        }
        for (int i = 0; i < 7; i++) {
            factory.getProperty(SupportedProperties.PHONE[i]).addListener(this);
        }
    }

    /**
     * A failed display string list fetch leaves the menu as it is.
     */
    @Override
    public final void onDisplayStringListAcquisitionFailed(@NonNull EnumResponseCode responseCode) {
    }

    @Override
    public final void onDisplayStringListChanged(@NonNull LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> displayStringListDatasets) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace();
            // Dismiss the camera properties whose display string list has been updated.
            ThreadUtil.postToUiThread(() -> {
                AvailableProperties propertys = mAvailableProperties;
                for (int i = 0; i < 33; i++) {
                    IPropertyKey key = SupportedProperties.CAMERA[i];
                    EnumDisplayStringListType displayStringListType = key.getDisplayStringListType();
                    // Skipped: keys with no list type or with Invalid, types absent from this
                    // update, and keys that are not listed now.
                    if (displayStringListType != null && displayStringListType != EnumDisplayStringListType.Invalid
                            && displayStringListDatasets.get(displayStringListType) != null
                            && propertys.mPropertys.contains(key)) {
                        propertys.get(key).dismiss();
                    }
                }
            });
        }
    }

    /**
     * A failed property read leaves the menu as it is.
     */
    @Override
    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode result) {
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> propInfos) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace();
            // The camera entries whose properties changed are checked as on a state change, and the
            // list is redrawn with their new values.
            ThreadUtil.postToUiThread(() -> {
                for (int i = 0; i < 33; i++) {
                    IPropertyKey key = SupportedProperties.CAMERA[i];
                    // Only camera keys whose prop code appears in this update are rechecked.
                    if (propInfos.containsKey(key.getDevicePropCode())) {
                        onStateChanged(key);
                    }
                }
                // The redraw is skipped while no adapter is set.
                if (mCallback != null) {
                    mCallback.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public final void onConnectionFailed() {
    }

    @Override
    public final void onInitializationFailed(EnumReason reason) {
    }

    @Override
    public final void onMtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset modelProperty, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> objectPropCodesByFormat, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropDescs) {
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset modelProperty, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> propInfos) {
        if (!this.mDestroyed) {
            // Property updates are subscribed first, then the initial prop infos go through the
            // same path as an update, and then display string list updates are subscribed.
            this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
            onDevicePropertyChanged(propInfos);
            this.mPtpIpClient.setDisplayStringListUpdaterListener(this);
        }
    }

    @Override
    public final void onTerminated() {
        PtpIpClient client = this.mPtpIpClient;
        if (client != null) {
            // Removes this observer from the client and from both of its updaters.
            client.removeListener(this);
            client.removeDevicePropertyUpdaterListener(this);
            client.removeDisplayStringListUpdaterListener(this);
        }
    }

    @Override
    public final void onStateChanged(IPropertyKey key) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    AvailableProperties propertys = mAvailableProperties;
                    // Uses the same rule as AbstractProperty.isAvailable: a camera-property key
                    // counts as available when readable, and any other key when readable and
                    // writable. This branch is for a key that is not available.
                    if (!(key instanceof EnumCameraProperty) ? !key.canGetValue() || !key.canSetValue() : !((EnumCameraProperty) key).canGetValue()) {
                        // Unavailable but still listed: rebuild the adapter's list, then dismiss
                        // the entry found in this old list.
                        if (propertys.mPropertys.contains(key)) {
                            MenuAdapter callback = mCallback;
                            // A rebuild runs only if the adapter still holds this list; if the
                            // list has already been replaced, it is left alone.
                            if (callback.mAvailableProperties.equals(propertys)) {
                                StringsKt__AppendableKt.trace$1();
                                callback.destroyAvailableProperties();
                                callback.createAvailableProperties();
                            }
                            propertys.get(key).dismiss();
                            return;
                        }
                        return;
                    }
                    // Available but not listed, so a rebuild adds the key to the menu; a key that
                    // is available and already listed needs nothing.
                    if (!propertys.mPropertys.contains(key)) {
                        MenuAdapter callback2 = mCallback;
                        if (callback2.mAvailableProperties.equals(propertys)) {
                            StringsKt__AppendableKt.trace$1();
                            callback2.destroyAvailableProperties();
                            callback2.createAvailableProperties();
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onTransportErrorOccurred() {
    }
}
