/*
 * Menu entry that asks the camera to format its storage once the user confirms in an OK/Cancel
 * dialog. isReadyToSetProperty refuses when the camera reports no recordable storage, showing a
 * message instead. onSelected offers the first candidate value as the one sent on OK. A failure
 * ends processing and shows an error, and success needs nothing more here.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.OkCancelDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.OkCancelDialog$1;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.OkCancelDialog$2;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class Format extends AbstractProperty {
    /**
     * Created once with the activity and key, and shared by onSelected, dismiss and destroy.
     */
    public final OkCancelDialog mOkCancelDialog;

    public Format(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        mOkCancelDialog = new OkCancelDialog(activity, iPropertyKey);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mOkCancelDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        this.mOkCancelDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        // No value text for this entry; always empty.
        return "";
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final boolean isReadyToSetProperty(AbstractProperty.IPropertyCallback iPropertyCallback) {
        boolean ready;
        // Example: an empty storage list has size 0, so the no-media message is shown and false is
        // returned. One or more entries give true. The callback must be a MenuListViewController,
        // or the cast throws.
        if (this.mCamera.getWebApiEvent().getRecordableStorageInformation().size() > 0) {
            ready = true;
        } else {
            ((MenuListViewController) iPropertyCallback).showMessage(EnumMessageId.NoMediaOnChangeFormat);
            ready = false;
        }
        StringsKt__AppendableKt.trace$1();
        return ready;
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // The first candidate is read only inside the branch guarded by the length check. An empty
        // candidate array therefore never reaches index 0 on this path.
        if (AdbAssert.isTrueThrow(this.mValueCandidate.length > 0)) {
            IPropertyValue iPropertyValue = this.mValueCandidate[0];
            OkCancelDialog okCancelDialog = this.mOkCancelDialog;
            StringsKt__AppendableKt.trace$1();
            // OK is wired to a listener holding this property, the chosen value and the callback.
            // Cancel gets a listener holding only the callback, and the second argument is left
            // null.
            okCancelDialog.showSettingDetailDlg(R.layout.format_caption, null, R.string.ok, new OkCancelDialog$1(this, iPropertyValue, iPropertyCallback), R.string.btn_cancel, new OkCancelDialog$2(iPropertyCallback), iPropertyCallback, this);
        }
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSetValueFailed(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        MenuListViewController controller = (MenuListViewController) iPropertyCallback;
        // Ends the processing state first, then reports the failure. As in isReadyToSetProperty,
        // the callback must be a MenuListViewController.
        controller.onProcessed();
        controller.showMessage(EnumMessageId.ActFormatStorageFailed);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSetValueSucceeded(AbstractProperty.IPropertyCallback iPropertyCallback) {
        // Nothing further is done here on success.
        StringsKt__AppendableKt.trace();
    }
}
