/*
 * Copies the contents of a camera's CDS container onto the device, shows progress and thumbnails
 * in a transfer dialog, registers the copied files with the content scanner and reports the
 * outcome. Control starts in the browser listener: browserAvailable asks for the container count,
 * getObjectsCountCompleted fetches container 0, and getObjectCompleted posts copyContainer to the
 * UI thread. copyContainer resets the per-run state and hands the container to
 * MultipleCopyController. The controller's progress, failure and completion callbacks drive the
 * dialog and fill mCopiedFilePaths, mCdsItem, mDestinationFile, mItemType and mErrorCode. When the
 * run ends, scanFile and afterCopyProcessFinished read that state to pick the preview, the message
 * and the transfer end code. Browse errors or an empty container instead send a SOAP
 * transferStart, queue an error dialog with a camera disconnect, and cancel.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import android.net.Uri;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.cds.browse.ICdsObjectBrowserListener;
import com.draratro.playmemories.mobile.cds.object.CdsItem;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.common.soap.SoapUtil;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the dialog's cancel target, so the user's cancel reaches the copy controller and the
 * browser listener through cancel().
 */
public final class MultipleCopyAction extends AbstractCopyAction implements TransferDialog.ICancellable
{
    /**
     * Holds paths whose downloaded bytes reached the file size in a progress update. It is cleared
     * at the start of each copyContainer and is the sole input to scanFile.
     */
    protected final ArrayList<String> mCopiedFilePaths;

    /**
     * Holds the item of the most recent progress update. It lets the progress callback set the
     * large icon and request a thumbnail once per item rather than on every byte update;
     * copyContainer sets it to null so the first item always triggers this.
     */
    CdsItem mCdsItem;

    CdsRoot mCdsRoot;

    /**
     * Collects the URIs reported one by one through ContentScannerCallback; scanFile clears it
     * before each batch scan.
     */
    final ArrayList<Uri> mCopiedFileUris;

    final TransferDialog mTransferDialog;
    /**
     * mItemType and mDestinationFile come from the last progress update that carried a non-empty
     * path; the batch scan callback uses them to choose a still preview by file path.
     */
    EnumCdsItemType mItemType;
    /**
     * When set, the callbacks return without touching the dialog or the lists; the thumbnail
     * callback also releases its drawable for recycling.
     */
    boolean mDestroyed;
    private final IGetCdsBitmapImageCallback mGetCdsBitmapImageCallback;
    /**
     * Starts as Succeeded and is reset by copyContainer. Only copyObjectsFailed overwrites it, and
     * afterCopyProcessFinished maps it to a transfer end code.
     */
    EnumOperationErrorCode mErrorCode;
    File mDestinationFile;
    private final MultipleCopyController mCopyController;

