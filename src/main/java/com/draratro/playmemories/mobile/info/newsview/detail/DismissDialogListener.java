/*
 * Dialog button listener whose only effect is closing the dialog that was clicked.
 */
package com.draratro.playmemories.mobile.info.newsview.detail;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
