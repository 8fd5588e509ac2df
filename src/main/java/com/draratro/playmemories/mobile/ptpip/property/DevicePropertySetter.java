/*
 * Reports the result of a device property write to one callback, tagged with mDevicePropCode. The
 * executor's success call becomes onSetValueSucceeded, and its failure call becomes
 * onSetValueFailed with the response code. Both fields must be set before the operation completes,
 * since each path calls the stored callback.
 */
package com.draratro.playmemories.mobile.ptpip.property;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class DevicePropertySetter extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    public static interface IDevicePropertySetterCallback {
        public abstract void onSetValueFailed(EnumDevicePropCode devicePropCode, EnumResponseCode responseCode);

        public abstract void onSetValueSucceeded(EnumDevicePropCode devicePropCode);
    }


    /**
     * Code passed back in both callbacks; whatever value it holds when the result arrives is the
     * one reported.
     */
    public EnumDevicePropCode mDevicePropCode;
    public IDevicePropertySetterCallback mDevicePropertySetterCallback;
    public final TransactionExecutor mTransactionExecutor;

    public DevicePropertySetter(TransactionExecutor transactionExecutor) {
        AdbLog.trace();
        mTransactionExecutor = transactionExecutor;
    }

    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        mDevicePropertySetterCallback.onSetValueFailed(mDevicePropCode, responseCode);
    }

    public final void onOperationRequested(EnumOperationCode operationCode) {
        mDevicePropertySetterCallback.onSetValueSucceeded(mDevicePropCode);
    }

    /**
     * Data-phase chunks are ignored; only the final result is reported.
     */
    public final void progressChanged(EnumOperationCode operationCode, long progress, long totalSize, byte data[]) {
    }
}
