/*
 * Builds a single alert dialog that shows a scrollable guide view. GuideComponent opens it. It is
 * created in onCreate and dismissed in onDestroy, so mDialog is null until onCreate has run.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;

public final class GuideDialog extends AbstractAggregatedController {
    public AlertDialog mDialog;

    public GuideDialog(final Activity activity) {
        super(activity, EnumCameraGroup.All);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The throwaway LinearLayout only supplies layout parameters; attachToRoot is false, so
        // the view stays unattached and can be wrapped for scrolling.
        final View guideView = inflater.inflate(2130903086, new LinearLayout(mActivity), false);
        final View scrollable = GUIUtil.makeScrollable(guideView, mActivity);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(2131165506);
        builder.setView(scrollable);
        // A null listener leaves the positive button with the dialog's default behaviour of
        // dismissing.
        builder.setPositiveButton(2131165885, null);
        mDialog = builder.create();
        mDialog.setOwnerActivity(mActivity);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog from outliving its owner activity.
        mDialog.dismiss();
    }
}
