/*
 * Drives the on-screen zoom seek bar, which only displays zoom progress and cannot be dragged.
 * bindView looks the bar up in the activity again on create and on every configuration change,
 * carrying the old progress over to the new view. showWithAnimation makes the bar opaque and,
 * except on tablets, starts a self-dismissing animation. This class listens to that animation, so
 * mAnimating tracks whether it is running and the bar drops to alpha 0 when it ends.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.zoom;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;

public class ZoomBarController extends AbstractController implements Animation.AnimationListener
{
    /**
     * Set only between onAnimationStart and onAnimationEnd; bindView reads it to restart the
     * animation on a newly found view.
     */
    public volatile boolean mAnimating;
    /**
     * Null until the first bindView; after that, each call points it at the view the current
     * layout holds.
     */
    public SeekBar mZoomBar;

    public ZoomBarController(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.mAnimating = false;
        // Alpha 0 keeps the bar hidden after the animation until showWithAnimation sets it back to
        // 1.
        this.mZoomBar.setAlpha(0.0f);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        this.mAnimating = true;
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Progress is read from the old view before rebinding, so the new layout shows the same
        // zoom position; it stays 0 when no bar is bound yet.
        final ProgressBar mZoomBar = this.mZoomBar;
        int progress = 0;
        if (mZoomBar != null) {
            progress = mZoomBar.getProgress();
        }
        this.bindView(progress);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.bindView(0);
    }

    public final void bindView(final int progress) {
        final SeekBar mZoomBar = this.mZoomBar;
        if (mZoomBar != null) {
            // Stops any animation on the old view before the field moves to the new one.
            mZoomBar.clearAnimation();
        }
        this.mZoomBar = (SeekBar)this.mActivity.findViewById(R.id.zoom_bar);
        if (QrUtil.isPhone()) {
            // On phones the bar is made invisible, so only showWithAnimation brings it back through
            // its alpha.
            this.mZoomBar.setVisibility(View.INVISIBLE);
        }
        // Disabled, so the user cannot move it; only setProgress changes it.
        this.mZoomBar.setEnabled(false);
        this.mZoomBar.setProgress(progress);
        // If an animation was running when the layout changed, it restarts on the new view instead
        // of being lost.
        if (this.mAnimating) {
            this.showWithAnimation();
        }
    }

    public final void showWithAnimation() {
        this.mZoomBar.setAlpha(1.0f);
        // On tablets the zoom bar stays visible instead of fading out.
        if (QrUtil.isTablet()) {
            return;
        }
        final Animation automaticallyDismissAnimation = GUIUtil.createAutomaticallyDismissAnimation();
        // Registering this controller links mAnimating and the final alpha 0 to this animation's
        // start and end.
        automaticallyDismissAnimation.setAnimationListener(this);
        this.mZoomBar.startAnimation(automaticallyDismissAnimation);
    }
}
