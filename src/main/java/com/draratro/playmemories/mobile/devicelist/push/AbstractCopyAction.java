/*
 * Runs one copy session from the connected camera to the phone and reports the outcome back to the
 * camera over SOAP. initialize() resets per-session state, then shows a precaution dialog (only
 * for cameras reporting XAVCS proxy support) and after it a DLNA confirm dialog. That dialog's
 * positive button calls onInitialized() and its negative button disconnects. CopyCdsItemCallback
 * records finished files in mCopiedFilePaths and failures in mErrorCode. scanFile() registers
 * those paths with ContentScanner, and notifyTransferEnd sends X_TransferEnd and then runs a
 * follow-up runnable. destroy() sets mDestroyed, which the copy callbacks and the per-file scan
 * callback check so that late events are ignored.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.internal.clearcut.zzbj;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.cds.Copy;
import com.draratro.playmemories.mobile.cds.object.EnumCdsOperationErrorCode;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.DlnaConfirmSettingDialog;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractCopyAction implements TransferDialog.ICancellable {
    public final WiFiActivity mActivity;
    public final App mApp;
    public final DialogManager mDialogManager;
    /**
     * Set only when the precaution dialog is created, so destroy() can dismiss it; it stays null
     * for other cameras.
     */
    public CommonCheckBoxDialog mPrecaution;
    public final PreviewingDialog mPreviewingDialog;
    /**
     * Rebuilt on each initialize(); destroy() dismisses its alertDialog and drops both references.
     */
    public DlnaConfirmSettingDialog mDlnaConfirmSettingDialog;
    public final Copy mCopyController = new Copy();
    public TransferDialog mTransferDialog;
    /**
     * Paths whose transferred size reached their total, appended by CopyCdsItemCallback; cleared
     * only by initialize(), so files finished before a failure can still be scanned.
     */
    public final ArrayList<String> mCopiedFilePaths = new ArrayList<>();
    /**
     * Filled by ContentScannerCallback for each path that registered, and cleared at the start of
     * every scanFile() call.
     */
    public final ArrayList<Uri> mCopiedFileUris = new ArrayList<>();
    /**
     * Starts as Succeeded and changes only through copyObjectsFailed; notifyTransferEnd(Runnable)
     * turns it into the end code sent to the camera.
     */
    public EnumCdsOperationErrorCode mErrorCode = EnumCdsOperationErrorCode.Succeeded;
    /**
     * Last item shown in the transfer dialog, paired with mIsProxy; a progress tick reloads the
     * icon and thumbnail only when the item or the proxy flag differs from these.
     */
    public ICdsItem mCdsItem;
    public boolean mIsProxy;
    /**
     * These three flags and mSavingFailedFilenames are written by copyObjectsFailed before a
     * message is shown, and are read and reset by the message listeners when the user clicks it.
     */
    public boolean mIsHighBitrateMovieSkipped;
    public boolean mIsXAVCSSupported;
    public boolean mIsHeifSkipped;
    public List<String> mSavingFailedFilenames;
    public final SavingFailedMessageListener mMessageControllerListener = new SavingFailedMessageListener(this);
    public final XAVCSFailedMessageListener mXAVCSFailedMessageControllerListener = new XAVCSFailedMessageListener(this);
    public final EmptySoapCallback mSoapUtilCallback = new EmptySoapCallback();
    public final CopyCdsItemCallback mCopyContentCallback = new CopyCdsItemCallback(this);
    /**
     * Set by destroy() and cleared by initialize(); the callbacks return early while it is true.
     */
    public boolean mDestroyed;
    /**
     * Called only from the DLNA confirm dialog's positive button, so it never runs if that dialog
     * is not shown.
     */
    public abstract void onInitialized();

    /**
     * Invoked by the transfer dialog through ICancellable and by destroy(); the copy controller is
     * given Cancelled as the reason.
     */
    @Override
    public void cancel() {
        StringsKt__AppendableKt.trace();
        mCopyController.cancel(EnumCdsOperationErrorCode.Cancelled);
    }

    /**
     * Requires mTransferDialog to be set, because it is dereferenced without a null check.
     * mDestroyed is raised first so that callbacks fired while dialogs close or the copy stops are
     * ignored, and cancel() runs last.
     */
    public final void destroy() {
        mDestroyed = true;
        mTransferDialog.destroy();
        if (this.mPrecaution != null) {
            this.mPrecaution.dismiss();
            this.mPrecaution = null;
        }
        if (this.mDlnaConfirmSettingDialog != null) {
            AppCompatDialog alertDialog = this.mDlnaConfirmSettingDialog.alertDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
                this.mDlnaConfirmSettingDialog.alertDialog = null;
            }
            this.mDlnaConfirmSettingDialog = null;
        }
        cancel();
    }

    public final void initialize() {
        // State is reset before the finishing check, so even an initialize() that goes no further
        // leaves a clean session.
        mDestroyed = false;
        this.mCopiedFilePaths.clear();
        mCdsItem = null;
        mIsProxy = false;
        mErrorCode = EnumCdsOperationErrorCode.Succeeded;

        WiFiActivity wiFiActivity = mActivity;
        // A finishing activity gets no dialog, so onInitialized() is not called for this session.
        if (wiFiActivity.isFinishing()) {
            return;
        }

        // Only cameras reporting XAVCS proxy support get the precaution first; its button builds
        // and shows the same DLNA dialog as the path below.
        if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.isXAVCSProxySupported()) {
            CommonCheckBoxDialog preDialog = DialogUtil.createDoNotShowAgainDialog(wiFiActivity, R.string.STRID_file_copy_precaution, EnumSharedPreference.DoNotShowAgain_HEIFAndXAVCSCopyCaution, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    StringsKt__AppendableKt.trace();

                    AbstractCopyAction.this.mDlnaConfirmSettingDialog = new DlnaConfirmSettingDialog(AbstractCopyAction.this.mActivity,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    AbstractCopyAction.this.onInitialized();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    WifiControlUtil.getInstance().disconnectFromCamera();
                                    AbstractCopyAction.this.mPreviewingDialog.show(R.string.STRID_play_canceled_notification);
                                }
                            });

                    StringsKt__AppendableKt.trace();
                    Dialog dialog = AbstractCopyAction.this.mDlnaConfirmSettingDialog.alertDialog;
                    if (dialog == null) {
                        return;
                    }
                    dialog.show();
                }
            });
            this.mPrecaution = preDialog;
            // A null precaution dialog falls through and shows the DLNA dialog directly, as for
            // other cameras.
            if (preDialog != null) {
                preDialog.show();
                return;
            }
        }

        StringsKt__AppendableKt.trace();
        this.mDlnaConfirmSettingDialog = new DlnaConfirmSettingDialog(this.mActivity,
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        AbstractCopyAction.this.onInitialized();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        WifiControlUtil.getInstance().disconnectFromCamera();
                        AbstractCopyAction.this.mPreviewingDialog.show(R.string.STRID_play_canceled_notification);
                    }
                });
        StringsKt__AppendableKt.trace();
        // With no alertDialog nothing is shown, and onInitialized() cannot run.
        Dialog dialog = this.mDlnaConfirmSettingDialog.alertDialog;
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    // Sends the transfer end code that matches the current error code.
    final void notifyTransferEnd(final Runnable transferEndRunnable) {
        StringsKt__AppendableKt.trace();
        // Keys on ordinal position, so reordering EnumCdsOperationErrorCode changes the code sent.
        // Ordinals 0 and 2 send 0, ordinal 1 sends 2, and ordinals 3 to 7, 9 and 10 send 1.
        // Ordinal 8, or any ordinal above 10, only asserts: nothing is sent and
        // transferEndRunnable never runs.
        switch (this.mErrorCode.ordinal()) {
            case 0:
            case 2:
                notifyTransferEnd(transferEndRunnable, 0);
                return;
            case 1:
                notifyTransferEnd(transferEndRunnable, 2);
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
                notifyTransferEnd(transferEndRunnable, 1);
                return;
            default:
                new StringBuilder().append(this.mErrorCode);
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    /** The form the copy actions call: the error code first. */
    public final void notifyTransferEnd(final int errCode, final Runnable transferEndRunnable) {
        notifyTransferEnd(transferEndRunnable, errCode);
    }

    /**
     * errCode is written into the ErrCode element as decimal text, so errCode 2 yields an ErrCode
     * element holding 2.
     */
    public final void notifyTransferEnd(final Runnable transferEndRunnable, int errCode) {
        StringsKt__AppendableKt.trace();
        String transferEndBody = "<?xml version=\"1.0\" encoding= \"UTF-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_TransferEnd xmlns:u=\"urn:schemas-sony-com:service:XPushList:1\"><ErrCode>"
                + errCode + "</ErrCode></u:X_TransferEnd></s:Body></s:Envelope>";
        // Both callbacks run the runnable, so the follow-up, such as disconnecting, still happens
        // when the camera's reply fails.
        ISoapUtilCallback receiver = new ISoapUtilCallback() {
            @Override
            public final void onExecuted(String receivedData) {
                transferEndRunnable.run();
            }

            @Override
            public final void onExecutionFailed() {
                transferEndRunnable.run();
            }
        };

        zzbj.actSoap(this.mApp.mControlUrl, "\"urn:schemas-sony-com:service:XPushList:1#X_TransferEnd\"", transferEndBody, receiver);
    }

    /**
     * Sends X_TransferStart first. Only if that call reports executed does it send X_TransferEnd
     * with code 1, then show id on the UI thread and disconnect. If X_TransferStart fails, this
     * method neither shows a message nor disconnects.
     */
    public final void onErrorOccurred(final EnumMessageId id) {
        ISoapUtilCallback receiver = new ISoapUtilCallback() {
            @Override
            public final void onExecuted(String receivedData) {
                StringsKt__AppendableKt.anonymousTrace("ISoapUtilCallback");
                Runnable transferEndRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        Runnable runnable1 = new Runnable() {
                            @Override
                            public final void run() {
                                AbstractCopyAction action = AbstractCopyAction.this;
                                EnumMessageId id1 = id;
                                final PreviewingDialog previewingDialog = action.mPreviewingDialog;
                                // The message needs a listener, but clicking it triggers nothing
                                // further here.
                                MessageController2.IMessageControllerListener listener = new MessageController2.IMessageControllerListener() {

                                    @Override
                                    public final void onClicked() {
                                    }
                                };
                                previewingDialog.show(id1, listener);
                            }
                        };
                        // The dialog is posted to the UI thread, and the disconnect follows at
                        // once without waiting for it.
                        ThreadUtil.runOnUiThread(runnable1);
                        WifiControlUtil instance = WifiControlUtil.getInstance();
                        instance.disconnectFromCamera();
                    }
                };
                AbstractCopyAction.this.notifyTransferEnd(transferEndRunnable, 1);
            }

            @Override
            public final void onExecutionFailed() {
                StringsKt__AppendableKt.anonymousTrace("ISoapUtilCallback");
            }
        };

        // App.mInstance is the same object the constructor stores in mApp.
        zzbj.actSoap(App.mInstance.mControlUrl, "\"urn:schemas-sony-com:service:XPushList:1#X_TransferStart\"",
                "<?xml version=\"1.0\" encoding= \"UTF-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_TransferStart xmlns:u=\"urn:schemas-sony-com:service:XPushList:1\"></u:X_TransferStart></s:Body></s:Envelope>",
                receiver);
    }

    /**
     * With no copied paths it returns before any scan, so no copied notification can appear.
     * showPreviewDialog decides whether the final scan callback shows that notification.
     */
    public final void scanFile(boolean showPreviewDialog) {
        if (this.mCopiedFilePaths.size() == 0) {
            return;
        }
        StringsKt__AppendableKt.trace();
        // Snapshot of the paths, shared by the scanner and by the callback's unregistered count.
        String[] argFileArray = new String[this.mCopiedFilePaths.size()];
        for (int i = 0; i < this.mCopiedFilePaths.size(); i++) {
            argFileArray[i] = this.mCopiedFilePaths.get(i);
        }
        // Cleared here so mCopiedFileUris holds only the results of this scan.
        this.mCopiedFileUris.clear();
        ContentScanner contentScanner = new ContentScanner();
        ContentScannerCallback iContentScannerListener = new ContentScannerCallback(argFileArray, showPreviewDialog);
        contentScanner.scan(argFileArray, iContentScannerListener);
    }

    /**
     * Two-stage scan listener: the per-path callback collects Uris, and the final one may show the
     * copied notification.
     */
    public final class ContentScannerCallback implements ContentScanner.IContentScanner {
        public final String[] mFilePaths;
        public final boolean mShowPreviewDialog;

        public ContentScannerCallback(String[] filePaths, boolean showPreviewDialog) {
            this.mFilePaths = filePaths;
            this.mShowPreviewDialog = showPreviewDialog;
        }

        @Override
        public final void onScanCompleted(HashMap<String, Uri> map, int count) {
            // count is treated as the number registered: with 3 paths and count 2, the log reports
            // 1 that could not be registered.
            new StringBuilder("Registered all contents / ").append(this.mFilePaths.length - count).append(" content(s) could not be registered.");
            StringsKt__AppendableKt.anonymousTrace$1("IContentFileListener");

            // Failure paths pass false, so only a completed copy reaches the notification.
            if (!this.mShowPreviewDialog) {
                return;
            }
            // If no file registered, the assertion fails and no notification is shown.
            if (!AdbAssert.isTrue(count > 0)) {
                return;
            }

            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    WiFiActivity wiFiActivity = AbstractCopyAction.this.mActivity;
                    // The notification is skipped if the activity is finishing; mDestroyed is not
                    // checked on this path.
                    if (wiFiActivity.isFinishing()) {
                        return;
                    }
                    AbstractCopyAction.this.mPreviewingDialog.show(R.string.STRID_item_copied_notification);
                }
            };
            ThreadUtil.runOnUiThread(runnable);
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            // After destroy(), results are dropped and not added to mCopiedFileUris.
            if (AbstractCopyAction.this.mDestroyed) {
                return;
            }
            // A null Uri marks a path that could not be registered; it is logged and skipped.
            if (uri == null) {
                new StringBuilder("Could Not Registered : ").append(path).append(" -> ...");
                StringsKt__AppendableKt.anonymousTrace$1("IContentFileListener");
                return;
            }
            new StringBuilder("Registered : ").append(path).append(" -> ").append(uri.getPath());
            StringsKt__AppendableKt.anonymousTrace$1("IContentFileListener");
            AbstractCopyAction.this.mCopiedFileUris.add(uri);
        }
    }

    /**
     * Calls dialogManager.dismissAll with this class name before the preview dialog is stored;
     * mApp comes from App.mInstance.
     */
    public AbstractCopyAction(WiFiActivity activity, DialogManager dialogManager, PreviewingDialog previewDialog) {
        this.mApp = App.mInstance;
        this.mActivity = activity;
        this.mDialogManager = dialogManager;
        dialogManager.dismissAll("AbstractCopyAction");
        this.mPreviewingDialog = previewDialog;
    }
}
