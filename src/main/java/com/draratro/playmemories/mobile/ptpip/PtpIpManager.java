/*
 * Runs one PTP/IP session with a camera at a fixed IP address and reports each step to its
 * PtpIpClient. initialize opens a command TcpConnection over a NonBlockingSocket and runs the
 * CommandInitializer handshake. onCommandInitialized then builds an event connection on the same
 * socket and the components that share one TransactionExecutor and one EventReceiver, and starts
 * the EventInitializer. When the Initializer reports success, onInitialized attaches event
 * listeners and queues the first property and device-info requests. Failures either schedule a
 * delayed retry, bounded by the atomic counters, or are passed to the client; terminate and
 * tearDown end the session and reset the shared flags.
 */
package com.draratro.playmemories.mobile.ptpip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.draratro.playmemories.mobile.ptpip.base.command.CommandInitializer;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.deviceinfo.DeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.deviceinfo.DeviceInfoGetter;
import com.draratro.playmemories.mobile.ptpip.base.deviceinfo.DeviceInfoUpdater;
import com.draratro.playmemories.mobile.ptpip.base.event.EventInitializer;
import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver;
import com.draratro.playmemories.mobile.ptpip.base.event.ProbeRequester;
import com.draratro.playmemories.mobile.ptpip.base.event.ProbeResponder;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.NonBlockingSocket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.caution.CautionStream;
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.focalmarker.FocalMarkerStream;
import com.draratro.playmemories.mobile.ptpip.initialization.Initializer;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDownloader;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectGetter;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropInitializer;
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectShortVideoGetter;
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIdUpdater;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyGetter;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.termination.Terminator;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.channels.CancelledKeyException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as its own callback for each initializer, the socket and the three updaters, so every
 * result comes back here. Most handlers return at once when mTearDown is set, so late callbacks
 * after teardown do nothing.
 */
public final class PtpIpManager extends AbstractComponent implements Initializer.IInitializerCallback, CommandInitializer.ICommandInitializerCallback, NonBlockingSocket.INonBlockingSocketCallback, DevicePropertyUpdater.IDevicePropertyUpdaterListener, DisplayStringListUpdater.IDisplayStringListUpdaterListener, DeviceInfoUpdater.IDeviceInfoUpdaterListener {
    public final Context mContext;
    public CautionStream mCautionStream;
    public TcpConnection mCommandConnection;
    public EventReceiver mEventReceiver;
    public FocalMarkerStream mFocalMarkerStream;
    public LiveViewDownloader mHttpLiveViewDownloader;
    public NonBlockingSocket mNonBlockingSocket;
    public ObjectGetter mObjectGetter;
    public PostViewStream mPostViewStream;
    public ProbeResponder mProbeResponder;
    public TransactionExecutor mTransactionExecutor;
    public LiveViewStream mLiveViewStream;
    public final boolean mIsMtpEnabled;
    public DevicePropertyUpdater mDevicePropertyUpdater;
    public DisplayStringListUpdater mDisplayStringListUpdater;
    public DeviceInfoUpdater mDeviceInfoUpdater;
    public ObjectShortVideoGetter mObjectShortVideoGetter;
    public StorageIdUpdater mStorageIdUpdater;
    /**
     * Set true only at the end of onInitialized and false in tearDown, so it gates
     * getAllDevicePropInfoDatasets.
     */
    public final AtomicBoolean mIsConnected = new AtomicBoolean(false);
    /**
     * Set before the Terminator started for failure ordinal 30 and cleared by terminate and
     * tearDown, so the two kinds of termination can be told apart.
     */
    public final AtomicBoolean mShouldRetryOpenSession = new AtomicBoolean(false);
    public final UUID mUuid;
    public final String mFriendlyName;
    public final String mIpAddress;
    public final PtpIpClient mPtpIpManagerCallback;
    /**
     * Shared by onInitializationFailed and onObjectPropsInitializationFailed, reset to zero by
     * onInitialized; it also scales the delay in retryInitialization.
     */
    public final AtomicInteger mInitFailedCounter = new AtomicInteger();
    /**
     * Chooses the branch in onConnectionFailed: false means the command handshake never completed
     * and the connection is retried.
     */
    public final AtomicBoolean mIsCommandInitialized = new AtomicBoolean(false);
    /**
     * Counts command-connection retries; reset when the handshake succeeds and on tearDown.
     */
    public final AtomicInteger mConnectionFailedCounter = new AtomicInteger();
    /**
     * Kept so that retries of both the connection and the initialization reuse the mode from the
     * last initialize call.
     */
    public EnumFunctionMode mFunctionMode = EnumFunctionMode.UNDEFINED;

