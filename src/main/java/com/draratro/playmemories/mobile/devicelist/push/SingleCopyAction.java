/*
 * Copies the single item a camera currently offers over the peer-to-peer Wi-Fi link into the
 * phone's saving destination, with a progress dialog, then a preview or an error message. execute
 * reads the item URL and type, opens the dialog whose cancel button sets a shared flag, and hands
 * the rest to a pool thread. That thread builds a unique destination file and starts a
 * ContentDownloader with the flag. A finished download goes to the media scanner, and a URI from
 * it leads to the preview. Every failure goes through onErrorOccurred, and both the success and
 * failure paths report the transfer end with a callback that disconnects from the camera.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import android.content.DialogInterface;
import android.net.Uri;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.NetworkUtil.EnumNetwork;
import com.draratro.playmemories.mobile.common.content.ContentDownloader;
import com.draratro.playmemories.mobile.common.content.ContentDownloader.EnumDownloadError;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.content.ContentScanner.IContentScanner;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCopyAction extends AbstractCopyAction {
    /**
     * Cleared at the start of each execute and set by the dialog's cancel button; the downloader
     * gets the same object, so a press on the UI thread reaches the download thread.
     */
    final AtomicBoolean mIsCanceled;
    /**
     * Assigned on the pool thread and read later from the download and scan callbacks.
     */
    File mDestinationFile;
    CopyProgressDialog mProgressDialog;
    /**
     * The type decides the extension rewrite, which preview is shown and which analytics counter
     * is bumped.
     */
    EnumCdsItemType mContentType;
    String mUrl;

    SingleCopyAction(final WiFiActivity activity, final DialogManager dialogManager, final PreviewingDialog previewingDialog) {
        super(activity, dialogManager, previewingDialog);
        mIsCanceled = new AtomicBoolean();
    }

    /**
     * Starts the copy and returns at once; the dialog, file naming and download all begin here,
     * and the outcome arrives later through callbacks.
     */
    final void execute(final Camera camera) {
        mUrl = camera.mDdXml.mDidXml.mCurrentContentUrl.mItemUrl;
        mContentType = camera.mDdXml.mDidXml.mCurrentContentUrl.mItemType;
        AdbLog.trace(mUrl, mContentType);

        // Without this reset, a cancel pressed during an earlier copy would abort this one.
        mIsCanceled.set(false);
        mProgressDialog = new CopyProgressDialog(mActivity, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialog, final int which) {
                mIsCanceled.set(true);
            }
        });
        mProgressDialog.updateProgress(1);

        notifyTransferStart();
        // One item with none done yet; completion reports (1, 1).
        notifyTransferProgress(1, 0);

        GUIUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                // ファイル名の末尾をクエリーの始まりの"?"の前までとする
                String title = mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.indexOf("?"));

                // MPO/ARWの拡張子をJPGに置き換える
                if (SingleCopyAction.this.mContentType == EnumCdsItemType.mpo) {
                    // A URL ending in /DSC00012.MPO?x=1 gives the title DSC00012.MPO, which
                    // becomes DSC00012.JPG; replace is case-sensitive, so a lowercase .mpo stays
                    // unchanged.
                    title = title.replace(".MPO", ".JPG");
                } else if (SingleCopyAction.this.mContentType == EnumCdsItemType.raw) {
                    title = title.replace(".ARW", ".JPG");
                }

                // The name is turned into a unique path inside the writable destination folder
                // chosen in the settings.
                mDestinationFile = new File(ContentFile.getUniqueFilePathFromeFileName(SavingDestinationSettingUtil.getInstance().getWritableSavingDestinationPath(), title));
                AdbLog.trace();
                // A null file ends the transfer as a failure before any network work starts.
                if (!AdbAssert.isNotNull(mDestinationFile)) {
                    onErrorOccurred(null, R.string.STRID_ERRORMSG_COPY_FAILED);
                    return;
                }
                // The shared cancel flag is passed here, and a Cancelled failure from the
                // downloader is shown with the cancelled message.
                new ContentDownloader(mUrl, mDestinationFile, new ContentDownloader.IDownloadContentCallback() {
                    @Override
                    public final void progressChanged(final String url, final long receivedBytes, final long totalBytes) {
                        // The product is taken as a long before the cast, so large files do not
                        // overflow; 1,500,000 of 3,000,000 bytes gives 50.
                        final int progress = (int) (receivedBytes * 100 / totalBytes);
                        AdbLog.trace(url, progress + "%");

                        // The dialog is touched only on the UI thread, and not at all once the
                        // activity is finishing.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if(!mActivity.isFinishing()) {
                                    mProgressDialog.updateProgress(progress);
                                }
                            }
                        });
                    }

                    @Override
                    public final void downloadCompleted(final String url) {
                        AdbLog.trace();

                        AdbLog.trace();
                        // The file must exist before it is scanned; otherwise the copy is reported
                        // as failed.
                        if (!AdbAssert.isTrue(mDestinationFile.exists())) {
                            onErrorOccurred(null, R.string.STRID_ERRORMSG_COPY_FAILED);
                        } else if (!AdbAssert.isTrue(mDestinationFile.exists())) {
                            onErrorOccurred(null, R.string.STRID_ERRORMSG_COPY_FAILED);
                        } else {
                            // Only the single-path callback acts; the map overload is left empty.
                            final ContentScanner mediaScanner = new ContentScanner();
                            mediaScanner.scan(mDestinationFile.getAbsolutePath(), new IContentScanner() {
                                @Override
                                public final void onScanCompleted(final HashMap<String, Uri> paths, final int scannedContentCount) {
                                    // no operation
                                }

                                @Override
                                public final void onScanCompleted(final String path, final Uri uri) {
                                    // A null URI means the scanner did not register the file, so
                                    // the copy is deleted and reported as failed.
                                    if (uri == null) {
                                        ContentFile.delete(mDestinationFile);
                                        onErrorOccurred(null, R.string.STRID_ERRORMSG_COPY_FAILED);
                                        return;
                                    }

                                    // Show dialog.
                                    GUIUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            // The progress dialog is always dismissed here; a
                                            // still image is previewed from its file path, a movie
                                            // from the scanned URI with a play header, and any
                                            // other type gets no preview.
                                            if(!mActivity.isFinishing()) {
                                                mProgressDialog.dismiss();
                                                if (EnumCdsItemType.sStill.contains(mContentType)) {
                                                    mPreviewingDialog.show(mDestinationFile.getAbsolutePath());
                                                } else if (EnumCdsItemType.sMovie.contains(mContentType)) {
                                                    mPreviewingDialog.show(uri, R.string.STRID_TEXTHEAD_PLAY_MOVIE);
                                                }
                                            }
                                        }
                                    });

                                    // Completed.
                                    notifyTransferProgress(1, 1);
                                    // Status 0 marks success, next to 1 for error and 2 for cancel
                                    // in onErrorOccurred; the disconnect runs as the end callback.
                                    notifyTransferEnd(0, new Runnable() {
                                        @Override
                                        public final void run() {
                                            // Disconnect from camera.
                                            WifiControlUtil.getInstance().disconnectFromCamera();
                                        }
                                    });
                                }
                            });
                        }

                        // analytics
                        if(EnumCdsItemType.sMovie.contains(mContentType)) {
                            // This sits after the existence check rather than inside it, so it
                            // runs for every completed download; any type outside sMovie is
                            // counted as a picture together with the current image size setting.
                            TrackerUtility.trackCtTotalNumberOfMovies(EnumTransferMode.Push);
                        } else {
                            TrackerUtility.trackCtTotalNumberOfPictures(EnumTransferMode.Push, EnumTransferImageSize.readImageSize());
                        }
                    }

                    @Override
                    public final void downloadFailed(final EnumDownloadError errorReason) {
                        AdbLog.trace(errorReason);
                        // Error and ServiceUnavilable share the generic failure text; each storage
                        // state has its own message.
                        switch (errorReason) {
                            case Cancelled : onErrorOccurred(errorReason, R.string.STRID_ERRORMSG_COPY_CANCELLED); break;
                            case Error : // fall through
                            case ServiceUnavilable : onErrorOccurred(errorReason, R.string.STRID_ERRORMSG_COPY_FAILED); break;
                            case StorageNotMounted : onErrorOccurred(errorReason, R.string.STRID_ERRORMSG_COPY_STS_MOUNT_STS_UNMOUNTED); break;
                            case StorageFull : onErrorOccurred(errorReason, R.string.STRID_ERRORMSG_COPY_STS_MOUNT_STS_BAD_REMOVAL); break;
                            case StorageReadOnly : onErrorOccurred(errorReason, R.string.STRID_ERRORMSG_COPY_STS_MOUNT_STS_READ_ONLY); break;
                            case StorageShared : onErrorOccurred(errorReason, R.string.STRID_ERRORMSG_COPY_STS_MOUNT_STS_SHARED); break;
                            // An unlisted reason trips the assertion and still ends the transfer
                            // with the generic failure message.
                            default :
                                AdbAssert.shouldNeverReachHere(errorReason + " is unknown.");
                                onErrorOccurred(errorReason, R.string.STRID_ERRORMSG_COPY_FAILED);
                                break;
                        }
                    }
                }, true, mIsCanceled, EnumNetwork.P2P, 1000 * 60);
            }
        });
    }

    /**
     * Called from the pool, download and scan threads; it reports the end first, then swaps the
     * progress dialog for a message dialog on the UI thread.
     */
    final void onErrorOccurred(final EnumDownloadError downloadError, final int messageResId) {
        AdbLog.trace(downloadError);
        // 1: error, 2: cancelled
        int status = 1;
        // Only Cancelled yields status 2; a null reason from the file checks counts as an error.
        if(downloadError == EnumDownloadError.Cancelled) {
            status = 2;
        }

        notifyTransferEnd(status, new Runnable() {
            @Override
            public final void run() {
                // Disconnect from camera.
                WifiControlUtil.getInstance().disconnectFromCamera();
            }
        });

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Skipped while the activity is finishing, so no dialog is shown on a closing
                // screen.
                if(!mActivity.isFinishing()) {
                    mProgressDialog.dismiss();
                    mPreviewingDialog.show(messageResId);
                }
            }
        });
    }
}
