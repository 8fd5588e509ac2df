/*
 * Reports a failed ActEditingMethod call back to its EditAction: unless that action is destroyed,
 * it hides the ActEditing processing indicator that onOkClicked showed and raises the critical web
 * API failure message. It keeps no state beyond the EditAction reference.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;

import kotlin.text.StringsKt__AppendableKt;

public final class ActEditingCallback {
    public final EditAction editAction;

    public ActEditingCallback(final EditAction action) {
        super();
        this.editAction = action;
    }

    public final void actEditingResultFailed() {
        if (this.editAction.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.anonymousTrace("IActEditingCallback");
        this.editAction.mProcesser.dismiss(ProcessingController2.EnumProcess.ActEditing);
        this.editAction.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
    }
}
