/*
 * Closes the settings menu on the system back action: the callback starts enabled and forwards
 * each back press to dismissDialog on the given menu.
 */
package com.draratro.playmemories.mobile.common.dialog;

import androidx.activity.OnBackPressedCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class SettingsMenuBackPressedCallback extends OnBackPressedCallback
{
   private final PmcaAppMenuDialog dialog;

    public SettingsMenuBackPressedCallback( final PmcaAppMenuDialog dialog )
    {
        super( true );
        this.dialog = dialog;
    }

    @Override
    public final void handleOnBackPressed()
    {
        StringsKt__AppendableKt.verbose();

        dialog.dismissDialog();
    }
}
