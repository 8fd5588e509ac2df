/*
 * Turns the hardware camera, focus, menu and back keys into events on the shared router, sent for
 * all camera groups. Down and up presses are tracked with flags, so a held key raises a single
 * down event and the matching up event clears the flag. The back key, from the system or from an
 * on-screen back button bound to the layout, is first offered to router listeners. If none
 * consumes it, multi-camera mode switches to the multi-camera screen, while single mode asks for
 * confirmation and adds a warning when a postview download is running. A nested listener keeps the
 * downloading flag in step with the postview downloader.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.did.EnumMediaServerSupport;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class HardwareKeyController extends AbstractController {

    /**
     * Set on the first KEYCODE_CAMERA down and cleared on its up, so auto-repeated downs are not
     * sent again.
     */
    public boolean mCameraKeyDown;
    /**
     * The same press tracking for KEYCODE_FOCUS.
     */
    public boolean mFocusKeyDown;

    // This listener is called when download is started and finished.
    public PostviewDownloaderListener mPostViewDownloaderListener;
    /**
     * The download listener is added in onCreate and removed in onDestroy only when this is
     * non-null.
     */
    public PostviewDownloader mPostViewDownloader;
    /**
     * Written by PostviewDownloaderListener and read by onBackPressed to extend the confirmation
     * message.
     */
    public AtomicBoolean mIsDownloading;

    public App mApp;

    public RelativeLayout mBackKey;
    public AlertDialog mShootingFinishConfirmDialog;

    public HardwareKeyController(final Activity activity, final BaseCamera camera, final EnumCameraGroup gr) {
        super(activity, camera, gr);
    }

    /**
     * Run again on configuration change so the field points at the view in the activity's current
     * layout; in multi mode the key is hidden and gets no click listener.
     */
    public final void bindView() {
        this.mBackKey = (RelativeLayout)this.mActivity.findViewById(R.id.remote_control_activity_single_back_key);
        if (CameraManagerUtil.isMultiMode()) {
            this.mBackKey.setVisibility(View.GONE);
        } else {
            this.mBackKey.setVisibility(View.VISIBLE);
            this.mBackKey.setOnClickListener(new View.OnClickListener() {

                @Override // android.view.View$OnClickListener
                public final void onClick(final View v) {
                    // The on-screen key takes the same path as the system back key.
                    HardwareKeyController.this.onBackPressed();
                }
            });
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onBackPressed() {
        // Children see the key first, even when the activity is finishing.
        super.onBackPressed();
        StringsKt__AppendableKt.verbose();

        if (this.mActivity.isFinishing()) {
            return;
        }

        // A router listener that returns true consumes the key, and no screen change or dialog
        // follows.
        if (this.mEventRooter.notifyEvent(EnumEventRooter.BackKeyDown, null, false, EnumCameraGroup.All)) {
            return;
        }

        if (CameraManagerUtil.isMultiMode()) {
            // Live view drawing is asked to stop before the multi-camera screen starts and this
            // activity finishes.
            this.mEventRooter.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
            new MultiActivityStarter(this.mActivity).startActivity();
            this.mActivity.finish();
        } else {
            String message = this.mActivity.getString(R.string.STRID_shooting_finish_confirm_msg);
            // With a download running, the dialog shows the finish question and, on a new line,
            // the transfer-cancel warning.
            if (this.mIsDownloading.get()) {
                message = message + "\n" + this.mActivity.getString(R.string.STRID_shooting_cancel_transfer_postview_confirm_msg);
            }

            // The dialog is not cancelable, so the user must choose OK or Cancel; Cancel only
            // closes it, since its listener is null.
            this.mShootingFinishConfirmDialog = new AlertDialog.Builder(this.mActivity).setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                @Override // android.content.DialogInterface$OnClickListener
                public final void onClick(final DialogInterface dialog, final int which) {
                    // OK finishes the activity only when the camera's device description reports
                    // media server support as ENABLE; otherwise only the tracker call runs and the
                    // activity stays open.
                    if (HardwareKeyController.this.mCamera.mDdXml.mDidXml.mMediaServerSupport.equals(EnumMediaServerSupport.ENABLE)) {
                        HardwareKeyController.this.mActivity.finish();
                    } else {
                        Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
                    }
                }
            }).setNegativeButton(R.string.btn_cancel, null).setCancelable(false).create();

            this.mShootingFinishConfirmDialog.show();
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
        // The back key is bound again after the children have handled the change.
        this.bindView();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onCreate() {
        super.onCreate();
        // Binding comes after super.onCreate, so the router and client registrations exist before
        // the back key becomes clickable.
        this.bindView();

        if (this.mPostViewDownloader != null) {
            this.mPostViewDownloader.addListener(this.mPostViewDownloaderListener);
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onDestroy() {
        super.onDestroy();
        StringsKt__AppendableKt.trace();

        if (this.mPostViewDownloader != null) {
            this.mPostViewDownloader.removeListener(this.mPostViewDownloaderListener);
        }
        // Hiding the key and dropping its listener keeps a tap after destroy from reaching
        // onBackPressed.
        if (this.mBackKey != null) {
            this.mBackKey.setVisibility(View.GONE);
            this.mBackKey.setOnClickListener(null);
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final boolean onKeyDown(final int keycode, final KeyEvent event) {
        // The children's results are ignored; the return value comes only from the switch below,
        // unlike the base, which ORs them.
        super.onKeyDown(keycode, event);
        StringsKt__AppendableKt.trace();
        if (event == null) {
            StringsKt__AppendableKt.information();
        } else {
            event.toString();
            StringsKt__AppendableKt.information();
        }

        final EnumCameraGroup gr = EnumCameraGroup.All;
        switch (keycode) {
        default: break;
        case KeyEvent.KEYCODE_MENU:
            // 多重にキーダウンしている可能性があるが、そのチェックをしていない
            if (this.mEventRooter.notifyEvent(EnumEventRooter.MenuKeyDown, null, false, gr)) {
                return true;
            }

            final boolean backKeyFlag = this.mApp.mBackKeyFlag;
            return true;

        case KeyEvent.KEYCODE_FOCUS:
            // Only the first down of a press is sent; repeats while the key is held fall through
            // and return false.
            if (!this.mFocusKeyDown) {
                this.mFocusKeyDown = true;
                this.mEventRooter.notifyEvent(EnumEventRooter.FocusKeyDown, null, true, gr);
                return true;
            }
            break;

        case KeyEvent.KEYCODE_CAMERA:
            // Same single-down rule as the focus key.
            if (!this.mCameraKeyDown) {
                this.mCameraKeyDown = true;
                this.mEventRooter.notifyEvent(EnumEventRooter.CameraKeyDown, null, true, gr);
                return true;
            }
            break;
        }

        return false;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final boolean onKeyUp(final int keycode, final KeyEvent event) {
        // As in onKeyDown, the children's results do not affect the return value.
        super.onKeyUp(keycode, event);
        final EnumCameraGroup gr = EnumCameraGroup.All;
        StringsKt__AppendableKt.trace();
        event.toString();
        StringsKt__AppendableKt.information();

        switch (keycode) {
        case KeyEvent.KEYCODE_CAMERA:
            // Handled when a press was reported, or when the flags equal exactly FLAG_FROM_SYSTEM.
            if (!this.mCameraKeyDown && event.getFlags() != KeyEvent.FLAG_FROM_SYSTEM) {
                break;
            }
            // Clearing the flag lets the next press send a down event again.
            this.mCameraKeyDown = false;
            this.mEventRooter.notifyEvent(EnumEventRooter.CameraKeyUp, null, true, gr);
            return true;

        case KeyEvent.KEYCODE_FOCUS:
            // Focus up follows the same rule as camera up.
            if (!this.mFocusKeyDown && event.getFlags() != KeyEvent.FLAG_FROM_SYSTEM) {
                break;
            }
            this.mFocusKeyDown = false;
            this.mEventRooter.notifyEvent(EnumEventRooter.FocusKeyUp, null, true, gr);
            return true;
        }

        return false;
    }

    /**
     * Shared with CameraButtonKeyListener; only KEYCODE_FOCUS and KEYCODE_CAMERA count.
     */
    public static boolean isCameraButton(final int keycode) {
        switch (keycode) {
        default: break;
        case KeyEvent.KEYCODE_FOCUS:
        case KeyEvent.KEYCODE_CAMERA:
            return true;
        }

        return false;
    }

    /**
     * Start and progress callbacks set controller.mIsDownloading; finished, failed and cancelled
     * callbacks clear it.
     */
    public static final class PostviewDownloaderListener implements IPostviewDownloaderListener {

        public final HardwareKeyController controller;

        public PostviewDownloaderListener(final HardwareKeyController controller) {
            this.controller = controller;
        }

        @Override // com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener
        public final void onDownloadCancelled() {
            controller.mIsDownloading.set(false);
        }

        @Override // com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener
        public final void onDownloadFailed(final EnumMessageId messageId) {
            controller.mIsDownloading.set(false);
        }

        @Override // com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener
        public final void onDownloadNumberChanged(final long downloadNumber) {
        }

        @Override // com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener
        public final void onDownloadStarted() {
            controller.mIsDownloading.set(true);
        }

        @Override // com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener
        public final void onDownloaded() {
            controller.mIsDownloading.set(false);
        }

        @Override // com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener
        public final void onProgressChanged(final long totalDownloadBytes, final long currentDownloadBytes, final String fileName) {
            // Progress also marks the download as running, so the flag is true even if no start
            // callback came first.
            if (!controller.mIsDownloading.get()) {
                controller.mIsDownloading.set(true);
            }
        }

        @Override // com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener
        public final void onRegistered() {
        }
    }
}
