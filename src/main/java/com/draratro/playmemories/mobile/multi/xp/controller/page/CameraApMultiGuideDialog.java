/*
 * Builds a dialog that shows a scrollable guide on connecting cameras in AP multi mode, with a
 * title and an OK button. The dialog is built in onCreate but not shown here, and onDestroy
 * dismisses it.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;

/**
 * カメラとAPマルチ接続をする方法をガイドするダイアログです。
 */
public final class CameraApMultiGuideDialog extends AbstractAggregatedController {

    public CameraApMultiGuideDialog(Activity activity, final EnumCameraGroup group) {
        super(activity, group);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The throwaway LinearLayout only supplies layout parameters for inflation; with
        // attachToRoot false the content is not added to it.
        final View contentView = ((LayoutInflater)this.mActivity.getSystemService("layout_inflater")).inflate(R.layout.camera_ap_guide_content,
                new LinearLayout(this.mActivity), false);
        final ScrollView scrollView = GUIUtil.makeScrollable(contentView, this.mActivity);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        builder.setTitle(R.string.STRID_guide_to_connect);
        builder.setView(scrollView);
        // A null listener means the OK button just closes the dialog.
        builder.setPositiveButton(R.string.ok, null);
        this.mDialog = builder.create();
        this.mDialog.setOwnerActivity(this.mActivity);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mDialog.dismiss();
    }

    public AlertDialog mDialog;
}
