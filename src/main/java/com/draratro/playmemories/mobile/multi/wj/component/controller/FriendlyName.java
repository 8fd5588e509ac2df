/*
 * Shows the numbered friendly name of the item's camera in the item's text view, in a font loaded
 * from the app assets. The name is written once the view is bound in onCreate and again on each
 * camera change.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

public final class FriendlyName extends AbstractController {
    public final AbstractItem mItem;

    public TextView mTextView;

    /**
     * Set only after the text view is found and styled. setCamera skips writing until then, and
     * onCreate writes the name itself, so either call order leaves the right name shown.
     */
    public volatile boolean mBinded;

    public FriendlyName(final Activity activity, final BaseCamera camera, final AbstractItem item, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
        StringsKt__AppendableKt.trace();

        mItem = item;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mTextView = (TextView) mItem.mLayout.findViewById(R.id.multi_liveview_individual_text);
        // The typeface is created from the asset file each time onCreate runs.
        mTextView.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"));

        mBinded = true;
        if (!mDestroyed && mBinded) {
            mTextView.setText(CameraManagerUtil.getNumberedFriendlyName(mCamera));
        }
    }

    @Override
    public void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();

        super.setCamera(camera);

        if (!mDestroyed && mBinded) {
            mTextView.setText(CameraManagerUtil.getNumberedFriendlyName(mCamera));
        }
    }
}
