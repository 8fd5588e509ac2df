/*
 * Click listener with an empty onClick, so its button just closes the dialog.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.content.DialogInterface;

public final class PreviewingDialog$1
    implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
    }
}
