/*
 * Shows or hides a high-temperature warning made of a layout, an image and a text, driven by the
 * camera's overheating device property. Subclasses supply the three views through the
 * initializeBindTarget hooks, and onCreate binds them into the shared fields. onPtpInitialized and
 * onDevicePropertyChanged then pass property maps to update, which maps the overheating state to
 * show or hide. update posts that view change to the UI thread, and the posted work skips itself
 * until all three views are bound.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDeviceOverheatingState$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.EnumSet;
import java.util.LinkedHashMap;

public abstract class ContinuousErrorBase extends AbstractController {

    public ImageView mImageView;

    public LinearLayout mLayout;

    public TextView mTextView;

    public ContinuousErrorBase(final Activity activity, final BaseCamera camera) {
        super(activity, camera, EnumCameraGroup.All);
    }

    public ContinuousErrorBase(final Activity activity, final BaseCamera camera, final EnumCameraGroup group) {
        super(activity, camera, group);
    }

    public ContinuousErrorBase(final Activity activity, final BaseCamera camera, final EnumSet<EnumEventRooter> set, final EnumCameraGroup group) {
        super(activity, camera, set, group);
    }

    /**
     * Runs from onCreate after the superclass setup; until then the three fields are null, so show
     * and dismiss assume this has already run.
     */
    public final void bindView() {
        mLayout = initializeBindTargetLayout();
        mImageView = initializeBindTargetImage();
        mTextView = initializeBindTargetText();
    }

    /**
     * Clears the text as well as hiding; update sets the caution text again before each show, so
     * no earlier text reappears.
     */
    public void dismiss() {
        mTextView.setText("");
        mLayout.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);
    }

    /**
     * Each hook must return a real view, because show and dismiss dereference the fields without
     * any null check of their own.
     */
    @NonNull
    public abstract ImageView initializeBindTargetImage();

    @NonNull
    public abstract LinearLayout initializeBindTargetLayout();

    @NonNull
    public abstract TextView initializeBindTargetText();

    @Override
    public final void onCreate() {
        super.onCreate();

        AdbLog.trace();

        bindView();
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> prop) {
        // Serializes property updates on this instance; the view work itself runs later on the UI
        // thread, outside this lock.
        synchronized (this) {
            update(prop);
        }
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset ext, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> prop) {
        // Lets the superclass take the initial device info first, then applies the initial
        // property snapshot, without the lock onDevicePropertyChanged takes.
        super.onPtpInitialized(deviceInfo, ext, prop);

        update(prop);
    }

    public void show() {
        mLayout.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.VISIBLE);
    }

    public final void update(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> deviceProp) {
        // When the map lacks the overheating entry or canGet refuses it, nothing is posted and the
        // warning stays in its current state.
        if (deviceProp.containsKey(EnumDevicePropCode.DeviceOverheatingState) && canGet(EnumDevicePropCode.DeviceOverheatingState)) {
            // 2: show the high temperature warning, 1: hide it
            final int error;
            // The raw current value is cast to int, converted to an overheating state, then
            // reduced to its ordinal; ordinals 2 and 3 give error 2 (show), any other ordinal
            // gives 1 (hide), so ordinal 0 or 1 dismisses the warning.
            switch (AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.ordinal(EnumDeviceOverheatingState$EnumUnboxingLocalUtility._valueOf((int) (deviceProp.get(EnumDevicePropCode.DeviceOverheatingState).mCurrentValue)))) {
                case 2:
                case 3:
                    error = 2;
                    break;
                default:
                    error = 1;
                    break;
            }

            // View calls must run on the UI thread; error is computed on the calling thread and
            // captured by the runnable as a final local.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops the update while any of the three views is still unbound.
                    if (mLayout != null && mTextView != null && mImageView != null) {
                        if (error == 1) {
                            dismiss();
                        } else {
                            // Sent for this controller's group on every update that shows the
                            // warning, including when it is already visible.
                            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ContinuousErrorShowed, null, true, mGroup);
                            mImageView.setImageResource(R.drawable.prevwbg_high_temp);
                            mTextView.setText(R.string.STRID_caution_high_temp);
                            show();
                        }
                    }
                }
            });
        }
    }
}
