/*
 * Holds the state shared by the setting-file getter and setter: the transaction executor that
 * queues their PTP/IP operations, and the object handle of the file being transferred.
 */
package com.draratro.playmemories.mobile.ptpip.settingfile;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.util.EnumSet;

public abstract class BaseSettingFileOperation extends AbstractComponent {
    /**
     * These are the two handles a setting file may use.
     */
    protected static final EnumSet<EnumObjectHandle> FILE_TYPES = EnumSet.of(EnumObjectHandle.CameraSettingFile, EnumObjectHandle.FtpSettingFile);
    public EnumObjectHandle mObjectHandle;
    public final TransactionExecutor mTransactionExecutor;

    public BaseSettingFileOperation(final TransactionExecutor transactionExecutor) {
        this.mTransactionExecutor = transactionExecutor;
    }
}
