/*
 * Runnable that shows a non-cancelable "could not save image" alert on the PreviewingDialog's
 * activity, adds extra text if there is any, and records the shown dialog and message on that
 * PreviewingDialog.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;

public final class PreviewingDialog$4
    implements Runnable
{
    @Override
    public void run()
    {
        if (mDialog.mActivity.isFinishing())
        {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(mDialog.mActivity);
        final String message = EnumMessageId.CouldNotSaveImage.getMessage();
        String msg = message;
        // Extra text follows the base message after a blank line; for example "disk full" gives
        // the base message, two line breaks, then "disk full". An empty string leaves the base
        // message alone.
        if (!mAdditionalMsg.isEmpty())
        {
            msg = msg + "\n\n" + mAdditionalMsg;
        }
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(final DialogInterface dialogi, final int which)
            {
                // OK only dismisses this alert.
                dialogi.dismiss();
            }
        });
        mDialog.mPreviewingDialog = builder.create();
        mDialog.mPreviewingDialog.setCanceledOnTouchOutside(false);
        mDialog.mPreviewingDialog.setCancelable(false);
        mDialog.mPreviewingDialog.show();
        // Records the base message only, without the extra text.
        mDialog.mLastMessage = EnumMessageId.CouldNotSaveImage.getMessage();
        GUIUtil.setLineSpacing((TextView) mDialog.mPreviewingDialog.findViewById(android.R.id.message));
    }

    public final PreviewingDialog mDialog;
    public final String mAdditionalMsg;

    /**
     * s is the extra text; pass an empty string for none.
     */
    public PreviewingDialog$4(final PreviewingDialog dialog, final String s)
    {
        mDialog = dialog;
        mAdditionalMsg = s;
    }
}
