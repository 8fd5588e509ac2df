/*
 * Starts a push transfer from the camera, choosing the path by the item type of the camera's
 * current content URL: Unknown takes the CDS browsing path, and any other type takes the DID XML
 * path. Each path builds a copy action, gives it a TransferDialog, stores it in its field and
 * initializes it. isRunning reports whether either field is set, and cancel destroys and clears
 * both. The CDS path is a chain of callbacks: browserAvailable counts the leaf containers, the
 * count result fetches container 0, and that result, on the UI thread, shows the transfer dialog,
 * sends the SOAP requests and starts the copy.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.google.android.gms.internal.clearcut.zzbj;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.EnumTransferMode;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.cds.Copy;
import com.draratro.playmemories.mobile.cds.ContainerObjectsCallback;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.browse.GetLeafContainersCount;
import com.draratro.playmemories.mobile.cds.browse.ICdsObjectBrowserListener;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.cds.object.EnumCdsOperationErrorCode;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.devicelist.AbstractCameraFunction;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentsPush extends AbstractCameraFunction {
    /**
     * Set only by the CDS branch of run; mDidXmlCopyAction plays the same part for the other
     * branch.
     */
    public CdsCopyAction mCdsCopyAction;

    public final PreviewingDialog mPreviewingDialog;

    public DidXmlCopyAction mDidXmlCopyAction;

    public ContentsPush(WiFiActivity activity, DialogManager dialogManager, PreviewingDialog previewingDialog) {
        super(activity, dialogManager);
        this.mPreviewingDialog = previewingDialog;
    }

    @Override
    public final boolean isRunning() {
        // Depends only on the two fields, so once cancel here nulls them it returns false, even if
        // a copy was in flight.
        return this.mDidXmlCopyAction != null || this.mCdsCopyAction != null;
    }

    @Override
    public final void cancel() {
        // Each action is destroyed before its field is cleared, and the null checks make a second
        // cancel a no-op.
        if (this.mDidXmlCopyAction != null) {
            this.mDidXmlCopyAction.destroy();
            this.mDidXmlCopyAction = null;
        }
        if (this.mCdsCopyAction != null) {
            this.mCdsCopyAction.destroy();
            this.mCdsCopyAction = null;
        }
    }

    @Override
    public final void run(BaseCamera baseCamera) {
        StringsKt__AppendableKt.trace$1();
        TrackerUtility.trackCtUseFrequency(EnumTransferMode.Push);
        // Example: a current content URL whose item type is Unknown goes to the browser path; any
        // known type skips straight to the DID XML copy.
        if (baseCamera.mDdXml.mDidXml.mCurrentContentUrl.mItemType == EnumCdsItemType.Unknown) {
            CdsRoot cdsRoot = baseCamera.getCdsRoot();
            // The listener, callback, transfer dialog and root are all attached before initialize,
            // so nothing the action reads later is still null.
            final CdsCopyAction cdsCopyAction = new CdsCopyAction(this.mActivity, this.mDialogManager, this.mPreviewingDialog);
            cdsCopyAction.mCdsObjectBrowserListener = new ICdsObjectBrowserListener() {
                private final CdsCopyAction mCdsCopyAction = cdsCopyAction;

                @Override
                public final void browserAvailable() {
                    // When the activity is finishing or stopped the event is ignored: the
                    // Connecting dialog stays up and no count request is made.
                    if ((!this.mCdsCopyAction.mActivity.isFinishing()) && (!this.mCdsCopyAction.mActivity.mOnStop)) {
                        StringsKt__AppendableKt.anonymousTrace("ICdsObjectBrowserListener");
                        this.mCdsCopyAction.mDialogManager.dismiss(EnumDialogType.Connecting, "browserAvailable");
                        CdsObjectBrowser browser = this.mCdsCopyAction.mCdsRoot.mBrowser;
                        StringsKt__AppendableKt.trace();
                        // The count comes back through getObjectsCountCompleted on
                        // mGetCdsObjectsCallback, using the browser's parameters.
                        new GetLeafContainersCount(this.mCdsCopyAction.mGetCdsObjectsCallback, browser.mParam).run();
                    }
                }

                @Override
                public final void browserNotAvailable(EnumErrorCode errorCode) {
                    StringsKt__AppendableKt.anonymousTrace("ICdsObjectBrowserListener");
                    // A browser that cannot be used ends the action with a BrowseError message;
                    // cancel also unregisters this listener.
                    this.mCdsCopyAction.onErrorOccurred(EnumMessageId.BrowseError);
                    this.mCdsCopyAction.cancel();
                }
            };
            cdsCopyAction.mGetCdsObjectsCallback = new IGetCdsObjectsCallback() {
                private final CdsCopyAction mCdsCopyAction = cdsCopyAction;

                @Override
                public final void getObjectCompleted(int index, final ICdsObject object, EnumErrorCode errorCode) {
                    StringsKt__AppendableKt.anonymousTrace("IGetCdsObjectsCallback");
                    // Any error in fetching the container reports BrowseError and cancels before
                    // anything is posted to the UI thread.
                    if (errorCode != EnumErrorCode.OK) {
                        this.mCdsCopyAction.onErrorOccurred(EnumMessageId.BrowseError);
                        this.mCdsCopyAction.cancel();
                        return;
                    }
                    // Posted through ThreadUtil.runOnUiThread because it shows the transfer dialog
                    // and starts the copy.
                    Runnable runnable = new Runnable() {
                        @Override
                        public final void run() {
                            CdsCopyAction action = mCdsCopyAction;
                            // Assumes the fetched object is a container; getObjectsCount is called
                            // on it below.
                            ICdsContainer container = (ICdsContainer) object;
                            StringsKt__AppendableKt.trace();
                            action.mTransferDialog.showDialog(action.mActivity.getText(R.string.STRID_FUNC_COPY_MSG_COPYING_ML).toString(), action, true);
                            StringsKt__AppendableKt.trace();
                            App app = action.mApp;
                            // TransferStart is sent first and GetPushRoot second, both to the
                            // app's control URL, with the replies going to the action's SOAP
                            // callback.
                            zzbj.actSoap(app.mControlUrl, "\"urn:schemas-sony-com:service:XPushList:1#X_TransferStart\"", "<?xml version=\"1.0\" encoding= \"UTF-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_TransferStart xmlns:u=\"urn:schemas-sony-com:service:XPushList:1\"></u:X_TransferStart></s:Body></s:Envelope>", action.mSoapUtilCallback);
                            StringsKt__AppendableKt.trace();
                            zzbj.actSoap(app.mControlUrl, "\"urn:schemas-sony-com:service:XPushList:1#X_GetPushRoot\"", "<?xml version=\"1.0\" encoding= \"UTF-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_GetPushRoot xmlns:u=\"urn:schemas-sony-com:service:XPushList:1\"></u:X_GetPushRoot></s:Body></s:Envelope>", action.mSoapUtilCallback);
                            Copy copy = action.mCopyController;
                            container.getName();
                            StringsKt__AppendableKt.trace$1();
                            // The copy is initialized with the action's content callback before
                            // its size is checked.
                            copy.initialize(action.mCopyContentCallback);
                            if (copy.isSizeValid()) {
                                // With a valid size, counting the container's objects through
                                // ContainerObjectsCallback continues the copy; otherwise the copy
                                // is cancelled as CompletelyFailed.
                                container.getObjectsCount(new ContainerObjectsCallback(copy, container));
                                return;
                            }
                            StringsKt__AppendableKt.trace();
                            copy.cancel(EnumCdsOperationErrorCode.CompletelyFailed);
                        }
                    };
                    GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnUiThread(runnable);
                }

                @Override
                public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode errorCode) {
                    AdbAssert.notImplemented();
                }

                @Override
                public final void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean flag) {
                    StringsKt__AppendableKt.anonymousTrace("IGetCdsObjectsCallback");
                    // There are three outcomes: an error gives BrowseError and zero containers
                    // give NoContentError, and both then cancel; otherwise container 0 is
                    // requested.
                    if (errorCode != EnumErrorCode.OK) {
                        this.mCdsCopyAction.onErrorOccurred(EnumMessageId.BrowseError);
                        this.mCdsCopyAction.cancel();
                    } else if (count == 0) {
                        this.mCdsCopyAction.onErrorOccurred(EnumMessageId.NoContentError);
                        this.mCdsCopyAction.cancel();
                    } else {
                        // Passing this routes the result to getObjectCompleted. Example: a count
                        // of 3 still fetches only index 0.
                        this.mCdsCopyAction.mCdsRoot.mBrowser.getContainer(0, this);
                    }
                }

                @Override
                public final void getPartialObjectsCompleted() {
                    AdbAssert.notImplemented();
                }
            };
            StringsKt__AppendableKt.trace();
            cdsCopyAction.mTransferDialog = new TransferDialog(cdsCopyAction.mActivity);
            cdsCopyAction.mCdsRoot = cdsRoot;
            // Stored before initialize so that isRunning is already true and cancel can reach the
            // action while it starts.
            this.mCdsCopyAction = cdsCopyAction;
            cdsCopyAction.initialize();
            return;
        }
        DidXmlCopyAction didXmlCopyAction = new DidXmlCopyAction(this.mActivity, this.mDialogManager, this.mPreviewingDialog);
        StringsKt__AppendableKt.trace();
        didXmlCopyAction.mTransferDialog = new TransferDialog(didXmlCopyAction.mActivity);
        this.mDidXmlCopyAction = didXmlCopyAction;
        // Unlike the CDS path, which waits for browserAvailable, this path dismisses the
        // Connecting dialog right away.
        didXmlCopyAction.mDialogManager.dismiss(EnumDialogType.Connecting, "DidXmlCopyAction");
        didXmlCopyAction.initialize();
    }
}
