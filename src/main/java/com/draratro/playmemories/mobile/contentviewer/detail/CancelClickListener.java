/*
 * Handles the negative button of a share confirmation dialog: it reports the cancel to the
 * callback, closes the dialog, then writes the sharing-from-post-view "do not show again" flag
 * into the default preferences.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.common.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	final ShareContent shareContent;

	final ShareContent.IConfirmDialogCallback callback;

	CancelClickListener(final ShareContent shareContent, final ShareContent.IConfirmDialogCallback callback)
	{
		this.shareContent = shareContent;
		this.callback = callback;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		this.callback.onCancel();
		dialog.dismiss();

		// This writes false, overwriting whatever the checkbox listener stored while the dialog
		// was open.
		SharedPreferenceReaderWriter.Holder.sInstance.putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.getKey(), false);
	}
}
