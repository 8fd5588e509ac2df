/*
 * Downloads a setting file from the camera in two steps. When the operation with ordinal 22 is
 * requested, it queues GetObjectInfo for mObjectHandle; once that object info has fully arrived,
 * it is parsed and a GetObject for the same handle is queued. progressChanged collects each
 * operation's data chunks into a buffer sized by the total reported with the first chunk, and
 * onOperationRequested checks that the buffer is full before moving on. The finished file bytes,
 * or any failure, go to mSettingFileGetterCallback, so mObjectHandle and that callback must be set
 * before the first request.
 */
package com.draratro.playmemories.mobile.ptpip.settingfile;

import com.draratro.playmemories.mobile.camera.ptpip.backup.AbstractBackupActivity;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObject;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.postview.ObjectInfoDataset;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.collections.SetsKt;

public final class SettingFileGetter extends BaseSettingFileOperation implements AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * The field is typed as AbstractBackupActivity but cast to ISettingFileGetterCallback at every
     * use, so the assigned object must implement that interface or the cast throws
     * ClassCastException.
     */
    public AbstractBackupActivity mSettingFileGetterCallback;
    /**
     * Both buffers are created on the first chunk of their operation, with a capacity equal to the
     * reported total, and are then filled by progressChanged.
     */
    public ByteBuffer mObjectInfo;
    public ByteBuffer mSettingFile;

    public interface ISettingFileGetterCallback {
        void onSettingFileAcquired(byte[] data);

        void onSettingFileAcquisitionFailed();
    }

    public SettingFileGetter(TransactionExecutor transactionExecutor) {
        super(transactionExecutor);
        AdbLog.trace();
    }

    @Override
    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        AdbLog.trace$1();
        ((ISettingFileGetterCallback) this.mSettingFileGetterCallback).onSettingFileAcquisitionFailed();
    }

    @Override
    public final void onOperationRequested(EnumOperationCode operationCode) {
        AdbLog.trace$1();
        int ordinal = operationCode.ordinal();
        TransactionExecutor transactionExecutor;
        // Ordinal 8 works on the object-info buffer and 9 on the file buffer, while 22 starts the
        // download; any other code is unexpected.
        if (ordinal != 8) {
            if (ordinal != 9) {
                if (ordinal == 22) {
                    transactionExecutor = this.mTransactionExecutor;
                    transactionExecutor.addUniqueOperation(GetObjectInfo.create(this.mObjectHandle.mHandle, this));
                    return;
                }
                operationCode.toString();
                SetsKt.shouldNeverReachHere();
                return;
            }
            if (this.mSettingFile == null) {
                ((ISettingFileGetterCallback) this.mSettingFileGetterCallback).onSettingFileAcquisitionFailed();
                return;
            }
            // Complete means every byte of the announced total arrived, for example a total of 512
            // with position 512; a short transfer reports failure instead.
            boolean complete = this.mSettingFile.position() == this.mSettingFile.capacity();
            this.mSettingFile.position();
            this.mSettingFile.capacity();
            SetsKt.isTrue(complete);
            if (!complete) {
                ((ISettingFileGetterCallback) this.mSettingFileGetterCallback).onSettingFileAcquisitionFailed();
                return;
            }
            // After flip the buffer reads from 0 up to the filled length, and since that equals
            // the capacity, array() holds exactly the file bytes.
            this.mSettingFile.flip();
            byte[] data = this.mSettingFile.array();
            AdbLog.debug();
            ((ISettingFileGetterCallback) this.mSettingFileGetterCallback).onSettingFileAcquired(data);
        } else {
            if (this.mObjectInfo == null) {
                ((ISettingFileGetterCallback) this.mSettingFileGetterCallback).onSettingFileAcquisitionFailed();
                return;
            }
            boolean complete = this.mObjectInfo.position() == this.mObjectInfo.capacity();
            this.mObjectInfo.position();
            this.mObjectInfo.capacity();
            SetsKt.isTrue(complete);
            if (!complete) {
                ((ISettingFileGetterCallback) this.mSettingFileGetterCallback).onSettingFileAcquisitionFailed();
                return;
            }
            this.mObjectInfo.flip();
            // The object info is parsed here, and then the file itself is requested with the same
            // handle.
            ObjectInfoDataset.valueOf(this.mObjectInfo);
            AdbLog.trace$1();
            AdbLog.debug();
            EnumObjectHandle objectHandle = this.mObjectHandle;
            if (GetObject.DEBUG) {
                AdbLog.trace$1();
            }
            transactionExecutor = this.mTransactionExecutor;
            transactionExecutor.addUniqueOperation(new GetObject(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObject, new int[]{objectHandle.mHandle}, null, this));
        }
    }

    @Override
    public final void progressChanged(EnumOperationCode operationCode, long current, long total, byte[] data) {
        AdbLog.trace$1();
        int ordinal = operationCode.ordinal();
        ByteBuffer byteBuffer;
        if (ordinal != 8) {
            if (ordinal != 9) {
                if (ordinal != 22) {
                    operationCode.toString();
                    SetsKt.shouldNeverReachHere();
                    return;
                }
                // The ordinal-22 operation carries no data to store.
                return;
            } else if (this.mSettingFile == null) {
                // Rejects totals that are negative or above Integer.MAX_VALUE, which the int cast
                // below would corrupt; for example, 3,000,000,000 would wrap to a negative
                // capacity.
                if (!isValidSize(total)) {
                    SetsKt.shouldNeverReachHere();
                    return;
                }
                byteBuffer = ByteBuffer.allocate((int) total);
                this.mSettingFile = byteBuffer;
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            }
            // A null chunk, or one larger than the space left, would make put fail, so such chunks
            // are dropped after SetsKt.shouldNeverReachHere.
            if (data == null || data.length > this.mSettingFile.remaining()) {
                SetsKt.shouldNeverReachHere();
                return;
            }
            this.mSettingFile.put(data);
            return;
        } else if (this.mObjectInfo == null) {
            if (!isValidSize(total)) {
                SetsKt.shouldNeverReachHere();
                return;
            }
            byteBuffer = ByteBuffer.allocate((int) total);
            this.mObjectInfo = byteBuffer;
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        if (data == null || data.length > this.mObjectInfo.remaining()) {
            SetsKt.shouldNeverReachHere();
            return;
        }
        this.mObjectInfo.put(data);
    }

    private static boolean isValidSize(long total) {
        return total >= 0 && total <= Integer.MAX_VALUE;
    }
}
