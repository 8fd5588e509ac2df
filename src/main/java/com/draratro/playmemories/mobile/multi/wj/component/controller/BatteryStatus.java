/*
 * Drives the battery icon in one multi-camera item from the camera's device property datasets, on
 * top of the shared battery status base. The item's layout supplies the icon view. A sibling
 * ContinuousError controller is consulted so that, in list items, its error icon takes the place
 * of the battery icon. Changing the camera pulls every property dataset again and runs them
 * through the normal property-changed path.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.wj.component.ListViewItem;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.BatteryStatusBase;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class BatteryStatus extends BatteryStatusBase {
    public final AbstractItem mItem;
    public final ContinuousError mContinuousError;

    public BatteryStatus(
            final Activity activity,
            final BaseCamera camera,
            final AbstractItem item,
            final ContinuousError continuousError,
            final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
        StringsKt__AppendableKt.trace();

        mItem = item;
        mContinuousError = continuousError;
    }

    /**
     * Gate that decides whether a property batch may update the icon. It refuses after destroy,
     * before the icon view is bound, or when the batch has no BatteryLevelIndicator entry, so
     * unrelated property changes leave the icon as it is.
     */
    @Override
    public boolean canUpdate(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> result) {
        if (mDestroyed) {
            return false;
        }
        if (mImageView == null) {
            return false;
        }
        if (!result.containsKey(EnumDevicePropCode.BatteryLevelIndicator)) {
            return false;
        }

        // Hide the battery icon in list items while the error icon is shown
        if ((mItem instanceof ListViewItem) && (mContinuousError.mImageView.getVisibility() == View.VISIBLE)) {
            if (mImageView != null) {
                mImageView.setVisibility(View.GONE);
            }
            // Returning false here also keeps the icon hidden while the error shows. The error
            // controller's image view must already be bound, because its visibility is read
            // directly.
            return false;
        }

        return true;
    }

    @Override
    @NonNull
    public ImageView initializeBindTargetView() {
        return (ImageView) mItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_battery_icon);
    }

    /**
     * Re-reads every dataset from the client the base setCamera has just bound, so the icon shows
     * the new camera's battery at once instead of after its next property event.
     */
    @Override
    public void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();

        super.setCamera(camera);

        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> result = mPtpIpClient.getAllDevicePropInfoDatasets();
        onDevicePropertyChanged(result);
    }
}
