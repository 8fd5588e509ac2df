/*
 * Binds the manual focus seek bar and, on phones, fades its bar-and-labels container with an
 * automatically dismissing animation. bindView sets the bar's max and progress and hides the phone
 * container. The animation listener tracks whether a fade is running, so a rebind during a fade
 * restarts it on the new container. showWithAnimation only starts a fade once the views are bound,
 * a container exists and the FocalPosition property can be read.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;

import kotlin.text.StringsKt__AppendableKt;

public class ManualFocusSeekBar extends AbstractController implements Animation.AnimationListener {
    public RelativeLayout mAnimatedLayout;
    /**
     * True from the animation's start callback until its end callback.
     */
    public volatile boolean mAnimating;
    /**
     * Set by ManualFocusZoomSwitchController, which also adds the same labels controller to this
     * controller's child list.
     */
    public ManualFocusLabels mLabels;
    public SeekBar mSeekBar;
    public volatile boolean mViewBound;

    public ManualFocusSeekBar(Activity activity, BaseCamera baseCamera, EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumCameraGroup);
    }

    public final void bindView(int max, int progress) {
        RelativeLayout relativeLayout = this.mAnimatedLayout;
        if (relativeLayout != null) {
            // Stops any fade on the previous container before the reference is replaced.
            relativeLayout.clearAnimation();
        }
        // Only phones get an animated container. Elsewhere mAnimatedLayout stays null, so
        // showWithAnimation returns at once.
        if (QrUtil.isPhone()) {
            RelativeLayout relativeLayout2 = (RelativeLayout) this.mActivity.findViewById(R.id.manual_focus_bar_and_labels);
            this.mAnimatedLayout = relativeLayout2;
            relativeLayout2.setVisibility(View.INVISIBLE);
        }
        SeekBar seekBar = (SeekBar) this.mActivity.findViewById(R.id.manual_focus_bar);
        this.mSeekBar = seekBar;
        seekBar.setMax(max);
        this.mSeekBar.setProgress(progress);
        this.mViewBound = true;
        // A fade interrupted by a rebind leaves mAnimating true, so it is started again on the
        // newly found container.
        if (this.mAnimating) {
            showWithAnimation();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The container is hidden only for an end that matches a tracked start.
        if (!this.mAnimating) {
            return;
        }
        this.mAnimating = false;
        this.mAnimatedLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.mAnimating = true;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        SeekBar seekBar = this.mSeekBar;
        // Keeps the bar's progress and max across the change. It falls back to 0 and 100 if no bar
        // has been bound yet.
        int progress = seekBar != null ? seekBar.getProgress() : 0;
        SeekBar seekBar2 = this.mSeekBar;
        bindView(seekBar2 != null ? seekBar2.getMax() : 100, progress);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView(100, 0);
    }

    public final void showWithAnimation() {
        if (!this.mViewBound || this.mAnimatedLayout == null || !canGet(EnumDevicePropCode.FocalPosition)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Animation createAutomaticallyDismissAnimation = GUIUtil.createAutomaticallyDismissAnimation();
        createAutomaticallyDismissAnimation.setAnimationListener(this);
        this.mAnimatedLayout.startAnimation(createAutomaticallyDismissAnimation);
    }
}
