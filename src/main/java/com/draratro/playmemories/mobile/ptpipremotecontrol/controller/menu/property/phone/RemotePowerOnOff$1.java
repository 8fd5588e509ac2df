/*
 * Dialog click listener that ignores the button index and calls showBlePowerOnOffActivity on the
 * RemotePowerOnOff it was built with.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone;

import android.content.DialogInterface;

public final class RemotePowerOnOff$1 implements DialogInterface.OnClickListener
{
    public final RemotePowerOnOff remotePowerOnOff;

    public RemotePowerOnOff$1(final RemotePowerOnOff remotePowerOnOff) {
        this.remotePowerOnOff = remotePowerOnOff;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        remotePowerOnOff.showBlePowerOnOffActivity();
    }
}
