/*
 * Shows or hides the group-owner icon in an item's layout, based on whether the bound camera
 * reports itself as group owner. onCreate finds the icon view, marks the controller bound and runs
 * a first update. setCamera runs update again after the camera is swapped. update does nothing
 * before binding or after destruction, so a setCamera call that arrives before onCreate is
 * harmless.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;

import kotlin.text.StringsKt__AppendableKt;

public final class GroupOwner extends AbstractController {
    public final AbstractItem mItem;

    public ImageView mGroupOwner;
    /**
     * Set once the icon view has been found. It keeps update from touching a null view.
     */
    public volatile boolean mBinded;

    public GroupOwner(final Activity activity, final BaseCamera camera, final AbstractItem item, final EnumCameraGroup group) {
        super(activity, camera, group);
        StringsKt__AppendableKt.trace();
        mItem = item;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mGroupOwner = (ImageView) mItem.mLayout.findViewById(R.id.multi_liveview_individual_go_icon);
        mBinded = true;
        update();
    }

    @Override
    public final void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        super.setCamera(camera);
        update();
    }

    public final void update() {
        if (mDestroyed || !mBinded) {
            return;
        }

        if (mCamera.isGroupOwner()) {
            mGroupOwner.setVisibility(View.VISIBLE);
        } else {
            mGroupOwner.setVisibility(View.GONE);
        }
    }
}
