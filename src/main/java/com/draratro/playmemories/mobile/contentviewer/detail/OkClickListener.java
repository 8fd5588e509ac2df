/*
 * Handles the positive button of a share confirmation dialog by notifying the callback before
 * dismissing; unlike the cancel listener it leaves the stored "do not show again" flag as the
 * checkbox set it.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener
{
	final ShareContent shareContent;

	final ShareContent.IConfirmDialogCallback callback;

	OkClickListener(final ShareContent shareContent, final ShareContent.IConfirmDialogCallback callback)
	{
		this.shareContent = shareContent;
		this.callback = callback;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		this.callback.onOk();
		dialog.dismiss();
	}
}
