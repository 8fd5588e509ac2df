/*
 * Binds the manual focus seek bar and, on phones, the container holding the bar and its labels,
 * keeping the bar's maximum and progress when views are found again after a configuration change.
 * On phones the container is hidden at bind time. showWithAnimation plays the animation built by
 * GUIUtil on it, and this class, as the animation listener, hides the container again when the
 * animation ends. When no container was bound, as on non-phone devices, showWithAnimation does
 * nothing.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;

import kotlin.text.StringsKt__AppendableKt;

public class ManualFocusSeekBar extends AbstractController implements Animation.AnimationListener {
    public SeekBar mSeekBar;
    public RelativeLayout mAnimatedLayout;
    public volatile boolean mViewBinded = false;

    public ManualFocusSeekBar(final Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // First bind uses a range of 100 with progress at 0.
        this.bindView(100, 0);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Carries the old bar's maximum and progress onto the newly found bar, falling back to 100
        // and 0 if none was bound yet.
        this.bindView(this.mSeekBar != null ? this.mSeekBar.getMax() : 100, this.mSeekBar != null ? this.mSeekBar.getProgress() : 0);
    }

    public final void bindView(final int max, final int progress) {
        // Stops any animation on the old container before the reference is replaced.
        if (this.mAnimatedLayout != null) {
            this.mAnimatedLayout.clearAnimation();
        }
        if (QrUtil.isPhone()) {
            this.mAnimatedLayout = (RelativeLayout) this.mActivity.findViewById(R.id.manual_focus_bar_and_labels);
            this.mAnimatedLayout.setVisibility(View.INVISIBLE);
        }
        this.mSeekBar = (SeekBar) this.mActivity.findViewById(R.id.manual_focus_bar);
        this.mSeekBar.setMax(max);
        this.mSeekBar.setProgress(progress);
        this.mViewBinded = true;
        // An animation that was running on the old view is restarted on the new container, so a
        // rotation mid-show keeps the bar visible.
        if (this.mAnimating) {
            this.showWithAnimation();
        }
    }

    /**
     * Assigned and added as a child controller by ManualFocusZoomSwitchController.
     */
    public ManualFocusLabels mLabels;
    public volatile boolean mAnimating = false;

    public final void showWithAnimation() {
        if (!this.mViewBinded || this.mAnimatedLayout == null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        final Animation animation = GUIUtil.createAutomaticallyDismissAnimation();
        animation.setAnimationListener(this);
        this.mAnimatedLayout.startAnimation(animation);
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        this.mAnimating = true;
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // なにもしない
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Only an animation still marked as running hides the container, and the flag is cleared
        // first so a second end callback does nothing.
        if (!this.mAnimating) {
            return;
        }
        this.mAnimating = false;
        this.mAnimatedLayout.setVisibility(View.INVISIBLE);
    }
}
