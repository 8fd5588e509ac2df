/*
 * Fetches every extended device property in one SDIO_GetAllExtDevicePropInfo operation, parses the
 * reply and hands the result to a DevicePropertyUpdater. execute stores the callback and queues
 * the operation with this object as requester callback. progressChanged then collects the incoming
 * data chunks into a growing little-endian buffer, and onOperationRequested flips that buffer,
 * decodes each entry into a DevicePropInfoDataset and merges the results into the updater's store.
 * A failure skips parsing and goes straight to the updater's listeners. Both result paths cast the
 * callback to DevicePropertyUpdater, so it must be one.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetAllExtDevicePropInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.property.dataset.ControlDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumControlType;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumFormFlag;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import kotlin.collections.SetsKt;

public final class DevicePropertyGetter extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public static interface IDevicePropertyGetterCallback {
    }


    /**
     * Accumulates the data phase; it is created on the first progress chunk and replaced by a
     * larger copy whenever a chunk does not fit.
     */
    public ByteBuffer mDevicePropInfoDataset;
    /**
     * Set by execute; both result paths cast it to DevicePropertyUpdater.
     */
    public IDevicePropertyGetterCallback mDevicePropertyCallback;
    public final TransactionExecutor mTransactionExecutor;

    public DevicePropertyGetter(TransactionExecutor transactionExecutor) {
        AdbLog.trace();
        mTransactionExecutor = transactionExecutor;
    }

    /**
     * Proceeds only when SetsKt.isNull(mDevicePropertyCallback) holds. The boolean becomes the
     * operation's single parameter, 1 for true and 0 for false.
     */
    public final void execute(boolean parameter, IDevicePropertyGetterCallback callback) {
        if(!SetsKt.isNull(mDevicePropertyCallback))
        {
            return;
        } else
        {
            AdbLog.trace$1();
            mDevicePropertyCallback = callback;
            AdbLog.trace$1();
            int parameters[] = {
                parameter ? 1 : 0
            };
            EnumOperationCode operationCode = EnumOperationCode.SDIO_GetAllExtDevicePropInfo;
            EnumDataPhaseInfo dataPhaseInfo = EnumDataPhaseInfo.NoDataOrDataInPhase;
            SDIO_GetAllExtDevicePropInfo operation = new SDIO_GetAllExtDevicePropInfo(dataPhaseInfo, operationCode, parameters, null, this);
            mTransactionExecutor.addUniqueOperation(operation);
            return;
        }
    }

    /**
     * Parsing is skipped. The listeners are copied, so the pool task iterates a snapshot that
     * later addListener or removeListener calls cannot change.
     */
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        AdbLog.trace$1();
        DevicePropertyUpdater updater = (DevicePropertyUpdater)mDevicePropertyCallback;
        LinkedList listeners = new LinkedList(updater.mDevicePropInfoListeners);
        ThreadUtil.runOnThreadPool(new DevicePropertyUpdater$2(updater, listeners, responseCode));
    }

    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace();
        boolean isFilled = false;
        // Checks whether the chunks filled the buffer exactly; the outcome is only passed to
        // SetsKt.isTrue.
        if(mDevicePropInfoDataset.position() == mDevicePropInfoDataset.capacity())
            isFilled = true;
        mDevicePropInfoDataset.position();
        mDevicePropInfoDataset.capacity();
        SetsKt.isTrue(isFilled);
        ((Buffer)mDevicePropInfoDataset).flip();
        IDevicePropertyGetterCallback callback = mDevicePropertyCallback;
        ByteBuffer buffer = mDevicePropInfoDataset;
        // The first 8 bytes, read little-endian, give the entry count; the loop also stops when
        // the buffer runs out, whichever comes first.
        long count = buffer.getLong();
        AdbLog.trace$1();
        LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets = new LinkedHashMap<>();
        try
        {
        for(int index = 0; index < count && buffer.hasRemaining(); index++)
        {
            // Each entry opens with a 16-bit code. Masking it to 0..65535 lets codes at or above
            // 0x8000 compare correctly with the enum codes.
            short rawCode = buffer.getShort();
            int code = rawCode & 0xffff;
            DevicePropInfoDataset dataset = null;
            boolean isDevicePropCode = false;
            for(EnumDevicePropCode devicePropCode : EnumDevicePropCode.values())
            {
                if(devicePropCode.mCode == code)
                {
                    isDevicePropCode = true;
                    break;
                }
            }
            if(!isDevicePropCode)
            {
                // The top four bits choose the path: category 0x5000, or 0xD000 with a code below
                // 0xD2C1, falls through to the device property parser, and anything else is read
                // as a control descriptor.
                int category = rawCode & 0xf000;
                if(category != 0x5000 && (category != 0xd000 || code >= 0xd2c1))
                {
                    // Control descriptors are read but not stored.
                    boolean isControlCode = false;
                    for(EnumControlCode controlCode : EnumControlCode.values())
                    {
                        if(controlCode.mCode == code)
                        {
                            isControlCode = true;
                            break;
                        }
                    }
                    // An unknown code in category 0xD000 is still parsed as a control descriptor,
                    // since this branch is reached there only with codes at or above 0xD2C1. In
                    // any other category the entry is left after only its code has been read, and
                    // the next iteration reads from the bytes that follow.
                    if(!isControlCode)
                    {
                        zzih.toHexString(code);
                        SetsKt.shouldNeverReachHere();
                        if(category != 0xd000 || code < 0xd2c1)
                            continue;
                    }
                    EnumControlCode.valueOf(code);
                    // Descriptor layout after the code: 16-bit data type, 8-bit control type,
                    // 8-bit enable flag, as many reserve bytes as ControlDescDataset.sReserve4
                    // holds, and an 8-bit form flag.
                    EnumDataType.valueOf(buffer.getShort() & 0xffff);
                    int controlType = buffer.get() & 0xff;
                    boolean isControlType = false;
                    for(EnumControlType type : EnumControlType.values())
                    {
                        if(type.mType == controlType)
                        {
                            isControlType = true;
                            break;
                        }
                    }
                    if(!isControlType)
                    {
                        zzih.toHexString(controlType);
                        SetsKt.shouldNeverReachHere();
                    }
                    EnumIsEnable.valueOf(buffer.get() & 0xff);
                    buffer.get(ControlDescDataset.sReserve4);
                    EnumFormFlag.valueOf(buffer.get() & 0xff);
                    AdbLog.trace$1();
                    continue;
                }
                // Unknown device property code; it is still parsed as a device property.
                zzih.toHexString(code);
                SetsKt.shouldNeverReachHere();
            }
            EnumFormFlag noneFlag = EnumFormFlag.None;
            // Property layout after the code: 16-bit data type, 8-bit get/set flag, 8-bit enable
            // flag, default and current values, then an 8-bit form flag followed by its form data.
            EnumDevicePropCode devicePropCode = EnumDevicePropCode.valueOf(code);
            EnumDataType dataType = EnumDataType.valueOf(buffer.getShort() & 0xffff);
            EnumGetSet getSet = EnumGetSet.valueOf(buffer.get() & 0xff);
            EnumIsEnable isEnable = EnumIsEnable.valueOf(buffer.get() & 0xff);
            long defaultValue;
            long currentValue;
            String defaultString;
            String currentString;
            // STR properties keep their default and current text and set both numeric values to
            // -1; other types read two values through getValue for dataType.
            if(dataType == EnumDataType.STR)
            {
                defaultString = DevicePropInfoDataset.getStrValue(buffer);
                currentString = DevicePropInfoDataset.getStrValue(buffer);
                defaultValue = -1L;
                currentValue = -1L;
            } else
            {
                defaultValue = DevicePropInfoDataset.getValue(dataType, buffer);
                currentValue = DevicePropInfoDataset.getValue(dataType, buffer);
                defaultString = null;
                currentString = null;
            }
            EnumFormFlag formFlag = EnumFormFlag.valueOf(buffer.get() & 0xff);
            // The branches follow the declaration order of EnumFormFlag: ordinal 0 is stored as
            // None, 1 as Range and 2 as Enumeration, so reordering the enum constants changes how
            // entries are read.
            int ordinal = formFlag.ordinal();
            if(ordinal == 0)
            {
                if(dataType == EnumDataType.STR)
                {
                    dataset = new DevicePropInfoDataset(devicePropCode, dataType, getSet, isEnable, -1L, -1L, defaultString, currentString, noneFlag,
                            -1L, -1L, -1L, Collections.EMPTY_SET, Collections.EMPTY_LIST);
                    AdbLog.trace$1();
                } else
                {
                    dataset = new DevicePropInfoDataset(devicePropCode, dataType, getSet, isEnable, defaultValue, currentValue, null, null, noneFlag,
                            -1L, -1L, -1L, Collections.EMPTY_SET, Collections.EMPTY_LIST);
                    zzih.toHexString(defaultValue);
                    zzih.toHexString(currentValue);
                    AdbLog.trace$1();
                }
            } else
            if(ordinal == 1)
            {
                // Range form adds a minimum, a maximum and a step, each read in the property's
                // data type; the string fields are null here.
                long minValue = DevicePropInfoDataset.getValue(dataType, buffer);
                long maxValue = DevicePropInfoDataset.getValue(dataType, buffer);
                long stepValue = DevicePropInfoDataset.getValue(dataType, buffer);
                dataset = new DevicePropInfoDataset(devicePropCode, dataType, getSet, isEnable, defaultValue, currentValue, null, null,
                        EnumFormFlag.Range, minValue, maxValue, stepValue, Collections.EMPTY_SET, Collections.EMPTY_LIST);
                zzih.toHexString(defaultValue);
                zzih.toHexString(currentValue);
                zzih.toHexString(minValue);
                zzih.toHexString(maxValue);
                zzih.toHexString(stepValue);
                AdbLog.trace$1();
            } else
            if(ordinal == 2)
            {
                // Enumeration form carries two counted runs, each prefixed by a 16-bit count. The
                // first run is collected into a set, so duplicates collapse, and the second into a
                // list that keeps order and duplicates; counts 3 and 2, for example, read five
                // values.
                int setSize = buffer.getShort() & 0xffff;
                HashSet<Long> enumerationSet = new HashSet<>();
                for(int i = 0; i < setSize; i++)
                    enumerationSet.add(DevicePropInfoDataset.getValue(dataType, buffer));
                int listSize = buffer.getShort() & 0xffff;
                LinkedList<Long> enumerationList = new LinkedList<>();
                for(int i = 0; i < listSize; i++)
                    enumerationList.add(Long.valueOf(DevicePropInfoDataset.getValue(dataType, buffer)));
                dataset = new DevicePropInfoDataset(devicePropCode, dataType, getSet, isEnable, defaultValue, currentValue, null, null,
                        EnumFormFlag.Enumeration, -1L, -1L, -1L, enumerationSet, enumerationList);
                zzih.toHexString(defaultValue);
                zzih.toHexString(currentValue);
                AdbLog.trace$1();
            } else
            {
                // Any other form flag produces no dataset, and because its form data is not read,
                // the next entry is read from where this one stopped.
                formFlag.toString();
                SetsKt.shouldNeverReachHere();
            }
            // A repeated code replaces the earlier entry in the map but keeps the earlier
            // insertion position.
            if(dataset != null)
                datasets.put(dataset.mDevicePropCode, dataset);
        }
        }
        catch(BufferUnderflowException e)
        {
            // A short buffer ends parsing and keeps the entries already finished; a count of 3
            // with data ending inside the third entry, for example, delivers two datasets.
            AdbLog.trace$1();
        }
        DevicePropertyUpdater updater = (DevicePropertyUpdater)callback;
        synchronized(updater)
        {
            // Nothing is stored or delivered once the updater has been torn down.
            if(!updater.mTearDown)
            {
                // The first reply becomes the whole store, and later replies only refresh codes
                // already present. A code first seen in a later reply therefore reaches the
                // listeners but not mAllDevicePropInfoDatasets.
                if(updater.mAllDevicePropInfoDatasets.isEmpty())
                {
                    updater.mAllDevicePropInfoDatasets = datasets;
                } else
                {
                    for(EnumDevicePropCode devicePropCode : updater.mAllDevicePropInfoDatasets.keySet())
                    {
                        if(datasets.containsKey(devicePropCode))
                            updater.mAllDevicePropInfoDatasets.put(devicePropCode, datasets.get(devicePropCode));
                    }

                }
                LinkedList listeners = new LinkedList(updater.mDevicePropInfoListeners);
                // Listeners receive only this reply's datasets, not the merged store, and are
                // called from a pool task.
                ThreadUtil.runOnThreadPool(new DevicePropertyUpdater$1(updater, listeners, datasets));
            }
        }
    }

    /**
     * Chunks are appended in arrival order. The first chunk sizes the buffer at the smaller of
     * totalSize, clamped to zero, and its own length.
     */
    public final void progressChanged(EnumOperationCode operationCode, long progress, long totalSize, byte data[]) {
        AdbLog.trace$1();
        if(mDevicePropInfoDataset == null)
        {
            mDevicePropInfoDataset = ByteBuffer.allocate((int)Math.min(Math.max(totalSize, 0L), (long)data.length));
            mDevicePropInfoDataset.order(ByteOrder.LITTLE_ENDIAN);
        }
        ensureCapacity(data.length, totalSize);
        mDevicePropInfoDataset.put(data);
    }

    /**
     * Grows only when the chunk does not fit: to the larger of the bytes needed and the lesser of
     * double the capacity and totalSize, capped at Integer.MAX_VALUE. With totalSize 1000 and
     * chunks of 400, 400 and 200, capacity goes 400, 800, 1000; a negative totalSize makes each
     * growth exactly the size needed.
     */
    private void ensureCapacity(int length, long totalSize) {
        ByteBuffer buffer = mDevicePropInfoDataset;
        if(buffer.remaining() >= length)
            return;
        long required = (long)buffer.position() + length;
        long capacity = Math.max(required, Math.min((long)buffer.capacity() * 2L, totalSize));
        ByteBuffer expanded = ByteBuffer.allocate((int)Math.min(capacity, (long)Integer.MAX_VALUE));
        expanded.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer)buffer).flip();
        expanded.put(buffer);
        mDevicePropInfoDataset = expanded;
    }
}
