/*
 * Links one file path to the outcome of the confirmation dialog: OK hands the path to
 * ShareContent's app-select flow, while cancel only invokes the owner's dismiss callback.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * アプリ選択モードで共有を行うときの共通処理をまとめたクラス。
 */
final class ShareAppSelectCallback implements ShareContent.IConfirmDialogCallback
{
	final ShareContent shareContent;

	final String url;

	ShareAppSelectCallback(final ShareContent shareContent, final String url)
	{
		this.shareContent = shareContent;
		this.url = url;
	}

	@Override
	public final void onCancel()
	{
		// mCallback may never have been set, so it is checked before use.
		if (AdbAssert.isNotNull$75ba1f9f(this.shareContent.mCallback))
		{
			this.shareContent.mCallback.dismiss();
		}
	}

	@Override
	public final void onOk()
	{
		this.shareContent.shareAppSelectMode(this.url);
	}
}
