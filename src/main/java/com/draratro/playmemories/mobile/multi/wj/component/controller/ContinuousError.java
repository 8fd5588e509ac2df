/*
 * Binds the continuous-error indicator of one multi-camera item to the shared error base, which is
 * registered for the PostviewSavingOptionChanged event. Only the icon comes from the item's
 * layout. The layout and text targets the base expects are new views that are not attached
 * anywhere, so the error appears as an icon alone. show and dismiss only toggle that icon, and
 * BatteryStatus reads the icon's visibility.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.base.ContinuousErrorBase;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ContinuousError extends ContinuousErrorBase {
    public final AbstractItem mItem;

    public ContinuousError(
            final Activity activity,
            final BaseCamera camera,
            final AbstractItem item,
            final EnumCameraGroup cameraGroup) {
        super(
                activity,
                camera,
                EnumSet.of(EnumEventRooter.PostviewSavingOptionChanged),
                cameraGroup);

        StringsKt__AppendableKt.trace$1();
        mItem = item;
    }

    @Override
    @NonNull
    public ImageView initializeBindTargetImage() {
        return (ImageView) mItem.mLayout.findViewById(R.id.multi_liveview_individual_error_icon);
    }

    /**
     * Built from the activity instead of being found in the item. This gives the base a non-null
     * target that is not part of any layout here.
     */
    @NonNull
    @Override
    public LinearLayout initializeBindTargetLayout() {
        return new LinearLayout(mActivity);
    }

    @NonNull
    @Override
    public TextView initializeBindTargetText() {
        return new TextView(mActivity);
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // After the base handles the change, all three targets are bound again. The icon is looked
        // up in the item layout anew, and the other two are replaced by new unattached views.
        mLayout = initializeBindTargetLayout();
        mImageView = initializeBindTargetImage();
        mTextView = initializeBindTargetText();
    }

    @Override
    public void onDestroy() {
        StringsKt__AppendableKt.trace$1();
        super.onDestroy();
    }

    @Override
    public void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();

        super.setCamera(camera);

        // Evaluates the error state against every property dataset of the newly bound client
        // instead of waiting for a change event.
        update(mPtpIpClient.getAllDevicePropInfoDatasets());
    }

    @Override
    public void show() {
        mImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        mImageView.setVisibility(View.GONE);
    }
}
