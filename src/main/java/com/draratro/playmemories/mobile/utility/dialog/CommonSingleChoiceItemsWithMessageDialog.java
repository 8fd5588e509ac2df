/*
 * AlertDialog subclass with no added behaviour; its protected constructor only forwards the
 * context to AlertDialog.
 */
package com.draratro.playmemories.mobile.utility.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class CommonSingleChoiceItemsWithMessageDialog extends AlertDialog {
    protected CommonSingleChoiceItemsWithMessageDialog(final Context context) {
        super(context);
    }
}
