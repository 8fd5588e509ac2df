/*
 * Follows the hide animation of an OperationIconsController's icon layout and writes the
 * controller's mIsAnimating and mIsShowing flags as the animation starts and ends.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview;

import android.animation.Animator;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

public final class HideAnimationListener implements Animator.AnimatorListener {
    public final OperationIconsController mController;

    public HideAnimationListener(final OperationIconsController controller) {
        this.mController = controller;
    }

    public final void onAnimationStart(final Animator animation) {
        this.mController.mIsAnimating = true;
    }

    /**
     * Cancel and repeat are not expected here, and both report through AdbAssert.notImplemented.
     */
    public final void onAnimationCancel(final Animator animation) {
        AdbAssert.notImplemented();
    }

    /**
     * At the end, the layout is made invisible and disabled and the OSD layout gets system UI
     * value 2050, the same hidden state onConfigurationChanged sets. mIsShowing turns false here,
     * not at the start.
     */
    public final void onAnimationEnd(final Animator animation) {
        this.mController.mOperationIconsView.setVisibility(View.INVISIBLE);
        this.mController.mOperationIconsView.setEnabled(false);
        if (this.mController.mActivity != null) {
            this.mController.mActivity.findViewById(R.id.remote_control_activity_osd_layout).setSystemUiVisibility(2050);
        }
        this.mController.mIsAnimating = false;
        this.mController.mIsShowing = false;
    }

    public final void onAnimationRepeat(final Animator animation) {
        AdbAssert.notImplemented();
    }
}
