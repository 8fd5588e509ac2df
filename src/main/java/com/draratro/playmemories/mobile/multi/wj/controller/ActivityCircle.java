/*
 * Shows and hides a full-screen processing overlay with a circle in the host activity. show and
 * dismiss flip the mClientBusy flag on the UI thread and call update, which sets the overlay's
 * visibility to match. onCreate and onConfigurationChanged look the two views up again and call
 * update, so a rebuilt layout shows the current state.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import kotlin.text.StringsKt__AppendableKt;

public final class ActivityCircle extends AbstractAggregatedController
{
    /**
     * True while the overlay should be showing. Changed only inside the runnables posted by show
     * and dismiss.
     */
    public boolean mClientBusy;
    public RelativeLayout mProcessingScreen;
    public RelativeLayout mProcessingScreenCircle;

    public ActivityCircle(final Activity activity, final EnumCameraGroup enumCameraGroup) {
        super(activity, enumCameraGroup);
    }

    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Acts only when the flag is set, as checked by AdbAssert.isTrue, so a repeated
                // dismiss, or one with no show before it, leaves the state as it is.
                if (!AdbAssert.isTrue(ActivityCircle.this.mClientBusy)) {
                    return;
                }
                ActivityCircle.this.mClientBusy = false;
                ActivityCircle.this.update();
            }
        });
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mProcessingScreen = (RelativeLayout)this.mActivity.findViewById(R.id.processing_screen);
        this.mProcessingScreenCircle = (RelativeLayout)this.mActivity.findViewById(R.id.processing_screen_circle);
        this.update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mProcessingScreen = (RelativeLayout)this.mActivity.findViewById(R.id.processing_screen);
        this.mProcessingScreenCircle = (RelativeLayout)this.mActivity.findViewById(R.id.processing_screen_circle);
        this.update();
    }

    public final void show() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Mirrors dismiss: a show while already busy is ignored, so calls do not nest and
                // one dismiss ends any number of shows.
                if (!AdbAssert.isFalse(ActivityCircle.this.mClientBusy)) {
                    return;
                }
                ActivityCircle.this.mClientBusy = true;
                ActivityCircle.this.update();
            }
        });
    }

    /**
     * Does nothing when there is no activity or the activity is finishing. Views change only when
     * their visibility differs from the target, and nothing happens before onCreate has found the
     * overlay view.
     */
    public final void update() {
        if (this.mActivity == null) {
            return;
        }
        if (this.mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        if (this.mClientBusy) {
            StringsKt__AppendableKt.trace();
            if (this.mProcessingScreen != null && this.mProcessingScreen.getVisibility() != View.VISIBLE) {
                this.mProcessingScreen.setVisibility(View.VISIBLE);
                this.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                // While busy, the overlay carries GUIUtil.DO_NOTHING_TOUCH_LISTENER; the listener
                // is removed again when the overlay is hidden.
                this.mProcessingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
            }
            return;
        }
        StringsKt__AppendableKt.trace();
        // Hiding sets only the outer overlay to GONE and leaves the circle's own visibility at
        // VISIBLE.
        if (this.mProcessingScreen != null && this.mProcessingScreen.getVisibility() == View.VISIBLE) {
            this.mProcessingScreenCircle.setVisibility(View.VISIBLE);
            this.mProcessingScreen.setVisibility(View.GONE);
            this.mProcessingScreen.setOnTouchListener(null);
        }
    }
}
