/*
 * Keeps two media-slot status layouts in step with the camera's MediaSLOT1Status and
 * MediaSLOT2Status device properties. bindView$4 creates the layouts on the UI thread.
 * updateLayout$1 then either pushes each slot's enabled flag and status into its layout or, in a
 * list-view item while the continuous-error image is showing, hides both layouts. Updates that
 * arrive before the layouts exist are skipped, because updateMediaStatus checks each layout for
 * null.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumMediaSLOTStatus$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.wj.component.ListViewItem;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.MediaStatusLayout;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.MediaStatusBase;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class StorageStatus extends MediaStatusBase {
    public final AbstractItem mItem;
    public MediaStatusLayout mLayoutSlot1;
    public MediaStatusLayout mLayoutSlot2;
    /**
     * The visibility of its image view decides, for list-view items, whether slot status is
     * updated or hidden.
     */
    public final ContinuousError mContinuousError;

    public StorageStatus(Activity activity, BaseCamera baseCamera, AbstractItem abstractItem, ContinuousError continuousError, EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumCameraGroup);
        StringsKt__AppendableKt.trace();
        this.mItem = abstractItem;
        this.mContinuousError = continuousError;
    }

    @Override
    public final void bindView$4() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                StorageStatus storageStatus = StorageStatus.this;
                // Slot numbers 1 and 2 match the values that updateMediaStatus accepts, and both
                // layouts receive mIsDualSlot and the same item.
                storageStatus.mLayoutSlot1 = new MediaStatusLayout(storageStatus.mActivity, 1, storageStatus.mIsDualSlot, storageStatus.mItem);
                StorageStatus storageStatus2 = StorageStatus.this;
                storageStatus2.mLayoutSlot2 = new MediaStatusLayout(storageStatus2.mActivity, 2, storageStatus2.mIsDualSlot, storageStatus2.mItem);
            }
        });
    }

    /**
     * The slot number i picks both the layout and the property code; any value other than 1 or 2
     * hits the assertion and changes nothing.
     */
    public final void updateMediaStatus(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap, int i) {
        MediaStatusLayout mediaStatusLayout;
        EnumDevicePropCode enumDevicePropCode;
        if (i == 1) {
            mediaStatusLayout = this.mLayoutSlot1;
            enumDevicePropCode = EnumDevicePropCode.MediaSLOT1Status;
        } else if (i != 2) {
            AdbAssert.shouldNeverReachHere();
            return;
        } else {
            mediaStatusLayout = this.mLayoutSlot2;
            enumDevicePropCode = EnumDevicePropCode.MediaSLOT2Status;
        }
        if (mediaStatusLayout != null && linkedHashMap.containsKey(enumDevicePropCode)) {
            // The enabled flag is copied even when canGet refuses the property, while the status
            // value is only read when canGet allows it.
            mediaStatusLayout.setIsEnable(linkedHashMap.get(enumDevicePropCode).mIsEnable);
            if (canGet(enumDevicePropCode)) {
                mediaStatusLayout.setMediaStatus(EnumMediaSLOTStatus$EnumUnboxingLocalUtility._valueOf((int) linkedHashMap.get(enumDevicePropCode).mCurrentValue));
            }
        }
    }

    @Override
    public final void updateLayout$1(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // After destruction, updates are dropped so the layouts are not touched.
        if (this.mDestroyed) {
            return;
        }
        // Non-list items always get slot updates; list items get them only while the
        // continuous-error image is not VISIBLE.
        if (!(this.mItem instanceof ListViewItem) || this.mContinuousError.mImageView.getVisibility() != View.VISIBLE) {
            updateMediaStatus(linkedHashMap, 1);
            updateMediaStatus(linkedHashMap, 2);
            return;
        }
        StringsKt__AppendableKt.trace();
        // Here hiding takes the place of the update, so slot values that arrive during this time
        // are not applied to the layouts.
        MediaStatusLayout mediaStatusLayout = this.mLayoutSlot1;
        if (mediaStatusLayout != null) {
            mediaStatusLayout.hide();
        }
        MediaStatusLayout mediaStatusLayout2 = this.mLayoutSlot2;
        if (mediaStatusLayout2 != null) {
            mediaStatusLayout2.hide();
        }
    }
}
