/*
 * Defers showing a message: run() passes the stored message id to ShareContent's message
 * controller, so the display can be queued as a Runnable and performed later.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import com.draratro.playmemories.mobile.common.EnumMessageId;

final class ShowMessageRunnable implements Runnable
{
	final ShareContent shareContent;

	final EnumMessageId id;

	ShowMessageRunnable(final ShareContent shareContent, final EnumMessageId id)
	{
		this.shareContent = shareContent;
		this.id = id;
	}

	@Override
	public final void run()
	{
		this.shareContent.mMessage.show(this.id);
	}
}
