package com.draratro.playmemories.mobile.guide.selectmodel

import android.app.AlertDialog
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R

/**
 * A screen listing the camera models of the guide images, from which a model's connection guide
 * opens. Subclasses inflate their layout and attach the list in bindView.
 */
abstract class AbstractSelectModelActivity : CommonActivity() {
    lateinit var modelListAdapter: ModelListAdapter

    var emptyModelListDialog: AlertDialog? = null

    open fun bindView() {
    }

    /**
     * Tells the user that no model could be listed, as the connection-guide screen does.
     */
    fun showEmptyModelListDialog() {
        emptyModelListDialog = AlertDialog.Builder(this).setPositiveButton(R.string.ok, null).setMessage(R.string.STRID_err_common_other).create()
        emptyModelListDialog?.show()
    }

    override fun onDestroy() {
        emptyModelListDialog?.dismiss()
        super.onDestroy()
    }
}