    /**
     * The copy controller and the dialog are created here, but nothing runs until the browser
     * listener is registered elsewhere and reports availability.
     */
    public MultipleCopyAction(final WiFiActivity activity, final DialogManager dialogManager, final PreviewingDialog previewingDialog, final CdsRoot cdsRoot)
    {
        super(activity, dialogManager, previewingDialog);
        mCopiedFilePaths = new ArrayList<String>();
        mCopiedFileUris = new ArrayList<Uri>();
        mGetCdsBitmapImageCallback = new IGetCdsBitmapImageCallback()
        {
            @Override
            public final void getBitmapCompleted(final RecyclingBitmapDrawable recyclingBitmapDrawable, final EnumErrorCode errorCode)
            {
                final Object[] traceArguments = new Object[1];
                traceArguments[0] = errorCode;
                AdbLog.anonymousTrace("IGetCdsBitmapImageCallback", traceArguments);
                // A destroyed action shows nothing, so the bitmap is marked recyclable instead of
                // being handed to the dialog.
                if (mDestroyed)
                {
                    RecyclingBitmapDrawable.enableRecycling(recyclingBitmapDrawable);
                    return;
                }
                boolean succeeded = errorCode == EnumErrorCode.OK;
                new StringBuilder("errorCode[").append(errorCode).append("] != EnumErrorCode.OK");
                if (AdbAssert.isTrue(succeeded))
                {
                    // Chooses the overlay for the thumbnail. Movies get Movie and sound photos get
                    // SoundPhoto; any other item, including a still that is not a sound photo,
                    // gets Unknown.
                    final EnumCdsItemType itemType = mCdsItem.getItemType();
                    if (EnumCdsItemType.sMovie.contains(itemType))
                    {
                        mTransferDialog.setImage(recyclingBitmapDrawable, TransferDialog.EnumIconType.Movie);
                        return;
                    }
                    if (EnumCdsItemType.sStill.contains(mCdsItem.getItemType()) && mCdsItem.isSoundPhoto())
                    {
                        mTransferDialog.setImage(recyclingBitmapDrawable, TransferDialog.EnumIconType.SoundPhoto);
                        return;
                    }
                    mTransferDialog.setImage(recyclingBitmapDrawable, TransferDialog.EnumIconType.Unknown);
                    return;
                }
                else
                {
                    // The thumbnail is not shown, so it may be recycled
                    RecyclingBitmapDrawable.enableRecycling(recyclingBitmapDrawable);
                }
            }
        };
        mErrorCode = EnumOperationErrorCode.Succeeded;
        mTransferDialog = new TransferDialog(activity);
        mCopyController = new MultipleCopyController();
        mCdsRoot = cdsRoot;
    }

    /**
     * Receives the scanner's per-file and whole-batch results for one scanFile call; mFilePaths
     * keeps the batch order so the last copied file can be found.
     */
    private final class ContentScannerCallback implements ContentScanner.IContentScanner
    {
        final String[] mFilePaths;
        private boolean mShowPreviewDialog;

        public ContentScannerCallback(final String[] filePaths, final boolean showPreviewDialog)
        {
            mFilePaths = filePaths;
            mShowPreviewDialog = showPreviewDialog;
        }

