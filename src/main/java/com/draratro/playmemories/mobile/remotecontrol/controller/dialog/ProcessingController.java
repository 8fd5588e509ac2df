/*
 * Shows a full-screen processing overlay whenever either the app side or the camera side is busy.
 * mClientBusy is set by show() and cleared by dismiss(), or by a final change-function or format
 * result; mServerBusy is derived from camera status in onCameraStatusChanaged. show() and
 * dismiss() post their changes to the UI thread, and update() reads both flags to toggle the
 * overlay views. The views are looked up in onCreate and again after each configuration change, so
 * update() always works on the current layout.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;

import java.util.EnumSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class ProcessingController extends AbstractController {
    /**
     * Changed only inside the UI-thread runnables of show() and dismiss().
     */
    public boolean mClientBusy;

    /**
     * Derived from camera status ordinals; changed only on a transition so update() is not rerun
     * needlessly.
     */
    public boolean mServerBusy;

    public EnumCameraStatus mCurrentStatus;

    public RelativeLayout mProcessingScreen;

    public RelativeLayout mProcessingScreenCircle;

    public ProcessingController(final Activity activity, final EnumSet<EnumWebApiEvent> enumSetOfWebApiEvent) {
        super(activity, enumSetOfWebApiEvent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // If the layout lacks the overlay, mProcessingScreen is null and update() leaves the views
        // alone.
        mProcessingScreen = mActivity.findViewById(R.id.processing_screen);
        mProcessingScreenCircle = mActivity.findViewById(R.id.processing_screen_circle);

        update();
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        if (mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        // Ordinal 1 carries a CameraStatus, 18 a function-change result and 9 a format status.
        // Only a final Success or Failure ends the client-busy state; other result values leave
        // the overlay as it is.
        switch (event.ordinal()) {
        case 1:
            onCameraStatusChanaged(((CameraStatus) object).mCurrentStatus);
            return;
        case 18:
            EnumChangeCameraFunctionResult changeCameraFunctionResult = (EnumChangeCameraFunctionResult) object;
            if (EnumChangeCameraFunctionResult.Success == changeCameraFunctionResult || EnumChangeCameraFunctionResult.Failure == changeCameraFunctionResult) {
                dismiss();
            }
            return;
        case 9:
            EnumFormatStatus formatStatus = (EnumFormatStatus) object;
            if (EnumFormatStatus.Success == formatStatus || EnumFormatStatus.Failure == formatStatus) {
                dismiss();
            }
            return;
        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    @Override
    public void setupSucceeded(final Camera camera) {
        StringsKt__AppendableKt.trace();
        onCameraStatusChanaged(mWebApiEvent.getCameraStatus());
        update();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A configuration change can replace the views, so they are looked up again and update()
        // reapplies the current flags to them.
        mProcessingScreen = mActivity.findViewById(R.id.processing_screen);
        mProcessingScreenCircle = mActivity.findViewById(R.id.processing_screen_circle);

        update();
    }

    public void onCameraStatusChanaged(final EnumCameraStatus status) {
        // Same status as before: nothing to recompute.
        if (mCurrentStatus == status) {
            return;
        }

        mCurrentStatus = status;
        StringsKt__AppendableKt.trace$1();

        // The first group of ordinals sets mServerBusy and the second clears it, each only on an
        // actual change. For example, ordinal 2 while already busy breaks out with no update(),
        // while ordinal 4 while busy clears the flag and redraws.
        switch (mCurrentStatus.ordinal()) {
        case 2:
        case 3:
        case 5:
        case 6:
        case 8:
        case 9:
        case 10:
        case 12:
        case 13:
        case 14:
        case 16:
        case 17:
        case 18:
        case 20:
        case 21:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
            if (mServerBusy) {
                break;
            }

            StringsKt__AppendableKt.trace();
            mServerBusy = true;
            StringsKt__AppendableKt.debug();
            update();
            return;

        case 4:
        case 11:
        case 15:
        case 19:
        case 22:
        case 28:
        case 29:
        case 30:
        case 31:
            if (!mServerBusy) {
                break;
            }

            StringsKt__AppendableKt.trace();
            mServerBusy = false;
            StringsKt__AppendableKt.debug();
            update();
            return;

        case 7:
            // busy only while neither continuous nor bulb shooting can be started or stopped
            if (EnumCameraStartStopOperation.ContShooting.canStart() ||
                EnumCameraStartStopOperation.ContShooting.canStop() ||
                EnumCameraStartStopOperation.BulbShooting.canStart() ||
                EnumCameraStartStopOperation.BulbShooting.canStop()) {
                // If any of the four operations is possible, the camera is treated as not busy;
                // e.g. ContShooting.canStop() true clears mServerBusy, while all four false sets
                // it.
                if (mServerBusy) {
                    mServerBusy = false;
                    StringsKt__AppendableKt.debug();
                    update();
                    return;
                }
            } else {
                if (!mServerBusy) {
                    mServerBusy = true;
                    StringsKt__AppendableKt.debug();
                    update();
                    return;
                }
            }
            break;

        // Unlisted ordinals such as 0 or 1 assert and leave mServerBusy unchanged.
        default:
            Objects.toString(mCurrentStatus);
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    public void show() {
        StringsKt__AppendableKt.trace();
        // A second show() before dismiss() trips the isFalse assertion and returns without another
        // update().
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!AdbAssert.isFalse(mClientBusy)) {
                    return;
                }

                mClientBusy = true;
                update();
            }
        });
    }

    public void dismiss() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // dismiss() without an earlier show(), such as a format result arriving on its
                // own, trips the assertion and changes nothing.
                if(!AdbAssert.isTrue(mClientBusy)) {
                    return;
                }

                mClientBusy = false;
                update();
            }
        });
    }

    public void update() {
        // No overlay changes once the activity is gone or finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        new StringBuilder("mClientBusy:").append(mClientBusy);
        new StringBuilder("mServerBusy:").append(mServerBusy);
        StringsKt__AppendableKt.trace$1();

        // The overlay is hidden only when both flags are clear; client false with server true
        // still shows it.
        if (!mClientBusy && !mServerBusy) {
            StringsKt__AppendableKt.trace();
            // Acts only on a visibility change, so repeated update() calls do not reset the touch
            // listener.
            if ((mProcessingScreen != null) && (mProcessingScreen.getVisibility() == View.VISIBLE)) {
                mProcessingScreenCircle.setVisibility(View.VISIBLE);
                mProcessingScreen.setVisibility(View.GONE);
                mProcessingScreen.setOnTouchListener(null);
            }
        }
        else {
            StringsKt__AppendableKt.trace();
            if ((mProcessingScreen != null) && (mProcessingScreen.getVisibility() != View.VISIBLE)) {
                mProcessingScreen.setVisibility(View.VISIBLE);
                mProcessingScreenCircle.setVisibility(View.VISIBLE);
                // While shown, the overlay carries GUIUtil.DO_NOTHING_TOUCH_LISTENER; hiding it
                // removes the listener.
                mProcessingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
            }
        }
    }
}
