/*
 * An AlertDialog whose content is the inflated progress layout; callers write the message through
 * textView, and back presses do not close it.
 */
package com.draratro.playmemories.mobile.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R

class ProgressMessageDialog(context: Context) : AlertDialog(context) {
    val textView: TextView

    init {
        val view = View.inflate(context, R.layout.progress_dialog, null)
        textView = view.findViewById(R.id.long_message_text)
        setView(view)
        setCancelable(false)
    }
}
