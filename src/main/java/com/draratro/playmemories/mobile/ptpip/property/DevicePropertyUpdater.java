/*
 * Keeps the latest device property snapshot and a list of listeners, and refetches every property
 * whenever the event receiver reports events. Each onEventReceived creates a fresh
 * DevicePropertyGetter. That getter fills mAllDevicePropInfoDatasets under this object's lock and
 * posts either the parsed datasets or the failure to copies of mDevicePropInfoListeners.
 * addListener and removeListener synchronize on this object, the lock the getter holds while
 * storing and copying after a successful reply.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class DevicePropertyUpdater extends AbstractComponent implements EventReceiver.IEventReceiverCallback, DevicePropertyGetter.IDevicePropertyGetterCallback {
    public static interface IDevicePropertyUpdaterListener {
        public abstract void onDevicePropertyAcquisitionFailed(EnumResponseCode responseCode);

        public abstract void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets);
    }


    /**
     * Replaced wholesale by the first successful reply, then updated in place, and only for codes
     * it already holds.
     */
    public LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> mAllDevicePropInfoDatasets;
    public final LinkedList mDevicePropInfoListeners;
    public final EventReceiver mEventReceiver;
    public final TransactionExecutor mTransactionExecutor;

    public DevicePropertyUpdater(TransactionExecutor transactionExecutor, EventReceiver eventReceiver) {
        mAllDevicePropInfoDatasets = new LinkedHashMap<>();
        mDevicePropInfoListeners = new LinkedList();
        AdbLog.trace();
        mTransactionExecutor = transactionExecutor;
        mEventReceiver = eventReceiver;
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice for each delivery.
     */
    public final synchronized void addListener(IDevicePropertyUpdaterListener listener) {
        listener.hashCode();
        AdbLog.trace$1();
        mDevicePropInfoListeners.add(listener);
    }

    /**
     * The event contents are not inspected; every batch triggers a full fetch with the flag true,
     * and the new getter brings a fresh buffer and callback to each request.
     */
    public final void onEventReceived(LinkedList events) {
        if(mTearDown)
            return;
        DevicePropertyGetter getter = new DevicePropertyGetter(mTransactionExecutor);
        getter.execute(true, this);
    }

    public final synchronized void removeListener(IDevicePropertyUpdaterListener listener) {
        listener.hashCode();
        AdbLog.trace$1();
        mDevicePropInfoListeners.remove(listener);
    }
}
