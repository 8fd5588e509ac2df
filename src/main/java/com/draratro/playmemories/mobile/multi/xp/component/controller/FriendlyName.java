/*
 * Shows the camera's numbered friendly name in the item's text view, using a font loaded from the
 * app's assets. onCreate binds the view and sets the name, and setCamera refreshes it for the new
 * camera.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;

import kotlin.text.StringsKt__AppendableKt;

public final class FriendlyName extends AbstractController {
    public final AbstractItem mItem;
    public volatile boolean mBinded;
    public TextView mTextView;

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mTextView = (TextView) this.mItem.mLayout.findViewById(R.id.multi_liveview_individual_text);
        // The font is loaded from assets again each time onCreate runs.
        this.mTextView.setTypeface(Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf"));
        this.mBinded = true;
        // setCamera uses the same check, so it leaves the text alone before onCreate binds the
        // view or after destroy.
        if (!this.mDestroyed && this.mBinded) {
            this.mTextView.setText(CameraManagerUtil.getNumberedFriendlyName(this.mCamera));
        }
    }

    @Override
    public final void setCamera(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        super.setCamera(camera);
        if (!this.mDestroyed && this.mBinded) {
            // The name is refreshed after super.setCamera, so it comes from the camera now held in
            // mCamera.
            this.mTextView.setText(CameraManagerUtil.getNumberedFriendlyName(this.mCamera));
        }
    }

    public FriendlyName(Activity activity, BaseCamera camera, AbstractItem item, EnumCameraGroup group) {
        super(activity, camera, group);
        StringsKt__AppendableKt.trace();
        this.mItem = item;
    }
}
