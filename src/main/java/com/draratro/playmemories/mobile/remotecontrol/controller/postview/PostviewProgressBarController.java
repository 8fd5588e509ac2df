/*
 * Follows a single postview download from the primary camera: it shows a progress dialog while the
 * image is fetched, then opens the content viewer when the download finishes. PostviewDownloader
 * callbacks drive the dialog. A Realm change listener watches the local content list for the saved
 * file, so the viewer opens once both the download and the database insertion are done, whichever
 * comes first. Continuous-shooting mode, detected when the download starts, makes the download
 * callbacks do nothing here. The saving option picks the viewer path: with saving on, the viewer
 * opens without a path and the downloaded file is deleted asynchronously. With saving off, the
 * file is decoded first and passed to the viewer as a postview. Back and focus keys reach it
 * through the event router: Back cancels an active download, and a held focus key stops the viewer
 * from opening.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.postview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class PostviewProgressBarController extends AbstractController implements IPostviewDownloaderListener, LocalContents.IDataChangedListener
{
    public final SoundEffectController mSoundEffect;
    public final WebApiEvent mWebApiEvent;
    public final PostviewDownloader mPostview;
    public final MessageController mMessage;
    public ProgressDialog mProgressBarDialog;

    /**
     * mDownloadCompleted, mAddedLocalImage and mSaveFilePath together describe the current
     * download, and every terminal path (cancel, fail, show) resets all three together.
     */
    public boolean mDownloadCompleted;
    public boolean mAddedLocalImage;
    public String mSaveFilePath;
    /**
     * Set on each downloadStarted; while true, the cancel, complete, fail and progress callbacks
     * do nothing.
     */
    public boolean mIsContShootMode;
    /**
     * Tracks whether the focus key is held down; while it is, a completed download plays its sound
     * and posts its event but does not open the viewer.
     */
    public boolean mFocusKeyDown;

    public io.realm.RealmResults<com.draratro.playmemories.mobile.database.realm.ClientDbObject> mResults;

    /**
     * Waits for the downloaded file to show up in the local content database: on an UPDATE change,
     * each inserted row is compared with mSaveFilePath, ignoring case. On a match, the flag is
     * recorded and, if the download has already completed, the viewer opens with a null path. If
     * the download is still running, downloadCompleted does this later.
     */
    public final io.realm.OrderedRealmCollectionChangeListener<io.realm.RealmResults<com.draratro.playmemories.mobile.database.realm.ClientDbObject>> mListener = new OrderedRealmCollectionChangeListener<RealmResults<ClientDbObject>>() {
        @Override
        public void onChange(RealmResults<ClientDbObject> element, OrderedCollectionChangeSet changeSet) {
            if (mSaveFilePath != null) {
                // Only UPDATE change sets are checked; other change-set states are ignored.
                if (changeSet.getState() == OrderedCollectionChangeSet.State.UPDATE) {
                    for (int index : changeSet.getInsertions()) {
                        // Insertion indexes past the end of the current results are skipped
                        // instead of being read.
                        if (element.size() <= index) {
                            continue;
                        }
                        ClientDbObject clientDbObject = element.get(index);
                        if (clientDbObject != null) {
                            if (mSaveFilePath.equalsIgnoreCase(clientDbObject.realmGet$filePathOriginal())) {
                                mAddedLocalImage = true;
                                // This branch handles the case where the database insertion comes
                                // after downloadCompleted; the reverse order is handled in
                                // downloadCompleted.
                                if (mDownloadCompleted) {
                                    showPostviewByContentViewer(null);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * BackKeyDown is registered at Message priority and both focus-key events at None; notifyEvent
     * handles exactly these three.
     */
    private static HashMap<EnumEventRooter, EnumEventPriority> createEventMap() {
        HashMap<EnumEventRooter, EnumEventPriority> enumEventRooterEnumEventPriorityHashMap = new HashMap<>();

        final EnumEventPriority message = EnumEventPriority.Message;

        enumEventRooterEnumEventPriorityHashMap.put(EnumEventRooter.BackKeyDown, message);
        enumEventRooterEnumEventPriorityHashMap.put(EnumEventRooter.FocusKeyDown, EnumEventPriority.None);
        enumEventRooterEnumEventPriorityHashMap.put(EnumEventRooter.FocusKeyUp, EnumEventPriority.None);

        return enumEventRooterEnumEventPriorityHashMap;
    }

    public PostviewProgressBarController(final RemoteControlActivity remoteControlActivity, final SoundEffectController soundEffect, final MessageController mMessage) {
        super(remoteControlActivity, EnumSet.noneOf(EnumWebApiEvent.class), createEventMap());

        StringsKt__AppendableKt.trace();
        mSoundEffect = soundEffect;

        this.mMessage = mMessage;
        // The web API event source and the downloader are taken from the camera that is primary at
        // construction time, and they stay fixed for this controller's life.
        final BaseCamera primaryCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        this.mWebApiEvent = primaryCamera.getWebApiEvent();
        this.mPostview = primaryCamera.getPostViewDownloader();
    }

    /**
     * Called by the dialog's Cancel button and by BackKeyDown: it clears the download state, asks
     * the downloader to cancel, and cancels and drops the dialog.
     */
    public final void cancelPostviewDownload() {
        this.mDownloadCompleted = false;
        this.mAddedLocalImage = false;
        this.mSaveFilePath = null;
        final boolean canceled = this.mPostview != null && this.mPostview.cancel(true);
        if (this.mProgressBarDialog != null) {
            this.mProgressBarDialog.cancel();
            mProgressBarDialog = null;
        }
        // PostviewDownloadCancelled is posted here only when there is no downloader or
        // cancel(true) returned false; the downloadCancelled callback also posts this event.
        if (!canceled) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.PostviewDownloadCancelled, null, true, EnumCameraGroup.All);
        }
    }

    /**
     * Safe to call repeatedly: the field is cleared after dismissal, so a later call with no
     * dialog does nothing.
     */
    public final void dismissProgressBarDialog() {
        StringsKt__AppendableKt.verbose();
        if (this.mProgressBarDialog != null) {
            this.mProgressBarDialog.dismiss();
            mProgressBarDialog = null;
        }
    }

    /**
     * Replaces any existing dialog with a new one at 0 of 100. No dialog is created once the
     * activity is finishing, so callers must check mProgressBarDialog for null afterwards.
     */
    public final void showProgressBarDialog() {
        final Activity activity = mActivity;
        if (activity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.verbose();
        dismissProgressBarDialog();
        mProgressBarDialog = new ProgressDialog(activity);
        // Style 1 is ProgressDialog's horizontal bar style; the message depends on whether
        // postview saving is Off.
        this.mProgressBarDialog.setProgressStyle(1);
        if (zzn.getPostviewSavingOption() == EnumPostviewSavingOption.Off) {
            this.mProgressBarDialog.setMessage(activity.getText(R.string.STRID_MSG_PROCESSING));
        }
        else {
            this.mProgressBarDialog.setMessage(activity.getText(R.string.STRID_fetching));
        }
        this.mProgressBarDialog.setMax(100);
        this.mProgressBarDialog.setProgress(0);
        // Because the dialog is not cancelable, Back does not close it directly; the key listener
        // below passes keys on to the activity instead.
        this.mProgressBarDialog.setCancelable(false);
        // Key action 1 (up) and 0 (down) are forwarded to the activity's onKeyUp and onKeyDown, so
        // Back and the focus keys still reach the event router while the dialog has focus.
        this.mProgressBarDialog.setOnKeyListener((DialogInterface.OnKeyListener)new DialogInterface.OnKeyListener() {
            public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
                switch (keyEvent.getAction()) {
                    default: {
                        return false;
                    }
                    case 1: {
                        return mActivity.onKeyUp(keyCode, keyEvent);
                    }
                    case 0: {
                        return mActivity.onKeyDown(keyCode, keyEvent);
                    }
                }
            }
        });
        // The negative button runs the same cancellation as Back.
        this.mProgressBarDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getText(R.string.btn_cancel), (DialogInterface.OnClickListener)new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int which) {
                cancelPostviewDownload();
            }
        });
        this.mProgressBarDialog.show();
        // A null number format removes the "current/max" text, so only the bar and percentage
        // show; it is set after show().
        this.mProgressBarDialog.setProgressNumberFormat((String)null);
    }

    /**
     * Ends a download: it clears the state, closes the dialog, may open the viewer, plays the
     * Notice sound and posts PostviewDownloadCompleted. filePath is null when the call comes from
     * the Realm listener or when the downloader reported no file.
     */
    public final void showPostviewByContentViewer(final String filePath) {
        this.mDownloadCompleted = false;
        this.mAddedLocalImage = false;
        this.mSaveFilePath = null;
        this.dismissProgressBarDialog();
        final EnumSoundEffect notice = EnumSoundEffect.Notice;
        final SoundEffectController mSoundEffect = this.mSoundEffect;
        StringsKt__AppendableKt.trace();
        try {
            // A held focus key skips the viewer entirely, but the sound and the completion event
            // still happen.
            if (!this.mFocusKeyDown) {
                final EnumPostviewDisplayTime postviewDisplayTime = zzn.getPostviewDisplayTime();
                // Ordinal 3 opens the viewer with display time 0 and ordinal 2 with 2000. Ordinal
                // 1 opens nothing, and any other value is asserted.
                switch (postviewDisplayTime.ordinal()) {
                    default: {
                        postviewDisplayTime.toString();
                        AdbAssert.shouldNeverReachHere();
                        break;
                    }
                    case 3: {
                        this.actOnPostviewSavingOption(0, filePath);
                        break;
                    }
                    case 2: {
                        this.actOnPostviewSavingOption(2000, filePath);
                        break;
                    }
                    case 1: {
                        break;
                    }
                }
            }
        }
        finally {
            // Inside finally, so the Notice sound plays even if opening the viewer throws; in that
            // case the completion event below is not posted.
            mSoundEffect.playSound(notice);
        }
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.PostviewDownloadCompleted, null, true, EnumCameraGroup.All);
    }

    /**
     * Opens ContentViewerDetailActivity with request code 8, after stopping live-view drawing and
     * posting SinglePlaybackShowed. How filePath is used depends on the saving option.
     */
    public final void actOnPostviewSavingOption(final int displayTime, final String filePath) {
        if (zzn.getPostviewSavingOption() == EnumPostviewSavingOption.On) {
            final Activity mActivity = this.mActivity;
            final EventRooter instance = EventRooter.Holder.sInstance;
            final EnumEventRooter requestToStopDrawingLiveview = EnumEventRooter.RequestToStopDrawingLiveview;
            final EnumCameraGroup all = EnumCameraGroup.All;
            instance.notifyEvent(requestToStopDrawingLiveview, null, true, all);
            instance.notifyEvent(EnumEventRooter.SinglePlaybackShowed, null, true, all);
            final Intent intent = new Intent(mActivity, ContentViewerDetailActivity.class);
            intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
            intent.putExtra("DISPLAY_TIME", displayTime);
            // With saving On, the viewer gets no file path, only the sender flag and display time.
            mActivity.startActivityForResult(intent, 8);
            // A null or empty path skips the deletion.
            if (TextUtils.isEmpty((CharSequence)filePath)) {
                return;
            }
            // The downloaded file is then deleted asynchronously, by content URI or by file path,
            // depending on what the saving-destination settings require for this file.
            final File file = new File(filePath);
            SavingDestinationSettingUtil.getInstance();
            (SavingDestinationSettingUtil.shouldProcessWithUri(file) ? new ContentFileDeleterUsingUri(file) : new ContentFileDeleteUsingFilePath(file)).asyncDelete();
        }
        else {
            // With saving not On, the file is decoded using its EXIF orientation first; a null
            // bitmap means the image could not be read.
            if (ContentFile.decodeImageByFile(new File(filePath), new ExifInformation(filePath).mOrientation) == null) {
                final MessageController mMessage = this.mMessage;
                final EnumMessageId fetchImageFailed = EnumMessageId.FetchImageFailed;
                // The viewer still opens after the failure message is clicked, with the same
                // display time and, when there is one, the postview path.
                final MessageController.IMessageControllerListener messageControllerListener = new MessageController.IMessageControllerListener() {
                    @Override
                    public void onClicked() {
                        final Activity mActivity = PostviewProgressBarController.this.mActivity;
                        final EventRooter instance = EventRooter.Holder.sInstance;
                        final EnumEventRooter requestToStopDrawingLiveview = EnumEventRooter.RequestToStopDrawingLiveview;
                        final EnumCameraGroup all = EnumCameraGroup.All;
                        instance.notifyEvent(requestToStopDrawingLiveview, null, true, all);
                        instance.notifyEvent(EnumEventRooter.SinglePlaybackShowed, null, true, all);
                        final Intent intent = new Intent(mActivity, ContentViewerDetailActivity.class);
                        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
                        intent.putExtra("DISPLAY_TIME", displayTime);
                        if (filePath != null) {
                            intent.putExtra("DISPLAY_MODE", EnumDisplayMode.PostView);
                            intent.putExtra("POSTVIEW_FILEPATH", filePath);

                        }
                        mActivity.startActivityForResult(intent, 8);
                    }
                };

                mMessage.show(fetchImageFailed, messageControllerListener);
                return;
            }
            // The decode succeeded, so the viewer opens in PostView mode on the downloaded file.
            final Activity mActivity2 = this.mActivity;
            final EventRooter instance2 = EventRooter.Holder.sInstance;
            final EnumEventRooter requestToStopDrawingLiveview2 = EnumEventRooter.RequestToStopDrawingLiveview;
            final EnumCameraGroup all2 = EnumCameraGroup.All;
            instance2.notifyEvent(requestToStopDrawingLiveview2, null, true, all2);
            instance2.notifyEvent(EnumEventRooter.SinglePlaybackShowed, null, true, all2);
            final Intent intent2 = new Intent(mActivity2, ContentViewerDetailActivity.class);
            intent2.putExtra("SENDER_REMOTE_ACTIVITY", true);
            intent2.putExtra("DISPLAY_TIME", displayTime);
            if (filePath != null) {
                intent2.putExtra("DISPLAY_MODE", EnumDisplayMode.PostView);
                intent2.putExtra("POSTVIEW_FILEPATH", filePath);
            }
            mActivity2.startActivityForResult(intent2, 8);
        }
    }

    @Override
    public final void downloadCancelled(final boolean canceled) {
        // Outside continuous-shooting mode, a cancelled download clears the state, closes the
        // dialog and posts PostviewDownloadCancelled.
        if (!this.mIsContShootMode) {
            StringsKt__AppendableKt.debug();
            this.mDownloadCompleted = false;
            this.mAddedLocalImage = false;
            this.mSaveFilePath = null;
            this.dismissProgressBarDialog();
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.PostviewDownloadCancelled, null, true, EnumCameraGroup.All);
        }
    }

    @Override
    public final void downloadCompleted(final boolean completed, final String[] files) {
        // The flag is set before anything else, so a Realm insertion that arrives later can still
        // open the viewer.
        if (!this.mIsContShootMode) {
            this.mDownloadCompleted = true;
            String filePath;
            // Only the first file name is used; a null or empty array means there is no path.
            if (files != null && files.length > 0) {
                filePath = files[0];
            }
            else {
                filePath = null;
            }
            // With a path, the viewer opens at once; the state reset inside
            // showPostviewByContentViewer stops the Realm listener from opening it a second time.
            if (filePath != null) {
                this.showPostviewByContentViewer(filePath);
            }
            else if (this.mAddedLocalImage) {
                this.showPostviewByContentViewer(null);
            }
        }
    }

    @Override
    public final void downloadFailed(final EnumMessageId enumMessageId, final boolean passiveFail) {
        if (!this.mIsContShootMode) {
            StringsKt__AppendableKt.debug();
            this.mDownloadCompleted = false;
            this.mAddedLocalImage = false;
            this.mSaveFilePath = null;
            this.dismissProgressBarDialog();
            // Failures show the downloader's message and are still posted as
            // PostviewDownloadCompleted, not as a cancellation.
            this.mMessage.show(enumMessageId, null);
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.PostviewDownloadCompleted, null, true, EnumCameraGroup.All);
        }
    }

    @Override
    public final void downloadStarted(final int totalCount) {
        this.mDownloadCompleted = false;
        this.mAddedLocalImage = false;
        this.mSaveFilePath = null;
        // Continuous-shooting mode is decided fresh for each download, from whether the camera
        // currently lists startContShooting among its available APIs.
        this.mIsContShootMode = this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startContShooting);
        if (!this.mIsContShootMode) {
            this.showProgressBarDialog();
            // The dialog may be null here if the activity was finishing when showProgressBarDialog
            // ran.
            if (this.mProgressBarDialog != null) {
                this.mProgressBarDialog.setIndeterminate(false);
            }
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.PostviewDownloadStarted, null, true, EnumCameraGroup.All);
        }
    }

    @Override
    public final void downloadStartedOneItem(final int index, final RecyclingBitmapDrawable recyclingBitmapDrawable) {
    }

    @Override
    public final void downloadedFileName(String fileName) {
        // Recorded in every mode; the Realm listener compares new database rows against this path.
        this.mSaveFilePath = fileName;
    }

    @Override
    public final void downloading(long n, long n2) {
        if (!this.mIsContShootMode) {
            // Converts bytes into a percentage, e.g. 512 of 2048 gives 100 * 512 / 2048 = 25. Both
            // values are cast to int before the division.
            n2 = 100 * (int)n / (int)n2;
            // The dialog is recreated if progress arrives after it was dismissed.
            if (this.mProgressBarDialog == null) {
                this.showProgressBarDialog();
            }
            if (this.mProgressBarDialog != null) {
                this.mProgressBarDialog.setProgress((int)n2);
            }
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        if (this.mDestroyed) {
            return false;
        }
        switch (enumEventRooter) {
            case BackKeyDown: {
                // Back is consumed only while a progress dialog is showing; otherwise it is left
                // for other controllers.
                if (this.mProgressBarDialog != null) {
                    this.cancelPostviewDownload();
                    return true;
                }
                return false;
            }
            case FocusKeyUp: {
                // Both focus-key events are always consumed and only change the flag read by
                // showPostviewByContentViewer.
                this.mFocusKeyDown = false;
                return true;
            }
            case FocusKeyDown: {
                this.mFocusKeyDown = true;
                return true;
            }
            default: {
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mResults = LocalContents.getInstance(mActivity).getData();
        // Both listeners are registered here and removed in onDestroy, so onCreate must run before
        // any download callback or database change.
        this.mResults.addChangeListener(mListener);
        this.mPostview.addListener(this);
    }

    @Override
    public final void onDataChanged(RealmResults<ClientDbObject> results) {
        // When LocalContents supplies new results, the listener moves across: it is removed from
        // the old results if they are still valid and added to the new ones.
        if (mResults != null && mResults.isValid()) {
            mResults.removeChangeListener(mListener);
        }
        mResults = results;
        mResults.addChangeListener(mListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mPostview.removeListener(this);

        // Listener removal is skipped for results that are no longer valid; the dialog is closed
        // last either way.
        if (this.mResults.isValid()) {
            this.mResults.removeChangeListener(mListener);
        }
        this.dismissProgressBarDialog();
    }
}
