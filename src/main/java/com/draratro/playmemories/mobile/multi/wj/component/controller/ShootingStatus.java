/*
 * Picks the status icon for one camera's item from three device properties: still capture mode,
 * HFR recording state and movie recording state. updateLayout$1 checks them in a fixed priority
 * order and either shows the chosen drawable or hides the icon. bindView$4 finds the icon and sets
 * mBinded, and setCamera refreshes through update$4 only after binding and before destruction.
 * ListViewItem rows hide the continuous and stby icons that other item types show.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingState$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecordingState$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.wj.component.ListViewItem;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.ShootingStatusBase;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootingStatus extends ShootingStatusBase {
    /**
     * Volatile so that the write in bindView$4 is visible to setCamera even when the two run on
     * different threads.
     */
    public volatile boolean mBinded;
    public ImageView mShootStatusIcon;
    public final AbstractItem mItem;

    public ShootingStatus(Activity activity, BaseCamera camera, AbstractItem viewHolder, EnumCameraGroup group) {
        super(activity, camera, group);
        StringsKt__AppendableKt.trace();
        this.mItem = viewHolder;
    }

    @Override
    public final void bindView$4() {
        this.mShootStatusIcon = (ImageView) this.mItem.mLayout.findViewById(R.id.multi_liveview_individual_rec_icon);
        this.mBinded = true;
    }

    @Override
    public final void setCamera(BaseCamera camera) {
        super.setCamera(camera);
        // Skipped before bindView$4 has found the icon, when mShootStatusIcon is still null, and
        // after destruction.
        if (!this.mDestroyed && this.mBinded) {
            LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets = this.mPtpIpClient.getAllDevicePropInfoDatasets();
            update$4(datasets);
        }
    }

    @Override
    public final void updateLayout$1(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetList) {
        int iconResourceId;
        // The datasets are re-read from the client instead of taken from the parameter.
        LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets = this.mPtpIpClient.getAllDevicePropInfoDatasets();
        // The fallback when the property is missing or cannot be read.
        EnumStillCaptureMode stillCaptureMode = EnumStillCaptureMode.Undefined;
        if (datasets.containsKey(EnumDevicePropCode.StillCaptureMode) && canGet(EnumDevicePropCode.StillCaptureMode)) {
            stillCaptureMode = EnumStillCaptureMode.valueOf((int) datasets.get(EnumDevicePropCode.StillCaptureMode).mCurrentValue);
        }
        // Fallback when the HFR property is missing or unreadable; it matches neither the 4 nor
        // the 7 branch below.
        int currentHfrState = 1;
        if (datasets.containsKey(EnumDevicePropCode.HFRRecordingState) && canGet(EnumDevicePropCode.HFRRecordingState)) {
            currentHfrState = EnumHFRRecordingState$EnumUnboxingLocalUtility._valueOf((int) datasets.get(EnumDevicePropCode.HFRRecordingState).mCurrentValue);
        }
        // Priority order: continuous still categories come first, then HFR 4, then HFR 7, then the
        // movie state; for example, a ContinuousBracket mode on a grid item shows the conti icon
        // even while HFR is 7.
        if (stillCaptureMode.mCategory == EnumStillCaptureModeCategory.Continuous || stillCaptureMode.mCategory == EnumStillCaptureModeCategory.ContinuousBracket) {
            if (this.mItem instanceof ListViewItem) {
                iconResourceId = -1;
            } else {
                iconResourceId = R.drawable.icon_ap_multi_status_conti;
            }
        } else if (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.equals(currentHfrState, 4)) {
            // A list row shows nothing for HFR state 4, while other items show the stby icon.
            if (this.mItem instanceof ListViewItem) {
                iconResourceId = -1;
            } else {
                iconResourceId = R.drawable.icon_ap_multi_status_stby;
            }
        } else if (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.equals(currentHfrState, 7)) {
            iconResourceId = R.drawable.icon_ap_multi_status_recording;
        } else {
            // A missing movie dataset or any value other than 3 leaves the icon hidden.
            DevicePropInfoDataset movieRecordingState = getDevicePropInfoDataset(EnumDevicePropCode.MovieRecordingState);
            if (movieRecordingState == null || EnumMovieRecordingState$EnumUnboxingLocalUtility._valueOf((int) movieRecordingState.mCurrentValue) != 3) {
                iconResourceId = -1;
            } else {
                iconResourceId = R.drawable.icon_ap_multi_status_rec;
            }
        }
        StringsKt__AppendableKt.trace$1();
        // -1 marks "no icon", so only an actual drawable id makes the icon visible.
        if (iconResourceId > -1) {
            this.mShootStatusIcon.setImageResource(iconResourceId);
            this.mShootStatusIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.mShootStatusIcon.setVisibility(View.GONE);
    }
}
