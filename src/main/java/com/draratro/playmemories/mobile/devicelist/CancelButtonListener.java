/*
 * Dialog click handler that ignores which button was pressed and cancels its LaunchBrowser, which
 * dismisses the progress dialog and stops network monitoring.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.content.DialogInterface;

public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public final LaunchBrowser browser;

    public CancelButtonListener(final LaunchBrowser launchBrowser) {
        browser = launchBrowser;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        browser.cancel();
    }
}
