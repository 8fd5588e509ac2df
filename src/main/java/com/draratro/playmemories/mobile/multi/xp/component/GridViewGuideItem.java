/*
 * A grid tile that shows a guide instead of a camera. It inflates its own guide layout, and a tap
 * opens the CameraApMultiGuideDialog held in mGuideDialog instead of the selection or
 * remote-control behaviour of AbstractItem. Only a click listener is registered, so the base
 * class's long-press and drag handlers are not attached to this tile.
 */
package com.draratro.playmemories.mobile.multi.xp.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.IDroppable;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.page.CameraApMultiGuideDialog;

public class GridViewGuideItem extends AbstractItem implements View.OnClickListener {
    /**
     * Must be assigned before the first tap, because onClick reads its dialog directly.
     */
    public CameraApMultiGuideDialog mGuideDialog;

    public GridViewGuideItem(Activity activity, BaseCamera camera, EnumCameraGroup group, GridViewActionMode gridViewActionMode,
            IDroppable droppable, MessageDialog messageDialog) {
        super(activity, camera, group, gridViewActionMode, droppable, messageDialog);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        mCamera.isEnabled();
        if (!mActivity.isFinishing()) {
            CameraApMultiGuideDialog guideDialog = mGuideDialog;
            // Show the guide dialog only if it is not already showing
            if (AdbAssert.isFalse(guideDialog.mDialog.isShowing())) {
                guideDialog.mDialog.show();
                // Line spacing is applied after show, so the content text view is looked up in the
                // dialog that is now showing.
                GUIUtil.setLineSpacing((TextView) guideDialog.mDialog.findViewById(R.id.camera_ap_guide_content_text));
            }
        }
    }

    @Override
    public final void onCreate() {
        mLayout = (RelativeLayout) ((LayoutInflater) mActivity.getSystemService("layout_inflater")).inflate(R.layout.camera_ap_multi_gridview_guide_item, null);
        mLayout.setOnClickListener(this);
        // The layout is inflated and the click listener set before the base onCreate runs.
        super.onCreate();
    }
}
