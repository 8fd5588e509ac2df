/*
 * Copies selected items from a CDS container to the device and drives the progress UI for the
 * copy. copyObjects resets per-run state and asks the container for the objects, and
 * mGetCdsObjectsCallback then opens the TransferDialog on the UI thread and starts the copy with a
 * CopyCallback. CopyCallback updates the dialog with counts, thumbnails and byte progress, and
 * records each finished file in mCopiedFilePaths with a media scan for it. On completion or
 * failure it closes the UI, shows a message, may run onCopyFinished to register copied files
 * through ContentScanner, and reports to the ICdsActionCallback.
 */
package com.draratro.playmemories.mobile.transfer.dlna.action;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.cds.object.EnumCdsOperationErrorCode;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.ICopyCdsItemCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsProcessingController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsProcess;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsCopyAction implements TransferDialog.ICancellable {
    /**
     * Names given to copyObjectsFailed for files that could not be saved; reset to null at the
     * start of each run.
     */
    public List<String> mSavingFailedFilenames;
    public final CommonActivity mActivity;
    public boolean mDestroyed;
    public final CdsMessageController mMessenger;
    public ICdsActionCallback mCallback;
    public ICdsContainer mCdsContainer;
    /**
     * True from copyObjects until a completion, failure or object-fetch error path clears it.
     */
    public boolean mRunning;
    /**
     * Last item shown in the dialog, paired with mIsProxy; a new thumbnail is requested only when
     * either changes.
     */
    public ICdsItem mCdsContent;
    public boolean mIsProxy;

    public final CdsProcessingController mProcesser;
    /**
     * Paths of files whose progress reached the total during one run, kept for the final content
     * scan.
     */
    public final ArrayList<String> mCopiedFilePaths = new ArrayList<String>();
    public final TransferDialog mDialog;

    public CdsCopyAction(final CommonActivity activity, final CdsProcessingController processer, final CdsMessageController messenger) {
        mActivity = activity;
        mDialog = new TransferDialog(activity);
        mProcesser = processer;
        mMessenger = messenger;
    }

    @Override
    public final void cancel() {
        StringsKt__AppendableKt.trace();
        mCdsContainer.cancelCopyObjects();
    }

    public final synchronized void copyObjects(final ICdsContainer container, final int[] indices, int testMode, final ICdsActionCallback callback) {
        StringsKt__AppendableKt.trace$1();
        mCdsContainer = container;
        mCallback = callback;
        // Clearing this state lets one action be reused without paths or the tracked item of an
        // earlier run leaking into this one.
        mCopiedFilePaths.clear();
        mCdsContent = null;
        mIsProxy = false;
        mRunning = true;
        mSavingFailedFilenames = null;
        // The processing indicator stays up until mGetCdsObjectsCallback dismisses it.
        mProcesser.show(EnumCdsProcess.Copy);
        mCdsContainer.getObjects(indices, mGetCdsObjectsCallback);
    }

    public final void onCopyFinished() {
        StringsKt__AppendableKt.trace();
        // Returns when no file finished, such as a cancel before the first file completed, so
        // nothing is scanned and no indicator is shown.
        if (!AdbAssert.isTrue(mCopiedFilePaths.size() > 0)) {
            return;
        }
        final String[] files = new String[mCopiedFilePaths.size()];
        for (int i = 0; i < mCopiedFilePaths.size(); i++) {
            files[i] = mCopiedFilePaths.get(i);
        }
        // Shown again during the scan; ContentScannerCallback dismisses it on the UI thread once
        // the scan completes.
        mProcesser.show(EnumCdsProcess.Copy);
        new ContentScanner().scan(files, new ContentScannerCallback(files));
    }

    public final class ContentScannerCallback implements ContentScanner.IContentScanner {
        public final String[] mFilePaths;

        public ContentScannerCallback(final String[] filePaths) {
            mFilePaths = filePaths;
        }

        @Override
        public final void onScanCompleted(final HashMap<String, Uri> failedPathAndUriMap, final int registered) {
            if (mDestroyed) {
                return;
            }

            {
                final StringBuilder sb_step;
                sb_step = new StringBuilder();
                sb_step.append("Registered all contents / ");
                // Unregistered count is the number of paths minus registered, e.g. 5 files with 3
                // registered gives 2.
                sb_step.append(mFilePaths.length - registered);
                sb_step.append(" content(s) could not be registered.");
                StringsKt__AppendableKt.anonymousTrace$1("IContentFileListener");
            }
            Runnable runnable = new Runnable() {
                @Override
				public final void run() {
                    if (mDestroyed) {
                        return;
                    }
                    mProcesser.dismiss(EnumCdsProcess.Copy);
                    AdbAssert.isTrue(registered > 0);
                }
            };
            View.OnTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            // Posted with ThreadUtil.runOnUiThread so the dismissal runs on the UI thread
            // whichever thread delivered the scan result.
            ThreadUtil.runOnUiThread(runnable);
        }

        @Override
        public final void onScanCompleted(final String path, final Uri uri) {
            if (mDestroyed) {
                return;
            }

            // A null uri means the file was not registered; both branches only build trace text.
            if (uri != null) {
                final StringBuilder sb_step;
                sb_step = new StringBuilder();
                sb_step.append("Registered : ");
                sb_step.append(path);
                sb_step.append(" -> ");
                sb_step.append(uri.getPath());
                StringsKt__AppendableKt.anonymousTrace$1("IContentFileListener");
            }
            else {
                final StringBuilder sb_step2;
                sb_step2 = new StringBuilder();
                sb_step2.append("Could Not Registered : ");
                sb_step2.append(path);
                sb_step2.append(" -> ");
                sb_step2.append("...");
                StringsKt__AppendableKt.anonymousTrace$1("IContentFileListener");
            }
        }
    }

    /**
     * Receives progress and outcome of the container's copy and applies them to the owning
     * action's dialog, messages and state.
     */
    private final class CopyCallback implements ICopyCdsItemCallback {
        private final CdsCopyAction action;

        public CopyCallback(final CdsCopyAction action_) {
            action = action_;
        }

        @Override
        public final void copyObjectsCompleted() {
            if (action.mDestroyed) {
                return;
            }
            // The indicator and dialog close before CopyDone is shown and files are scanned, and
            // only then is the caller told and mRunning cleared.
            action.mProcesser.dismiss(EnumCdsProcess.Copy);
            action.mDialog.dismissDialog();
            {
                StringsKt__AppendableKt.trace();
            }
            action.mMessenger.show(EnumMessageId.CopyDone, null);
            action.onCopyFinished();
            if (action.mCallback != null) {
                action.mCallback.actionCompleted(true);
            }
            action.mRunning = false;
        }

        @Override
        public final void copyObjectsFailed(final EnumCdsOperationErrorCode error, final boolean isError, final boolean sdCardNotSharedError, final ArrayList<String> savingFailedFilenames) {
            final CdsMessageController mh = action.mMessenger;
            if (action.mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace$1("ICopyContentCallback");
            action.mProcesser.dismiss(EnumCdsProcess.Copy);
            action.mDialog.dismissDialog();
            action.mSavingFailedFilenames = savingFailedFilenames;
            // When isError is set and the primary camera supports XAVC S proxies, this message is
            // shown in addition to the one chosen below.
            if (isError && CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.isXAVCSProxySupported()) {
                mh.show(EnumMessageId.UnsupportedContentNotCopied, null);
            }
            // Cases are the ordinals of EnumCdsOperationErrorCode.
            switch (error.ordinal()) {
            // Cancel, card-full, partial-copy and fetch-failure cases still call onCopyFinished so
            // files finished before the stop are scanned; the card shared, unmounted and read-only
            // cases and the plain failure cases do not.
            case 1: 
                {
                    StringsKt__AppendableKt.trace();
                }
                mh.show(EnumMessageId.Cancelled, null);
                action.onCopyFinished();
                break;
            case 4: 
                {
                    StringsKt__AppendableKt.trace();
                }
                mh.show(EnumMessageId.SdCardFullError, null);
                action.onCopyFinished();
                break;
            case 5: 
                mh.show(EnumMessageId.SdCardSharedError, null);
                break;
            case 6: 
                mh.show(EnumMessageId.SdCardNotMountedError, null);
                break;
            case 7: 
                mh.show(EnumMessageId.SdCardReadOnlyError, null);
                break;
            case 3: 
            case 8: 
                // When names are present, the message gets a follow-up action that shows them one
                // per line, e.g. a.jpg and b.mp4 become "a.jpg\nb.mp4".
                if (action.mSavingFailedFilenames.isEmpty()) {
                    mh.show(EnumMessageId.CopyFailed, null);
                }
                else {
                    final String joinedFileNames = String.join("\n", action.mSavingFailedFilenames);
                    StringsKt__AppendableKt.trace$1();
                    mh.show(EnumMessageId.CopyFailed, () -> action.mMessenger.show(String.join("\n", action.mSavingFailedFilenames)));
                }
                break;
            case 2: 
                {
                    StringsKt__AppendableKt.trace();
                }
                if (action.mSavingFailedFilenames.isEmpty()) {
                    mh.show(EnumMessageId.SomeContentsNotCopied, null);
                }
                else {
                    mh.show(EnumMessageId.SomeContentsNotCopied, () -> action.mMessenger.show(String.join("\n", action.mSavingFailedFilenames)));
                }
                action.onCopyFinished();
                break;
            case 9: 
            case 10: 
                {
                    StringsKt__AppendableKt.trace();
                }
                mh.show(EnumMessageId.FetchImageFailed, null);
                action.onCopyFinished();
                break;
            // Any other ordinal, 0 included, falls back to a generic error message.
            default: 
                error.toString();
                AdbAssert.shouldNeverReachHere();
                mh.show(EnumMessageId.UnknownError, null);
                break;
            }
            // Every failure that gets past the mDestroyed check reports false to the caller and
            // ends the run.
            if (action.mCallback != null) {
                action.mCallback.actionCompleted(false);
            }
            action.mRunning = false;
        }

        @Override
        public final void copyObjectsProgressUpdated(final long total, final long progress, final int current, final int max, final EnumTransferImageSize resizeSize, final String path, final ICdsItem content, final boolean proxy) {
            final TransferDialog dialog = action.mDialog;
            if (action.mDestroyed) {
                return;
            }
            Long.toString(total);
            Long.toString(progress);
            Integer.toString(current);
            Integer.toString(max);
            ObjectUtil.toString(resizeSize);
            ObjectUtil.toString(content);
            StringsKt__AppendableKt.anonymousTrace$1("ICopyContentCallback");
            // Without an item, the icon and thumbnail stay as they are and only the counters below
            // change.
            if (content != null) {
                {
                    // Comparing with the last tracked item means the thumbnail is fetched once per
                    // item or proxy switch, not on every progress tick.
                    if (action.mCdsContent == null || action.mCdsContent.equals(content) == false || proxy != action.mIsProxy) {
                        {
                            StringsKt__AppendableKt.trace();
                        }
                        action.mCdsContent = content;
                        action.mIsProxy = proxy;
                        final EnumCdsItemType itemType = content.getItemType();
                        // The icon follows the item type set: movie, still, or unknown when the
                        // type is in neither.
                        if (EnumCdsItemType.sMovie.contains(itemType)) {
                            dialog.setLargeIcon(TransferDialog.EnumIconType.Movie);
                        }
                        else if (EnumCdsItemType.sStill.contains(itemType)) {
                            dialog.setLargeIcon(TransferDialog.EnumIconType.Still);
                        }
                        else {
                            dialog.setLargeIcon(TransferDialog.EnumIconType.Unknown);
                        }

                        if (AdbAssert.isNotNull(action.mCdsContent)) {
                            final ICdsItem cdsContent = action.mCdsContent;
                            cdsContent.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
                                @Override
                                public final void getBitmapCompleted(final RecyclingBitmapDrawable drawable, final EnumErrorCode result) {
                                    // The preview is applied only if the action is alive and the
                                    // fetch succeeded; in every other case a non-null drawable is
                                    // given back through enableRecycling.
                                    if (!action.mDestroyed) {
                                        result.toString();
                                        if (AdbAssert.isTrue(result == EnumErrorCode.OK)) {
                                            final TransferDialog previewDialog = action.mDialog;
                                            final EnumCdsItemType previewItemType = action.mCdsContent.getItemType();
                                            final boolean isMovie = EnumCdsItemType.sMovie.contains(previewItemType);
                                            final boolean isSoundPhoto = action.mCdsContent.isSoundPhoto();
                                            synchronized (previewDialog) {
                                                previewDialog.setImage(drawable, isMovie, isSoundPhoto, proxy, false);
                                            }
                                            return;
                                        }
                                    }
                                    if (drawable != null) drawable.enableRecycling();
                                }
                            });
                        }
                    }
                }
            }
            // The progress argument is the bar's maximum and total its position; a file counts as
            // finished when they are equal, e.g. 1048576 of 1048576, and a zero progress leaves
            // the bar untouched.
            if (progress > 0L) {
                dialog.setMaxOfProgressBar(progress);
                dialog.setProgressOfProgressBar(total);
                if (progress == total) {
                    action.mCopiedFilePaths.add(path);
                    final EnumCdsItemType itemType2;
                    itemType2 = content.getItemType();
                    if (EnumCdsItemType.sMovie.contains(itemType2)) {
                        // Usage tracking counts each finished file as a movie, or as a picture
                        // together with its resize size.
                        TrackerUtility.trackCtTotalNumberOfMovies(EnumTransferMode.Pull);
                    }
                    else {
                        TrackerUtility.trackCtTotalNumberOfPictures(EnumTransferMode.Pull, resizeSize);
                    }
                    new Timer();
                    new LinkedHashMap<>();
                    new AtomicInteger();
                    StringsKt__AppendableKt.trace$1();
                    // Each finished file also goes to the system media scanner at once: through
                    // MediaScannerConnection on Android 10 or later, otherwise by the scan-file
                    // broadcast for its file URI.
                    if (BuildImage.isAndroid10OrLater()) {
                        MediaScannerConnection.scanFile(App.mInstance, new String[] { path }, null, null);
                    }
                    else {
                        final Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path)));
                        App.mInstance.sendBroadcast(mediaScanIntent);
                    }
                }
            }
            dialog.setMaxOfTextView(max);
            // Shows a 1-based file number capped at max: current 0 of 3 shows 1, while current 3
            // of 3 stays at 3.
            dialog.setProgressOfTextView((current < max) ? (current + 1) : max);
        }
    }

    /**
     * Results of the container's object fetch; each result is handled on the UI thread before it
     * touches dialogs or state.
     */
    public final IGetCdsObjectsCallback mGetCdsObjectsCallback = new IGetCdsObjectsCallback() {
        @Override
        public final void getObjectsCompleted(final ICdsObject[] objects, final EnumErrorCode result) {
            final Runnable runnable = new Runnable() {
                @Override
				public final void run() {
                    if (mDestroyed) {
                        return;
                    }
                    // A failed fetch ends the run here without opening the dialog or calling
                    // mCallback.
                    if (!AdbAssert.isTrue(result == EnumErrorCode.OK)) {
                        mProcesser.dismiss(EnumCdsProcess.Copy);
                        mMessenger.show(EnumMessageId.GetContentError, null);
                        mRunning = false;
                        return;
                    }
                    {
                        final ArrayList<ICdsObject> selected = new ArrayList<ICdsObject>();
                        Collections.addAll(selected, objects);
                        mProcesser.dismiss(EnumCdsProcess.Copy);
                        // Passing this action as the dialog's cancellable routes the dialog's
                        // cancel into cancel() and on to the container.
                        mDialog.showDialog(mActivity.getText(R.string.STRID_FUNC_COPY_MSG_COPYING_ML).toString(), CdsCopyAction.this, true);
                        {
                            StringsKt__AppendableKt.trace();
                        }
                        // A fresh CopyCallback per run reports back into this action.
                        mCdsContainer.copyObjects(selected, new CopyCallback(CdsCopyAction.this));
                    }
                }
            };
            View.OnTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnUiThread(runnable);
        }

        @Override
        public final void getObjectCompleted(final int index, final ICdsObject selectedCdsObject, final EnumErrorCode result) {
            final Runnable runnable = new Runnable() {
                @Override
				public final void run() {
                    if (mDestroyed) {
                        return;
                    }
                    // Single-object variant: the object is wrapped in a one-item list and copied
                    // the same way as in getObjectsCompleted.
                    mProcesser.dismiss(EnumCdsProcess.Copy);
                    if (AdbAssert.isTrue(result == EnumErrorCode.OK) && AdbAssert.isNotNull(selectedCdsObject)) {
                        mDialog.showDialog(mActivity.getText(R.string.STRID_FUNC_COPY_MSG_COPYING_ML).toString(), CdsCopyAction.this, true);
                        {
                            StringsKt__AppendableKt.trace();
                        }
                        final ArrayList<ICdsObject> selected = new ArrayList<ICdsObject>();
                        selected.add(selectedCdsObject);
                        {
                            StringsKt__AppendableKt.trace();
                        }
                        mCdsContainer.copyObjects(selected, new CopyCallback(CdsCopyAction.this));
                    }
                    else {
                        // A failed or null object ends the run with an error message, and
                        // mCallback is not called.
                        mMessenger.show(EnumMessageId.GetContentError, null);
                        mRunning = false;
                    }
                }
            };
            View.OnTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnUiThread(runnable);
        }

        @Override
        public final void getObjectsCountCompleted(final int numObjects, final EnumErrorCode result, final boolean hasReadOnlyResource) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getPartialObjectsCompleted() {
        }
    };
}
