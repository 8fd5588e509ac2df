/*
 * When the copy action is initialized, it shows a copying dialog, sends two XPushList SOAP
 * requests to the control URL held by the app, and then copies a single DID XML item. Both
 * requests report to mSoapUtilCallback and the copy reports to mCopyContentCallback; both fields
 * come from AbstractCopyAction. The code fixes the order as transfer start, push-root query, then
 * copy, and no step here waits for a SOAP reply before the next one runs.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.google.android.gms.internal.clearcut.zzbj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.did.DidXmlItem;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class DidXmlCopyAction extends AbstractCopyAction
{
    public DidXmlCopyAction(final WiFiActivity activity, final DialogManager dialogManager, final PreviewingDialog previewingDialog)
    {
        super(activity, dialogManager, previewingDialog);
    }

    @Override
    public final void onInitialized()
    {
        // The dialog text comes from a string resource, and this action is passed along with the
        // true flag.
        this.mTransferDialog.showDialog(this.mActivity.getText(R.string.STRID_FUNC_COPY_MSG_COPYING_ML).toString(), this, true);

        // send X_TransferStart
        StringsKt__AppendableKt.trace();
        // X_TransferStart carries no arguments. The SOAPAction value is wrapped in double quotes,
        // as SOAP 1.1 expects for that header.
        zzbj.actSoap(
                this.mApp.mControlUrl,
                "\"urn:schemas-sony-com:service:XPushList:1#X_TransferStart\"",
                "<?xml version=\"1.0\" encoding= \"UTF-8\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                "<s:Body>" +
                "<u:X_TransferStart xmlns:u=\"urn:schemas-sony-com:service:XPushList:1\">" +
                "</u:X_TransferStart>" +
                "</s:Body>" +
                "</s:Envelope>",
                this.mSoapUtilCallback);

        // send X_GetPushRoot
        StringsKt__AppendableKt.trace();
        zzbj.actSoap(
                this.mApp.mControlUrl,
                "\"urn:schemas-sony-com:service:XPushList:1#X_GetPushRoot\"",
                "<?xml version=\"1.0\" encoding= \"UTF-8\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                "<s:Body>" +
                "<u:X_GetPushRoot xmlns:u=\"urn:schemas-sony-com:service:XPushList:1\">" +
                "</u:X_GetPushRoot>" +
                "</s:Body>" +
                "</s:Envelope>",
                this.mSoapUtilCallback);

        // The list holds exactly one newly built DidXmlItem, so the controller is asked to copy
        // one object.
        final ArrayList copyItems = new ArrayList<>();
        final DidXmlItem didXmlItem = new DidXmlItem();
        copyItems.add(didXmlItem);

        // Copy the DID XML item
        StringsKt__AppendableKt.trace();
        // The callback is registered before the runnable is built. The runnable is then executed
        // through run() on the calling thread, not started on a new thread.
        this.mCopyController.initialize(this.mCopyContentCallback);
        this.mCopyController.new CopyObjectsRunnable(copyItems).run();
    }
}
