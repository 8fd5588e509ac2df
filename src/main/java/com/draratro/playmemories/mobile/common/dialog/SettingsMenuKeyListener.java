/*
 * Lets the menu key close the settings menu. Other keys, or a destroyed menu, return false so
 * normal key handling continues; the menu key dismisses the menu and is consumed.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SettingsMenuKeyListener implements DialogInterface.OnKeyListener
{
    private final PmcaAppMenuDialog dialog;

    public SettingsMenuKeyListener( final PmcaAppMenuDialog dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey( final DialogInterface dialogInterface, final int keyCode, final KeyEvent event )
    {
        if( dialog.mDestroyed )
        {
            return false;
        }

        if( keyCode != KeyEvent.KEYCODE_MENU )
        {
            return false;
        }

        // onKey may fire for both key down and key up; a repeat call returns early inside
        // dismissDialog once the menu reference is null.
        dialog.dismissDialog();
        return true;
    }
}
