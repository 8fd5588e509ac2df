/*
 * Shows a spinner progress dialog that cannot be cancelled while the camera reports certain busy
 * statuses, and hides it otherwise. A camera status arrives either as a CameraStatus payload
 * through notifyEvent or is read from mWebApiEvent in setupSucceeded. onCameraStatusChanaged maps
 * the status to mBusy, and update() shows or hides the dialog to match mBusy. bindView must create
 * the dialog before update() can show it, and a configuration change dismisses the old dialog and
 * builds a new one.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController$1;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.EnumSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class ProcessingAndMessageController extends AbstractController {
    /**
     * Last status received; used to skip repeated statuses and to choose the dialog message in
     * update().
     */
    public EnumCameraStatus mCurrentStatus;

    /**
     * Set only for status ordinals 8 and 28 and cleared for the other listed ordinals; update()
     * shows the dialog while it is true.
     */
    public boolean mBusy;

    /**
     * Null until onCreate runs bindView; replaced on every configuration change and otherwise
     * reused across show and hide.
     */
    public ProgressDialog mProgressDialog;

    public ProcessingAndMessageController(final Activity activity, final EnumSet<EnumWebApiEvent> enumSetOfWebApiEvent) {
        super(activity, enumSetOfWebApiEvent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The dialog must exist before update(), because a busy update() without a dialog does
        // nothing.
        bindView();
        update();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing to dismiss if bindView never ran.
        if (mProgressDialog == null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        mProgressDialog.dismiss();
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        if (mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        // Only ordinal 1 is handled, and its payload is cast to CameraStatus; any other subscribed
        // event hits the assertion.
        switch (event.ordinal()) {
        case 1:
            onCameraStatusChanaged(((CameraStatus) object).mCurrentStatus);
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
        // Reads the current status directly instead of waiting for the next event; update() is
        // called again because onCameraStatusChanaged returns early when the status is unchanged.
        onCameraStatusChanaged(mWebApiEvent.getCameraStatus());
        update();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // bindView() replaces mProgressDialog, so the old dialog must be dismissed first. Otherwise
        // nothing would hold a reference to dismiss it later.
        if (ProcessingAndMessageController.this.mProgressDialog != null) {
            StringsKt__AppendableKt.trace();
            ProcessingAndMessageController.this.mProgressDialog.dismiss();
        }

        bindView();
        update();
    }

    public void bindView() {
        // Each call creates a new dialog, so any earlier one must be dismissed first or it is left
        // on screen with no reference.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the back key does not close it; only hide() or dismiss() from this
        // controller does.
        mProgressDialog.setCancelable(false);

        mProgressDialog.setOwnerActivity(mActivity);
        mProgressDialog.setOnKeyListener(new HardwareKeyController$1());

        // In multi mode, touches outside the dialog pass to windows behind it and the background
        // is not dimmed, so the rest of the screen stays usable.
        if (CameraManagerUtil.isMultiMode()) {
            Window window = mProgressDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void onCameraStatusChanaged(final EnumCameraStatus status) {
        // Repeated statuses are ignored, e.g. two events in a row carrying the same status run
        // update() only once.
        if (mCurrentStatus == status) {
            return;
        }
        mCurrentStatus = status;
        StringsKt__AppendableKt.trace$1();
        // An ordinal not listed, such as 0 or 1, hits the assertion and leaves mBusy unchanged,
        // although mCurrentStatus has already been replaced.
        switch (mCurrentStatus.ordinal()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 29:
            case 30:
            case 31:
                mBusy = false;
                update();
                return;
            case 8:
            case 28:
                // statuses that show the progress dialog
                mBusy = true;
                update();
                return;
            default:
                Objects.toString(mCurrentStatus);
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    public void update() {
        // A finishing activity gets no dialog changes.
        if (mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace();
        if (mBusy) {
            // Busy with no dialog yet shows nothing.
            if (mActivity.isFinishing() || !AdbAssert.isNotNull(mProgressDialog)) {
                return;
            }
            StringsKt__AppendableKt.trace();
            // StillPostProcessing shows the processing text and SuperSlowRecPreparing shows the
            // preparing text; any other busy status keeps the previous message and still shows the
            // dialog.
            if (mCurrentStatus == EnumCameraStatus.StillPostProcessing) {
                mProgressDialog.setMessage(mActivity.getText(R.string.STRID_MSG_CAMERA_PROCESSING));
            }
            else if (mCurrentStatus == EnumCameraStatus.SuperSlowRecPreparing) {
                mProgressDialog.setMessage(mActivity.getText(R.string.STRID_PREPARING));
            }
            else {
                Objects.toString(mCurrentStatus);
                AdbAssert.shouldNeverReachHere();
            }
            mProgressDialog.show();
        }
        else if (mProgressDialog != null) {
            StringsKt__AppendableKt.trace();
            // hide() keeps the dialog for the next show(); it is only dismissed in onDestroy and
            // onConfigurationChanged.
            mProgressDialog.hide();
        }
    }
}
