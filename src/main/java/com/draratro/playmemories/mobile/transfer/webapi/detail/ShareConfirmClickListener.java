/*
 * Handles OK on the share confirmation dialog. It saves the checkbox state, opens the app list for
 * the content captured at construction, and clears the dialog reference.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;

public final class ShareConfirmClickListener implements android.content.DialogInterface.OnClickListener
{
    public final DetailViewController viewController;
	public final IRemoteContent content;

    public ShareConfirmClickListener(final DetailViewController pViewController, final IRemoteContent content)
    {
    	viewController = pViewController;
    	this.content = content;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        boolean mIsChecked = viewController.mIsChecked;
    	// Saved under the same key that GetContentObjectRunnable reads, so a true value skips this
    	// dialog on later shares. An unchecked box writes false.
    	SharedPreferenceReaderWriter.getInstance(viewController.mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), mIsChecked);
    	viewController.showAppListDialog(content);
        viewController.mShareConfirmation = null;
    }
}
