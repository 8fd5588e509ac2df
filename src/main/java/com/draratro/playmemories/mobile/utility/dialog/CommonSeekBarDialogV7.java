/*
 * Same bare AlertDialog subclass; its protected constructor just passes the context upward
 * unchanged.
 */
package com.draratro.playmemories.mobile.utility.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class CommonSeekBarDialogV7 extends AlertDialog {
    protected CommonSeekBarDialogV7(final Context context) {
        super(context);
    }
}
