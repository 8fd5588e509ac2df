/*
 * Shows or hides a cancel button for the camera's HFR standby, and sends a release then a press of
 * the HFRStandby button when the button is tapped. The wanted visibility is kept in mIsVisible.
 * update sets it from the HFRRecordingState device property delivered by onPtpInitialized and
 * onDevicePropertyChanged, and setCamera resets it to false. Each of these paths, plus
 * onConfigurationChanged, posts the same UI-thread check, which combines that flag with whether
 * HFRStandby is supported and whether mActionMode is started. onCreate or onConfigurationChanged
 * must find the view in mItem.mLayout before anything changes on screen, because every visibility
 * change is skipped while mCancelButton is null.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingState$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.component.ListViewItem;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Acts as its own button callback, so the results of the press and release come back to onExecuted
 * and onExecutionFailed.
 */
public final class StandbyCancel extends AbstractController implements AbstractButton.IButtonCallback {
    /**
     * While this is set and started, the cancel button is forced hidden whatever mIsVisible says;
     * nothing in this class assigns it.
     */
    public TabLayoutActionMode mActionMode;
    /**
     * Stays null until onCreate or onConfigurationChanged finds the view, and each visibility
     * runnable checks for null before touching it.
     */
    public ImageView mCancelButton;
    public ListViewItem mItem;
    /**
     * True only after update saw recording-state ordinal 3. It is written on the calling thread
     * and copied into a final local before each UI-thread post.
     */
    public boolean mIsVisible;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // Looks the view up again so that mCancelButton refers to the view currently in the item
        // layout, and rebinds the click handler to it; if the layout is null, the previous
        // reference is kept.
        if (this.mItem.mLayout != null) {
            ImageView imageView = (ImageView) this.mItem.mLayout.findViewById(R.id.multi_super_slow_rec_standby_cancel);
            this.mCancelButton = imageView;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
                    // The release is sent before the press, and both name this controller as the
                    // callback.
                    StandbyCancel.this.mPtpIpClient.releaseButton(EnumButton.HFRStandby, StandbyCancel.this);
                    StandbyCancel.this.mPtpIpClient.pressButton(EnumButton.HFRStandby, StandbyCancel.this);
                }
            });
        }
        // Captured now so the posted runnable uses the flag as it was when posted, not a value
        // that a later update writes before the runnable runs.
        final boolean isVisible = this.mIsVisible;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Three outcomes: if HFRStandby is unsupported, the button is hidden; if it is
                // supported and no action mode is started, the button follows isVisible; if it is
                // supported and an action mode is started, the button is hidden.
                if (!StandbyCancel.this.isSupported(EnumControlCode.HFRStandby)) {
                    if (StandbyCancel.this.mCancelButton != null) {
                        StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                    }
                } else if (StandbyCancel.this.mActionMode == null || !StandbyCancel.this.mActionMode.isStarted()) {
                    if (StandbyCancel.this.mCancelButton == null) {
                        return;
                    }
                    if (isVisible) {
                        StandbyCancel.this.mCancelButton.setVisibility(View.VISIBLE);
                    } else {
                        StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                    }
                } else if (StandbyCancel.this.mCancelButton != null) {
                    StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // If the item has no layout yet, mCancelButton stays null and all later visibility posts
        // do nothing until onConfigurationChanged finds the view.
        if (this.mItem.mLayout != null) {
            ImageView imageView = (ImageView) this.mItem.mLayout.findViewById(R.id.multi_super_slow_rec_standby_cancel);
            this.mCancelButton = imageView;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
                    StandbyCancel.this.mPtpIpClient.releaseButton(EnumButton.HFRStandby, StandbyCancel.this);
                    StandbyCancel.this.mPtpIpClient.pressButton(EnumButton.HFRStandby, StandbyCancel.this);
                }
            });
        }
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropMap) {
        synchronized (this) {}
        StringsKt__AppendableKt.trace$1();
        // Changes to other properties are ignored, so the button is only re-evaluated when the
        // delivered map contains the recording state.
        if (!devicePropMap.containsKey(EnumDevicePropCode.HFRRecordingState)) {
            return;
        }
        update(devicePropMap);
    }

    /**
     * Both callbacks only trace, so a failed press or release leaves the button as it is.
     */
    @Override
    public final void onExecuted(EnumButton button) {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onExecutionFailed(EnumButton button, EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset actionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropMap) {
        super.onPtpInitialized(deviceInfo, actionMode, devicePropMap);
        // Sets the first visibility from the initial property map; if that map lacks the recording
        // state, update uses its fallback value.
        update(devicePropMap);
    }

    @Override
    public final void setCamera(BaseCamera baseCamera) {
        StringsKt__AppendableKt.trace$1();
        super.setCamera(baseCamera);
        // A new camera starts with the button hidden until its recording state arrives through
        // update.
        this.mIsVisible = false;
        final boolean isVisible = this.mIsVisible;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!StandbyCancel.this.isSupported(EnumControlCode.HFRStandby)) {
                    if (StandbyCancel.this.mCancelButton != null) {
                        StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                    }
                } else if (StandbyCancel.this.mActionMode == null || !StandbyCancel.this.mActionMode.isStarted()) {
                    if (StandbyCancel.this.mCancelButton == null) {
                        return;
                    }
                    if (isVisible) {
                        StandbyCancel.this.mCancelButton.setVisibility(View.VISIBLE);
                    } else {
                        StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                    }
                } else if (StandbyCancel.this.mCancelButton != null) {
                    StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Derives mIsVisible from the map and then posts the visibility check. When HFRRecordingState
     * is missing from the map or canGet refuses it, the value 1 is used in place of a value read
     * from the camera.
     */
    public final void update(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // The recording state is held as an unboxed enum value; the button is shown only for ordinal 3.
        int recordingState = linkedHashMap.containsKey(EnumDevicePropCode.HFRRecordingState) && canGet(EnumDevicePropCode.HFRRecordingState) ? EnumHFRRecordingState$EnumUnboxingLocalUtility._valueOf((int) linkedHashMap.get(EnumDevicePropCode.HFRRecordingState).mCurrentValue) : 1;
        if (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(recordingState) != 3) {
            this.mIsVisible = false;
        } else {
            this.mIsVisible = true;
        }
        final boolean isVisible = this.mIsVisible;
        // This runnable repeats the decision in setCamera and onConfigurationChanged, so a change
        // to the visibility rules must be made in all three copies.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!StandbyCancel.this.isSupported(EnumControlCode.HFRStandby)) {
                    if (StandbyCancel.this.mCancelButton != null) {
                        StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                    }
                } else if (StandbyCancel.this.mActionMode == null || !StandbyCancel.this.mActionMode.isStarted()) {
                    if (StandbyCancel.this.mCancelButton == null) {
                        return;
                    }
                    if (isVisible) {
                        StandbyCancel.this.mCancelButton.setVisibility(View.VISIBLE);
                    } else {
                        StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                    }
                } else if (StandbyCancel.this.mCancelButton != null) {
                    StandbyCancel.this.mCancelButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only passes its arguments to AbstractController. mItem must be assigned from outside before
     * onCreate runs, because onCreate dereferences it; mActionMode may stay null.
     */
    public StandbyCancel(Activity activity, BaseCamera camera, EnumCameraGroup group) {
        super(activity, camera, group);
    }
}
