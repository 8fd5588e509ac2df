/*
 * Click handler that saves the do-not-show-again choice if it is checked. It then starts the cloud
 * app when the device can launch it, or opens its Play Store page when it can't.
 */
package com.draratro.playmemories.mobile.info.cloud;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the cloud app on its storage screen, or its store page when it is not installed.
 */
public final class LaunchUxpClickListener implements View.OnClickListener {
    private final AtomicBoolean mDoNotShowAgain;
    private final Activity mActivity;

    public LaunchUxpClickListener(AtomicBoolean doNotShowAgain, Activity activity) {
        mDoNotShowAgain = doNotShowAgain;
        mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        CloudInductionHelper.saveDoNotShowAgain(mDoNotShowAgain);
        final Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(CloudInductionHelper.PACKAGE_NAME);
        // No launch intent means the package is not installed; the choice is already saved at this
        // point.
        if (intent == null) {
            CloudInductionHelper.startGoogleStore(mActivity);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("IEM_REQUEST", "SHOW_IEM_STORAGE");
        mActivity.startActivity(intent);
    }
}
