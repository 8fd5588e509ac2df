/*
 * Shares a locally stored JPEG through an app chooser. shareAppSelectMode opens an AppListDialog
 * of apps that accept image/jpeg. When an app is picked, the file path is resolved to a MediaStore
 * content URI and attached as the stream extra, and the chosen intent is wrapped in an intent that
 * starts DashBoardActivity. The optional mCallback is told to dismiss both on selection and when
 * the list closes. Any exception while building the dialog finishes the host, so mContext is
 * expected to be an Activity.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.share.DashBoardActivity;
import com.draratro.playmemories.mobile.share.DashBoardUtil;

public final class ShareContent
{
	public ShareContent(final Context context, final ContentViewerMessageController message)
	{
		this.mContext = context;
		this.mMessage = message;
	}

	interface dismisscallback
	{
		void dismiss();
	}

	interface IConfirmDialogCallback
	{
		void onCancel();

		void onOk();
	}

	/**
	 * Not set in this class and possibly null; every use below checks it first.
	 */
	dismisscallback mCallback;
	final Context mContext;
	final ContentViewerMessageController mMessage;

	final void shareAppSelectMode(final String url)
	{
		try
		{
			new AppListDialog(this.mContext, 1, "image/jpeg", new AppListDialog.IAppListDialogListener()
			{
				// AppListDialogにより選択したアプリに応じたIntent に共有する画像のURIを設定する。
				// コンテントプロバイダ経由でURIを取得する。
				@Override
				public final void onSelect(final Intent intent)
				{
					Uri uri = null;
					if (AdbAssert.isNotNull$75ba1f9f(ShareContent.this.mCallback))
					{
						ShareContent.this.mCallback.dismiss();
					}

					Cursor cursor = ShareContent.this.mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{url}, null);
					// When no row is found, uri stays null and the intent is still sent with a
					// null stream extra.
					if (!AdbAssert.isTrue$37fc1869(cursor.moveToFirst(), "CONTENT_VIEWER"))
					{
						cursor.close();
					}
					else
					{
						uri = Uri.parse("content://media/external/images/media/" + cursor.getInt(cursor.getColumnIndex("_id")));
						cursor.close();
					}
					intent.putExtra("android.intent.extra.STREAM", uri);
					Intent intentToDashBoard = new Intent(ShareContent.this.mContext, DashBoardActivity.class);
					// The chosen app's intent is not started directly; it is placed inside the
					// DashBoardActivity intent.
					DashBoardUtil.setShareIntent(intentToDashBoard, intent);
					ShareContent.this.mContext.startActivity(intentToDashBoard);
				}


				@Override
				public final void onDismiss()
				{
					if (AdbAssert.isNotNull$75ba1f9f(ShareContent.this.mCallback))
					{
						ShareContent.this.mCallback.dismiss();
					}
				}
			});
		}
		catch (ActivityNotFoundException e)
		{
			((Activity)this.mContext).finish();
			return;
		}
		catch (Exception e)
		{
			((Activity)this.mContext).finish();
			return;
		}
	}
}