        /**
         * registered is the number of files the scanner accepted; for example, 5 paths with 3
         * registered logs 2 failures. A preview opens only when scanFile asked for it, which
         * happens only after a successful completion, and at least one file registered.
         */
        @Override
        public final void onScanCompleted(final HashMap<String, Uri> uris, final int registered)
        {
            final Object[] traceArguments = new Object[1];
            traceArguments[0] = "Registered all contents / " + (mFilePaths.length - registered) + " content(s) could not be registered.";
            AdbLog.anonymousTrace("IContentFileListener", traceArguments);
            if (mShowPreviewDialog)
            {
                boolean anyRegistered = registered > 0;
                new StringBuilder("registered <= 0[").append(registered).append("]");
                if (AdbAssert.isTrue(anyRegistered))
                {
                    // The preview is a UI element, so it is posted to the UI thread and skipped if
                    // the activity is already finishing.
                    GUIUtil.runOnUiThread(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            if (!mActivity.isFinishing())
                            {
                                // A still is previewed from the last destination path recorded by
                                // the progress callback; a movie uses the scanner's URI for the
                                // last path in the batch.
                                if (EnumCdsItemType.sStill.contains(mItemType))
                                {
                                    mPreviewingDialog.show(mDestinationFile.getAbsolutePath());
                                    return;
                                }
                                if (EnumCdsItemType.sMovie.contains(mItemType))
                                {
                                    // Previews the last copied movie
                                    mPreviewingDialog.show(uris.get(mFilePaths[mFilePaths.length - 1]), 2131100002);
                                }
                            }
                        }
                    });
                }
            }
        }

        /**
         * A null uri means the file could not be registered; that case is only logged and nothing
         * is added to mCopiedFileUris.
         */
        @Override
        public final void onScanCompleted(final String path, final Uri uri)
        {
            if (mDestroyed)
            {
                return;
            }
            if (uri != null)
            {
                final Object[] traceArguments = new Object[1];
                traceArguments[0] = "Registered : " + path + " -> " + uri.getPath();
                AdbLog.anonymousTrace("IContentFileListener", traceArguments);
                mCopiedFileUris.add(uri);
                return;
            }
            final Object[] traceArguments2 = new Object[1];
            traceArguments2[0] = "Could Not Registered : " + path + " -> ...";
            AdbLog.anonymousTrace("IContentFileListener", traceArguments2);
        }
    }

    /**
     * Receives progress, failure and completion from MultipleCopyController and is the only writer
     * of the per-run fields besides copyContainer.
     */
    private final MultipleCopyController.ICopyContentCallback mCopyContentCallback = new MultipleCopyController.ICopyContentCallback()
    {
        @Override
        public final void copyObjectsProgressUpdated(final long downloaded, final long fileSize, final int copied, final int total, final EnumTransferImageSize size, final String filePath, final CdsItem cdsItem)
        {
            if (!mDestroyed)
            {
                final Object[] traceArguments = { Long.toString(downloaded), Long.toString(fileSize), Integer.toString(copied), Integer.toString(total), ObjectUtil.toString(size), filePath, ObjectUtil.toString(cdsItem) };
                AdbLog.anonymousTrace("ICopyContentCallback", traceArguments);
                final MultipleCopyAction action = MultipleCopyAction.this;
                // Runs only when a non-null item differs from the last one. It picks the large
                // icon from the item type and starts an asynchronous thumbnail fetch whose result
                // arrives in mGetCdsBitmapImageCallback.
                if (cdsItem != null && (action.mCdsItem == null || !action.mCdsItem.equals(cdsItem)))
                {
                    AdbLog.trace();
                    action.mCdsItem = cdsItem;
                    if (AdbAssert.isNotNull(action.mCdsItem))
                    {
                        final EnumCdsItemType itemType = action.mCdsItem.getItemType();
                        if (EnumCdsItemType.sMovie.contains(itemType))
                        {
                            action.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.Movie);
                        }
                        else if (EnumCdsItemType.sStill.contains(itemType))
                        {
                            if (action.mCdsItem.isSoundPhoto())
                            {
                                action.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.SoundPhoto);
                            }
                            else
                            {
                                action.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.Still);
                            }
                        }
                        else
                        {
                            action.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.Unknown);
                        }
                    }
                    if (AdbAssert.isNotNull(action.mCdsItem))
                    {
                        action.mCdsItem.getPreviewImage(EnumCdsPreviewImage.Thumbnail, action.mGetCdsBitmapImageCallback);
                    }
                }
                // A zero fileSize leaves the byte bar untouched. When downloaded equals fileSize
                // the file is complete: its path is recorded, a movie or picture count is tracked,
                // and the single file is sent to the scanner at once.
                if (fileSize > 0L)
                {
                    mTransferDialog.setMaxOfProgressBar(fileSize);
                    mTransferDialog.setProgressOfProgressBar(downloaded);
                    if (fileSize == downloaded)
                    {
                        mCopiedFilePaths.add(filePath);
                        final EnumCdsItemType itemType2 = cdsItem.getItemType();
                        if (EnumCdsItemType.sMovie.contains(itemType2))
                        {
                            TrackerUtility.trackCtTotalNumberOfMovies(EnumTransferMode.Push);
                        }
                        else
                        {
                            TrackerUtility.trackCtTotalNumberOfPictures(EnumTransferMode.Push, size);
                        }
                        new ContentScanner();
                        ContentScanner.scan(filePath);
                    }
                }
                mTransferDialog.setMaxOfTextView(total);
                final TransferDialog transferDialog = mTransferDialog;
                // Shows the number of the item being copied, capped at the total
                int progress;
                // For example, copied 2 of total 5 shows 3, and copied 5 of 5 shows 5 instead of
                // 6.
                if (copied < total)
                {
                    progress = copied + 1;
                }
                else
                {
                    progress = total;
                }
                transferDialog.setProgressOfTextView(progress);
                // Updates without a path leave the previous destination and type in place, so
                // these fields always describe the last file that had one.
                if (!TextUtils.isEmpty(filePath))
                {
                    mDestinationFile = new File(filePath);
                    mItemType = cdsItem.getItemType();
                }
                // Transfer progress is reported to the base class only on updates where both byte
                // counts are zero.
                if (downloaded == 0L && fileSize == 0L)
                {
                    notifyTransferProgress(total, copied);
                }
            }
        }

        @Override
        public final void copyObjectsFailed(final EnumOperationErrorCode errorCode)
        {
            if (!mDestroyed)
            {
                final Object[] traceArguments = { errorCode };
                AdbLog.anonymousTrace("ICopyContentCallback", traceArguments);
                mTransferDialog.dismissDialog();
                mErrorCode = errorCode;
                switch (mErrorCode)
                {
                case Cancelled:
                    AdbLog.trace();
                    // Cancellation shows a message by resource id, with no click listener.
                    mPreviewingDialog.show(2131100123);
                    MultipleCopyAction.this.scanFile(false);
                    break;
                case CompletelyFailed:
                    mPreviewingDialog.show(EnumMessageId.CopyFailed, mMessageControllerListener);
                    break;
                case StorageNotMounted:
                    mPreviewingDialog.show(EnumMessageId.SdCardNotMountedError, mMessageControllerListener);
                    break;
                case StorageReadOnly:
                    mPreviewingDialog.show(EnumMessageId.SdCardReadOnlyError, mMessageControllerListener);
                    break;
                case StorageShared:
                    mPreviewingDialog.show(EnumMessageId.SdCardSharedError, mMessageControllerListener);
                    break;
                case StorageFull:
                    AdbLog.trace();
                    mPreviewingDialog.show(EnumMessageId.SdCardFullError, mMessageControllerListener);
                    MultipleCopyAction.this.scanFile(false);
                    break;
                case PartiallyFailed:
                    AdbLog.trace();
                    mPreviewingDialog.show(EnumMessageId.SomeContentsNotCopied, mMessageControllerListener);
                    MultipleCopyAction.this.scanFile(false);
                    break;
                default:
                    new StringBuilder().append(mErrorCode).append(" is unknown.");
                    AdbAssert.shouldNeverReachHere();
                    mPreviewingDialog.show(EnumMessageId.UnknownError, mMessageControllerListener);
                    break;
                }
                MultipleCopyAction.this.afterCopyProcessFinished();
            }
        }

        @Override
        public final void copyObjectsCompleted()
        {
            if (!mDestroyed)
            {
                mTransferDialog.dismissDialog();
                MultipleCopyAction.this.scanFile(true);
                MultipleCopyAction.this.afterCopyProcessFinished();
            }
        }

    };
    /**
     * Passed with failure messages; clicking does nothing further.
     */
    private final MessageController2.IMessageControllerListener mMessageControllerListener = new MessageController2.IMessageControllerListener()
    {
        @Override
        public final void onClicked()
        {
        }
    };
    /**
     * Entry point of a push: the CDS browser reports here whether it can be used.
     */
    ICdsObjectBrowserListener mCdsObjectBrowserListener = new ICdsObjectBrowserListener()
    {
        @Override
        public final void browserAvailable()
        {
            // A finishing or paused activity ignores availability, so no copy starts in the
            // background.
            if (mActivity.isFinishing() || mActivity.mPaused)
            {
                return;
            }
            AdbLog.anonymousTrace("ICdsObjectBrowserListener");
            mDialogManager.dismiss(EnumDialogType.Connecting);
            GUIUtil.keepScreenOn(mActivity);
            // The count arrives in mGetCdsObjectsCallback.getObjectsCountCompleted.
            mCdsRoot.mBrowser.getContainersCount(mGetCdsObjectsCallback);
        }

        @Override
        public final void browserNotAvailable(final EnumErrorCode enumErrorCode)
        {
            AdbLog.anonymousTrace("ICdsObjectBrowserListener");
            SoapUtil.transferStart(App.getInstance().mControlUrl, new ISoapUtilCallback()
            {
                @Override
                public final void onExecuted(final String response)
                {
                    AdbLog.anonymousTrace("ISoapUtilCallback");
                    MultipleCopyAction.this.notifyTransferEnd(1, new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                        	MultipleCopyAction.this.showErrorDialog(EnumMessageId.BrowseError);
                            WifiControlUtil.getInstance().disconnectFromCamera();
                        }
                    });
                }

                @Override
                public final void onExecutionFailed()
                {
                    AdbLog.anonymousTrace("ISoapUtilCallback");
                }
            });
            MultipleCopyAction.this.cancel();
        }
    };
    /**
     * Handles the count query and the single container fetch that follows it.
     */
    IGetCdsObjectsCallback mGetCdsObjectsCallback = new IGetCdsObjectsCallback()
    {
        @Override
        public final void getObjectCompleted(final int index, final ICdsObject cdsObject, final EnumErrorCode enumErrorCode)
        {
            AdbLog.anonymousTrace("IGetCdsObjectsCallback");
            // Uses the same error path as browserNotAvailable: SOAP transferStart, end code 1 with
            // BrowseError, and an immediate cancel.
            if (enumErrorCode != EnumErrorCode.OK)
            {
                SoapUtil.transferStart(App.getInstance().mControlUrl, new ISoapUtilCallback()
                {
                    @Override
                    public final void onExecuted(final String response)
                    {
                        AdbLog.anonymousTrace("ISoapUtilCallback");
                        MultipleCopyAction.this.notifyTransferEnd(1, new Runnable()
                        {
                            @Override
                            public final void run()
                            {
                            	MultipleCopyAction.this.showErrorDialog(EnumMessageId.BrowseError);
                                WifiControlUtil.getInstance().disconnectFromCamera();
                            }
                        });
                    }

                    @Override
                    public final void onExecutionFailed()
                    {
                        AdbLog.anonymousTrace("ISoapUtilCallback");
                    }
                });
                MultipleCopyAction.this.cancel();
                return;
            }
            // copyContainer shows a dialog, so it is posted to the UI thread. The object is cast
            // to ICdsContainer without a check.
            GUIUtil.runOnUiThread(new Runnable()
            {
                @Override
                public final void run()
                {                    
                	copyContainer((ICdsContainer)cdsObject);
                }
            });
        }

        @Override
        public final void getObjectsCompleted(final ICdsObject[] objects, final EnumErrorCode enumErrorCode)
        {
            AdbAssert.notImplemented();
        }

        // An error leads to BrowseError and a count of zero leads to NoContentError; each follows
        // the SOAP, end code 1, cancel pattern. Otherwise container 0 is requested with this same
        // callback, so its result arrives in getObjectCompleted.
        @Override
        public final void getObjectsCountCompleted(final int count, final EnumErrorCode enumErrorCode, final boolean completed)
        {
            AdbLog.anonymousTrace("IGetCdsObjectsCallback");
            if (enumErrorCode != EnumErrorCode.OK)
            {
                SoapUtil.transferStart(App.getInstance().mControlUrl, new ISoapUtilCallback()
                {
                    @Override
                    public final void onExecuted(final String response)
                    {
                        AdbLog.anonymousTrace("ISoapUtilCallback");
                        notifyTransferEnd(1, new Runnable()
                        {
                            @Override
                            public final void run()
                            {
                            	MultipleCopyAction.this.showErrorDialog(EnumMessageId.BrowseError);
                                WifiControlUtil.getInstance().disconnectFromCamera();
                            }
                        });
                    }

                    @Override
                    public final void onExecutionFailed()
                    {
                        AdbLog.anonymousTrace("ISoapUtilCallback");
                    }
                });
                MultipleCopyAction.this.cancel();
                return;
            }
            if (count == 0)
            {
                SoapUtil.transferStart(App.getInstance().mControlUrl, new ISoapUtilCallback()
                {
                    @Override
                    public final void onExecuted(final String response)
                    {
                        AdbLog.anonymousTrace("ISoapUtilCallback");
                        notifyTransferEnd(1, new Runnable()
                        {
                            @Override
                            public final void run()
                            {
                            	MultipleCopyAction.this.showErrorDialog(EnumMessageId.NoContentError);
                                WifiControlUtil.getInstance().disconnectFromCamera();
                            }
                        });
                    }

                    @Override
                    public final void onExecutionFailed()
                    {
                        AdbLog.anonymousTrace("ISoapUtilCallback");
                    }
                });
                MultipleCopyAction.this.cancel();
                return;
            }
            mCdsRoot.mBrowser.getContainer(0, this);
        }
    };

    // Shows the given message on the UI thread
    private void showErrorDialog(final EnumMessageId id)
    {
        GUIUtil.runOnUiThread(new Runnable()
        {
            @Override
            public final void run()
            {
                mPreviewingDialog.show(id, new MessageController2.IMessageControllerListener()
                {
                    @Override
                    public final void onClicked()
                    {
                    }
                });
            }
        });
    }

    /**
     * Maps the final error code to the end code given to notifyTransferEnd: 2 for Cancelled, 1 for
     * failures where nothing or storage failed, and 0 for Succeeded and PartiallyFailed. Each
     * runnable releases the screen-on flag and disconnects from the camera. An unexpected code
     * only asserts and does not notify.
     */
    protected final void afterCopyProcessFinished()
    {
        AdbLog.trace();
        switch (mErrorCode)
        {
        case Cancelled:
            notifyTransferEnd(2, new Runnable()
            {
                @Override
                public final void run()
                {
                    GUIUtil.keepScreenOff(mActivity);
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            });
            return;
        case CompletelyFailed:
        case StorageFull:
        case StorageShared:
        case StorageReadOnly:
        case StorageNotMounted:
            notifyTransferEnd(1, new Runnable()
            {
                @Override
                public final void run()
                {
                    GUIUtil.keepScreenOff(mActivity);
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            });
            return;
        case PartiallyFailed:
        case Succeeded:
            notifyTransferEnd(0, new Runnable()
            {
                @Override
                public final void run()
                {
                    GUIUtil.keepScreenOff(mActivity);
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            });
            return;
        default:
            new StringBuilder().append(mErrorCode).append(" is unknown.");
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    /**
     * Called by the dialog and by every browse error path. Detaching the browser listener stops
     * later availability callbacks from starting another copy.
     */
    @Override
    public final void cancel()
    {
        AdbLog.trace();
        mCopyController.cancel(EnumOperationErrorCode.Cancelled);
        mCdsRoot.mBrowser.removeListener(mCdsObjectBrowserListener);
    }

    /**
     * Resets the run state before anything is shown, so leftovers from a previous run cannot reach
     * scanFile or the error mapping. The transfer dialog is shown with this action as its cancel
     * target. The base class is told of the start and the push root before the controller begins
     * calling back.
     */
    public final void copyContainer(final ICdsContainer container)
    {
        AdbLog.trace();
        mCopiedFilePaths.clear();
        mCdsItem = null;
        mErrorCode = EnumOperationErrorCode.Succeeded;
        mTransferDialog.showDialog(mActivity.getText(2131099765).toString(), this, true);
        notifyTransferStart();
        notifyPushRoot();
        mCopyController.startCopy(container, mCopyContentCallback);
    }

    /**
     * Nothing is scanned if no file finished. The list is copied to an array because the callback
     * needs a fixed batch whose last element picks the movie preview. The URI list is cleared so
     * it reflects only this batch.
     */
    private void scanFile(final boolean showPreviewDialog)
    {
        if (mCopiedFilePaths.size() == 0)
        {
            return;
        }
        AdbLog.trace();
        final String[] filePaths = new String[mCopiedFilePaths.size()];
        for (int i = 0; i < mCopiedFilePaths.size(); ++i)
        {
            filePaths[i] = mCopiedFilePaths.get(i);
        }
        mCopiedFileUris.clear();
        new ContentScanner().scan(filePaths, new ContentScannerCallback(filePaths, showPreviewDialog));
    }

}
