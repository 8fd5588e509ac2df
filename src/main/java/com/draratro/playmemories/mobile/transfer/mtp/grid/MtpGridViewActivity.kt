/*
 * Hosts the MTP grid screen and hands most work to the MtpGridViewController it owns. onCreate
 * builds that controller. On a configuration change the existing controller is kept: its copy
 * dialog is refreshed and initialized is cleared so it sets itself up again. onResume starts
 * loading data and onPause clears loadingData, which ties loading to the foreground. When a result
 * for request code 7 returns, the activity copies the returned selection and selectable count into
 * the controller and moves the grid to the position given by the result code.
 */
package com.draratro.playmemories.mobile.transfer.mtp.grid

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.draratro.playmemories.mobile.nfc.NfcUtil
import com.draratro.playmemories.mobile.transfer.mtp.controller.AbstractMtpContainerViewController
import com.draratro.playmemories.mobile.transfer.mtp.controller.AbstractMtpViewController

import kotlin.text.StringsKt__AppendableKt

class MtpGridViewActivity : CommonActivity() {
    /**
     * Null before onCreate and after onDestroy, so each callback checks it before use.
     * onConfigurationChanged builds a new controller when none exists.
     */
    var controller: MtpGridViewController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StringsKt__AppendableKt.trace()
        setContentView(R.layout.mtp_activity_grid_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        isDetailActivityStarted = false
        // The field starts null on a new instance, so a fresh activity takes this branch and calls
        // onControllerCreated.
        if (controller == null) {
            controller = MtpGridViewController(this)
            controller?.onControllerCreated()
        } else {
            controller?.copyAction?.dialog?.onConfigurationChanged()
            controller?.initialized = false
        }
        hideStatusBar()
        MtpContainer.mtpViewState = MtpContainer.MtpViewState.MtpGridView
    }

    /**
     * Keeps an existing controller and marks it uninitialized after refreshing its copy dialog. A
     * controller is created only when none exists.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StringsKt__AppendableKt.`trace$1`()
        val c = controller
        if (c == null) {
            controller = MtpGridViewController(this)
            controller!!.onControllerCreated()
        } else {
            c.copyAction.dialog.onConfigurationChanged()
            c.initialized = false
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val controller: AbstractMtpViewController? = this.controller
        // Returns false when there is no controller or no menu, so no options menu is shown.
        return if (controller != null && menu != null) controller.onCreateOptionsMenu(menu) else false
    }

    public override fun onDestroy() {
        StringsKt__AppendableKt.trace()
        showStatusBar()
        // Calls destroy before clearing the field, so any later callbacks see null and skip the
        // controller.
        if (controller != null) {
            controller?.destroy()
            controller = null
        }
        super.onDestroy()
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        StringsKt__AppendableKt.`trace$1`()
        // Acts only on NDEF discovery intents. The toast depends on whether CameraManagerUtil
        // reports multi mode.
        if (intent?.action == "android.nfc.action.NDEF_DISCOVERED") {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button simply finishes this activity.
        if (android.R.id.home == item.itemId) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        super.onPause()
        StringsKt__AppendableKt.trace()
        val controller: AbstractMtpContainerViewController? = this.controller
        if (controller != null) {
            StringsKt__AppendableKt.`trace$1`()
            // Stops loading while the activity is paused. onResume starts it again through
            // startLoadData.
            controller.loadingData.set(false)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringsKt__AppendableKt.`trace$1`()

        // Only request code 7 with a non-null data Intent is handled here, and
        // isDetailActivityStarted is cleared only on this path.
        if (7 == requestCode && data != null) {
            val returnSelectedList = data.getIntegerArrayListExtra("SELECTED_CONTENT_LIST")
            val returnSelectableCount = data.extras?.get("SELECTABLE_ITEM_COUNT")
            // Needs both extras, with the count typed as MtpSelectableItemCount. If either check
            // fails, the selection is left as it was, but the flag below is still cleared.
            if (returnSelectedList != null && returnSelectableCount is MtpSelectableItemCount) {
                val controller = this.controller
                if (controller != null) {
                    val selectedContentList = controller.selectedContentList
                    // Replaces the contents of the controller's own list rather than swapping in a
                    // new list. For example, a returned [2, 5] fully replaces an earlier [1]. The
                    // adapter is then notified so the grid redraws.
                    selectedContentList.clear()
                    selectedContentList.addAll(returnSelectedList)
                    controller.selectableCount.update(returnSelectableCount)
                    controller.adapter?.notifyDataSetChanged()
                }

                // The result code carries the grid position to select
                ThreadUtil.postToUiThread {
                    // Runs later on the UI thread, so the controller is read again here. By then
                    // it may have been destroyed and set to null.
                    val gridController = this.controller
                    if (gridController != null) {
                        StringsKt__AppendableKt.`trace$1`()
                        val gridView = gridController.gridView
                        // Skips setSelection when the grid already sits at the returned position.
                        if (gridView.selectedItemPosition != resultCode) {
                            gridView.setSelection(resultCode)
                        }
                    }
                }
            }
            isDetailActivityStarted = false
        }
    }

    public override fun onResume() {
        super.onResume()
        StringsKt__AppendableKt.trace()
        val controller: AbstractMtpContainerViewController? = this.controller
        if (controller != null) {
            StringsKt__AppendableKt.`trace$1`()
            // Loading restarts on every resume, using the controller's current state id.
            controller.startLoadData(controller.getStateId())
        }
        // Set here as well as in onCreate, so returning from another screen marks the grid view as
        // current again.
        MtpContainer.mtpViewState = MtpContainer.MtpViewState.MtpGridView
    }

    public override fun onStart() {
        super.onStart()
        StringsKt__AppendableKt.trace()
    }

    public override fun onStop() {
        super.onStop()
        StringsKt__AppendableKt.trace()
    }

    companion object {
        /**
         * Shared by all instances of the activity. JvmField exposes it to Java as a plain static
         * field. It is cleared in onCreate and after a handled result.
         */
        @JvmField
        var isDetailActivityStarted = false
    }
}
