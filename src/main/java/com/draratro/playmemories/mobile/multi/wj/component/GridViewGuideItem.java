/*
 * Tile that opens a guide dialog instead of controlling a camera. onCreate inflates the guide
 * layout and registers only a click listener, so this tile never starts or accepts a drag. A tap
 * shows mGuideDialog, gated through AdbAssert.isFalse on its isShowing state, then sets line
 * spacing on its content text.
 */
package com.draratro.playmemories.mobile.multi.wj.component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.IDroppable;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.page.CameraApMultiGuideDialog;

public class GridViewGuideItem extends AbstractItem implements View.OnClickListener {

    /**
     * Never assigned here, so it must be set before the first tap or onClick throws.
     */
    public CameraApMultiGuideDialog mGuideDialog;

    public GridViewGuideItem(final Activity activity, final BaseCamera camera, final EnumCameraGroup group,
            final GridViewActionMode gridViewActionMode, final IDroppable droppable, final MessageDialog messageDialog) {
        super(activity, camera, group, gridViewActionMode, droppable, messageDialog);
    }

    @Override
    public final void onCreate() {
        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (RelativeLayout) inflater.inflate(R.layout.camera_ap_multi_gridview_guide_item, null);
        // Only a click listener is set, so the base long-click and drag handlers never fire for
        // this tile.
        mLayout.setOnClickListener(this);
        // The layout exists before the base onCreate runs.
        super.onCreate();
    }

    @Override
    public final void onClick(final View v) {
        // Replaces the base onClick entirely, so the restriction screen and selection mode have no
        // effect here.
        mCamera.isEnabled();
        if (!mActivity.isFinishing()) {
            if (AdbAssert.isFalse(mGuideDialog.mDialog.isShowing())) {
                mGuideDialog.mDialog.show();
                // Runs after show() because a dialog's views can be found only once its content
                // has been created.
                GUIUtil.setLineSpacing((TextView) mGuideDialog.mDialog.findViewById(R.id.camera_ap_guide_content_text));
            }
        }
    }
}
