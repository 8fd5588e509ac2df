/*
 * Shows the camera's zoom position on a seek bar that the user cannot drag and that fades out by
 * itself after each update on phones. On tablets the bar stays opaque. bindView finds the bar
 * again after each configuration change and carries the progress over. The animation callbacks
 * keep mAnimating current, so a fade that was running when the view was rebound starts again on
 * the new view.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.zoom;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;

public class ZoomBarController extends AbstractController implements Animation.AnimationListener {
    public SeekBar mZoomBar;
    /**
     * Set by onAnimationStart and cleared by onAnimationEnd. bindView reads it to decide whether
     * the freshly bound bar must start fading again.
     */
    public volatile boolean mAnimating;

    public ZoomBarController(final Activity activity) {
        super(activity);
    }

    public final void bindView(final int position) {
        // Stops any animation still attached to the previous bar before the field is pointed at
        // the newly found view.
        if (mZoomBar != null) {
            mZoomBar.clearAnimation();
        }
        mZoomBar = (SeekBar) mActivity.findViewById(R.id.zoom_bar);
        // On phones the bar starts hidden. ZoomButtonController makes it visible when a zoom
        // button is pressed.
        if (QrUtil.isPhone()) {
            mZoomBar.setVisibility(View.INVISIBLE);
        }
        // A disabled SeekBar ignores touches, so the progress changes only when code sets it.
        mZoomBar.setEnabled(false);
        mZoomBar.setProgress(position);
        // Restarts the fade when the view is rebound in the middle of one, for example on rotation
        // during the fade.
        if (mAnimating) {
            showWithAnimation();
        }
    }

    public final void showWithAnimation() {
        // Alpha is reset to 1 on every call, so a bar already faded to 0 by onAnimationEnd
        // reappears before the next fade begins.
        mZoomBar.setAlpha(1f);
        if (QrUtil.isTablet()) {
            return;
        }
        final Animation animation = GUIUtil.createAutomaticallyDismissAnimation();
        animation.setAnimationListener(this);
        mZoomBar.startAnimation(animation);
    }

    // ==========================================================================================
    // life cycle

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView(0);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the current progress across the rebind. It falls back to 0 when no bar has been
        // bound yet.
        bindView(mZoomBar != null ? mZoomBar.getProgress() : 0);
    }

    // ==========================================================================================
    // override Animation.AnimationListener

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        mAnimating = true;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        mAnimating = false;
        // The bar is hidden through alpha rather than visibility, so showWithAnimation only needs
        // to restore alpha.
        mZoomBar.setAlpha(0f);
    }
}
