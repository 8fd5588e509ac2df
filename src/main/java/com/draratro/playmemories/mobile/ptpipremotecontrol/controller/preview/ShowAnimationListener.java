/*
 * Follows the show animation of an OperationIconsController's icon layout.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview;

import android.animation.Animator;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

public final class ShowAnimationListener implements Animator.AnimatorListener {
    public final OperationIconsController mController;

    public ShowAnimationListener(final OperationIconsController controller) {
        this.mController = controller;
    }

    /**
     * The icons become visible and enabled as soon as the animation starts, while mIsShowing turns
     * true only when it ends. Cancel and repeat report through AdbAssert.notImplemented.
     */
    public final void onAnimationStart(final Animator animation) {
        this.mController.show();
        this.mController.mIsAnimating = true;
    }

    public final void onAnimationCancel(final Animator animation) {
        AdbAssert.notImplemented();
    }

    public final void onAnimationEnd(final Animator animation) {
        this.mController.mIsAnimating = false;
        this.mController.mIsShowing = true;
    }

    public final void onAnimationRepeat(final Animator animation) {
        AdbAssert.notImplemented();
    }
}
