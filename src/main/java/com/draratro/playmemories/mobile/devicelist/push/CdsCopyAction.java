/*
 * Copy action for the CDS browsing path. ContentsPush fills in its listener, callback and root
 * before initialization, and the action ties the browser listener's lifetime to its own.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.cds.browse.ICdsObjectBrowserListener;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.devicelist.PreviewingDialog;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;

public final class CdsCopyAction extends AbstractCopyAction {
    public ICdsObjectBrowserListener mCdsObjectBrowserListener;
    public IGetCdsObjectsCallback mGetCdsObjectsCallback;
    public CdsRoot mCdsRoot;

    public CdsCopyAction(WiFiActivity activity, DialogManager dialogManager, PreviewingDialog previewingDialog) {
        super(activity, dialogManager, previewingDialog);
    }

    @Override
    public final void onInitialized() {
        // mCdsRoot and mCdsObjectBrowserListener must already be set, or this throws a
        // NullPointerException.
        this.mCdsRoot.mBrowser.addListener(this.mCdsObjectBrowserListener);
    }

    @Override
    public final void cancel() {
        super.cancel();
        // Removed after the base cancel so that no further browser events reach a cancelled
        // action.
        this.mCdsRoot.mBrowser.removeListener(this.mCdsObjectBrowserListener);
    }
}
