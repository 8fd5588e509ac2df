/*
 * Base for screen controllers arranged as a tree. Each lifecycle, key and menu callback first
 * passes to the child controllers in mControllers, in list order; subclasses that call super first
 * then add their own handling. onCreate subscribes the controller to the shared event router for
 * its events and camera group, and to the camera's PTP/IP client. onDestroy undoes both, and only
 * once. The client's initialization callbacks store the device info dataset and attach the
 * property and display-string updater listeners; termination or a transport error detaches them.
 * Query helpers read the client's property datasets and the device info dataset to answer whether
 * a property can be read or set, or whether a code is supported.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractController implements IEventRooterListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener, PtpIpClient.IPtpIpClientListener, DisplayStringListUpdater.IDisplayStringListUpdaterListener {
    public final Activity mActivity;
    /**
     * Replaced only through setCamera, which also re-reads mPtpIpClient from it so the two stay
     * paired.
     */
    public BaseCamera mCamera;

    /**
     * Null when the camera supplies no client; registration and the query helpers skip their work
     * in that case.
     */
    public PtpIpClient mPtpIpClient;
    /**
     * Stored by onMtpInitialized and onPtpInitialized and cleared on termination or transport
     * error; while it is null both isSupported overloads answer false.
     */
    public SDIExtDeviceInfoDataset mDeviceInfoDataset;

    /**
     * Events this controller subscribes to, handed to the router in onCreate; built by
     * EventRooter.toEvents when the enum-set constructor is used.
     */
    public final HashMap mEvents;
    /**
     * Shared router taken from EventRooter.Holder.sInstance, so every controller registers with
     * the same object.
     */
    public final EventRooter mEventRooter;
    public EnumCameraGroup mGroup;

    /**
     * Child controllers. It is a raw list, so each element is cast to AbstractController when the
     * callbacks below forward to it.
     */
    public final ArrayList mControllers = new ArrayList();

    /**
     * Set at the start of onCreate and not cleared by onDestroy; setCamera uses it to decide
     * whether listeners must move to the new client.
     */
    public volatile boolean mCreated;
    /**
     * Makes repeated onDestroy calls return early, so listeners are removed and children destroyed
     * a single time.
     */
    public volatile boolean mDestroyed;

    public AbstractController(final Activity activity, final BaseCamera camera, final EnumCameraGroup gr) {
        // The empty EnumSet goes through toEvents like any other set, so this controller
        // subscribes to no router events.
        this(activity, camera, EnumSet.noneOf(EnumEventRooter.class), gr);
    }

    public AbstractController(final Activity activity, final BaseCamera camera, final EnumSet<EnumEventRooter> eventAndroid, final EnumCameraGroup gr) {
        this(activity, camera, EventRooter.toEvents(eventAndroid), gr);
    }

    /**
     * The client is read from the camera here, so camera must be non-null; nothing is registered
     * until onCreate.
     */
    public AbstractController(final Activity activity, final BaseCamera camera, final HashMap events, final EnumCameraGroup gr) {
        mActivity = activity;
        mCamera = camera;
        mPtpIpClient = mCamera.getPtpIpClient();

        mEvents = events;
        mEventRooter = EventRooter.Holder.sInstance;
        mGroup = gr;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener
    public boolean notifyEvent(final EnumEventRooter event, final Object arg) {
        return false;
    }

    @CallSuper
    public void onBackPressed() {
        // The loop body is empty: the call in the update clause runs once per child after each
        // hasNext, so every child gets the callback in list order.
        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onBackPressed()) {
        }
    }

    @CallSuper
    public void onConfigurationChanged(final Configuration newConfig) {
        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onConfigurationChanged(newConfig)) {
        }
    }

    @CallSuper
    public void onCreate() {
        mCreated = true;

        // Children are created before this controller registers, so their router and client
        // listeners are added first.
        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onCreate()) {
        }

        mEventRooter.addListener(this, mEvents, mGroup);
        // Without a client only the router subscription is made.
        if (mPtpIpClient != null) {
            mPtpIpClient.addListener(this);
        }
    }

    @CallSuper
    public boolean onCreateOptionsMenu(final Menu menu) {
        boolean visible = false;
        for (final Iterator itr = mControllers.iterator(); itr.hasNext();) {
            final AbstractController controller = (AbstractController)itr.next();
            // The result is true if any child returned true; |= still calls every child, where ||
            // would stop at the first true.
            visible |= controller.onCreateOptionsMenu(menu);
        }

        return visible;
    }

    @CallSuper
    public void onDestroy() {
        // 多重にdestroy処理が動くのを防ぐ
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;

        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onDestroy()) {
        }

        // All three client listeners are removed, including the updater listeners that
        // onPtpInitialized may have attached, so no property or display-string callback reaches a
        // destroyed controller.
        if (mPtpIpClient != null) {
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mPtpIpClient.removeDisplayStringListUpdaterListener(this);
            mPtpIpClient.removeListener(this);
        }

        mEventRooter.removeListener(this);
    }

    @CallSuper
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean eventUsed = false;
        for (final Iterator itr = mControllers.iterator(); itr.hasNext();) {
            final AbstractController controller = (AbstractController)itr.next();
            // Every child sees the key even after an earlier child consumed it; the result is true
            // if any child did.
            eventUsed |= controller.onKeyDown(keyCode, event);
        }

        return eventUsed;
    }

    @CallSuper
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        boolean eventUsed = false;
        for (final Iterator itr = mControllers.iterator(); itr.hasNext();) {
            final AbstractController controller = (AbstractController)itr.next();
            // Same rule as onKeyDown: every child is called and the results are ORed.
            eventUsed |= controller.onKeyUp(keyCode, event);
        }

        return eventUsed;
    }

    @CallSuper
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean selected = false;
        for (final Iterator itr = mControllers.iterator(); itr.hasNext();) {
            final AbstractController controller = (AbstractController)itr.next();
            // Every child gets the item, and the result is true if any of them handled it.
            selected |= controller.onOptionsItemSelected(item);
        }

        return selected;
    }

    @CallSuper
    public void onPause() {
        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onPause()) {
        }
    }

    @CallSuper
    public void onResume() {
        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onResume()) {
        }
    }

    @CallSuper
    public void onStart() {
        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onStart()) {
        }
    }

    @CallSuper
    public void onStop() {
        for (final Iterator itr = mControllers.iterator(); itr.hasNext(); ((AbstractController)itr.next()).onStop()) {
        }
    }

    /**
     * Readable means the client reports a dataset for the code with mIsEnable True or DispOnly; no
     * client or no dataset gives false.
     */
    public final boolean canGet(final EnumDevicePropCode code) {
        final DevicePropInfoDataset dataset = getDevicePropInfoDataset(code);
        if (dataset == null) {
            return false;
        }
        return dataset.mIsEnable == EnumIsEnable.True || dataset.mIsEnable == EnumIsEnable.DispOnly;
    }

    /**
     * Settable needs both mIsEnable True and mGetSet GetSet. For example, a DispOnly property
     * passes canGet but fails here.
     */
    public final boolean canSet(final EnumDevicePropCode code) {
        final DevicePropInfoDataset dataset = getDevicePropInfoDataset(code);
        if (dataset == null) {
            return false;
        }
        return dataset.mIsEnable == EnumIsEnable.True && dataset.mGetSet == EnumGetSet.GetSet;
    }

    /**
     * The code is looked up in the client's map of all property datasets, fetched again on each
     * call; the result is null when there is no client or no entry for the code.
     */
    public final DevicePropInfoDataset getDevicePropInfoDataset(final EnumDevicePropCode code) {
        if (mPtpIpClient == null) {
            return null;
        }
        final LinkedHashMap hashMap = mPtpIpClient.getAllDevicePropInfoDatasets();
        return (DevicePropInfoDataset)hashMap.get(code);
    }

    /**
     * Program shift needs the ProgramShift control and Automatic exposure mode. The mode is read
     * from the current dataset on every call; an unreported mode gives false.
     */
    public final boolean canExecuteProgramShift() {
        final DevicePropInfoDataset exposureProgramModeDataset = getDevicePropInfoDataset(EnumDevicePropCode.ExposureProgramMode);
        if (exposureProgramModeDataset == null) {
            return false;
        }
        final EnumExposureProgramMode mode = EnumExposureProgramMode.valueOf(exposureProgramModeDataset.mCurrentValue);
        // The mode is read before the support check, so a missing ExposureProgramMode dataset
        // gives false even when ProgramShift is supported.
        return isSupported(EnumControlCode.ProgramShift) && mode == EnumExposureProgramMode.Automatic;
    }

    /**
     * True only when ExposureProgramMode passes canGet and its current mode is in
     * EnumExposureProgramMode.F_MODE.
     */
    public final boolean isFModeActivated() {
        boolean isFMode = false;
        final EnumDevicePropCode exposureProgramMode = EnumDevicePropCode.ExposureProgramMode;

        // ExposureProgramModeがgetできない場合はfalseを返す
        if (canGet(exposureProgramMode)) {
            // canGet has already confirmed that the dataset exists, so it is not null-checked
            // here.
            final DevicePropInfoDataset propertyResponseDataset = getDevicePropInfoDataset(exposureProgramMode);
            final EnumExposureProgramMode mode = EnumExposureProgramMode.valueOf(propertyResponseDataset.mCurrentValue);
            isFMode = EnumExposureProgramMode.F_MODE.contains(mode);
        }

        return isFMode;
    }

    /**
     * Answers false until an initialization callback has stored the device info dataset.
     */
    public final boolean isSupported(final EnumControlCode controlCode) {
        if (mDeviceInfoDataset == null) {
            return false;
        }
        // Control codes are looked up in mControlCodes, property codes in mDevicePropCodes.
        return ((EnumSet)mDeviceInfoDataset.mControlCodes).contains(controlCode);
    }

    public final boolean isSupported(final EnumDevicePropCode controlCode) {
        if (mDeviceInfoDataset == null) {
            return false;
        }
        return ((EnumSet)mDeviceInfoDataset.mDevicePropCodes).contains(controlCode);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient$IPtpIpClientListener
    public void onConnectionFailed() {
    }

    /**
     * Final and empty, so subclasses cannot react to a failed property acquisition.
     */
    @Override // com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater$IDevicePropertyUpdaterListener
    public final void onDevicePropertyAcquisitionFailed(final EnumResponseCode responseCode) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater$IDevicePropertyUpdaterListener
    public synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater$IDisplayStringListUpdaterListener
    public final void onDisplayStringListAcquisitionFailed(@NonNull final EnumResponseCode responseCode) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater$IDisplayStringListUpdaterListener
    public void onDisplayStringListChanged(@NonNull final LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> displayStringLists) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient$IPtpIpClientListener
    public void onInitializationFailed(final EnumReason reason) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient$IPtpIpClientListener
    public void onMtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> objectFormatCodeToObjectPropCodesMap, final EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropCodeToObjectPropDescrptionDatasetsMap) {
        // MTP initialization only stores the dataset; unlike onPtpInitialized it attaches no
        // updater listener.
        mDeviceInfoDataset = tabLayoutActionMode;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient$IPtpIpClientListener
    public void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropertyDescriptions) {
        mDeviceInfoDataset = tabLayoutActionMode;
        // The property updater listener is attached only when a device info dataset arrived, while
        // the display-string listener is attached in every case.
        if (mDeviceInfoDataset != null) {
            mPtpIpClient.setDevicePropertyUpdaterListener(this);
        }

        mPtpIpClient.setDisplayStringListUpdaterListener(this);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient$IPtpIpClientListener
    public void onTerminated() {
        // Termination detaches only the property updater listener; the display-string listener
        // stays attached, unlike after a transport error.
        if (mDeviceInfoDataset != null) {
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mDeviceInfoDataset = null;
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpip.PtpIpClient$IPtpIpClientListener
    public void onTransportErrorOccurred() {
        if (mDeviceInfoDataset != null) {
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mDeviceInfoDataset = null;
        }
        // On a transport error the display-string listener is removed whether or not a dataset was
        // stored.
        mPtpIpClient.removeDisplayStringListUpdaterListener(this);
    }

    @CallSuper
    public void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // An equal camera returns before any child is touched.
        if (mCamera.equals(camera)) {
            return;
        }
        // Children switch cameras before this controller does.
        for (final Iterator itr = mControllers.iterator(); itr.hasNext();) {
            final AbstractController controller = (AbstractController)itr.next();
            controller.setCamera(camera);
        }
        mCamera = camera;
        // Before onCreate nothing is registered yet, so only the client reference is refreshed.
        if (!mCreated) {
            mPtpIpClient = mCamera.getPtpIpClient();
            return;
        }
        // All three listeners leave the old client, but only the base client listener is added to
        // the new one; the updater listeners wait for its next onPtpInitialized.
        if (mPtpIpClient != null) {
            mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            mPtpIpClient.removeDisplayStringListUpdaterListener(this);
            mPtpIpClient.removeListener(this);
        }
        final PtpIpClient target = camera.getPtpIpClient();
        mPtpIpClient = target;
        if (mPtpIpClient != null) {
            mPtpIpClient.addListener(this);
        }
    }

    /**
     * True as soon as any element of set is a key of map; an empty set gives false. For example, a
     * map keyed by ExposureProgramMode and a set holding ExposureProgramMode and one other code
     * gives true.
     */
    public static boolean isRelated(final LinkedHashMap map, final EnumSet set) {
        for (final Iterator itr = set.iterator(); itr.hasNext();) {
            if (map.containsKey(itr.next())) {
                return true;
            }
        }

        return false;
    }
}
