/*
 * Records the share dialog's do-not-show-again checkbox in the controller, where the OK listener
 * saves it. It also clears the controller's dialog reference.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.widget.CompoundButton;

public final class ShareCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final DetailViewController viewController;

    public ShareCheckedChangeListener(final DetailViewController pViewController)
    {
    	viewController = pViewController;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        viewController.mIsChecked = flag;
        viewController.mShareConfirmation = null;
    }
}
