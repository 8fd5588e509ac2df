package com.draratro.playmemories.mobile.devicelist.push;

import androidx.appcompat.app.AlertDialog;

public class CopyProgressDialog extends AlertDialog {
    /**
     * The constructor is protected, so only subclasses create instances.
     */
    protected CopyProgressDialog() {
        super(null);
    }
}
