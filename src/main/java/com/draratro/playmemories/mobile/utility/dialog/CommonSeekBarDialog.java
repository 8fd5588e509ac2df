/*
 * Bare AlertDialog subclass whose protected constructor only hands the context to AlertDialog.
 */
package com.draratro.playmemories.mobile.utility.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class CommonSeekBarDialog extends AlertDialog {
    protected CommonSeekBarDialog(final Context context) {
        super(context);
    }
}
