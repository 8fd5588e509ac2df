/*
 * AlertDialog subclass whose protected constructor only passes the context to AlertDialog.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class CopyProgressDialog extends AlertDialog {
    protected CopyProgressDialog(final Context context) {
        super(context);
    }
}
