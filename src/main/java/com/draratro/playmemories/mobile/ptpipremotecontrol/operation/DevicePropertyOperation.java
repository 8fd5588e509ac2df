/*
 * Tracks the camera's device properties and fans changes out to state listeners. After initialize
 * registers it with the client, a PTP or MTP initialization stores the device info, makes this
 * object the client's property-updater listener, and pushes the current property map to listeners.
 * Termination or a transport error undoes this. canGet, getCandidateValues and
 * getDevicePropInfoDataset read the client's current map each time. isSupported reads the stored
 * device info. Adding, removing and notifying listeners are synchronized on this object.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class DevicePropertyOperation implements DevicePropertyUpdater.IDevicePropertyUpdaterListener, PtpIpClient.IPtpIpClientListener
{
    /**
     * Guarded by this object's monitor in add, remove and notify.
     */
    public final HashSet<IDevicePropertyOperationStateListener> mStateListeners;
    public PtpIpClient mPtpIpClient;
    /**
     * Non-null only between an initialization and the next termination or transport error;
     * isSupported is false outside that window.
     */
    public SDIExtDeviceInfoDataset mDeviceInfoDataset;
    public PtpIpCamera mCamera;

    public DevicePropertyOperation() {
        this.mStateListeners = new HashSet<IDevicePropertyOperationStateListener>();
    }

    /**
     * Ties the operation to its camera and client. The client replays its opened session to a
     * listener that joins late, so the datasets arrive through onPtpInitialized or onMtpInitialized.
     */
    public final void initialize(final PtpIpCamera camera, final PtpIpClient ptpIpClient) {
        StringsKt__AppendableKt.trace();
        this.mCamera = camera;
        this.mPtpIpClient = ptpIpClient;
        // Called on every session the camera opens, so the operation stands once in the client's list.
        ptpIpClient.removeListener(this);
        ptpIpClient.addListener(this);
    }

    public final synchronized void addStateChangeListener(final IDevicePropertyOperationStateListener devicePropertyOperationStateListener) {
        // A duplicate add does nothing, so it triggers no extra notification.
        if (this.mStateListeners.contains(devicePropertyOperationStateListener)) {
            return;
        }
        this.mStateListeners.add(devicePropertyOperationStateListener);
        if (this.mPtpIpClient != null) {
            // Every registered listener, not only the new one, is sent the current map at once.
            // The monitor is reentrant, so calling the synchronized notifier here is allowed.
            this.onDevicePropertyChanged(this.mPtpIpClient.getAllDevicePropInfoDatasets());
        }
    }

    public final boolean canGet(final EnumDevicePropCode enumDevicePropCode) {
        final DevicePropInfoDataset devicePropInfoDataset = this.getDevicePropInfoDataset(enumDevicePropCode);
        // Readable when enabled is True or DispOnly. A missing client or an absent code gives a
        // null dataset, so the answer is false.
        return devicePropInfoDataset != null && (devicePropInfoDataset.mIsEnable == EnumIsEnable.True || devicePropInfoDataset.mIsEnable == EnumIsEnable.DispOnly);
    }

    public final Long[] getCandidateValues(final EnumDevicePropCode enumDevicePropCode) {
        final ArrayList list = new ArrayList();
        final DevicePropInfoDataset devicePropInfoDataset = this.getDevicePropInfoDataset(enumDevicePropCode);
        // Only enabled, get-and-set properties have candidates; otherwise the result is an empty
        // array, not null.
        if (devicePropInfoDataset != null && devicePropInfoDataset.mIsEnable == EnumIsEnable.True && devicePropInfoDataset.mGetSet == EnumGetSet.GetSet) {
            final List<Long> mGetSetValues = devicePropInfoDataset.mGetSetValues;
            final Set<Long> mSetValues = devicePropInfoDataset.mSetValues;
            for (final Long value : mGetSetValues) {
                // Keeps the order of mGetSetValues and filters by mSetValues. For example, [1, 2,
                // 3] with {3, 1} gives [1, 3].
                if (mSetValues.contains(value)) {
                    list.add(value);
                }
            }
        }
        return (Long[])list.toArray(new Long[0]);
    }

    public final DevicePropInfoDataset getDevicePropInfoDataset(final EnumDevicePropCode enumDevicePropCode) {
        if (this.mPtpIpClient == null) {
            return null;
        }
        // Reads the client's live map, so results follow the latest property update.
        return this.mPtpIpClient.getAllDevicePropInfoDatasets().get(enumDevicePropCode);
    }

    public final boolean isSupported(final EnumDevicePropCode enumDevicePropCode) {
        return this.mDeviceInfoDataset != null && ((EnumSet) this.mDeviceInfoDataset.mDevicePropCodes).contains(enumDevicePropCode);
    }

    @Override
    public final void onConnectionFailed() {
    }

    @Override
    public final void onDevicePropertyAcquisitionFailed(final EnumResponseCode enumResponseCode) {
    }

    @Override
    public final synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        StringsKt__AppendableKt.trace();
        final Iterator<IDevicePropertyOperationStateListener> iterator = this.mStateListeners.iterator();
        while (iterator.hasNext()) {
            // Listeners run with the monitor held, so a concurrent add or remove waits until all
            // of them have been called.
            iterator.next().onStateChanged(this.mCamera, linkedHashMap);
        }
    }

    @Override
    public final void onInitializationFailed(final EnumReason enumReason) {
    }

    @Override
    public final void onMtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset deviceInfoDataset, final EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, final EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
        // The MTP event carries no property map, so properties come from the client's stored map.
        // mPtpIpClient was set in initialize before registration.
        this.mDeviceInfoDataset = deviceInfoDataset;
        if (this.mDeviceInfoDataset != null) {
            this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
            this.onDevicePropertyChanged(this.mPtpIpClient.getAllDevicePropInfoDatasets());
        }
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset deviceInfoDataset, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        StringsKt__AppendableKt.trace();
        this.mDeviceInfoDataset = deviceInfoDataset;
        if (this.mDeviceInfoDataset != null) {
            this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
            // The PTP event carries the property map directly.
            this.onDevicePropertyChanged(linkedHashMap);
        }
    }

    @Override
    public final void onTerminated() {
        // The null check makes removal happen once per session; a second teardown event does
        // nothing.
        if (this.mDeviceInfoDataset != null) {
            this.mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            this.mDeviceInfoDataset = null;
        }
    }

    @Override
    public final void onTransportErrorOccurred() {
        if (this.mDeviceInfoDataset != null) {
            this.mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            this.mDeviceInfoDataset = null;
        }
    }

    public final synchronized void removeStateChangeListener(final DevicePropertyAggregator devicePropertyAggregator) {
        // Removing an unknown listener is a no-op.
        if (!this.mStateListeners.contains(devicePropertyAggregator)) {
            return;
        }
        this.mStateListeners.remove(devicePropertyAggregator);
    }
}
