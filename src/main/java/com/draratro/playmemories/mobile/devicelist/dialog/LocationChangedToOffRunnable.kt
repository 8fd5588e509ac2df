/*
 * Shows the location-off dialog through ContextManager after the usual guards and a dismissAll.
 * The dialog is not added to DialogManager, so a later dismissAll does not close it.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import com.draratro.playmemories.mobile.ContextManager

class LocationChangedToOffRunnable(private val dialogManager: DialogManager) : Runnable { 
    override fun run() {           
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }    
        dialogManager.dismissAll("showLocationChangedToOffDialog")
        ContextManager.sInstance.showLocationChangedToOffDialog(dialogManager.mActivity, null, 2)
    }
}
