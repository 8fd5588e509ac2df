/*
 * Refreshes the action-mode header from the controller's state when run. NewsListActionMode posts
 * it after each selection change.
 */
package com.draratro.playmemories.mobile.info.newsview.list;

import androidx.appcompat.view.ActionMode;

public final class UpdateHeaderRunnable implements Runnable {
    public final NewsListActionModeController mController;

    public UpdateHeaderRunnable(NewsListActionModeController controller) {
        mController = controller;
    }

    @Override
    public final void run() {
        NewsListActionModeController controller = mController;
        // The mode is read at run time, so if it has closed in the meantime it is null and
        // updateHeader changes nothing.
        ActionMode mode = controller.mActionMode;
        NewsListActionModeController.updateHeader(controller, mode);
    }
}
