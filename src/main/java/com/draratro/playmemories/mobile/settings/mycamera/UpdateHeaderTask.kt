/*
 * A Runnable that refreshes the action mode header by passing the controller's current mActionMode
 * to updateHeader, which ignores null.
 */
package com.draratro.playmemories.mobile.settings.mycamera

class UpdateHeaderTask(actionModeController: MyCameraActionModeController): Runnable {
    private val mActionModeController: MyCameraActionModeController

    init {
        mActionModeController = actionModeController
    }

    override fun run() {
        mActionModeController.updateHeader(mActionModeController.mActionMode)
    }
}
