/*
 * Binds the near and far manual focus buttons to one shared ManualFocusButtonTouchListener, which
 * it creates and adds to mControllers. The binding is redone on create and on every configuration
 * change, so the listener stays attached to the buttons now in the layout.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import android.content.res.Configuration;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;

import kotlin.text.StringsKt__AppendableKt;

// Manual Focus用の+/-ボタン
public final class ManualFocusButtons extends AbstractController {
    public final ManualFocusButtonTouchListener mOnTouchListener;
    public ImageButton mFarButton;
    public ImageButton mNearButton;

    public ManualFocusButtons(final RemoteControlActivity remoteControlActivity, final ProcessingController processingController, final ManualFocusSeekBar manualFocusSeekBar) {
        super(remoteControlActivity);
        this.mOnTouchListener = new ManualFocusButtonTouchListener(remoteControlActivity, processingController, manualFocusSeekBar);
        this.mControllers.add(mOnTouchListener);
    }

    /**
     * mNearButton and mFarButton stay null until this runs; ManualFocusController.update checks
     * them before changing their enabled state.
     */
    public final void bindView() {
        StringsKt__AppendableKt.trace();
        this.mNearButton = (ImageButton)this.mActivity.findViewById(R.id.manual_focus_near);
        this.mFarButton = (ImageButton)this.mActivity.findViewById(R.id.manual_focus_far);
        // Both buttons share one listener, which tells them apart by view id.
        this.mNearButton.setOnTouchListener(this.mOnTouchListener);
        this.mFarButton.setOnTouchListener(this.mOnTouchListener);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.bindView();
    }
}
