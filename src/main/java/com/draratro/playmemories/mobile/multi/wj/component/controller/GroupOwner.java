/*
 * Shows a group-owner icon on one multi-camera item when the item's camera reports itself as group
 * owner, and hides it otherwise. The check runs again on creation and on each camera change.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

public final class GroupOwner extends AbstractController{
    public final AbstractItem mItem;
    public ImageView mGroupOwner;

    /**
     * Turns true once onCreate has found the icon, so a setCamera before that leaves update doing
     * nothing instead of touching a null view.
     */
    public volatile boolean mBinded;

    public GroupOwner(final Activity activity, final BaseCamera camera, final AbstractItem item, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);

        StringsKt__AppendableKt.trace();
        mItem = item;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mGroupOwner = (ImageView) mItem.mLayout.findViewById(R.id.multi_liveview_individual_go_icon);

        mBinded = true;
        update();
    }

    @Override
    public void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();

        super.setCamera(camera);

        update();
    }

    public void update() {
        if (mDestroyed) {
            return;
        }

        if (!mBinded) {
            return;
        }

        // GONE rather than INVISIBLE, so the icon takes no space in the item layout when the
        // camera is not the group owner.
        if (mCamera.isGroupOwner()) {
            mGroupOwner.setVisibility(View.VISIBLE);
        } else {
            mGroupOwner.setVisibility(View.GONE);
        }
    }
}
