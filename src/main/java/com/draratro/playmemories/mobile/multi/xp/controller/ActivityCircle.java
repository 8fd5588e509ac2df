/*
 * Shows or hides a full-screen processing overlay with a spinner circle, driven by the mClientBusy
 * flag. show() and dismiss() set the flag on the UI thread and then call update(), which makes the
 * two views match the flag. onCreate() and onConfigurationChanged() look the views up in the
 * activity and call update() so an existing busy state is shown again. Calls to show() and
 * dismiss() are expected to alternate: each one only acts when the flag is in the opposite state.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;

import kotlin.text.StringsKt__AppendableKt;

public final class ActivityCircle extends AbstractAggregatedController {
    /**
     * True between a show() and the next dismiss(); it is read and written only inside UI-thread
     * runnables and update().
     */
    public boolean mClientBusy;
    public RelativeLayout mProcessingScreen;
    public RelativeLayout mProcessingScreenCircle;

    public ActivityCircle(Activity activity, EnumCameraGroup group) {
        super(activity, group);
    }

    /**
     * Posts the work to the UI thread, so the overlay changes later rather than before this
     * returns; callers may use it from any thread.
     */
    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Returns without change when AdbAssert.isTrue(mClientBusy) is false, so a dismiss
                // with no prior show leaves the overlay alone.
                if (!AdbAssert.isTrue(ActivityCircle.this.mClientBusy)) {
                    return;
                }
                ActivityCircle.this.mClientBusy = false;
                ActivityCircle.this.update();
            }
        });
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mProcessingScreen = (RelativeLayout) this.mActivity.findViewById(R.id.processing_screen);
        this.mProcessingScreenCircle = (RelativeLayout) this.mActivity.findViewById(R.id.processing_screen_circle);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mProcessingScreen = (RelativeLayout) this.mActivity.findViewById(R.id.processing_screen);
        this.mProcessingScreenCircle = (RelativeLayout) this.mActivity.findViewById(R.id.processing_screen_circle);
        update();
    }

    public final void show() {
        StringsKt__AppendableKt.trace();
        // Mirrors dismiss(). A second show() before a dismiss() fails the AdbAssert.isFalse check
        // and does nothing, so there is no nesting or counting of busy periods.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!AdbAssert.isFalse(ActivityCircle.this.mClientBusy)) {
                    return;
                }
                ActivityCircle.this.mClientBusy = true;
                ActivityCircle.this.update();
            }
        });
    }

    /**
     * Does nothing once the activity is finishing. It changes visibility only when the shown state
     * differs from mClientBusy, so repeated calls are cheap.
     */
    public final void update() {
        if (this.mActivity != null && !this.mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (this.mClientBusy) {
                StringsKt__AppendableKt.trace();
                // Acts only if the screen is found and not already visible. The touch listener is
                // attached only while the overlay is up.
                if (this.mProcessingScreen != null && this.mProcessingScreen.getVisibility() != View.VISIBLE) {
                    this.mProcessingScreen.setVisibility(View.VISIBLE);
                    this.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                    this.mProcessingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
                }
            } else {
                StringsKt__AppendableKt.trace();
                // Hiding removes the touch listener again, so the screen no longer receives that
                // handler once it is GONE.
                if (this.mProcessingScreen != null && this.mProcessingScreen.getVisibility() == View.VISIBLE) {
                    this.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                    this.mProcessingScreen.setVisibility(View.GONE);
                    this.mProcessingScreen.setOnTouchListener(null);
                }
            }
        }
    }
}
