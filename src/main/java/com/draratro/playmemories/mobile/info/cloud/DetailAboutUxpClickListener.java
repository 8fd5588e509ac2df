/*
 * Click handler that first saves the do-not-show-again choice if it is checked, then opens the
 * cloud app's Play Store page, whether or not the app is installed.
 */
package com.draratro.playmemories.mobile.info.cloud;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the cloud app's store page, which describes it.
 */
public final class DetailAboutUxpClickListener implements View.OnClickListener {
    private final AtomicBoolean mDoNotShowAgain;
    private final Activity mActivity;

    public DetailAboutUxpClickListener(AtomicBoolean doNotShowAgain, Activity activity) {
        mDoNotShowAgain = doNotShowAgain;
        mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        CloudInductionHelper.saveDoNotShowAgain(mDoNotShowAgain);
        CloudInductionHelper.startGoogleStore(mActivity);
    }
}
