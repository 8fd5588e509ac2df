/*
 * Shows and hides a full-screen processing overlay with a progress circle, driven by the
 * mClientBusy flag. The show and dismiss methods post a flip of the flag to the UI thread. Each
 * asserts that the flag was in the opposite state and then calls update, which brings the views'
 * visibility in line with the flag. The views are looked up in onCreate and again after a
 * configuration change. While the overlay is visible, a do-nothing touch listener keeps touches
 * from reaching the views beneath it.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ProcessingController extends AbstractController {
    /**
     * Changed only inside the UI-thread runnables of show and dismiss, so update always reads it
     * on the UI thread.
     */
    public boolean mClientBusy;
    public RelativeLayout mProcessingScreen;
    public RelativeLayout mProcessingScreenCircle;

    public ProcessingController(final CommonActivity activity, final BaseCamera camera) {
        super(activity, camera, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
    }

    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Dismissing when not busy fails the assertion and changes nothing. Extra dismiss
                // calls therefore leave the overlay as it is.
                if (!AdbAssert.isTrue(mClientBusy)) {
                    return;
                }
                mClientBusy = false;
                update();
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }

    @Override
    public final void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
        StringsKt__AppendableKt.trace();
        // The views are fetched again after the change, and update then applies the current busy
        // state to the new views.
        mProcessingScreen = (RelativeLayout) mActivity.findViewById(R.id.processing_screen);
        mProcessingScreenCircle = (RelativeLayout) mActivity.findViewById(R.id.processing_screen_circle);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mProcessingScreen = (RelativeLayout) mActivity.findViewById(R.id.processing_screen);
        mProcessingScreenCircle = (RelativeLayout) mActivity.findViewById(R.id.processing_screen_circle);
        update();
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> changedProperties) {
        synchronized (this) {
            synchronized (this) {
            }
        }
    }

    public final void show() {
        StringsKt__AppendableKt.trace();
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Showing while already busy fails the assertion and returns, so repeated show
                // calls do not stack.
                if (!AdbAssert.isFalse(mClientBusy)) {
                    return;
                }
                mClientBusy = true;
                update();
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }

    public final void update() {
        // Guards calls made before an activity is attached or while it is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        new StringBuilder("mClientBusy:").append(mClientBusy);
        StringsKt__AppendableKt.trace$1();
        if (mClientBusy) {
            StringsKt__AppendableKt.trace();
            // A null screen means the views are not bound yet. An already visible screen needs no
            // work. Either way update can be called repeatedly without effect.
            if (mProcessingScreen == null || mProcessingScreen.getVisibility() == View.VISIBLE) {
                return;
            }
            mProcessingScreen.setVisibility(View.VISIBLE);
            mProcessingScreenCircle.setVisibility(View.VISIBLE);
            mProcessingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
            return;
        }
        StringsKt__AppendableKt.trace();
        // When not busy, work happens only if the overlay is currently visible. Calling update
        // while idle with a hidden overlay does nothing.
        if (mProcessingScreen == null || mProcessingScreen.getVisibility() != View.VISIBLE) {
            return;
        }
        mProcessingScreenCircle.setVisibility(View.VISIBLE);
        // The touch-blocking listener is removed together with the overlay.
        mProcessingScreen.setVisibility(View.GONE);
        mProcessingScreen.setOnTouchListener(null);
    }
}
