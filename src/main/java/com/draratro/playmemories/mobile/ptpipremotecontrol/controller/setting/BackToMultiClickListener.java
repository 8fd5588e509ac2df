/*
 * Handles a click on the back-to-multi layout by starting the multi-camera screen through
 * MultiActivityStarter and finishing the current activity.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.multi.MultiActivityStarter;

public final class BackToMultiClickListener implements View.OnClickListener {
    public final BackToMultiController mController;

    public BackToMultiClickListener(final BackToMultiController backToMultiController) {
        this.mController = backToMultiController;
    }

    public final void onClick(final View v) {
        Activity activity = this.mController.mActivity;
        // mFinishRequested blocks repeated taps until BackToMultiController.update clears it. A
        // click is also ignored while the activity is finishing.
        if (!this.mController.mFinishRequested && !activity.isFinishing()) {
            this.mController.mFinishRequested = true;
            new MultiActivityStarter(activity).startActivity();
            activity.finish();
        }
    }
}
