package com.draratro.playmemories.mobile.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.EnumTopScreenMovedMode
import kotlin.text.StringsKt__AppendableKt

/**
 * Opens one of the two top screens (HomeActivity or WiFiActivity) from the given activity, at once
 * or after the user confirms the change of screen.
 */
class TopScreenStarter<T : Activity>(val activity: Activity?, val topScreenClass: Class<T>) {
    val intent = Intent(activity, topScreenClass)

    /** Clears the screens above an existing top screen instead of stacking a new one. */
    fun addFlags(): TopScreenStarter<T> {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return this
    }

    fun startActivity() {
        startActivityInternal(EnumTopScreenMovedMode.Manual)
    }

    fun startActivityInternal(mode: EnumTopScreenMovedMode) {
        StringsKt__AppendableKt.trace(mode)
        activity?.startActivity(intent)
    }

    /**
     * Asks whether to change to the top screen; OK opens it and, with finishActivity, closes the
     * calling screen.
     */
    fun showDialog(finishActivity: Boolean) {
        val caller = activity ?: return
        AlertDialog.Builder(caller)
            .setMessage(caller.getString(R.string.STRID_dialog_change_screen_1) + "\n" + caller.getString(R.string.STRID_dialog_change_screen_2))
            .setPositiveButton(R.string.ok) { _, _ ->
                startActivityInternal(EnumTopScreenMovedMode.Manual)
                if (finishActivity) {
                    caller.finish()
                }
            }
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }
}
