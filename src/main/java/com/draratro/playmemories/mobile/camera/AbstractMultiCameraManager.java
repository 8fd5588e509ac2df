/*
 * Tracks several cameras at once. SSDP discovery results arrive in a callback that filters them by
 * ignore list, server type, pairing state and connection mode, then either adds a camera right
 * away, parks a PTP-IP camera in a waiting map until its initialized event, or holds a non-owner
 * description until a group owner is added. Camera and PTP-IP listeners remove cameras on failure
 * or disconnect, and every removal through removeCamera asks a running SSDP search to reset and
 * search again. Seven kinds of per-group aggregators plus one liveview aggregator are built in the
 * constructor, rebuilt by update() for every group except All, and torn down by destroy().
 * Discovery and listener callbacks synchronize on AbstractCameraManager.class, and the waiting map
 * has its own lock, taken inside the class lock where both are needed.
 */
package com.draratro.playmemories.mobile.camera;

import android.text.TextUtils;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.LiveviewAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.ISsdpUtilCallback;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractMultiCameraManager extends AbstractCameraManager implements IMultipleCameraManager {
    /**
     * MAC addresses added after an authentication or version failure. cameraFound drops any
     * description whose MAC is in this set, and this class never removes entries, so a failed
     * camera stays ignored for the life of this manager.
     */
    public final Set<String> mIgnoredCameras = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
    /**
     * Each of these maps holds one aggregator per EnumCameraGroup, keyed by the group. The
     * constructor fills every group, and update() only replaces values, so the typed getters find
     * an entry for every group.
     */
    public final ConcurrentHashMap mOneShotOperationAggregators = new ConcurrentHashMap();
    public final ConcurrentHashMap mStartStopOperationAggregators = new ConcurrentHashMap();
    public final ConcurrentHashMap mPropertyAggregators = new ConcurrentHashMap();
    public final ConcurrentHashMap mWebApiEventAggregators = new ConcurrentHashMap();
    public final ConcurrentHashMap mCameraButtonOperationAggregators = new ConcurrentHashMap();
    public final ConcurrentHashMap mDevicePropertyAggregators = new ConcurrentHashMap();
    public final ConcurrentHashMap mShootingStateAggregators = new ConcurrentHashMap();
    /**
     * Created once in the constructor; update() does not rebuild it.
     */
    public final LiveviewAggregator mLiveviewAggregator;
    /**
     * Descriptions of non-owner cameras found in camera-AP multi mode while no camera was managed
     * yet. addCamera drains and clears this list once a group owner is added.
     */
    public final ArrayList mPendingDdXmlList = new ArrayList();
    /**
     * PTP-IP cameras that are created but not yet initialized, keyed by MAC, so a second discovery
     * of the same camera replaces the first. They do not count towards getMaxCameraCount until
     * initialized moves them into the managed map. Guarded by mWaitingPtpIpCameraLock.
     */
    public final LinkedHashMap<String, PtpIpCamera> mWaitingPtpIpCameras = new LinkedHashMap<String, PtpIpCamera>();
    public final Object mWaitingPtpIpCameraLock = new Object();
    /**
     * Failure callbacks in this listener add the camera's MAC to the ignore set and remove the
     * camera. A disconnect removes the camera only if it is still managed.
     */
    public final BaseCamera.ICameraListener mCameraListener = new BaseCamera.ICameraListener() {

        @Override
        public BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera) {
            // No application-switch handling here: callers get null.
            return null;
        }

        @Override
        public void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
            // Taken on the same class lock as the discovery callback, so cameraFound cannot run
            // between the ignore-list add and the removal.
            synchronized (AbstractCameraManager.class) {
                AbstractMultiCameraManager.this.mIgnoredCameras.add(camera.mDdXml.getMacAddress());
                AbstractMultiCameraManager.this.removeCamera(camera, ICameraManager.EnumRemovalReason.AuthenticationFailed);
            }
        }

        /** Connection and version progress need nothing here; failures drop the camera. */
        @Override
        public void connected() {
        }

        @Override
        public void getVersionSucceeded() {
        }

        @Override
        public void authenticationSucceeded() {
        }

        @Override
        public void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
            synchronized (AbstractCameraManager.class) {
                AbstractMultiCameraManager.this.mIgnoredCameras.add(camera.mDdXml.getMacAddress());
                AbstractMultiCameraManager abstractMultiCameraManager = AbstractMultiCameraManager.this;
                ICameraManager.EnumRemovalReason enumRemovalReason = ICameraManager.EnumRemovalReason.UnknownError;
                // The mapping goes by ordinal, so it depends on the declaration order of
                // EnumCameraError. For example, ordinal 3 gives UnsupportedVersion. Ordinal 0
                // keeps UnknownError. Ordinal 5, or any ordinal above 6, asserts, but the camera
                // is still removed with UnknownError.
                int ordinal = enumCameraError.ordinal();
                switch (ordinal) {
                    case 0:
                        break;
                    case 1:
                        enumRemovalReason = ICameraManager.EnumRemovalReason.WifiDisconnection;
                        break;
                    case 2:
                        enumRemovalReason = ICameraManager.EnumRemovalReason.TransportError;
                        break;
                    case 3:
                        enumRemovalReason = ICameraManager.EnumRemovalReason.UnsupportedVersion;
                        break;
                    case 4:
                        enumRemovalReason = ICameraManager.EnumRemovalReason.UnsupportedMagicWord;
                        break;
                    case 6:
                        enumRemovalReason = ICameraManager.EnumRemovalReason.ApplicationSwtiched;
                        break;
                    default:
                        enumCameraError.toString();
                        AdbAssert.shouldNeverReachHere();
                        break;
                }
                // Removal happens for every error, after the MAC is already on the ignore list.
                abstractMultiCameraManager.removeCamera(camera, enumRemovalReason);
            }
        }

        @Override
        public void startEventNotificationFailed(BaseCamera.EnumCameraError enumCameraError) {
        }

        @Override
        public void startEventNotificationSucceeded(BaseCamera baseCamera) {
        }

        @Override
        public void webApiEnabled(BaseCamera baseCamera) {
        }

        @Override
        public void disconnected(BaseCamera baseCamera, BaseCamera.EnumCameraError enumCameraError) {
            synchronized (AbstractCameraManager.class) {
                // Only a camera still in the All map is removed. A disconnect that arrives after
                // the camera was already removed, for example after authenticationFailed, does
                // nothing.
                if (AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).values().contains(baseCamera)) {
                    StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                    AbstractMultiCameraManager.this.removeCamera(baseCamera, ICameraManager.EnumRemovalReason.TransportError);
                }
            }
        }
    };
    /**
     * Attached to every PtpIpCamera created in this class. It moves initialized cameras into the
     * managed map and handles their disconnects.
     */
    public final BaseCamera.IPtpIpCameraListener mPtpIpCameraListener = new BaseCamera.IPtpIpCameraListener() {

        @Override
        public void initialized(PtpIpCamera ptpIpCamera) {
            StringsKt__AppendableKt.trace$1();
            synchronized (AbstractCameraManager.class) {
                // A camera that cameraFound already added directly is left alone. Any other camera
                // came through the waiting map and is taken out of it first.
                if (!AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).values().contains(ptpIpCamera)) {
                    synchronized (AbstractMultiCameraManager.this.mWaitingPtpIpCameraLock) {
                        AbstractMultiCameraManager.this.mWaitingPtpIpCameras.remove(ptpIpCamera.mDdXml.getMacAddress());
                    }
                    // Capacity is checked here because waiting cameras were not counted when they
                    // were discovered. Example: with a max of 4 and 4 cameras managed, a fifth is
                    // told ConnectionFailed, destroyed with a no-op callback and not added; its
                    // waiting entry is already gone.
                    if (AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).keySet().size() >= AbstractMultiCameraManager.this.getMaxCameraCount()) {
                        ptpIpCamera.notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed);
                        ptpIpCamera.destroy(new BaseCamera.ICameraDestroyCallback() {

                            @Override
                            public void destroyed() {
                            }
                        });
                        return;
                    }
                    AbstractMultiCameraManager.this.addCamera(ptpIpCamera.mDdXml.getMacAddress(), ptpIpCamera);
                }
            }
        }

        @Override
        public void disconnected(BaseCamera baseCamera, BaseCamera.EnumCameraError enumCameraError) {
            synchronized (AbstractCameraManager.class) {
                PtpIpCamera ptpIpCamera = (PtpIpCamera) baseCamera;
                // A managed camera gets a full removal with TransportError. A camera that is still
                // waiting or was never added only has this listener detached, so no further
                // callbacks from it reach this manager.
                if (AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).values().contains(ptpIpCamera)) {
                    StringsKt__AppendableKt.anonymousTrace$1("IPtpIpCameraListener");
                    AbstractMultiCameraManager.this.removeCamera(baseCamera, ICameraManager.EnumRemovalReason.TransportError);
                } else {
                    baseCamera.removeListener(AbstractMultiCameraManager.this.mPtpIpCameraListener);
                }
            }
        }
    };
    /**
     * Registered with SsdpUtil in the constructor; receives announcements and byebyes keyed by
     * MAC.
     */
    public final ISsdpUtilCallback mDeviceDiscoverUtilCallback = new ISsdpUtilCallback() {

        @Override
        public void cameraFound(EnumControlModel enumControlModel, DeviceDescription deviceDescription) {
            synchronized (AbstractCameraManager.class) {
                deviceDescription.getMacAddress();
                StringsKt__AppendableKt.anonymousTrace$1("IDeviceDiscoverUtilCallback");
                // MACs that are already managed or ignored are skipped silently, so a repeated
                // announcement of a known camera does nothing.
                if (!AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).containsKey(deviceDescription.getMacAddress())) {
                    boolean pairingRequired = false;
                    if (!AbstractMultiCameraManager.this.mIgnoredCameras.contains(deviceDescription.getMacAddress())) {
                        // The server-type filter applies only to models that are not PTP-IP.
                        if (!EnumControlModel.isPtpIpCamera(enumControlModel)) {
                            AbstractMultiCameraManager abstractMultiCameraManager = AbstractMultiCameraManager.this;
                            DeviceInfo deviceInfo = deviceDescription.mDidXml.mDeviceInfo;
                            String serverType = deviceInfo.mServerType;
                            StringsKt__AppendableKt.trace$1();
                            boolean accepted = false;
                            try {
                                // Accepted only when both strings are non-empty, the type equals
                                // that exact text and the version parses to at least 2.0. Example:
                                // "2.1" gives true and "1.0" gives false. A non-numeric version
                                // throws, the catch asserts, and accepted stays false.
                                if (!TextUtils.isEmpty(deviceInfo.mServerVersion) && !TextUtils.isEmpty(deviceInfo.mServerType) && deviceInfo.mServerType.equals("Control with Smartphone") && Double.parseDouble(deviceInfo.mServerVersion) >= 2.0d) {
                                    accepted = true;
                                }
                            } catch (NumberFormatException unused) {
                                AdbAssert.shouldNeverReachHere$1();
                            }
                            // Tethering accepts only cameras that the AP modes reject
                            if (abstractMultiCameraManager instanceof TetheringMultiCameraManager) {
                                // The result is inverted. A version of "1.0" is rejected by the AP
                                // managers but accepted here, while "2.1" is the reverse. An
                                // unparseable version also ends up accepted in tethering.
                                accepted = !accepted;
                            } else if (!(abstractMultiCameraManager instanceof ApMultiCameraManager) && !(abstractMultiCameraManager instanceof CameraApMultiCameraManager)) {
                                AdbAssert.shouldNeverReachHere();
                                accepted = false;
                            }
                            StringsKt__AppendableKt.trace$1();
                            if (!accepted) {
                                return;
                            }
                        }
                        // Pairing is needed only when the flag equals 1; any other value skips the
                        // check.
                        if (deviceDescription.mDidXml.mPairingNecessity == 1) {
                            pairingRequired = true;
                        }
                        if (pairingRequired) {
                            WifiPairingUtil instance = WifiPairingUtil.sInstance;
                            String macAddress = deviceDescription.getMacAddress();
                            boolean contains;
                            synchronized (instance.mPairedDeviceLock) {
                                // The paired list is read under the pairing utility's own lock.
                                contains = WifiPairingUtil.getPairedDeviceList().contains(macAddress);
                            }
                            // An unpaired camera is recorded with addToNotPairedDeviceList and not
                            // added. A later announcement made after pairing passes this check.
                            if (!contains) {
                                instance.addToNotPairedDeviceList(deviceDescription);
                            }
                            if (!contains) {
                                return;
                            }
                        }
                        // In AP multi mode with protocol 2, only PtpIpRemoteShooting and
                        // SelectFunction are accepted. They go to the waiting map in
                        // REMOTE_CONTROL_MODE, ahead of the capacity check below, and all other
                        // models are dropped. Under any other protocol, only RemoteShooting
                        // continues to the normal path.
                        if (CameraManagerUtil.isApMultiMode()) {
                            if (CameraManagerUtil.getApMultiProtocol() == 2) {
                                if (enumControlModel == EnumControlModel.PtpIpRemoteShooting || enumControlModel == EnumControlModel.SelectFunction) {
                                    AbstractMultiCameraManager.this.addWaitingPtpIpCamera(new PtpIpCamera(enumControlModel, deviceDescription, EnumFunctionMode.REMOTE_CONTROL_MODE));
                                    return;
                                }
                                return;
                            } else if (enumControlModel != EnumControlModel.RemoteShooting) {
                                return;
                            }
                        }
                        // Counts only managed cameras; waiting PTP-IP cameras are not included. At
                        // the limit the description is dropped, and nothing retries it until it is
                        // announced again.
                        if (AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).keySet().size() >= AbstractMultiCameraManager.this.getMaxCameraCount()) {
                            StringsKt__AppendableKt.information();
                        } else {
                            if (CameraManagerUtil.isCameraApMultiMode()) {
                                // Non-owner cameras wait until the group owner has been added
                                if (!deviceDescription.isGroupOwner() && AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).entrySet().isEmpty()) {
                                    // Parked descriptions skip both the capacity check and
                                    // isSameConnection until addCamera drains them.
                                    AbstractMultiCameraManager.this.mPendingDdXmlList.add(deviceDescription);
                                    return;
                                }
                                // Rejects a description whose Web API support differs from that of
                                // any managed group owner (see isSameConnection).
                                if (!AbstractMultiCameraManager.this.isSameConnection(deviceDescription)) {
                                    return;
                                }
                                // In camera-AP multi mode, PTP-IP cameras wait for initialization
                                // in REMOTE_CONTROL_MODE. Other modes build them below with a null
                                // function mode.
                                if (EnumControlModel.isPtpIpCamera(enumControlModel)) {
                                    AbstractMultiCameraManager.this.addWaitingPtpIpCamera(new PtpIpCamera(enumControlModel, deviceDescription, EnumFunctionMode.REMOTE_CONTROL_MODE));
                                    return;
                                }
                            }
                            BaseCamera baseCamera;
                            if (EnumControlModel.isPtpIpCamera(enumControlModel)) {
                                // This camera is added to the managed map at once, before
                                // initialization. When initialized fires later, its contains check
                                // skips the camera. The listener is still needed for disconnects.
                                baseCamera = new PtpIpCamera(enumControlModel, deviceDescription, null);
                                baseCamera.addListener(AbstractMultiCameraManager.this.mPtpIpCameraListener);
                            } else {
                                baseCamera = new Camera(enumControlModel, deviceDescription);
                            }
                            AbstractMultiCameraManager.this.addCamera(deviceDescription.getMacAddress(), baseCamera);
                        }
                    }
                }
            }
        }

        @Override
        public void cameraMissing(String macAddress) {
            // A byebye for a MAC that is not managed (waiting, pending or never added) is ignored.
            synchronized (AbstractCameraManager.class) {
                StringsKt__AppendableKt.anonymousTrace$1("IDeviceDiscoverUtilCallback");
                BaseCamera baseCamera = AbstractMultiCameraManager.this.getCameras(EnumCameraGroup.All).get(macAddress);
                if (baseCamera != null) {
                    AbstractMultiCameraManager.this.removeCamera(baseCamera, ICameraManager.EnumRemovalReason.SsdpByeBye);
                }
            }
        }
    };

    @Override
    public final void addCamera(DeviceDescription deviceDescription) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void addCamera$1(DeviceDescription deviceDescription) {
        AdbAssert.notImplemented();
    }

    /**
     * Upper bound on managed cameras. It is checked in cameraFound, in initialized and while
     * draining pending descriptions.
     */
    public abstract int getMaxCameraCount();

    /**
     * All aggregators are built before SSDP discovery starts, so the discovery callback cannot run
     * before the maps are filled.
     */
    public AbstractMultiCameraManager() {
        StringsKt__AppendableKt.trace();
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            this.mOneShotOperationAggregators.put(enumCameraGroup, new CameraOneShotOperationAggregator(this, enumCameraGroup));
            this.mStartStopOperationAggregators.put(enumCameraGroup, new CameraStartStopOperationAggregator(this, enumCameraGroup));
            this.mPropertyAggregators.put(enumCameraGroup, new CameraPropertyAggregator(this, enumCameraGroup));
            this.mWebApiEventAggregators.put(enumCameraGroup, new WebApiEventAggregator(this, enumCameraGroup));
            this.mCameraButtonOperationAggregators.put(enumCameraGroup, new CameraButtonOperationAggregator(this, enumCameraGroup));
            this.mDevicePropertyAggregators.put(enumCameraGroup, new DevicePropertyAggregator(this, enumCameraGroup));
            this.mShootingStateAggregators.put(enumCameraGroup, new ShootingStateAggregator(this, enumCameraGroup));
        }
        this.mLiveviewAggregator = new LiveviewAggregator(this);
        NetworkUtil.initializeForOpenConnection();
        SsdpUtil instance = SsdpUtil.getInstance();
        ISsdpUtilCallback iSsdpUtilCallback = this.mDeviceDiscoverUtilCallback;
        StringsKt__AppendableKt.trace$1();
        AdbAssert.isNotNull(iSsdpUtilCallback, "SsdpUtil");
        // If a search is already running, its callback is not replaced, and this manager's
        // callback is not installed.
        if (instance.mIsRunning.get()) {
            RealmFlowFactory.trimTag("SsdpUtil");
        }
        // Starts only when idle and the callback is non-null. It marks the search running,
        // registers the discovery broadcast receiver, and then calls saveNetworkInterfaceName with
        // a start callback.
        if (!instance.mIsRunning.get() && iSsdpUtilCallback != null) {
            instance.mCallback = iSsdpUtilCallback;
            instance.mIsRunning.set(true);
            LocalBroadcastManager.getInstance(App.mInstance).registerReceiver(instance.mDeviceDiscoverReceiver, instance.mFilter);
            SsdpUtil.saveNetworkInterfaceName(new SsdpUtil.SearchStartCallback(instance));
        }
    }

    @Override
    public void addCamera(String macAddress, BaseCamera baseCamera) {
        super.addCamera(macAddress, baseCamera);
        StringsKt__AppendableKt.trace$1();
        // Only adding a group owner drains pending descriptions. Each pending item is built with
        // the owner's model, not its own discovery model.
        if (baseCamera.mDdXml.isGroupOwner()) {
            EnumControlModel enumControlModel = baseCamera.mModel;
            if (!this.mPendingDdXmlList.isEmpty()) {
                Iterator it = this.mPendingDdXmlList.iterator();
                while (it.hasNext()) {
                    DeviceDescription deviceDescription = (DeviceDescription) it.next();
                    // Example: with a max of 3, adding the owner brings the count to 1. With three
                    // pending non-PTP-IP descriptions on the same connection, the first two are
                    // added (count 2, then 3), and the third sees 3 < 3 as false and breaks.
                    // PTP-IP items go to the waiting map and do not raise the count.
                    if (getCameras(EnumCameraGroup.All).keySet().size() < getMaxCameraCount()) {
                        if (isSameConnection(deviceDescription)) {
                            if (EnumControlModel.isPtpIpCamera(enumControlModel)) {
                                addWaitingPtpIpCamera(new PtpIpCamera(enumControlModel, deviceDescription, null));
                            } else {
                                addCamera(deviceDescription.getMacAddress(), new Camera(enumControlModel, deviceDescription));
                            }
                        }
                    } else {
                        break;
                    }
                }
                // Cleared however many items were added, so rejected or left-over descriptions are
                // dropped rather than retried.
                this.mPendingDdXmlList.clear();
            }
        }
    }

    /**
     * Registers a PTP-IP camera that is waiting for its initialized event.
     */
    public final void addWaitingPtpIpCamera(PtpIpCamera ptpIpCamera) {
        PtpIpCamera replaced;
        synchronized (this.mWaitingPtpIpCameraLock) {
            // The listener is attached inside the lock, before the camera becomes visible in the
            // map.
            ptpIpCamera.addListener(this.mPtpIpCameraListener);
            replaced = this.mWaitingPtpIpCameras.put(ptpIpCamera.mDdXml.getMacAddress(), ptpIpCamera);
        }
        // A different earlier instance for the same MAC is detached and destroyed outside the
        // lock. Putting the same instance again triggers nothing extra.
        if (replaced != null && replaced != ptpIpCamera) {
            replaced.removeListener(this.mPtpIpCameraListener);
            replaced.destroy(new EmptyDestroyCallback());
        }
    }

    @Override
    public boolean destroy() {
        // Teardown runs in this order: every aggregator of every group, then the liveview
        // aggregator's state, then the waiting cameras, then the base class.
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            ((CameraOneShotOperationAggregator) this.mOneShotOperationAggregators.get(enumCameraGroup)).destroy();
            ((CameraStartStopOperationAggregator) this.mStartStopOperationAggregators.get(enumCameraGroup)).destroy();
            ((CameraPropertyAggregator) this.mPropertyAggregators.get(enumCameraGroup)).destroy();
            ((WebApiEventAggregator) this.mWebApiEventAggregators.get(enumCameraGroup)).destroy();
            ((CameraButtonOperationAggregator) this.mCameraButtonOperationAggregators.get(enumCameraGroup)).destroy();
            ((DevicePropertyAggregator) this.mDevicePropertyAggregators.get(enumCameraGroup)).destroy();
            ((ShootingStateAggregator) this.mShootingStateAggregators.get(enumCameraGroup)).destroy();
        }
        LiveviewAggregator liveviewAggregator = this.mLiveviewAggregator;
        // Under the liveview aggregator's own monitor: mark it destroyed, unregister it from the
        // All group unless the topology was switched, interrupt and drop the drawer thread, and
        // empty the URL maps and the camera list.
        synchronized (liveviewAggregator) {
            StringsKt__AppendableKt.trace();
            liveviewAggregator.mDestroyed = true;
            if (!liveviewAggregator.mIsTopologySwitched) {
                liveviewAggregator.mCameraManager.removeListener(EnumCameraGroup.All, liveviewAggregator);
            }
            if (liveviewAggregator.mDrawerThread != null) {
                liveviewAggregator.mDrawerThread.interrupt();
                liveviewAggregator.mDrawerThread = null;
            }
            liveviewAggregator.mLiveviewUrls.clear();
            liveviewAggregator.mLiveviewSingleUrls.clear();
            liveviewAggregator.mCameras.clear();
        }
        // Waiting cameras are not in the managed map. Each one is told ConnectionFailed and
        // destroyed with a no-op callback, and then the map is cleared.
        synchronized (this.mWaitingPtpIpCameraLock) {
            for (PtpIpCamera ptpIpCamera : this.mWaitingPtpIpCameras.values()) {
                ptpIpCamera.notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed);
                ptpIpCamera.destroy(new BaseCamera.ICameraDestroyCallback() {

                    @Override
                    public void destroyed() {
                    }
                });
            }
            this.mWaitingPtpIpCameras.clear();
        }
        // The result comes from the base teardown.
        return super.destroy();
    }

    @Override
    public final void destroyCamera(BaseCamera baseCamera, ICameraManager.EnumRemovalReason enumRemovalReason) {
        StringsKt__AppendableKt.trace$1();
        // The listener is detached first, so callbacks fired during the base teardown no longer
        // reach this manager's listener.
        baseCamera.removeListener(this.mCameraListener);
        super.destroyCamera(baseCamera, enumRemovalReason);
    }

    @Override
    public final BaseCamera.ICameraListener getCameraListener() {
        return this.mCameraListener;
    }

    @Override
    public final BaseCamera.IPtpIpCameraListener getPtpIpCameraListener() {
        return this.mPtpIpCameraListener;
    }

    @Override
    public final LiveviewAggregator getLiveviewAggregator() {
        return this.mLiveviewAggregator;
    }

    @Override
    public final CameraOneShotOperationAggregator getOneShotOperationAggregator(EnumCameraGroup enumCameraGroup) {
        return (CameraOneShotOperationAggregator) this.mOneShotOperationAggregators.get(enumCameraGroup);
    }

    @Override
    public final CameraStartStopOperationAggregator getStartStopOperationAggregator(EnumCameraGroup enumCameraGroup) {
        return (CameraStartStopOperationAggregator) this.mStartStopOperationAggregators.get(enumCameraGroup);
    }

    @Override
    public final CameraPropertyAggregator getPropertyAggregator(EnumCameraGroup enumCameraGroup) {
        return (CameraPropertyAggregator) this.mPropertyAggregators.get(enumCameraGroup);
    }

    @Override
    public final WebApiEventAggregator getWebApiEventAggregator(EnumCameraGroup enumCameraGroup) {
        return (WebApiEventAggregator) this.mWebApiEventAggregators.get(enumCameraGroup);
    }

    @Override
    public final CameraButtonOperationAggregator getButtonOperationAggregator(EnumCameraGroup enumCameraGroup) {
        return (CameraButtonOperationAggregator) this.mCameraButtonOperationAggregators.get(enumCameraGroup);
    }

    @Override
    public final DevicePropertyAggregator getDevicePropertyAggregator(EnumCameraGroup enumCameraGroup) {
        return (DevicePropertyAggregator) this.mDevicePropertyAggregators.get(enumCameraGroup);
    }

    @Override
    public final ShootingStateAggregator getShootingStateAggregator(EnumCameraGroup enumCameraGroup) {
        return (ShootingStateAggregator) this.mShootingStateAggregators.get(enumCameraGroup);
    }

    @Override
    public void removeCamera(BaseCamera baseCamera, ICameraManager.EnumRemovalReason enumRemovalReason) {
        // After the base removal, a running search with a finder is reset and searches again, so
        // the freed slot can be filled by the next announcement. Ignored MACs are still skipped.
        super.removeCamera(baseCamera, enumRemovalReason);
        SsdpUtil instance = SsdpUtil.getInstance();
        synchronized (instance) {
            if (instance.mIsRunning.get() && instance.mFinder != null) {
                instance.mFinder.reset();
                instance.mFinder.search();
            }
        }
    }

    /**
     * Returns true for an owner description when nothing is managed yet. Otherwise it returns true
     * only if some managed group owner has the same Web API support. Example: a managed owner
     * supports the Web API and the description does not, so the result is false. An empty map with
     * a non-owner description also gives false.
     */
    public final boolean isSameConnection(DeviceDescription deviceDescription) {
        EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
        if (getCameras(enumCameraGroup).entrySet().isEmpty() && deviceDescription.isGroupOwner()) {
            return true;
        }
        for (Map.Entry<String, BaseCamera> entry : getCameras(enumCameraGroup).entrySet()) {
            BaseCamera value = entry.getValue();
            if (value.isGroupOwner() && value.mDdXml.isWebApiSupported() == deviceDescription.isWebApiSupported()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives every group except All fresh aggregators of all seven kinds. Each old aggregator is
     * destroyed before its replacement is put. The All group's aggregators and the liveview
     * aggregator are kept.
     */
    public final void update() {
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            if (enumCameraGroup != EnumCameraGroup.All) {
                ((CameraOneShotOperationAggregator) this.mOneShotOperationAggregators.get(enumCameraGroup)).destroy();
                this.mOneShotOperationAggregators.put(enumCameraGroup, new CameraOneShotOperationAggregator(this, enumCameraGroup));
                ((CameraStartStopOperationAggregator) this.mStartStopOperationAggregators.get(enumCameraGroup)).destroy();
                this.mStartStopOperationAggregators.put(enumCameraGroup, new CameraStartStopOperationAggregator(this, enumCameraGroup));
                ((CameraPropertyAggregator) this.mPropertyAggregators.get(enumCameraGroup)).destroy();
                this.mPropertyAggregators.put(enumCameraGroup, new CameraPropertyAggregator(this, enumCameraGroup));
                ((WebApiEventAggregator) this.mWebApiEventAggregators.get(enumCameraGroup)).destroy();
                this.mWebApiEventAggregators.put(enumCameraGroup, new WebApiEventAggregator(this, enumCameraGroup));
                ((CameraButtonOperationAggregator) this.mCameraButtonOperationAggregators.get(enumCameraGroup)).destroy();
                this.mCameraButtonOperationAggregators.put(enumCameraGroup, new CameraButtonOperationAggregator(this, enumCameraGroup));
                ((DevicePropertyAggregator) this.mDevicePropertyAggregators.get(enumCameraGroup)).destroy();
                this.mDevicePropertyAggregators.put(enumCameraGroup, new DevicePropertyAggregator(this, enumCameraGroup));
                ((ShootingStateAggregator) this.mShootingStateAggregators.get(enumCameraGroup)).destroy();
                this.mShootingStateAggregators.put(enumCameraGroup, new ShootingStateAggregator(this, enumCameraGroup));
            }
        }
    }
}
