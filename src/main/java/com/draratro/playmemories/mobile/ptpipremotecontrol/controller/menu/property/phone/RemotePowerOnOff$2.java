/*
 * Dialog click listener that ignores the button index and calls onClose on the owner's stored
 * callback, which onSelected must already have set.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone;

import android.content.DialogInterface;

public final class RemotePowerOnOff$2 implements DialogInterface.OnClickListener
{
    public final RemotePowerOnOff remotePowerOnOff;

    public RemotePowerOnOff$2(final RemotePowerOnOff remotePowerOnOff) {
        this.remotePowerOnOff = remotePowerOnOff;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        remotePowerOnOff.mCallback.onClose();
    }
}
