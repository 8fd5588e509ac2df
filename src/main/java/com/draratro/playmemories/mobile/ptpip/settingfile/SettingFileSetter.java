/*
 * Uploads a setting file to the camera and reports the camera's read result. When the ordinal-22
 * operation is requested, it queues a SendObject carrying mDataObject for mObjectHandle.
 * addEventListener subscribes to the read-result event that matches that handle, and
 * onEventReceived turns the event's first value into a result code for mSettingFileSetterCallback.
 * mObjectHandle must be set before addEventListener and the request, and mDataObject and the
 * callback before the request is made.
 */
package com.draratro.playmemories.mobile.ptpip.settingfile;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SendObject;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.EnumSet;
import java.util.LinkedList;

import kotlin.collections.SetsKt;

public final class SettingFileSetter extends BaseSettingFileOperation implements AbstractOperationRequester.IOperationRequesterCallback, EventReceiver.IEventReceiverCallback {
    public byte[] mDataObject;
    public final EventReceiver mEventReceiver;
    public ISettingFileSetterCallback mSettingFileSetterCallback;

    public interface ISettingFileSetterCallback {
        void onResult(int result);
    }

    public SettingFileSetter(TransactionExecutor transactionExecutor, EventReceiver eventReceiver) {
        super(transactionExecutor);
        AdbLog.trace();
        this.mEventReceiver = eventReceiver;
    }

    public final void addEventListener() {
        EnumSet enumSet = null;
        // Any other handle, including null, registers no listener, so this object then receives no
        // read-result event.
        if (EnumObjectHandle.CameraSettingFile.equals(this.mObjectHandle)) {
            enumSet = EnumSet.of(EnumEventCode.SDIE_CameraSettingReadResult);
        } else if (EnumObjectHandle.FtpSettingFile.equals(this.mObjectHandle)) {
            enumSet = EnumSet.of(EnumEventCode.SDIE_FTPSettingReadResult);
        }
        if (enumSet != null) {
            this.mEventReceiver.addListener(enumSet, this);
        }
    }

    @Override
    public final void onEventReceived(LinkedList list) {
        AdbLog.trace$1();
        // For a null or empty list, only the report is made and no result is passed on.
        if (list == null || list.size() == 0) {
            SetsKt.shouldNeverReachHere();
        } else {
            ISettingFileSetterCallback settingFileSetterCallback = this.mSettingFileSetterCallback;
            int value = (Integer) list.get(0);
            // The switch maps code 1 to -1, 2 to 0, 3 to 1, 4 to 2 and 5 to 3, so a received value
            // of 1 matches code 3 if the list holds it.
            int[] results = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(5);
            int index = 0;
            int result;
            // Find the result whose event value matches the received one
            while (true) {
                // A value with no match is reported and falls back to code 1.
                if (index >= results.length) {
                    zzih.toHexString(value);
                    SetsKt.shouldNeverReachHere();
                    result = 1;
                    break;
                }
                result = results[index];
                int eventValue;
                switch (result) {
                    case 1:
                        eventValue = -1;
                        break;
                    case 2:
                        eventValue = 0;
                        break;
                    case 3:
                        eventValue = 1;
                        break;
                    case 4:
                        eventValue = 2;
                        break;
                    case 5:
                        eventValue = 3;
                        break;
                    default:
                        // Any code outside 1 to 5 throws a NullPointerException here.
                        throw null;
                }
                if (eventValue == value) {
                    break;
                }
                index++;
            }
            settingFileSetterCallback.onResult(result);
            return;
        }
    }

    /**
     * A failed request is reported as code 4, the same code the switch pairs with event value 2.
     */
    @Override
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        AdbLog.trace$1();
        this.mSettingFileSetterCallback.onResult(4);
    }

    @Override
    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace$1();
        int ordinal = operationCode.ordinal();
        TransactionExecutor transactionExecutor;
        // Ordinal 11 is accepted without action; within this class, results reach the callback
        // only through onEventReceived or onOperationRequestFailed.
        if (ordinal != 11) {
            if (ordinal != 22) {
                operationCode.toString();
                SetsKt.shouldNeverReachHere();
                return;
            }
            EnumObjectHandle objectHandle = this.mObjectHandle;
            byte[] dataObject = this.mDataObject;
            AdbLog.trace$1();
            transactionExecutor = this.mTransactionExecutor;
            // DataOutPhase marks this as an upload of mDataObject to the file's object handle.
            transactionExecutor.addUniqueOperation(new SendObject(EnumDataPhaseInfo.DataOutPhase, EnumOperationCode.SendObject, new int[]{objectHandle.mHandle}, dataObject, this));
            return;
        }
    }

    /**
     * Upload progress is ignored.
     */
    @Override
    public final void progressChanged(EnumOperationCode operationCode, long current, long total, byte[] data) {
    }
}
