/*
 * ListViewController passes this callback to SetEditingContentMethod when an Edit event carries an
 * int[] of positions. Success does nothing here, because status ordinals 4 to 6 dismiss the
 * progress. On failure, unless the controller is destroyed, it dismisses the SetEditingContent
 * progress and shows the critical Web API failure message.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;

public final class SetEditingContentCallback implements Editor.ISetEditingObjectCallback
{
    public final ListViewController mController;
    
    public SetEditingContentCallback(final ListViewController controller) {
        this.mController = controller;
    }
    
    public final void setEditingObjectExecuted() {
    }
    
    @Override
    public final void setEditingObjectFailed() {
        if (this.mController.mDestroyed) {
            return;
        }
        AdbLog.anonymousTrace("ISetEditingObjectCallback");
        this.mController.mProcesser.dismiss(ProcessingController2.EnumProcess.SetEditingContent);
        this.mController.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
    }
}
