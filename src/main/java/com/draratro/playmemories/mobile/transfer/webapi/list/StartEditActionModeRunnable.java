/*
 * Runnable that ListViewController posts to the UI thread when the editor reports status ordinal
 * 3, to open the Edit action mode. It returns early after destroy and starts a mode only when none
 * is held, so a repeated status does not open a second mode.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.widget.AbsListView;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ActionModeController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;

public final class StartEditActionModeRunnable implements Runnable
{
    public final ListViewController mController;
    
    public StartEditActionModeRunnable(final ListViewController controller) {
        this.mController = controller;
    }
    
    @Override
    public final void run() {
        if (this.mController.mDestroyed) {
            return;
        }
        AdbLog.trace$1();
        final ActionModeController actionModeController = this.mController.mActionMode.mActionMode;
        if (actionModeController.mActionMode == null) {
            AdbLog.trace();
            // Multiple choice and a cleared mExecuted must be in place before the mode starts. The
            // returned mode is stored so that the null check above sees it next time.
            actionModeController.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            actionModeController.mExecuted = false;
            actionModeController.mCurrentAction = EnumActionMode.Edit;
            actionModeController.mActionMode = actionModeController.mActivity.startSupportActionMode(actionModeController.mActionModeCallback);
        }
    }
}
