/*
 * Selects the shoot-mode UI (still, continuous, bulb, movie or super slow) for one camera's list
 * row and keeps it bound to the camera's current shooting state. bindView$4 destroys the previous
 * shoot-mode instances and builds a new map from EnumMultiShootingMode. update$3 maps the camera's
 * EnumShootingState to one entry, pushes the sub-state into the high-frame-rate or movie mode, and
 * binds it with the restriction flag. checkRestrictionStatus sets that flag from the
 * RemoteControlRestrictionStatus property on PTP initialization and on property changes,
 * rebuilding views each time. Aggregator callbacks, registered in onCreate and removed in
 * onDestroy, call update$3; bindView$4, update$3 and releaseShootMode all synchronize on this
 * controller.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.component.ListViewItem;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.AbstractShootMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.HighFrameRateMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.MovieRecMode;

import io.realm.DynamicRealmObject$$ExternalSyntheticOutline0;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * A fresh mShootModes map can hold instances other than the one mCurrentShootMode still points to,
 * until update$3 selects again from the new map.
 */
public final class ShootingController extends AbstractController implements IShootingStateAggregatedListener {
    /**
     * Null until update$3 meets a mapped state; unmapped states leave the previous value in place.
     */
    public AbstractShootMode mCurrentShootMode;
    /**
     * Written only by checkRestrictionStatus and passed to every bindView(boolean) call; it starts
     * false, so modes bind unrestricted until the property is read.
     */
    public boolean mIsRestrictionStatusEnable;
    public final TabLayoutActionMode mActionMode;
    public final ListViewItem mItem;
    /**
     * Keyed by EnumMultiShootingMode with AbstractShootMode values; null until the first
     * bindView$4, and update$3 and releaseShootMode do nothing while it is null.
     */
    public HashMap mShootModes;
    public final ShootingStateAggregator mShootingStateAggregator;

    public ShootingController(Activity activity, BaseCamera camera, ListViewItem itemViewHolder, EnumCameraGroup group, TabLayoutActionMode actionMode) {
        super(activity, camera, group);
        this.mItem = itemViewHolder;
        this.mActionMode = actionMode;
        // Fetched once per group, so the same aggregator instance is used for addListener and
        // removeListener.
        this.mShootingStateAggregator = CameraManagerUtil.getMultiCameraManager().getShootingStateAggregator(group);
    }

    public final synchronized void bindView$4() {
        StringsKt__AppendableKt.trace();
        // The old instances are destroyed first because once the map is replaced on the next line
        // this controller can no longer reach them.
        releaseShootMode();
        this.mShootModes = EnumMultiShootingMode.createInstances(this.mCamera, this.mActivity, this.mItem.mLayout, this.mActionMode);
        // On the first call no mode is current, so only the map is built and update$3 selects
        // later; otherwise update$3 re-selects from the new map before the mode is bound.
        if (this.mCurrentShootMode == null) {
            return;
        }
        update$3();
        this.mCurrentShootMode.bindView(this.mIsRestrictionStatusEnable);
    }

