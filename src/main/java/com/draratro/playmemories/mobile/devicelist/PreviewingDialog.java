/*
 * Builds single-button alerts for one activity, posting the building to the UI thread with
 * ThreadUtil.postToUiThread. Each show stores the new dialog in mPreviewingDialog and its text in
 * mLastMessage, and dismiss closes the stored dialog and clears it.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;

// アラートダイアログを管理するクラス
public final class PreviewingDialog
{
    public PreviewingDialog(final Activity activity)
    {
        mActivity = activity;
    }

    /**
     * OK forwards to the listener, which decides what happens next.
     */
    public void show(final EnumMessageId messageId, final MessageController2.IMessageControllerListener listener)
    {
        final Runnable showAction = new Runnable()
        {
            @Override
            public void run()
            {
                // A finishing activity gets no dialog, and mLastMessage keeps its previous value.
                if (mActivity.isFinishing())
                {
                    return;
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(messageId.getMessage());
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        listener.onClicked();
                    }
                });
                mPreviewingDialog = builder.create();
                mPreviewingDialog.setCanceledOnTouchOutside(false);
                mPreviewingDialog.setCancelable(false);
                mPreviewingDialog.show();
                mLastMessage = messageId.getMessage();
                GUIUtil.setLineSpacing((TextView) mPreviewingDialog.findViewById(android.R.id.message));
            }
        };
        final DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToUiThread(showAction);
    }

    /**
     * Shows a string resource with an OK button that only closes the alert.
     */
    public void show(final int resId)
    {
        final Runnable showAction = new Runnable()
        {
            @Override
            public void run()
            {
                if (mActivity.isFinishing())
                {
                    return;
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(resId);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) { }
                });
                mPreviewingDialog = builder.create();
                mPreviewingDialog.setCanceledOnTouchOutside(false);
                mPreviewingDialog.setCancelable(false);
                mPreviewingDialog.show();
                // Stores the resolved text, not the resource id.
                mLastMessage = mActivity.getString(resId);
                GUIUtil.setLineSpacing((TextView) mPreviewingDialog.findViewById(android.R.id.message));
            }
        };
        final DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToUiThread(showAction);
    }

    /**
     * Does nothing when no dialog exists or the stored one is not showing; in the latter case the
     * reference is kept.
     */
    public void dismiss()
    {
        if ((mPreviewingDialog == null) || (!mPreviewingDialog.isShowing()))
        {
            return;
        }

        mPreviewingDialog.dismiss();
        mPreviewingDialog = null;
    }

    /**
     * Text of the last dialog shown, empty until the first show.
     */
    public String mLastMessage = "";

    public final Activity mActivity;

    /**
     * Only the latest dialog; a second show replaces the reference, so dismiss can no longer close
     * the earlier one.
     */
    public AlertDialog mPreviewingDialog;
}
