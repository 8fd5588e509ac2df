/*
 * Builds and at once shows a copy progress dialog that the user cannot dismiss, with a progress
 * bar, an index/total counter and a single cancel button. Callers move the counter forward with
 * updateCount, which also resets the bar. They report progress on the current item with
 * setProgress.
 */
package com.draratro.playmemories.mobile.wifi.push;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;

/**
 * コピーのダイアログを生成, 表示するためのクラスです.<br>
 */
public class CopyProgressDialog extends AlertDialog{

	/**
	 * コンテキストオブジェクト.<br>
	 */
	Context context = null;

	/**
	 * レイアウトインフレーター.<br>
	 */
	LayoutInflater inflater = null;

	/**
	 * ダイアログ表示用のView.<br>
	 */
	View view = null;

	/**
	 * イメージを表示する領域.<br>
	 */
	FrameLayout imageLayout = null;

	/**
	 * 進捗バー.<br>
	 */
	ProgressBar progressBar = null;

	/**
	 * コピーカウント表示領域.<br>
	 */
	TextView countText = null;

	/**
	 * イベントリスナ.<br>
	 */
	DialogInterface.OnClickListener cancelListener = null;

	public CopyProgressDialog(final Context context, final DialogInterface.OnClickListener cancelListener) {
		super(context);

		this.cancelListener = cancelListener;
		this.context = context;

		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; setView below attaches it to the dialog.
		this.view = this.inflater.inflate(R.layout.copyupload_copy_dialog, null);
				this.imageLayout = (FrameLayout) this.view.findViewById(R.id.Image_layout);
		this.progressBar = (ProgressBar) this.view.findViewById(R.id.copy_progress);
		this.countText = (TextView) this.view.findViewById(R.id.count);

		// With a maximum of 100, values passed to setProgress act as a percentage of the current
		// item.
		this.progressBar.setMax(100);
		this.imageLayout.setVisibility(View.GONE);
		// Must run after the views are looked up; a total of 0 leaves the counter blank and the
		// bar at 0.
		this.updateCount(0, 0);
		this.setTitle(R.string.STRID_FUNC_COPY_MSG_COPYING_ML);
		this.setView(this.view);

		this.setCanceledOnTouchOutside(false);

		// Together with the outside-touch setting, this leaves the button as the user's only way
		// to close the dialog.
		this.setCancelable(false);
		// The positive slot carries the cancel label and runs the caller's listener.
		this.setButton(AlertDialog.BUTTON_POSITIVE, App.getInstance().getApplicationContext().getString(R.string.btn_cancel), this.cancelListener);
		this.setOnDismissListener(new CopyProgressDismissListener(this));

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Constructing the dialog shows it, so callers need not call show.
		this.show();
	}

	public final void updateCount(final int index, final int numOfCopyContents) {

		// インデックスが[0]から始まるので調整
		int correctedIndex = index + 1;

		// カウント表示
		if (null != this.countText)
		{
			// For example, index 2 with 5 items shows "3/5"; a total of 0 or less clears the text.
			if (numOfCopyContents > 0) {
				this.countText.setText(correctedIndex + "/" + numOfCopyContents);
			}else{
				this.countText.setText("");
			}
		}
		//カウントが更新されたタイミングでプログレスをリセットする
		this.setProgress(0);
	}

	/**
	 * Passed straight to the bar, which has the maximum of 100 set in the constructor.
	 */
	public final void setProgress(final int progress) {
		if (null != this.progressBar)
		{
			this.progressBar.setProgress(progress);
		}
	}

}
