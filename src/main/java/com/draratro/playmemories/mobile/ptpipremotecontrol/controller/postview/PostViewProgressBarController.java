/*
 * Follows a postview download through downloader listener callbacks: it shows an animated icon
 * while a download runs and hides it on completion, failure or cancel. Tapping the icon opens a
 * progress dialog that can cancel the stream or just close. The download flag and the last
 * percentage are shared between the progress callbacks and that dialog. notifyEvent sets the
 * one-shot and grid-visibility flags that onRegistered reads before it may open the detail viewer.
 * onCreate must run before the icon is shown or hidden, because it is what looks up the view and
 * its animation.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.postview;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.gcm.zzn;
import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.ptpip.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public class PostViewProgressBarController extends AbstractController implements IPostviewDownloaderListener, View.OnClickListener {
    /**
     * Set true by onDownloadStarted or the first progress callback, and false on cancel, failure,
     * completion or the cancel button. onConfigurationChanged uses it to bring the icon back.
     */
    public AtomicBoolean mIsDownloading;
    /**
     * Written by notifyEvent. onRegistered opens the detail viewer only while this is false.
     */
    public AtomicBoolean mIsGridActivityVisible;

    /**
     * Looked up in onCreate and again in onConfigurationChanged. The animation is this view's
     * background drawable.
     */
    public ImageView mDownloadIconView;
    public AnimationDrawable mPostViewDownloadAnimation;
    /**
     * Null whenever no dialog exists. onClick dismisses any old dialog before building a new one,
     * so at most one is referenced.
     */
    public ProgressDialog mDownloadProgressDialog = null;

    /**
     * Last progress as a whole percent on the dialog's 0 to 100 scale. Integer division truncates,
     * so 3 of 8 bytes gives 300/8 = 37.
     */
    public int mPercentage;

    public HardwareKeyController mHardwareKeyController;
    public MessageController mMessageController;
    public PostviewDownloader mPostviewDownloader;

    /**
     * Written by notifyEvent. onRegistered requires it to be true.
     */
    public AtomicBoolean mIsOneShoot;

    public PostViewProgressBarController(Activity activity, BaseCamera ptpIpCamera, EnumSet<EnumEventRooter> enumEventGroup, EnumCameraGroup enumCameraGroup) {
        super(activity, ptpIpCamera, enumEventGroup, enumCameraGroup);
    }

    /**
     * Clears the reference after dismissing, so the isShowing checks elsewhere see no dialog, and
     * a second call finds null and does nothing.
     */
    public final void dismissProgressBarDialog() {
        StringsKt__AppendableKt.verbose();
        if (mDownloadProgressDialog != null) {
            mDownloadProgressDialog.dismiss();
            mDownloadProgressDialog = null;
        }
    }

    /**
     * Relies on mDownloadIconView and mPostViewDownloadAnimation having been set by onCreate or
     * onConfigurationChanged.
     */
    public final void hideDownloadIcon() {
        mDownloadIconView.setVisibility(View.GONE);
        mPostViewDownloadAnimation.stop();
    }

    public final void showDownloadIcon() {
        mDownloadIconView.setVisibility(View.VISIBLE);
        mPostViewDownloadAnimation.start();
    }

    /**
     * Maps event ordinals to flags. 63 marks the grid visible, 64 marks it hidden, 54 clears
     * one-shot, and 55 or 56 sets it. Any other ordinal hits the assertion. Every path returns
     * true.
     */
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        AtomicBoolean isOneShoot = mIsOneShoot;
        AtomicBoolean isGridActivityVisible = mIsGridActivityVisible;
        int ordinal = enumEventRooter.ordinal();
        if (ordinal != 63) {
            if (ordinal != 64) {
                switch (ordinal) {
                    case 54:
                        isOneShoot.set(false);
                        return true;
                    case 55:
                    case 56:
                        isOneShoot.set(true);
                        return true;
                    default:
                        enumEventRooter.toString();
                        AdbAssert.shouldNeverReachHere();
                        return true;
                }
            }
            isGridActivityVisible.set(false);
            return true;
        }
        isGridActivityVisible.set(true);
        return true;
    }

    /**
     * Closes the progress dialog as well, so it doesn't outlive a back press.
     */
    public final void onBackPressed() {
        super.onBackPressed();
        dismissProgressBarDialog();
    }

    /**
     * Icon tap. It does nothing while the activity is finishing, and otherwise rebuilds the
     * dialog. The dialog is seeded with mPercentage, so reopening it mid-download shows the
     * current progress instead of zero.
     */
    public final void onClick(View view) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.verbose();
            dismissProgressBarDialog();
            mDownloadProgressDialog = new ProgressDialog(mActivity);
            // Style 1 is the horizontal bar. Max 100 matches the percent scale of mPercentage.
            mDownloadProgressDialog.setProgressStyle(1);
            mDownloadProgressDialog.setMessage(mActivity.getText(R.string.STRID_fetching));
            mDownloadProgressDialog.setMax(100);
            mDownloadProgressDialog.setProgress(mPercentage);
            mDownloadProgressDialog.setCancelable(false);
            // Because the dialog is not cancelable, key events are handed to the activity. Action
            // 0 (down) goes to onKeyDown, action 1 (up) goes to onKeyUp, and any other action is
            // reported unhandled.
            mDownloadProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    Activity activity = PostViewProgressBarController.this.mActivity;
                    int action = keyEvent.getAction();
                    if (action == 0) {
                        return activity.onKeyDown(keyCode, keyEvent);
                    }
                    if (action != 1) {
                        return false;
                    }
                    return activity.onKeyUp(keyCode, keyEvent);
                }
            });
            // The positive button cancels the stream and resets the download state and icon before
            // closing.
            mDownloadProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getText(R.string.STRID_postview_cancel_download), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int unused) {
                    PostViewProgressBarController.this.mPtpIpClient.cancelPostViewStream();
                    PostViewProgressBarController.this.mIsDownloading.set(false);
                    PostViewProgressBarController.this.hideDownloadIcon();
                    PostViewProgressBarController.this.dismissProgressBarDialog();
                }
            });
            // The negative button only closes the dialog, and the download keeps running.
            mDownloadProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getText(R.string.STRID_postview_return_to_remote_control), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int unused) {
                    PostViewProgressBarController.this.dismissProgressBarDialog();
                }
            });
            mDownloadProgressDialog.show();
            // A null format removes the numeric progress text, leaving only the bar and the
            // percent.
            mDownloadProgressDialog.setProgressNumberFormat(null);
        }
    }

    /**
     * After a configuration change the icon view may be a new instance. The old icon is hidden,
     * the view and animation are looked up again, the click listener is reattached, and the icon
     * is shown again only if a download is still running.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        hideDownloadIcon();
        mDownloadIconView = (ImageView) mActivity.findViewById(R.id.ptpip_remote_control_activity_postview_download_icon);
        mPostViewDownloadAnimation = (AnimationDrawable) mDownloadIconView.getBackground();
        mDownloadIconView.setOnClickListener(this);
        if (mIsDownloading.get()) {
            showDownloadIcon();
        }
    }

    /**
     * The listener is registered only when a downloader exists. onDestroy removes it under the
     * same check.
     */
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mDownloadIconView = (ImageView) mActivity.findViewById(R.id.ptpip_remote_control_activity_postview_download_icon);
        mPostViewDownloadAnimation = (AnimationDrawable) mDownloadIconView.getBackground();
        mDownloadIconView.setOnClickListener(this);
        PostviewDownloader postviewDownloader = mPostviewDownloader;
        if (postviewDownloader != null) {
            postviewDownloader.addListener(this);
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        StringsKt__AppendableKt.trace();
        // Dismissing here keeps the dialog from outliving the controller.
        dismissProgressBarDialog();
        PostviewDownloader postviewDownloader = mPostviewDownloader;
        if (postviewDownloader != null) {
            postviewDownloader.removeListener(this);
        }
    }

    /**
     * Like the other completion callbacks, this does nothing once the controller is destroyed.
     */
    public final void onDownloadCancelled() {
        if (!mDestroyed) {
            StringsKt__AppendableKt.trace();
            mIsDownloading.set(false);
            hideDownloadIcon();
        }
    }

    public final void onDownloadFailed(EnumMessageId enumMessageId) {
        if (!mDestroyed) {
            StringsKt__AppendableKt.trace();
            mIsDownloading.set(false);
            hideDownloadIcon();
            // The failure message chosen by the downloader is shown through the message
            // controller.
            mMessageController.showMessage(enumMessageId);
        }
    }

    public final void onDownloadNumberChanged(final long number) {
        if (!mDestroyed) {
            // The dialog is touched only on the UI thread, so the check runs in a posted Runnable.
            ThreadUtil.postToUiThread(new Runnable() {
                public void run() {
                    // A count of zero closes an open dialog. Any other count leaves it alone.
                    if (number == 0 && PostViewProgressBarController.this.mDownloadProgressDialog != null) {
                        if (PostViewProgressBarController.this.mDownloadProgressDialog.isShowing()) {
                            PostViewProgressBarController.this.dismissProgressBarDialog();
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets the percentage for the new download and updates an open dialog to 0. Unlike the other
     * callbacks, this one is not guarded by mDestroyed.
     */
    public final void onDownloadStarted() {
        mIsDownloading.set(true);
        showDownloadIcon();
        mPercentage = 0;
        if (mDownloadProgressDialog != null && mDownloadProgressDialog.isShowing()) {
            mDownloadProgressDialog.setProgress(mPercentage);
        }
    }

    public final void onDownloaded() {
        if (!mDestroyed) {
            mIsDownloading.set(false);
            hideDownloadIcon();
        }
    }

    public final void onProgressChanged(long downloaded, long total, String text) {
        if (!mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            // Progress that arrives without a start callback still switches on the flag and the
            // icon.
            if (!mIsDownloading.get()) {
                mIsDownloading.set(true);
                showDownloadIcon();
            }
            // A non-positive total hits the assertion and keeps the previous percentage, so the
            // division never runs with a zero total.
            if (total <= 0) {
                AdbAssert.shouldNeverReachHere();
            } else {
                // The multiply happens in long before the cast, e.g. 512 of 2048 gives 51200/2048
                // = 25.
                mPercentage = (int) ((downloaded * 100) / total);
            }
            if (mDownloadProgressDialog != null && mDownloadProgressDialog.isShowing()) {
                mDownloadProgressDialog.setProgress(mPercentage);
            }
        }
    }

    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset enumAppMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, enumAppMode, linkedHashMap);
        // The value is used only when the camera reported ShootingFileInfo and canGet allows
        // reading it.
        DevicePropInfoDataset devicePropInfoDataset = linkedHashMap.get(EnumDevicePropCode.ShootingFileInfo);
        if (devicePropInfoDataset != null && canGet(EnumDevicePropCode.ShootingFileInfo)) {
            int value = (int) devicePropInfoDataset.mCurrentValue;
            zzih.toHexString(value);
            AdbLog.trace$1();
            // Only the low 15 bits are passed on, e.g. 0x8003 gives 3 and 0x8000 gives 0, and a 0
            // closes any open dialog.
            onDownloadNumberChanged((long) (value & 0x7fff));
        }
    }

    public final void onRegistered() {
        // The viewer is considered only when not destroyed, in one-shot mode, and with the grid
        // hidden.
        if (!this.mDestroyed && this.mIsOneShoot.get() && !this.mIsGridActivityVisible.get()) {
            Dialog dialog = this.mHardwareKeyController.mShootingFinishConfirmDialog;
            boolean isConfirmDialogHidden = true;
            // With no confirm dialog ever created, it counts as hidden.
            if (dialog != null) {
                isConfirmDialogHidden = !dialog.isShowing();
            }
            if (isConfirmDialogHidden) {
                StringBuilder sb = new StringBuilder();
                sb.append("isFinishing=");
                sb.append(this.mActivity.isFinishing());
                sb.append(", isDestroyed=");
                sb.append(this.mActivity.isDestroyed());
                StringsKt__AppendableKt.trace$1();
                if (!this.mActivity.isFinishing() && !this.mActivity.isDestroyed()) {
                    EnumPostviewDisplayTime postviewDisplayTime = zzn.getPostviewDisplayTime();
                    // Ordinal 2 opens the viewer with display time 2000 and ordinal 3 opens it
                    // with 0. Ordinal 1 opens nothing, and any other value hits the assertion.
                    int ordinal = postviewDisplayTime.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                postviewDisplayTime.toString();
                                AdbAssert.shouldNeverReachHere();
                                return;
                            }
                            startContentViewerDetailActivity(0);
                            return;
                        }
                        startContentViewerDetailActivity(2000);
                    }
                }
            }
        }
    }

    /**
     * Opens the detail viewer in postview mode at content position 0, marked as sent from the
     * remote screen and carrying the given display time.
     */
    public final void startContentViewerDetailActivity(int i) {
        Intent intent = new Intent(this.mActivity, ContentViewerDetailActivity.class);
        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
        intent.putExtra("DISPLAY_TIME", i);
        intent.putExtra("DISPLAY_MODE", EnumDisplayMode.PostView);
        intent.putExtra("CONTENT_POSITION", 0);
        this.mActivity.startActivity(intent);
    }
}