    /**
     * What the manager reports to its client (PtpIpClient).
     */
    public interface IPtpIpManagerCallback {
        void onCommandInitializationFailed(EnumReason reason);

        void onCommandInitialized(PtpIpDeviceInfo ptpIpDeviceInfo);

        void onConnected();

        void onConnectionFailed();

        void onDevicePropertyAcquisitionFailed(EnumResponseCode responseCode);

        void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets);

        void onEventInitializationFailed();

        void onEventInitialized();

        void onInitializationFailed(EnumResponseCode responseCode);

        void onInitialized(SDIExtDeviceInfoDataset deviceInfoDataset);

        void onObjectPropsInitializationFailed(EnumResponseCode responseCode);

        void onObjectPropsInitialized(EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> supportedObjectProps, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropDescDatasets);

        void onProbeReceiveFailed(EnumOperationCode operationCode);

        void onTerminated();

        void onTerminationFailed(EnumResponseCode responseCode);

        void onTransportErrorOccurred();
    }

	/**
	 * Only stores the camera's identity and settings; no socket is opened until initialize is
	 * called.
	 */
	public PtpIpManager(Context context, UUID uuid, String hostName, String ipAddress, boolean isMtpEnabled, PtpIpClient ptpIpManagerCallback) {
        AdbLog.trace();
        mContext = context;
        mUuid = uuid;
        mFriendlyName = hostName;
        mIpAddress = ipAddress;
        mIsMtpEnabled = isMtpEnabled;
        mPtpIpManagerCallback = ptpIpManagerCallback;
        mInitFailedCounter.set(0);
    }

    /**
     * Returns an empty map before onInitialized has finished or after teardown. Otherwise it reads
     * the updater's field under the updater's lock and returns that map object itself, not a copy.
     */
    public final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> getAllDevicePropInfoDatasets() {
        if (mTearDown || !mIsConnected.get()) {
            return new LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>();
        }
        AdbLog.trace();
        DevicePropertyUpdater updater = mDevicePropertyUpdater;
        LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> allDevicePropInfoDatasets;
        synchronized (updater) {
            allDevicePropInfoDatasets = updater.mAllDevicePropInfoDatasets;
        }
        return allDevicePropInfoDatasets;
    }

    @WorkerThread
    public final synchronized void initialize(EnumFunctionMode functionMode) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        // The socket reports connection problems back to this manager through onConnectionFailed
        // and onTransportErrorOccurred.
        mNonBlockingSocket = new NonBlockingSocket(this);
        mComponents.add(mNonBlockingSocket);
        mCommandConnection = new TcpConnection(mContext, mNonBlockingSocket, mIpAddress);
        mComponents.add(mCommandConnection);
        mNonBlockingSocket.setUp();
        mCommandConnection.setUp();
        // Stored before the handshake starts so that any retry scheduled from here on uses the
        // requested mode.
        this.mFunctionMode = functionMode;
        // A connection that failed in setUp has torn the socket down and been reported already.
        if (mNonBlockingSocket == null || mNonBlockingSocket.mTearDown) {
            return;
        }
        try {
            // The handshake result arrives through onCommandInitialized or
            // onCommandInitializationFailed.
            new CommandInitializer(mCommandConnection, mUuid, mFriendlyName).execute(this);
        } catch (CancelledKeyException e) {
            e.toString();
            AdbLog.warning();
            // A key cancelled during the handshake is handled like a failed connection: up to
            // three delayed retries.
            retryCommandConnection();
        }
    }

    @Override
    public final void onCommandInitializationFailed(EnumReason enumReason) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mPtpIpManagerCallback.onCommandInitializationFailed(enumReason);
    }

    @Override
    public synchronized final void onCommandInitialized(PtpIpDeviceInfo ptpIpDeviceInfo) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mIsCommandInitialized.set(true);
        // A successful handshake clears earlier failures, so a later loss of connection gets the
        // full three retries again.
        mConnectionFailedCounter.set(0);
        // Hands the device info to the client directly, before any other callback for this
        // session.
        mPtpIpManagerCallback.mPtpIpDeviceInfo = ptpIpDeviceInfo;

        // The event channel shares the command channel's NonBlockingSocket but uses its own
        // TcpConnection.
        TcpConnection eventConnection = new TcpConnection(mContext, mNonBlockingSocket, mIpAddress);
        mComponents.add(eventConnection);
        ProbeRequester probeRequester = new ProbeRequester(eventConnection);
        mComponents.add(probeRequester);
        mProbeResponder = new ProbeResponder(eventConnection);
        mComponents.add(mProbeResponder);
        // Transactions go out on the command connection, and the ProbeRequester on the event
        // connection is given to the executor. Passing this twice makes the manager the target for
        // both probe failures and transport errors.
        mTransactionExecutor = new TransactionExecutor(mCommandConnection, probeRequester, this, this);
        mComponents.add(mTransactionExecutor);

        mEventReceiver = new EventReceiver(eventConnection);
        mComponents.add(mEventReceiver);

        // Each updater and stream below is built from the same executor and event receiver, so
        // they all share one transaction queue and one event source.
        mDevicePropertyUpdater = new DevicePropertyUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mDevicePropertyUpdater);

        mDisplayStringListUpdater = new DisplayStringListUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mDisplayStringListUpdater);

        mDeviceInfoUpdater = new DeviceInfoUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mDeviceInfoUpdater);

        mLiveViewStream = new LiveViewStream(mTransactionExecutor, mDevicePropertyUpdater);
        mComponents.add(mLiveViewStream);

        mPostViewStream = new PostViewStream(mTransactionExecutor, mDevicePropertyUpdater);
        mComponents.add(mPostViewStream);

        mCautionStream = new CautionStream(mTransactionExecutor, mEventReceiver);
        mComponents.add(mCautionStream);

        mFocalMarkerStream = new FocalMarkerStream(mTransactionExecutor, mEventReceiver);
        mComponents.add(mFocalMarkerStream);

        mStorageIdUpdater = new StorageIdUpdater(mTransactionExecutor, mEventReceiver);
        mComponents.add(mStorageIdUpdater);

        mObjectGetter = new ObjectGetter(mTransactionExecutor);
        mComponents.add(mObjectGetter);

        mObjectShortVideoGetter = new ObjectShortVideoGetter(mTransactionExecutor);
        mComponents.add(mObjectShortVideoGetter);

        // Called only after the whole component set is in mComponents and before the event
        // handshake begins.
        setUp();

        // The connection number from the command handshake identifies this client to the camera on
        // the event channel.
        new EventInitializer(eventConnection).execute(ptpIpDeviceInfo.mConnectionNumber, this);
    }

    @Override
    public final void onConnectionFailed() {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        if (!mIsCommandInitialized.get()) {
            retryCommandConnection();
        } else {
            mPtpIpManagerCallback.onConnectionFailed();
        }
    }

    @Override
    public final void onDeviceInfoAcquisitionFailed(@NonNull EnumResponseCode enumResponseCode) {
        AdbLog.trace();
        mDeviceInfoUpdater.removeListener(this);
    }

    /**
     * Acts as a one-shot listener: it is detached after the first device info, whatever that info
     * contains.
     */
    @Override
    public final void onDeviceInfoChanged(@NonNull DeviceInfoDataset deviceInfoDataset) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        // Operation code for getting the display string list
        if (deviceInfoDataset.operationsSupported.contains(37397)) {
            mDisplayStringListUpdater.addListener(this);
            mDisplayStringListUpdater.getDisplayStringList();
        }
        mDeviceInfoUpdater.removeListener(this);
    }

    @Override
    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode responseCode) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mPtpIpManagerCallback.onDevicePropertyAcquisitionFailed(responseCode);
        mDevicePropertyUpdater.removeListener(this);
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> allDevicePropInfoDatasets) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mPtpIpManagerCallback.onDevicePropertyChanged(allDevicePropInfoDatasets);
        mDevicePropertyUpdater.removeListener(this);
    }

    @Override
    public final void onDisplayStringListAcquisitionFailed(@NonNull EnumResponseCode enumResponseCode) {
        AdbLog.trace();
        mDisplayStringListUpdater.removeListener(this);
    }

    @Override
    public final void onDisplayStringListChanged(@NonNull LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> linkedHashMap) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mDisplayStringListUpdater.removeListener(this);
    }

    @Override
    public final void onInitializationFailed(EnumResponseCode responseCode) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mInitFailedCounter.incrementAndGet();
        // The message is built but never passed to the log.
        new StringBuilder("Init Failed[").append(mFriendlyName).append("]: responseCode: ").append(responseCode)
                .append(", count: ").append(mInitFailedCounter.get());
        AdbLog.trace();
        if(mInitFailedCounter.get() > 7) {
            mPtpIpManagerCallback.onInitializationFailed(responseCode);
            return;
        }
        switch (responseCode.ordinal()) {
            case 33:
                retryInitialization();
                break;
            case 30:
                mShouldRetryOpenSession.set(true);
                new Terminator(mTransactionExecutor).execute(this);
                break;
            default:
                mPtpIpManagerCallback.onInitializationFailed(responseCode);
                break;
        }
    }

    @Override
    public final synchronized void onInitialized(SDIExtDeviceInfoDataset tabLayoutActionMode) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        // A successful initialization clears the shared failure count, so later object-property
        // failures start again at one.
        mInitFailedCounter.set(0);

        AdbLog.trace();
        // Only event packets are accepted on the event connection, and they go to mEventReceiver
        // for routing to the listeners added below.
        mEventReceiver.mTcpConnection.receive(mEventReceiver, EnumSet.of(EnumPacketType.EventPacket));

        AdbLog.trace();
        mPostViewStream.mDevicePropertyUpdater.addListener(mPostViewStream);
        AdbLog.trace();
        mCautionStream.mEventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_Caution), mCautionStream);
        AdbLog.trace();
        mFocalMarkerStream.mEventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_FocalMarkerInfoChanged), mFocalMarkerStream);

        // Registered before DevicePropertyGetter runs, so the first result reaches
        // onDevicePropertyChanged, which forwards it and detaches.
        mDevicePropertyUpdater.addListener(this);
        AdbLog.trace();
        new DevicePropertyGetter(mDevicePropertyUpdater.mTransactionExecutor).execute(false, mDevicePropertyUpdater);
        // After the first fetch, the updater stays current through ObjectPropChanged events.
        mDevicePropertyUpdater.mEventReceiver.addListener(EnumSet.of(EnumEventCode.SDIE_ObjectPropChanged), mDevicePropertyUpdater);

        DeviceInfoUpdater deviceInfoUpdater = mDeviceInfoUpdater;
        // Added directly to the updater's listener set while holding its lock, the same lock
        // getAllDevicePropInfoDatasets uses on the property updater.
        synchronized (deviceInfoUpdater) {
            AdbLog.trace();
            deviceInfoUpdater.deviceInfoListeners.add(this);
        }
        AdbLog.trace();
        DeviceInfoGetter deviceInfoGetter = new DeviceInfoGetter(mDeviceInfoUpdater.transactionExecutor);
        AdbLog.trace();
        // The callback is set before the GetDeviceInfo transaction is queued, so the getter
        // already has its target when the reply is handled.
        deviceInfoGetter.deviceInfoCallback = mDeviceInfoUpdater;
        AdbLog.trace();
        deviceInfoGetter.transactionExecutor.add(new GetDeviceInfo(EnumOperationCode.GetDeviceInfo, deviceInfoGetter));
        mDeviceInfoUpdater.eventReceiver.addListener(EnumSet.of(EnumEventCode.DeviceInfoChanged), mDeviceInfoUpdater);

        // Storage IDs and object-property descriptions are requested only in contents transfer
        // mode. The object-property result comes back through onObjectPropsInitialized or
        // onObjectPropsInitializationFailed.
        if (mFunctionMode == EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
            mStorageIdUpdater.execute();
            new ObjectPropInitializer(mTransactionExecutor).execute(this);
        }
        // Set only after every request is queued. Because of that, getAllDevicePropInfoDatasets
        // may still return a map the first property fetch has not filled yet.
        mIsConnected.set(true);
        mPtpIpManagerCallback.onInitialized(tabLayoutActionMode);
    }

    /**
     * Uses the same counter, limit and ordinal handling as onInitializationFailed, so failures
     * here and there add up toward the eight-failure limit.
     */
    public final void onObjectPropsInitializationFailed(EnumResponseCode responseCode) {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mInitFailedCounter.incrementAndGet();
        new StringBuilder("Init Failed[").append(mFriendlyName).append("]: responseCode: ").append(responseCode)
                .append(", count: ").append(mInitFailedCounter.get());
        AdbLog.trace();
        if(mInitFailedCounter.get() > 7) {
            mPtpIpManagerCallback.onInitializationFailed(responseCode);
            return;
        }
        switch (responseCode.ordinal()) {
            case 33:
                retryInitialization();
                break;
            case 30:
                mShouldRetryOpenSession.set(true);
                new Terminator(mTransactionExecutor).execute(this);
                break;
            default:
                mPtpIpManagerCallback.onInitializationFailed(responseCode);
                break;
        }
    }

    public final void onObjectPropsInitialized(@NonNull EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, @NonNull EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
        if (mTearDown) {
            return;
        }
        mPtpIpManagerCallback.onObjectPropsInitialized(enumMap, enumMap2);
    }

    /**
     * Reported even after teardown has begun, then the whole manager is torn down.
     */
    public final void onProbeReceiveFailed(EnumOperationCode operationCode) {
        AdbLog.trace();
        mPtpIpManagerCallback.onProbeReceiveFailed(operationCode);
        tearDown();
    }

    @Override
    public final void onTransportErrorOccurred() {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        mPtpIpManagerCallback.onTransportErrorOccurred();
        tearDown();
    }

    /**
     * Three retries are allowed. The counter goes up only when a posted retry actually runs:
     * failures with counts 0, 1 and 2 schedule a retry, and the fourth failure, at count 3, is
     * reported. The old connection and socket are removed from mComponents and torn down first, so
     * the next initialize builds fresh ones.
     */
    public final synchronized void retryCommandConnection() {
        AdbLog.trace();
        if (mConnectionFailedCounter.get() >= 3) {
            mPtpIpManagerCallback.onConnectionFailed();
            return;
        }
        mComponents.remove(mNonBlockingSocket);
        mComponents.remove(mCommandConnection);
        if (mCommandConnection != null) {
            mCommandConnection.tearDown();
            mCommandConnection = null;
        }
        if (mNonBlockingSocket != null) {
            mNonBlockingSocket.tearDown();
            mNonBlockingSocket = null;
        }
        ThreadUtil.postDelayedOnWorkerThread(new Runnable() {
            @Override
            public final void run() {
                if (mTearDown) {
                    return;
                }
                // Incremented inside the posted task, so a retry cancelled by teardown is not
                // counted.
                mConnectionFailedCounter.incrementAndGet();
                initialize(mFunctionMode);
            }
        }, 1000);
    }

    /**
     * The delay grows with mInitFailedCounter: one second after the first failure, seven after the
     * seventh. It reuses the existing executor, so the command and event connections are kept.
     */
    public final void retryInitialization() {
        ThreadUtil.postDelayedOnWorkerThread(new Runnable() {
            @Override
            public final void run() {
                if (mTearDown) {
                    return;
                }
                new Initializer(mTransactionExecutor).execute(mFunctionMode, mIsMtpEnabled, PtpIpManager.this);
            }
        }, mInitFailedCounter.get() * 1000);
    }

    @Override
    public final void tearDown() {
        // The parent teardown runs first; this method then also releases the HTTP live-view
        // downloader if one exists. It resets the flags and the connection counter, but
        // mInitFailedCounter is left as it is.
        super.tearDown();
        AdbLog.trace();
        if (mHttpLiveViewDownloader != null) {
            mHttpLiveViewDownloader.destroy();
            mHttpLiveViewDownloader = null;
        }
        mIsConnected.set(false);
        mShouldRetryOpenSession.set(false);
        mIsCommandInitialized.set(false);
        mConnectionFailedCounter.set(0);
    }

    /**
     * Does nothing after teardown. The Terminator runs only once onCommandInitialized has created
     * the executor; before that, only the live view and the flag are reset.
     */
    public final synchronized void terminate() {
        if (mTearDown) {
            return;
        }
        AdbLog.trace();
        if (mLiveViewStream != null) {
            mLiveViewStream.tearDown();
        }
        // Cleared so that this requested termination differs from the retry termination started
        // for failure ordinal 30.
        mShouldRetryOpenSession.set(false);
        if (mTransactionExecutor != null) {
            new Terminator(mTransactionExecutor).execute(this);
        }
    }
}
