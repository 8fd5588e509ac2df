/*
 * Runs session setup as a chain of callbacks. execute queues the first request, and each success
 * reported to onOperationRequested advances mStep and queues the next request. progressChanged
 * passes received data to mState, and toDataset turns the buffer that state gathered into the code
 * sets handed to the caller. mStep and the callback are shared fields, so calling execute again
 * before a run ends resets the step count and replaces the callback.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_Connect;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetExtDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_OpenSession;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.util.EnumSet;

/**
 * Opens the session once both connections are up: SDIO_OpenSession (session id and function
 * mode), SDIO_Connect phases 1 and 2, SDIO_GetExtDeviceInfo (the property and control codes the
 * camera supports), then SDIO_Connect phase 3. Each step starts when the one before has its
 * response; the first failure ends the run with that response code.
 */
public final class Initializer extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback {
    /** Session id sent with SDIO_OpenSession. */
    public static final int SESSION_ID = 1;
    /** Version of the extended device info this app reads. */
    public static final int EXT_DEVICE_INFO_VERSION = 200;

    public final TransactionExecutor mTransactionExecutor;
    /**
     * Set by execute; every failure and the final dataset are reported through it.
     */
    public IInitializerCallback mInitializerCallback;
    public AbstractInitializerState mState;
    /**
     * Counts the successful responses in the current run. It is 0 after execute, so case n of the
     * switch runs on the n-th success: the OpenSession response makes it 1 and queues SDIO_Connect
     * phase 1.
     */
    public int mStep;

    public interface IInitializerCallback {
        void onInitializationFailed(EnumResponseCode responseCode);

        void onInitialized(SDIExtDeviceInfoDataset deviceInfoDataset);
    }

    public Initializer(TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }

    public final void execute(EnumFunctionMode functionMode, boolean isMtpEnabled, IInitializerCallback callback) {
        AdbLog.trace();
        this.mInitializerCallback = callback;
        this.mStep = 0;
        this.mTransactionExecutor.add(new SDIO_OpenSession(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.SDIO_OpenSession, new int[] { SESSION_ID, functionMode.getValue() }, null, this));
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        AdbLog.trace();
        this.mInitializerCallback.onInitializationFailed(responseCode);
    }

    @Override
    public final void onOperationRequested(EnumOperationCode operationCode) {
        // Only the SDIO_GetExtDeviceInfo completion is passed to mState, and this happens before
        // the step advances, so the state has seen it by the time the default case reads its
        // buffer.
        if (operationCode == EnumOperationCode.SDIO_GetExtDeviceInfo) {
            this.mState.onOperationRequested(operationCode);
        }
        this.mStep++;
        switch (this.mStep) {
            case 1:
                this.mTransactionExecutor.add(new SDIO_Connect(1, this));
                break;
            case 2:
                this.mTransactionExecutor.add(new SDIO_Connect(2, this));
                break;
            case 3:
                this.mState = new SDIO_GetExtDeviceInfoState(this.mTransactionExecutor);
                this.mTransactionExecutor.add(new SDIO_GetExtDeviceInfo(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.SDIO_GetExtDeviceInfo, new int[] { EXT_DEVICE_INFO_VERSION }, null, this));
                break;
            case 4:
                this.mTransactionExecutor.add(new SDIO_Connect(3, this));
                break;
            // Reached on the fifth success, which is the answer to SDIO_Connect phase 3. The cast
            // holds because case 3 set mState to an SDIO_GetExtDeviceInfoState.
            default:
                this.mInitializerCallback.onInitialized(toDataset(((SDIO_GetExtDeviceInfoState) this.mState).mDeviceInfoDatasetBuffer));
                break;
        }
    }

    @Override
    public final void progressChanged(EnumOperationCode operationCode, long currentPosition, long totalDataLength, byte[] data) {
        // mState stays null until the fourth step's request is queued, so data that arrives
        // earlier is ignored.
        if (this.mState != null) {
            this.mState.progressChanged(operationCode, currentPosition, totalDataLength, data);
        }
    }

    /**
     * Layout: uint16 version, then two PTP arrays (uint32 count, uint16 codes): the device
     * property codes and the control codes. Codes this app does not know are left out.
     */
    public static SDIExtDeviceInfoDataset toDataset(ByteBuffer buffer) {
        EnumSet<EnumDevicePropCode> devicePropCodes = EnumSet.noneOf(EnumDevicePropCode.class);
        EnumSet<EnumControlCode> controlCodes = EnumSet.noneOf(EnumControlCode.class);
        // A null buffer gives two empty sets rather than an exception.
        if (buffer != null) {
            // The uint16 version is read only to move past it; its value is not checked.
            buffer.getShort();
            // A count of 0, or one that reads as negative, skips the loop. Each pass consumes one
            // uint16, so a count of 3 takes 6 bytes.
            for (int count = buffer.getInt(); 0 < count; count--) {
                // The mask reads the code as unsigned, so bytes 0x8001, which getShort returns as
                // -32767, are looked up as 32769.
                EnumDevicePropCode code = EnumDevicePropCode.valueOf(buffer.getShort() & 0xFFFF);
                if (code != EnumDevicePropCode.Undefined) {
                    devicePropCodes.add(code);
                }
            }
            // The control code array starts right after the last property code. Unknown codes are
            // still read, which keeps the position aligned with the layout.
            for (int count = buffer.getInt(); 0 < count; count--) {
                EnumControlCode code = EnumControlCode.valueOf(buffer.getShort() & 0xFFFF);
                if (code != EnumControlCode.Undefined) {
                    controlCodes.add(code);
                }
            }
        }
        return new SDIExtDeviceInfoDataset(devicePropCodes, controlCodes);
    }
}
