/*
 * Runnable that ListViewController posts to the UI thread when the editor reports status ordinal
 * 2, to end the list's action mode. It does nothing once the controller is destroyed. It finishes
 * the mode only when an action is current and zzcs.isNotNullThrow accepts the mode object.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ActionModeController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;

public final class FinishActionModeRunnable implements Runnable
{
    public final ListViewController mController;
    
    public FinishActionModeRunnable(final ListViewController controller) {
        this.mController = controller;
    }
    
    @Override
    public final void run() {
        if (this.mController.mDestroyed) {
            return;
        }
        AdbLog.trace();
        // The action-mode controller is read when the runnable runs rather than when it is posted,
        // so it sees the latest mode.
        final ActionModeController actionModeController = this.mController.mActionMode.mActionMode;
        if (actionModeController.mCurrentAction != EnumActionMode.None && zzcs.isNotNullThrow(actionModeController.mActionMode)) {
            AdbLog.trace();
            actionModeController.mActionMode.finish();
        }
    }
}
