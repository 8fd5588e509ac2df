/*
 * Downloads camera postview images by following the ShootingFileInfo device property and driving a
 * chain of download states over the transaction executor. Property changes arrive through
 * onDevicePropertyChanged, which decodes the value, tells every registered IPostViewStreamListener
 * and, when a postview is prepared and no state is active, queues a GetObjectInfo with this object
 * as its callback. The executor's results then come back through onOperationRequested,
 * onOperationRequestFailed and progressChanged. Each of these forwards the result to the current
 * mState before mState is advanced, cleared or replaced. mState, mIsPrepared and mIsCanceled are
 * shared by these paths, and the same cancel flag object is handed to every state this class
 * creates.
 */
package com.draratro.playmemories.mobile.ptpip.postview;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.SetsKt;

public final class PostViewStream extends AbstractComponent implements AbstractOperationRequester.IOperationRequesterCallback, DevicePropertyUpdater.IDevicePropertyUpdaterListener {
    /**
     * Current download step, null when idle; the operation callbacks dereference it, so they
     * expect a state to be active when a result arrives.
     */
    public AbstractPostViewDownloaderState mState;
    public final TransactionExecutor mTransactionExecutor;

    /**
     * Receivers of shootingInfoChanged and onDownloadStarted; both loops iterate the list directly
     * while holding this object's lock.
     */
    public final LinkedList mPostViewListeners = new LinkedList();
    /**
     * The single flag shared with every state this class creates; when it reads true after a step
     * ends, mState becomes a FreeObjectHandleState instead of the stream looking for another
     * postview.
     */
    public final AtomicBoolean mIsCanceled = new AtomicBoolean();
    /**
     * Last value of the prepared bit taken from ShootingFileInfo; getObjectInfoIfPostViewExists
     * starts nothing while it is false.
     */
    public boolean mIsPrepared;
    public final DevicePropertyUpdater mDevicePropertyUpdater;

    public static interface IPostViewStreamListener {
        public abstract void onCanceled();

        public abstract void onDownloadStarted();

        public abstract void onFailed(EnumResponseCode responseCode);

        public abstract void onSucceeded(String name);

        public abstract void progressChanged(String name, long progress, long totalSize, byte data[]);

        public abstract void shootingInfoChanged(long shootingFileInfo, boolean isPrepared);
    }


    public PostViewStream(TransactionExecutor transactionExecutor, DevicePropertyUpdater devicePropertyUpdater) {
        AdbLog.trace();
        mTransactionExecutor = transactionExecutor;
        mDevicePropertyUpdater = devicePropertyUpdater;
    }

    /**
     * Starts a download cycle only when SetsKt.isNull(mState) holds and mIsPrepared is set. A
     * fresh GetObjectInfoState becomes mState, and a GetObjectInfo is queued on that state's
     * executor with this object as its callback, so its results return to the operation methods
     * below.
     */
    public final void getObjectInfoIfPostViewExists() {
        if (SetsKt.isNull(mState)) {
            AdbLog.trace$1();
            if (mIsPrepared) {
                AbstractPostViewDownloaderState state = new GetObjectInfoState(mTransactionExecutor, this, mIsCanceled);
                AdbLog.trace();
                GetObjectInfo getObjectInfo = GetObjectInfo.create(-16383, this);
                state.mTransactionExecutor.add(getObjectInfo);
                mState = state;
            }
        }
    }

    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode responseCode) {
    }

    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets) {
        synchronized(this){
            if (mTearDown || !datasets.containsKey(EnumDevicePropCode.ShootingFileInfo))
                return;
            // The long property value is cast to int, which keeps only its low 32 bits before the
            // masks below are applied.
            int currentValue = (int)datasets.get(EnumDevicePropCode.ShootingFileInfo).mCurrentValue;
            AdbLog.trace$1();
            zzih.toHexString(currentValue);
            AdbLog.trace$1();
            // The lower 15 bits are reported to the listeners, the top bit tells whether a postview is prepared.
            long shootingFileInfo = currentValue & 0x7fff;
            // For example 0x8005 gives shootingFileInfo 5 and prepared true, while 0x0005 gives 5
            // and prepared false.
            boolean prepared = (currentValue & 0x8000) == 32768;
            zzih.toHexString(currentValue);
            AdbLog.trace$1();
            mIsPrepared = prepared;
            synchronized(this){
                AdbLog.trace$1();
                Iterator iterator = mPostViewListeners.iterator();
                while(iterator.hasNext())
                    ((IPostViewStreamListener)iterator.next()).shootingInfoChanged(shootingFileInfo, mIsPrepared);
            }
            // A cleared prepared bit stops here and leaves any active download state as it is.
            if(!mIsPrepared)
                return;
            if(mState == null)
                getObjectInfoIfPostViewExists();
        }
    }

    public final void onOperationRequestFailed(EnumOperationCode operationCode, EnumResponseCode responseCode) {
        if(mTearDown)
            return;
        // The current state handles the failure first; the cancel flag then decides between
        // freeing the object handle and clearing mState to try the next prepared postview.
        mState.onOperationRequestFailed(operationCode, responseCode);
        if(mIsCanceled.get())
        {
            mState = new FreeObjectHandleState(mTransactionExecutor, this, mIsCanceled);
            return;
        } else
        {
            mState = null;
            getObjectInfoIfPostViewExists();
            return;
        }
    }

    public final synchronized void onOperationRequested(EnumOperationCode operationCode) {
        if(mTearDown)
            return;
        // Order matters: the state is told of the completion first and only then asked for its
        // successor.
        mState.onOperationRequested(operationCode);
        AbstractPostViewDownloaderState previousState = mState;
        AbstractPostViewDownloaderState nextState = previousState.getNextState();
        mState = nextState;
        // A null successor ends the cycle: with the cancel flag set the stream moves to
        // FreeObjectHandleState, otherwise mState stays null and another GetObjectInfo is queued
        // if a postview is still prepared.
        if(nextState == null)
        {
            if(mIsCanceled.get())
            {
                mState = new FreeObjectHandleState(mTransactionExecutor, this, mIsCanceled);
                return;
            } else
            {
                getObjectInfoIfPostViewExists();
                return;
            }
        } else
        {
            // Listeners hear onDownloadStarted only when the successor is not equal to the
            // previous state, so a state that returns itself as successor triggers no
            // notification.
            if(!nextState.equals(previousState))
            {
                Iterator iterator = mPostViewListeners.iterator();
                while(iterator.hasNext())
                    ((IPostViewStreamListener)iterator.next()).onDownloadStarted();
            }
            return;
        }
    }

    public final void progressChanged(EnumOperationCode operationCode, long progress, long totalSize, byte data[]) {
        if(mTearDown)
            return;
        // Chunk data goes straight to the active state; no listener is called here.
        mState.progressChanged(operationCode, progress, totalSize, data);
        return;
    }

    /**
     * The base teardown runs first, then the active state, if there is one, is torn down as well.
     */
    public final void tearDown() {
        super.tearDown();
        if(mState != null)
            mState.tearDown();
    }
}
