/*
 * Handles a failed property read for one AppMenuDialogController. Unless the controller is
 * destroyed, it hides the SetProperty processing indicator, shows the GetPropertyFailed message
 * and destroys the controller, which dismisses its dialog.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

public final class GetPropertyFailedListener {
    public final AppMenuDialogController controller;
    public GetPropertyFailedListener(final AppMenuDialogController controller) {
        this.controller = controller;
    }
    public void onGetPropertyFailed(String errorMessage, EnumErrorCode errorCode) {
        // destroy sets this flag, so only the first failure acts.
        if (controller.mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.anonymousTrace$1("IPmcaAppMenuDialog");
        controller.mProcesser.dismiss(ProcessingController2.EnumProcess.SetProperty);
        controller.mMessenger.show(EnumMessageId.GetPropertyFailed, null);
        controller.destroy();
    }
}
