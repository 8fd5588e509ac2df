/*
 * Maps the contents-transfer camera function onto opening ListViewActivity from the device list
 * activity.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.content.Intent;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActivity;

import kotlin.text.StringsKt__AppendableKt;

/** A camera whose function is ContentsTransfer opens the list of its contents over the WebAPI. */
public final class ContentsTransfer extends AbstractCameraFunction {
    public ContentsTransfer(final WiFiActivity activity, final DialogManager dialogManager) {
        super(activity, dialogManager);
    }

    @Override
    public final void run(final BaseCamera camera) {
        StringsKt__AppendableKt.trace();
        // The camera passed in is not used; the intent carries no extras, so the list screen gets
        // nothing from here.
        mActivity.startActivity(new Intent(mActivity, ListViewActivity.class));
    }
}
