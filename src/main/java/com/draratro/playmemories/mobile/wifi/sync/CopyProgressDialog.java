package com.draratro.playmemories.mobile.wifi.sync;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class CopyProgressDialog extends AlertDialog {
    public ProgressBar mDownloadProgressBar;
    public TextView mProgressTextView;

    /**
     * index is a zero-based item index shown one-based: index=0, total=5 gives "1/5". A total of
     * zero or less blanks the text. The bar restarts at 0 for each item, and null views are
     * skipped.
     */
    public final void updateProgress(int index, int total) {
        int number = index + 1;
        TextView textView = this.mProgressTextView;
        if (textView != null) {
            if (total > 0) {
                textView.setText(number + "/" + total);
            } else {
                textView.setText("");
            }
        }
        ProgressBar progressBar = this.mDownloadProgressBar;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    public CopyProgressDialog(Context context) {
        super(context);
    }
}
