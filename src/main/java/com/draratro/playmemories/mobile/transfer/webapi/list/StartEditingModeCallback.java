/*
 * ListViewController passes this callback to StartEditingModeMethod when an Edit event carries an
 * editing type string. On success it reloads the list and dismisses the StartEditingMode progress.
 * On failure it dismisses that progress and shows the critical Web API failure message. Both paths
 * do nothing once the controller is destroyed.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;

public final class StartEditingModeCallback implements Editor.IStartEditingModeCallback
{
    public final ListViewController mController;
    
    public StartEditingModeCallback(final ListViewController controller) {
        this.mController = controller;
    }
    
    @Override
    public final void startEditingModeExecuted() {
        if (this.mController.mDestroyed) {
            return;
        }
        AdbLog.anonymousTrace("IStartEditingModeCallback");
        // reload shows its own Reload progress, which the container-count callback dismisses
        // later, so only the StartEditingMode progress is cleared here.
        this.mController.reload();
        this.mController.mProcesser.dismiss(ProcessingController2.EnumProcess.StartEditingMode);
    }
    
    @Override
    public final void startEditingModeFailed() {
        if (this.mController.mDestroyed) {
            return;
        }
        AdbLog.anonymousTrace("IStartEditingModeCallback");
        this.mController.mProcesser.dismiss(ProcessingController2.EnumProcess.StartEditingMode);
        this.mController.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
    }
}