    public final void checkRestrictionStatus(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetList) {
        // If the property is unsupported, unreadable or absent from datasetList, nothing happens
        // and the flag keeps its previous value.
        if (isSupported(EnumDevicePropCode.RemoteControlRestrictionStatus) && canGet(EnumDevicePropCode.RemoteControlRestrictionStatus) && datasetList.containsKey(EnumDevicePropCode.RemoteControlRestrictionStatus)) {
            // The presence check uses datasetList, but the value is read through
            // getDevicePropInfoDataset; ordinal 1 clears the flag and ordinal 2 sets it, and
            // either one rebuilds the shoot-mode views so they pick up the new flag.
            int status = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(DynamicRealmObject$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(EnumDevicePropCode.RemoteControlRestrictionStatus).mCurrentValue));
            switch (status) {
                case 1:
                    this.mIsRestrictionStatusEnable = false;
                    bindView$4();
                    return;
                case 2:
                    this.mIsRestrictionStatusEnable = true;
                    bindView$4();
                    return;
                default:
                    // Any other ordinal trips the assertion and leaves both the flag and the views
                    // unchanged.
                    AdbAssert.shouldNeverReachHere();
                    return;
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener
    public final void onAggregatedShootingStateChanged(EnumShootingState state) {
        // update$3 reads this camera's own state, not the aggregated state passed in.
        update$3();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView$4();
        StringsKt__AppendableKt.trace();
        // The previous mode is kept so that, if update$3 picks a different one, the old mode is
        // marked not in use; for example, on first creation preShootMode is null, so only the new
        // mode is marked in use and bound.
        AbstractShootMode preShootMode = this.mCurrentShootMode;
        update$3();
        if (preShootMode == null || !preShootMode.equals(this.mCurrentShootMode)) {
            if (preShootMode != null) {
                preShootMode.setInUse(false);
            }
            StringsKt__AppendableKt.trace$1();
            if (this.mCurrentShootMode != null) {
                this.mCurrentShootMode.setInUse(true);
                this.mCurrentShootMode.bindView(this.mIsRestrictionStatusEnable);
            }
        }
        // Registered last, so aggregator callbacks only arrive after the shoot modes exist.
        this.mShootingStateAggregator.addListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Modes are destroyed before the listener is removed.
        releaseShootMode();
        this.mShootingStateAggregator.removeListener(this);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetList) {
        synchronized (this) {}
        checkRestrictionStatus(datasetList);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset actionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetList) {
        // The base class handles initialization first; then the restriction check may itself
        // rebuild the views, and the views are rebuilt and re-selected again unconditionally.
        super.onPtpInitialized(deviceInfo, actionMode, datasetList);
        checkRestrictionStatus(datasetList);
        bindView$4();
        update$3();
    }

    public final synchronized void releaseShootMode() {
        if (this.mShootModes == null) {
            return;
        }
        // The raw map is cast to its known value type; every instance, current or not, is
        // destroyed.
        for (AbstractShootMode shootMode : (Collection<AbstractShootMode>) this.mShootModes.values()) {
            shootMode.destroy();
        }
    }

    @Override
    public final void setCamera(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // Same sequence as onCreate without listener registration; the aggregator is per group, so
        // the existing registration stays valid after a camera swap.
        super.setCamera(camera);
        bindView$4();
        StringsKt__AppendableKt.trace();
        AbstractShootMode preShootMode = this.mCurrentShootMode;
        update$3();
        if (preShootMode == null || !preShootMode.equals(this.mCurrentShootMode)) {
            if (preShootMode != null) {
                preShootMode.setInUse(false);
            }
            StringsKt__AppendableKt.trace$1();
            if (this.mCurrentShootMode != null) {
                this.mCurrentShootMode.setInUse(true);
                this.mCurrentShootMode.bindView(this.mIsRestrictionStatusEnable);
            }
        }
    }

    public final synchronized void update$3() {
        if (this.mShootModes == null) {
            return;
        }
        ShootingState state = this.mCamera.getShootingState();
        state.getClass();
        StringsKt__AppendableKt.trace$1();
        // Cases are ordinals of EnumShootingState; other states keep the current shoot mode.
        switch (state.mCurrentState.ordinal()) {
            // Ordinals 2 to 6 all select the SuperSlowRecMode entry and differ only in the
            // HighFrameRateMode state pushed; for example, ordinal 5 selects it and sets
            // Recording.
            case 2:
                // That map entry must be a HighFrameRateMode, or the cast on the next line throws
                // ClassCastException.
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.SuperSlowRecMode);
                ((HighFrameRateMode) this.mCurrentShootMode).updateState(HighFrameRateMode.State.Setting);
                break;
            case 3:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.SuperSlowRecMode);
                ((HighFrameRateMode) this.mCurrentShootMode).updateState(HighFrameRateMode.State.Standby);
                break;
            case 4:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.SuperSlowRecMode);
                ((HighFrameRateMode) this.mCurrentShootMode).updateState(HighFrameRateMode.State.Buffering);
                break;
            case 5:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.SuperSlowRecMode);
                ((HighFrameRateMode) this.mCurrentShootMode).updateState(HighFrameRateMode.State.Recording);
                break;
            case 6:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.SuperSlowRecMode);
                ((HighFrameRateMode) this.mCurrentShootMode).updateState(HighFrameRateMode.State.Reading);
                break;
            case 7:
                // Ordinals 7 and 8 select MovieMode, whose entry must be a MovieRecMode; its state
                // is set directly on the field, not through a method.
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.MovieMode);
                ((MovieRecMode) this.mCurrentShootMode).mState = MovieRecMode.State.NotRecording;
                break;
            case 8:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.MovieMode);
                ((MovieRecMode) this.mCurrentShootMode).mState = MovieRecMode.State.Recording;
                break;
            // Ordinals 10 to 12 only select a mode with no sub-state; ordinals 0, 1, 9 and any
            // above 12 reach default and keep the previous mode.
            case 10:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.ContinuousShootMode);
                break;
            case 11:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.BulbShootMode);
                break;
            case 12:
                this.mCurrentShootMode = (AbstractShootMode) this.mShootModes.get(EnumMultiShootingMode.StillMode);
                break;
            default:
                break;
        }
        StringsKt__AppendableKt.trace$1();
        // The mode is marked in use and bound on every call, even when the selection did not
        // change.
        if (this.mCurrentShootMode != null) {
            this.mCurrentShootMode.setInUse(true);
            this.mCurrentShootMode.bindView(this.mIsRestrictionStatusEnable);
        }
    }
}
