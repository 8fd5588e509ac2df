/*
 * Shows or hides a warning icon on one camera's tile in a multi-camera grid, depending on whether
 * that camera's shooting state agrees with its group's aggregated shooting state. onCreate binds
 * the icon first and then registers with the group's ShootingStateAggregator, and onDestroy
 * unregisters. Both aggregator changes and camera swaps read the client's property datasets and
 * post updateLayout$1 to the UI thread. updateLayout$1 sets the icon's visibility and records it
 * in mIsVisible, which onTouch reads to decide whether a tap opens the batch shooting failure
 * message.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.multi.wj.component.GridViewItem;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.MediaStatusBase;
import com.draratro.playmemories.mobile.utility.GuiUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public class ShootingCaution extends MediaStatusBase implements View.OnTouchListener, IShootingStateAggregatedListener {
    public ImageView mCaution;
    public GridViewItem mItem;
    /**
     * Mirrors the visibility last set by updateLayout$1, so a touch on the hidden icon is never
     * treated as a tap on the warning.
     */
    public boolean mIsVisible;

    @Override
    public final void bindView$4() {
        // The constructor does not set mItem, so it must be assigned before this runs, or this
        // lookup throws NullPointerException.
        this.mCaution = (ImageView) this.mItem.mLayout.findViewById(R.id.multi_liveview_individual_exclamation_icon);
        this.mCaution.setOnTouchListener(this);
    }

    @Override // com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener
    public final void onAggregatedShootingStateChanged(EnumShootingState state) {
        StringsKt__AppendableKt.trace$1();
        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> infoDatasets = this.mPtpIpClient.getAllDevicePropInfoDatasets();
        Runnable updater = new Runnable() {
            @Override
            public void run() {
                updateLayout$1(infoDatasets);
            }
        };
        View.OnTouchListener doNothingListener = GuiUtil.DO_NOTHING_TOUCH_LISTENER;
        // View visibility must change on the UI thread, while aggregator callbacks may arrive on
        // another thread, so the update is posted rather than run here.
        ThreadUtil.runOnUiThread(updater);
    }

    @Override
    public final void onCreate() {
        // The icon is bound before the listener is registered below, so no aggregator callback can
        // reach updateLayout$1 while mCaution is still null.
        bindView$4();
        super.onCreate();
        // The aggregator is looked up by group, and onDestroy removes this listener from the same
        // group's aggregator; without that removal a destroyed tile would keep receiving updates.
        CameraManagerUtil.getMultiCameraManager().getShootingStateAggregator(this.mGroup).addListener(this);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CameraManagerUtil.getMultiCameraManager().getShootingStateAggregator(this.mGroup).removeListener(this);
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        StringsKt__AppendableKt.trace$1();
        // The touch is consumed only while the warning is shown; returning false lets the event
        // reach other handlers.
        if (this.mIsVisible && this.mItem != null) {
            this.mItem.mMessageDialog.showMessage(EnumMessageId.BatchShootingFailed);
            return true;
        }
        return false;
    }

    @Override
    public final void setCamera(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        super.setCamera(camera);
        LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets = this.mPtpIpClient.getAllDevicePropInfoDatasets();
        Runnable updater = new Runnable() {
            @Override
            public void run() {
                updateLayout$1(datasets);
            }
        };
        View.OnTouchListener doNothingListener = GuiUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(updater);
    }

    @Override
    public final void updateLayout$1(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetList) {
        // The group-wide state is read fresh from the aggregator each time, not taken from the
        // callback's argument.
        ShootingStateAggregator shootingStateAggregator = CameraManagerUtil.getMultiCameraManager().getShootingStateAggregator(this.mGroup);
        EnumShootingState aggregatedShootingState = shootingStateAggregator.getAggregatedShootingState();
        StringsKt__AppendableKt.trace$1();
        boolean visible = false;
        // Worked cases: aggregated movie mode and this camera in still mode shows the icon;
        // aggregated movie mode and this camera also in movie mode hides it; aggregated Unknown
        // shows it; any other known aggregated state hides it whatever this camera's own state is.
        if (aggregatedShootingState.isMovieMode()) {
            ShootingState shootingState = this.mCamera.getShootingState();
            shootingState.getClass();
            StringsKt__AppendableKt.trace$1();
            EnumShootingState currentState = shootingState.mCurrentState;
            StringsKt__AppendableKt.trace$1();
            if (!currentState.isMovieMode()) {
                visible = true;
            }
        } else if (aggregatedShootingState == EnumShootingState.Unknown) {
            visible = true;
        }
        StringsKt__AppendableKt.trace$1();
        if (visible) {
            this.mCaution.setVisibility(View.VISIBLE);
        } else {
            this.mCaution.setVisibility(View.GONE);
        }
        // Stored after the view change so onTouch sees the same value the icon shows.
        this.mIsVisible = visible;
    }

    public ShootingCaution(Activity activity, BaseCamera camera, EnumCameraGroup group) {
        super(activity, camera, group);
    }
}
