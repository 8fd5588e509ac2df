/*
 * Builds an alert dialog on creation that holds the camera access-point connection guide inside a
 * scroll view, with a title and an OK button, and dismisses it on destruction. The dialog is only
 * built here, not shown. mDialog stays null until onCreate runs, so onDestroy relies on that call
 * order.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.page;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;

public final class CameraApMultiGuideDialog extends AbstractAggregatedController {
    public AlertDialog mDialog;

    public CameraApMultiGuideDialog(final Activity activity, final EnumCameraGroup group) {
        super(activity, group);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final Activity activity = mActivity;
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The throwaway LinearLayout parent lets the inflater resolve the root's layout params,
        // while attachToRoot false keeps the view detached.
        final View contentView = inflater.inflate(R.layout.camera_ap_guide_content, new LinearLayout(activity), false);
        final ScrollView scrollView = GUIUtil.makeScrollable(contentView, activity);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.STRID_guide_to_connect);
        builder.setView(scrollView);
        // A null listener still closes the dialog when OK is pressed.
        builder.setPositiveButton(R.string.ok, null);
        mDialog = builder.create();
        mDialog.setOwnerActivity(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
    }
}
