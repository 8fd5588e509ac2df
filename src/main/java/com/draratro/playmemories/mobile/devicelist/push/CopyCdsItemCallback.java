/*
 * Turns copy events into transfer dialog updates, media scans and SOAP notices to the camera, all
 * through shared AbstractCopyAction state. Progress ticks refresh the icon and thumbnail when a
 * new item or proxy flag appears. They also move the bar and counter, record finished paths, and
 * send X_TransferProgress on zero-size ticks. Completion and failure both dismiss the transfer
 * dialog, scan copied files and send X_TransferEnd, then disconnect from the camera. Every
 * callback returns at once after the action is destroyed.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.clearcut.zzbj;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.cds.object.EnumCdsOperationErrorCode;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICopyCdsItemCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class CopyCdsItemCallback implements ICopyCdsItemCallback {

    public final AbstractCopyAction mAction;

    public CopyCdsItemCallback(final AbstractCopyAction in) {
        mAction = in;
    }

    @Override
    public final void copyObjectsProgressUpdated(long currentTransferedSize, long currentTotalSize, int processNumber, int numOfMaterials, EnumTransferImageSize selectedSize, final String filePath, final ICdsItem cdsItem, final boolean isProxy) {
        boolean before1 = mAction.mDestroyed;
        if (before1 != false) {
            return;
        }

        Long.toString(currentTransferedSize);
        Long.toString(currentTotalSize);
        Integer.toString(processNumber);
        Integer.toString(numOfMaterials);
        ObjectUtil.toString(selectedSize);
        ObjectUtil.toString(cdsItem);
        StringsKt__AppendableKt.anonymousTrace$1("ICopyCdsItemCallback");

        // An item counts as new when it is non-null and either differs from mCdsItem or arrives
        // with a different proxy flag. For example, the proxy and then the original of the same
        // clip each refresh the icon and thumbnail once, while repeat ticks for the same pair skip
        // this block.
        if (!(cdsItem == null || (mAction.mCdsItem != null && mAction.mCdsItem.equals(cdsItem) && mAction.mIsProxy == isProxy))) {
            StringsKt__AppendableKt.trace();

            mAction.mCdsItem = cdsItem;
            mAction.mIsProxy = isProxy;

            // Movie types get the movie icon, still types get the sound-photo or still icon, and
            // anything else gets Unknown.
            EnumCdsItemType itemType = cdsItem.getItemType();
            if (EnumCdsItemType.sMovie.contains(itemType)) {
                mAction.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.Movie);
            }
            else {
                if (EnumCdsItemType.sStill.contains(itemType)) {
                    if (mAction.mCdsItem.isSoundPhoto()) {
                        mAction.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.SoundPhoto);
                    }
                    else {
                        mAction.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.Still);
                    }
                }
                else {
                    mAction.mTransferDialog.setLargeIcon(TransferDialog.EnumIconType.Unknown);
                }
            }

            // The thumbnail arrives through a callback, which may finish after later ticks or
            // after destroy().
            if (AdbAssert.isNotNull(mAction.mCdsItem)) {
                ICdsItem cdsItem1 = mAction.mCdsItem;
                IGetCdsBitmapImageCallback cdsBitmapImageCallback = new IGetCdsBitmapImageCallback() {
                    @Override
                    public final void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode result) {
                        StringsKt__AppendableKt.anonymousTrace$1("IGetCdsBitmapImageCallback");
                        boolean before = mAction.mDestroyed;
                        // On destroy or a non-OK result, the drawable is handed back through
                        // enableRecycling instead of being shown.
                        if (before || !AdbAssert.isTrue(result == EnumErrorCode.OK)) {
                            if (drawable != null) drawable.enableRecycling();
                            return;
                        }

                        TransferDialog transferDialog = mAction.mTransferDialog;
                        EnumCdsItemType itemType2 = mAction.mCdsItem.getItemType();
                        // Locks on the transfer dialog so this image update does not interleave
                        // with other code holding the same lock.
                        synchronized (transferDialog) {
                            transferDialog.setImage(drawable, EnumCdsItemType.sMovie.contains(itemType2), mAction.mCdsItem.isSoundPhoto(), isProxy, false);
                        }
                    }
                };

                cdsItem1.getPreviewImage(EnumCdsPreviewImage.Thumbnail, cdsBitmapImageCallback);
            }
        }

        // Set progress
        if (currentTotalSize > 0) {
            mAction.mTransferDialog.setMaxOfProgressBar(currentTotalSize);
            mAction.mTransferDialog.setProgressOfProgressBar(currentTransferedSize);

            // Equal sizes mark a finished file. cdsItem must be non-null here, because its type is
            // read without a check.
            if (currentTotalSize == currentTransferedSize) {
                // Finish transfer and manage media file in SDCard
                mAction.mCopiedFilePaths.add(filePath);

                EnumCdsItemType itemType = cdsItem.getItemType();
                // Movies and pictures are counted separately for analytics, and pictures also
                // record the chosen transfer size.
                if (EnumCdsItemType.sMovie.contains(itemType)) {
                    TrackerUtility.trackCtTotalNumberOfMovies(EnumTransferMode.Push);
                } else {
                    TrackerUtility.trackCtTotalNumberOfPictures(EnumTransferMode.Push, selectedSize);
                }
                new Timer();
                new LinkedHashMap<>();
                new AtomicInteger();
                StringsKt__AppendableKt.trace$1();
                // From Android 10 the file is registered through MediaScannerConnection; earlier
                // versions get the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast for its file Uri.
                if (BuildImage.isAndroid10OrLater()) {
                    MediaScannerConnection.scanFile(App.mInstance, new String[] { filePath } , null, null);
                } else {
                    App.mInstance.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(new File(filePath))));
                }
            }
        }

        // The counter shows the item in progress, capped at the total: processNumber 0 of 5 shows
        // 1 of 5, and processNumber 5 of 5 shows 5 of 5.
        mAction.mTransferDialog.setMaxOfTextView(numOfMaterials);
        mAction.mTransferDialog.setProgressOfTextView(processNumber < numOfMaterials ? processNumber + 1 : numOfMaterials);

        if (!TextUtils.isEmpty(filePath)) {
            new File(filePath);
            cdsItem.getItemType();
        }

        // Notify progress over SOAP.
        if (currentTotalSize == 0 && currentTransferedSize == 0) {
            // Only ticks with both sizes zero send this notice; ordinary byte ticks do not. For
            // example, numOfMaterials 5 and processNumber 2 give NumTotal 5 and NumTransferd 2.
            StringsKt__AppendableKt.trace();
            String transferProgressBody = "<?xml version=\"1.0\" encoding= \"UTF-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_TransferProgress xmlns:u=\"urn:schemas-sony-com:service:XPushList:1\"><NumTotal>"
                    + numOfMaterials + "</NumTotal><NumTransferd>" + processNumber
                    + "</NumTransferd></u:X_TransferProgress></s:Body></s:Envelope>";

            // The reply is not used; EmptySoapCallback does nothing on either outcome.
            ISoapUtilCallback receiver = mAction.mSoapUtilCallback;

            zzbj.actSoap(mAction.mApp.mControlUrl, "\"urn:schemas-sony-com:service:XPushList:1#X_TransferProgress\"", transferProgressBody, receiver);
        }
    }

    /**
     * Ends a successful session; scanFile(true) lets the scan show the copied notification once
     * files register.
     */
    @Override
    public final void copyObjectsCompleted() {
        boolean before = mAction.mDestroyed;
        if (before) {
            return;
        }

        mAction.mTransferDialog.dismissDialog();

        mAction.scanFile(true);

        Runnable transferEndRunnable = new Runnable() {
            @Override
            public final void run() {
                WifiControlUtil instance = WifiControlUtil.getInstance();
                instance.disconnectFromCamera();
            }
        };

        // mErrorCode is untouched on this path, so the end code follows from its current value.
        // The disconnect runs when the SOAP call reports either outcome.
        mAction.notifyTransferEnd(transferEndRunnable);
    }

    /**
     * The failure and skip details are stored on the action before any message is shown, because
     * the message listeners read them when clicked.
     */
    @Override
    public final void copyObjectsFailed(EnumCdsOperationErrorCode errorCode, boolean isHighBitrateMovieSkipped, boolean isHeifSkipped, ArrayList<String> savingFailedFilenames) {
        boolean before = mAction.mDestroyed;
        if (before) {
            return;
        }

        StringsKt__AppendableKt.anonymousTrace$1("ICopyCdsItemCallback");

        mAction.mTransferDialog.dismissDialog();

        mAction.mErrorCode = errorCode;
        mAction.mIsHighBitrateMovieSkipped = isHighBitrateMovieSkipped;
        mAction.mIsHeifSkipped = isHeifSkipped;
        mAction.mSavingFailedFilenames = savingFailedFilenames;
        final XAVCSFailedMessageListener xavcsFailedMessageListener = mAction.mXAVCSFailedMessageControllerListener;
        final SavingFailedMessageListener messageListener = mAction.mMessageControllerListener;
        final PreviewingDialog previewingDialog = mAction.mPreviewingDialog;
        // Read at failure time so that XAVCSFailedMessageListener knows whether skipped
        // high-bitrate movies should be reported.
        mAction.mIsXAVCSSupported = CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.isXAVCSProxySupported();

        // Keys on ordinal position of EnumCdsOperationErrorCode. Ordinals 1, 2, 4, 9 and 10 also
        // scan the files finished before the stop, without the copied notification, while 3, 5, 6
        // and 7 do not scan. Only 2 and 3 use the XAVCS listener, which can chain to the
        // unsupported-content message.
        switch (mAction.mErrorCode.ordinal()) {
            case 1:
                StringsKt__AppendableKt.trace();
                previewingDialog.show(R.string.STRID_play_canceled_notification);
                mAction.scanFile(false);
                break;
            case 2:
                previewingDialog.show(EnumMessageId.SomeContentsNotCopied, xavcsFailedMessageListener);
                mAction.scanFile(false);
                break;
            case 3:
                previewingDialog.show(EnumMessageId.CopyFailed, xavcsFailedMessageListener);
                break;
            case 4:
                StringsKt__AppendableKt.trace();
                previewingDialog.show(EnumMessageId.SdCardFullError, messageListener);
                mAction.scanFile(false);
                break;
            case 5:
                previewingDialog.show(EnumMessageId.SdCardSharedError, messageListener);
                break;
            case 6:
                previewingDialog.show(EnumMessageId.SdCardNotMountedError, messageListener);
                break;
            case 7:
                previewingDialog.show(EnumMessageId.SdCardReadOnlyError, messageListener);
                break;
            case 9:
                StringsKt__AppendableKt.trace();
                previewingDialog.show(EnumMessageId.FetchImageFailed, messageListener);
                mAction.scanFile(false);
                break;
            case 10:
                StringsKt__AppendableKt.trace();
                previewingDialog.show(EnumMessageId.FetchImageFailed, messageListener);
                mAction.scanFile(false);
                break;
            // Ordinal 0, ordinal 8 and any ordinal above 10 land here and show UnknownError.
            default:
                new StringBuilder().append(mAction.mErrorCode);
                AdbAssert.shouldNeverReachHere();
                previewingDialog.show(EnumMessageId.UnknownError, messageListener);
                break;
        }

        Runnable transferEndRunnable = new Runnable() {
            @Override
            public final void run() {
                WifiControlUtil instance = WifiControlUtil.getInstance();
                instance.disconnectFromCamera();
            }
        };

        // The end code comes from the newly stored mErrorCode. For ordinal 8, notifyTransferEnd
        // sends nothing, so this runnable does not run and no disconnect happens here.
        mAction.notifyTransferEnd(transferEndRunnable);
    }
}
