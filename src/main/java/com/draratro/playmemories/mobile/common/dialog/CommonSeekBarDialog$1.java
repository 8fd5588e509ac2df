/*
 * Turns a finished drag on a settings seek bar into one property write. Progress changes are
 * recorded in mProgress, a touch start resets it to a sentinel, and a touch stop applies the
 * recorded position through the listener's settings dialog. After the write it refreshes the menu
 * and closes the detail dialog.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.widget.SeekBar;

import com.draratro.playmemories.mobile.transfer.webapi.controller.AppMenuDialogController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;

import kotlin.text.StringsKt__AppendableKt;

public final class CommonSeekBarDialog$1 implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Latest bar position, or Integer.MIN_VALUE after a touch starts and before any change
     * arrives; the sentinel lets a touch that never moves the bar end without writing anything.
     */
    public int mProgress;
    public final CommonSeekBarDialog seekBarDialog;
    /**
     * Also serves as the lock and holds mIsSelected, so one listener applies at most one value.
     */
    public final SeekBarValueListener listener;

    public CommonSeekBarDialog$1(final CommonSeekBarDialog commonSeekBarDialog, final SeekBarValueListener listener)
    {
        seekBarDialog = commonSeekBarDialog;
        this.listener = listener;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser)
    {
        StringsKt__AppendableKt.anonymousTrace$1("OnSeekBarChangeListener");
        mProgress = progress;
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar)
    {
        mProgress = Integer.MIN_VALUE;
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar)
    {
        if (mProgress != Integer.MIN_VALUE)
        {
            StringsKt__AppendableKt.anonymousTrace$1("OnSeekBarChangeListener");
            final int progress = mProgress;
            // Checking mIsSelected inside the lock keeps two quick releases from both writing;
            // once the first write sets it, later releases return at the destroyed-or-selected
            // check.
            synchronized (listener)
            {
                final PmcaAppMenuDialog menuDialog = listener.this$1.getMenu();
                if (menuDialog.mDestroyed || listener.mIsSelected)
                {
                    return;
                }
                final AppMenuDialogController controller = menuDialog.mCallback.controller;
                if (!controller.mDestroyed)
                {
                    StringsKt__AppendableKt.anonymousTrace$1("IPmcaAppMenuDialog");
                    // The processing indicator appears only while the controller is live; the
                    // value is still written when the controller is destroyed.
                    controller.mProcesser.show(ProcessingController2.EnumProcess.SetProperty);
                }
                // For example, bar position 8 with a minimum of 2 writes the string "10".
                final PmcaAppMenuDialog.SettingsMenuDialog settingsDialog = listener.this$1;
                // The seek bar position counts from the minimum value
                settingsDialog.mSpecificSetting.setValue(settingsDialog.mSetValueCallback,
                        Integer.toString(progress + listener.val$settingValue.mMin));
                listener.this$1.getMenu().notifyDataSetChanged();
                listener.this$1.destroySettingDetailDialog();
                listener.mIsSelected = true;
            }
        }
    }
}
