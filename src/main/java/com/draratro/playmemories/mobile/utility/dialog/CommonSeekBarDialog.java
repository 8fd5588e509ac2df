package com.draratro.playmemories.mobile.utility.dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * Only a protected constructor exists, so instances come from subclasses or this package.
 */
public class CommonSeekBarDialog extends AlertDialog {
    protected CommonSeekBarDialog() {
        super(null);
    }
}
