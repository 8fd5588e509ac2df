/*
 * Runs the smartphone-sync flow with a camera. run checks that the current Wi-Fi SSID matches the
 * registered camera SSID and then attaches mContentSyncCameraListener; otherwise it disconnects
 * and shows a re-register dialog. When authentication succeeds, the listener builds a
 * CopyProgressDialog, creates a ContentSyncer with this object as its listener and starts it on
 * the thread pool. The syncer reports back through syncProgressChanged, which updates the dialog
 * or, at the end, dismisses it, disconnects and shows a result. mCamera marks a session in
 * progress and mSync holds the live syncer; removeListener and stop clear them.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.wifi.WifiSettingUtil;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wifi.sync.ContentSyncer;
import com.draratro.playmemories.mobile.wifi.sync.CopyProgressDialog;
import com.draratro.playmemories.mobile.wifi.sync.EnumSyncError;
import com.draratro.playmemories.mobile.wifi.sync.EnumSyncEvent;
import com.draratro.playmemories.mobile.wifi.sync.IContentSyncerListener;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentsSync extends AbstractCameraFunction implements IContentSyncerListener {
    /**
     * The last position and total passed to syncProgressChanged; disconnected replays them when it
     * aborts a running sync.
     */
    public int mPosition;
    public int mTotal;
    /**
     * Replaced with an empty list on each authenticationSucceeded; its size compared with the
     * reported total selects the completion message.
     */
    public ArrayList<String> mSyncFilePathList;
    /**
     * Shows the end-of-sync messages and supplies the activity used for the not-registered dialog.
     */
    public final PreviewingDialog mPreviewingDialog;
    /**
     * The syncer of the current session, or null after stop; disconnected reports an abort only
     * while this is set.
     */
    public ContentSyncer mSync;
    /**
     * Set by run when the SSID matches and cleared by removeListener; isRunning is true exactly
     * while this is non-null.
     */
    public BaseCamera mCamera;
    /**
     * Lets the completion handler act only once per session, even if several end events are
     * posted; reset when a new sync starts.
     */
    public boolean mIsFinished;

    public ContentsSync(final WiFiActivity activity, final DialogManager dialogManager, final PreviewingDialog previewingDialog) {
        super(activity, dialogManager);
        mPreviewingDialog = previewingDialog;
    }

    @Override
    public final boolean isRunning() {
        return mCamera != null;
    }

    /**
     * Continues only when a registered SSID exists and equals the current one; the sync then
     * starts later from the camera callbacks. Every other case falls through to the failure
     * dialog.
     */
    @Override
    public final void run(final BaseCamera camera) {
        WifiUtil.getSsid();
        SmartphoneSyncSettingUtil.getRegisteredCameraSSID();
        StringsKt__AppendableKt.debug();
        if (SmartphoneSyncSettingUtil.getRegisteredCameraSSID() != null) {
            final String connectingSsid = WifiUtil.getSsid();
            final boolean isRegisteredCamera;
            if (SmartphoneSyncSettingUtil.getRegisteredCameraSSID() == null) {
                isRegisteredCamera = false;
            } else if (connectingSsid.charAt(0) != '\"' || connectingSsid.charAt(connectingSsid.length() - 1) != '\"') {
                isRegisteredCamera = SmartphoneSyncSettingUtil.getRegisteredCameraSSID().equals(connectingSsid);
            } else {
                // The SSID may be wrapped in double quotes
                isRegisteredCamera = SmartphoneSyncSettingUtil.getRegisteredCameraSSID().equals(connectingSsid.substring(1, connectingSsid.length() - 1));
            }
            if (isRegisteredCamera) {
                // Setting mCamera before adding the listener makes isRunning true and gives
                // removeListener the camera to detach from later.
                mCamera = camera;
                final BaseCamera.ICameraListener listener = mContentSyncCameraListener;
                camera.addListener(listener);
                return;
            }
        }
        // With no usable activity, nothing is shown and the camera is not disconnected.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Other dialogs are closed and the camera link is dropped before the re-register message
        // appears.
        mDialogManager.dismissAll("ContentsSync");
        WifiControlUtil.getInstance().disconnectFromCamera();
        final AlertDialog.Builder title = new AlertDialog.Builder(mActivity).setTitle(WifiSettingUtil.getRememberedCameraSSID());
        final Context mApp = this.mApp;
        // The dialog is stored on the activity as mPairingDialog. Its OK handler is empty because
        // AlertDialog dismisses itself on a button press.
        mActivity.mPairingDialog = title.setMessage(mApp.getString(R.string.unable_to_connect) + "\n" + mApp.getString(R.string.STRID_register_smartphone_again)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(final DialogInterface dialogInterface, final int which) {
            }
        }).create();
        // Back and outside touches are ignored, so only OK closes the dialog.
        mActivity.mPairingDialog.setCanceledOnTouchOutside(false);
        mActivity.mPairingDialog.setCancelable(false);
        mActivity.mPairingDialog.show();
        // Applied after show, once the dialog's message view has been built.
        GUIUtil.setLineSpacing((TextView)mActivity.mPairingDialog.findViewById(android.R.id.message));
    }

    /**
     * Sets the syncer's cancel flag and drops the reference. With no syncer set, it returns at
     * once, so repeated calls are harmless.
     */
    public final void stop() {
        if (mSync == null)
            return;
        StringsKt__AppendableKt.trace();
        mSync.mIsCancelled = true;
        mSync = null;
    }

    /**
     * IContentSyncerListener callback, also invoked by disconnected. It stores position and total
     * before anything else so that a later abort can repeat them. All UI work is posted to the UI
     * thread.
     */
    public final void syncProgressChanged(final EnumSyncEvent syncEvent, final EnumSyncError syncError, final int position, final int total) {
        syncEvent.name();
        syncError.name();
        mPosition = position;
        mTotal = total;
        // Events 0 and 1 report progress, events 2 and 3 end the sync
        switch (syncEvent.ordinal()) {
            case 0:
            case 1:
                // The posted code uses the captured position and total rather than the fields, so
                // each update shows its own numbers.
                ThreadUtil.postToUiThread(new Runnable() {

                    @Override
                    public final void run() {
                        mActivity.mSyncDialog.updateProgress(position, total);
                    }
                });
                return;
            case 2:
            case 3: {
                final Context mApp = this.mApp;
                final WiFiActivity mActivity = this.mActivity;
                final PreviewingDialog mPreviewingDialog = this.mPreviewingDialog;
                ThreadUtil.postToUiThread(new Runnable() {

                    @Override
                    public final void run() {
                        // Only the first end event to reach the UI thread acts; any later ones
                        // return here.
                        if (mIsFinished) {
                            return;
                        }
                        mSyncFilePathList.size();
                        mIsFinished = true;
                        // The dialog is dismissed and the camera disconnected even when the
                        // activity is in the background; only the result message depends on the
                        // foreground check.
                        mActivity.mSyncDialog.dismiss();
                        WifiControlUtil.getInstance().disconnectFromCamera();
                        if (ContextManager.sInstance.isForegroundContext(mActivity)) {
                            // A user cancel shows the failed message, NotRegistered shows a
                            // re-register dialog, and any other error falls through to the count
                            // checks below.
                            if (syncError.equals(EnumSyncError.UserCancelled)) {
                                mPreviewingDialog.show(R.string.STRID_FUNC_SENDTOSMARTPHONE_MSG_FAILED);
                                return;
                            }
                            // Builds the same re-register dialog as run, but stores it in the
                            // PreviewingDialog and records its text in mLastMessage.
                            if (syncError.equals(EnumSyncError.NotRegistered)) {
                                final String rememberedCameraSSID = WifiSettingUtil.getRememberedCameraSSID();
                                final String message = mApp.getString(R.string.unable_to_connect) + "\n" + mApp.getString(R.string.STRID_register_smartphone_again);
                                final PreviewingDialog previewingDialog = mPreviewingDialog;
                                final Activity activity = previewingDialog.mActivity;
                                // No dialog is built when the previewing dialog's activity is
                                // missing or finishing.
                                if (activity != null && !activity.isFinishing()) {
                                    previewingDialog.mPreviewingDialog = new AlertDialog.Builder(activity).setTitle(rememberedCameraSSID).setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                                        @Override
                                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                                        }
                                    }).create();
                                    previewingDialog.mPreviewingDialog.setCanceledOnTouchOutside(false);
                                    previewingDialog.mPreviewingDialog.setCancelable(false);
                                    previewingDialog.mPreviewingDialog.show();
                                    previewingDialog.mLastMessage = message;
                                    GUIUtil.setLineSpacing((TextView)previewingDialog.mPreviewingDialog.findViewById(android.R.id.message));
                                }
                                return;
                            }
                            // Checks run in this order: nothing copied, then a partial copy, then
                            // full success. For example, with total 10, a list of 1 to 9 paths
                            // shows the partial message, and 10 shows success.
                            if (mSyncFilePathList.size() == 0) {
                                mPreviewingDialog.show(R.string.STRID_no_item_copied);
                                return;
                            }
                            if (mSyncFilePathList.size() < total) {
                                mPreviewingDialog.show(R.string.STRID_some_image_fail_to_copy);
                                return;
                            }
                            mPreviewingDialog.show(R.string.STRID_item_copied_notification);
                        }
                    }
                });
                // Called on the reporting thread right after posting, so the syncer is flagged
                // cancelled and released here rather than in the posted code.
                stop();
                break;
            }
        }
    }

    /**
     * Camera callbacks for one sync session, added in run and removed through removeListener. A
     * successful authentication starts the sync, failures show a message and disconnect, and a
     * disconnect aborts any running sync.
     */
    public final BaseCamera.ICameraListener mContentSyncCameraListener = new BaseCamera.ICameraListener() {
        @Override
        public void connected() {}

        @Override
        public void getVersionSucceeded() {}

        @Override
        public final void webApiEnabled(final BaseCamera camera) {
            StringsKt__AppendableKt.trace();
            // Open dialogs are replaced by the processing dialog once the web API is enabled.
            mDialogManager.dismissAll("webApiEnabled");
            mDialogManager.showProcessingDialog();
        }

        @Override
        public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
            // Detaches the listener when the camera begins switching application, and supplies no
            // switch result.
            removeListener();
            return null;
        }

        @Override
        public final void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError enumCameraError) {
            StringsKt__AppendableKt.anonymousTrace("ICameraListener");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Each UI-thread handler checks the activity first; if it is finishing, the
                    // handler only detaches and shows nothing.
                    if (mActivity.isFinishing()) {
                        removeListener();
                        return;
                    }
                    StringsKt__AppendableKt.anonymousTrace("Runnable");
                    mDialogManager.dismissAll("getVersionFailed");
                    // Unsupported version and unsupported device capability both map to the
                    // not-supported message; any other error is reported as a Wi-Fi disconnect.
                    if (enumCameraError == BaseCamera.EnumCameraError.UnsupportedVersion || enumCameraError == BaseCamera.EnumCameraError.UnsupportedDeviceCapability) {
                        mDialogManager.showMessageDialog(EnumMessageId.DeviceNotSupportedYet);
                    } else {
                        mDialogManager.showMessageDialog(EnumMessageId.WifiDisconnected);
                    }
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            });
        }

        @Override
        public final void authenticationSucceeded() {
            StringsKt__AppendableKt.anonymousTrace("ICameraListener");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mActivity.isFinishing()) {
                        removeListener();
                        return;
                    }
                    StringsKt__AppendableKt.anonymousTrace("Runnable");
                    mDialogManager.dismissAll("authenticationSucceeded");
                    StringsKt__AppendableKt.trace();
                    final WiFiActivity activity = mActivity;
                    // A fresh list means the completion counts cover only this run.
                    mSyncFilePathList = new ArrayList<String>();
                    // Any earlier sync dialog is cancelled if showing and released, so the
                    // activity holds only the new one.
                    if (activity.mSyncDialog != null) {
                        if (activity.mSyncDialog.isShowing()) {
                            activity.mSyncDialog.cancel();
                        }
                        activity.mSyncDialog = null;
                    }
                    // A syncer left from an earlier session is flagged cancelled before the new
                    // one replaces it.
                    if (!AdbAssert.isNull(mSync)) {
                        stop();
                    }
                    // Cleared so that the completion handler can act again for this run.
                    mIsFinished = false;
                    mPosition = 0;
                    mTotal = 0;
                    mSync = new ContentSyncer();
                    final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(final DialogInterface dialogInterface, final int which) {
                            ContentsSync.this.stop();
                        }
                    };
                    // Builds the progress dialog from copyupload_copy_dialog: the image area is
                    // hidden, the bar is given a maximum of 100, and updateProgress(0, 0) sets its
                    // starting state.
                    final CopyProgressDialog dialog = new CopyProgressDialog(activity);
                    dialog.mDownloadProgressBar = null;
                    dialog.mProgressTextView = null;
                    activity.getSystemService("layout_inflater");
                    final View view = View.inflate(activity, R.layout.copyupload_copy_dialog, null);
                    final FrameLayout imageLayout = (FrameLayout) view.findViewById(R.id.Image_layout);
                    final ProgressBar progressBar = dialog.mDownloadProgressBar = (ProgressBar) view.findViewById(R.id.copy_progress);
                    dialog.mProgressTextView = (TextView) view.findViewById(R.id.count);
                    progressBar.setMax(100);
                    imageLayout.setVisibility(View.GONE);
                    dialog.updateProgress(0, 0);
                    // When the activity is finishing the dialog is not shown, but it is still
                    // stored as mSyncDialog, so later progress posts still have a target.
                    if (!activity.isFinishing()) {
                        dialog.setTitle(R.string.STRID_FUNC_COPY_MSG_COPYING_ML);
                        dialog.setView(view);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        // The only button is labelled cancel; pressing it calls stop, which flags
                        // the syncer.
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, App.mInstance.getApplicationContext().getString(R.string.btn_cancel), onClickListener);
                        dialog.show();
                    }
                    activity.mSyncDialog = dialog;
                    final ContentSyncer mSync = ContentsSync.this.mSync;
                    // The syncer is wired to this object and submitted to the thread pool only if
                    // it has no listener yet, so it is launched once.
                    if (AdbAssert.isNull(mSync.mListener)) {
                        StringsKt__AppendableKt.trace();
                        mSync.mListener = ContentsSync.this;
                        ThreadUtil.runOnThreadPool(new ContentSyncer.Operation(mSync));
                    }
                }
            });
        }

        @Override
        public final void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError enumCameraError) {
            StringsKt__AppendableKt.anonymousTrace("ICameraListener");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Any authentication failure is reported as a Wi-Fi disconnect, and the camera
                    // link is dropped.
                    if (mActivity.isFinishing()) {
                        removeListener();
                        return;
                    }
                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                    mDialogManager.dismissAll("authenticationFailed");
                    mDialogManager.showMessageDialog(EnumMessageId.WifiDisconnected);
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            });
        }

        @Override
        public final void startEventNotificationFailed(final BaseCamera.EnumCameraError enumCameraError) {
        }

        @Override
        public final void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError e) {
            StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
            // The listener is detached first. If a syncer is still set, the sync is ended through
            // syncProgressChanged as an Aborted event with ApiCallFailed and the last stored
            // position and total.
            removeListener();
            if (mSync != null) {
                syncProgressChanged(EnumSyncEvent.Aborted, EnumSyncError.ApiCallFailed, mPosition, mTotal);
            }
        }

        @Override
        public final void startEventNotificationSucceeded(final BaseCamera camera) {
        }

        // Detaches from mCamera and clears it, which makes isRunning false; a later call finds
        // mCamera null and returns.
        public final void removeListener() {
            if (!AdbAssert.isNotNull(mCamera)) {
                return;
            }
            mCamera.removeListener(this);
            mCamera = null;
        }
    };
}
