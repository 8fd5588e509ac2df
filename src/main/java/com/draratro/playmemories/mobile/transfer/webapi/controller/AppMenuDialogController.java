/*
 * Shows the settings dialog for one app-specific setting from its constructor, and tears the
 * dialog down in destroy. A GetPropertyFailedListener bound to this controller is handed to the
 * dialog, so a failed property read hides the processing indicator, shows a message and calls
 * destroy.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.app.Activity;

import com.draratro.playmemories.mobile.common.dialog.PmcaAppMenuDialog;
import com.draratro.playmemories.mobile.common.dialog.SettingsMenuBackPressedCallback;
import com.draratro.playmemories.mobile.common.dialog.SettingsMenuKeyListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;

import kotlin.text.StringsKt__AppendableKt;

public class AppMenuDialogController
{
    public final ProcessingController2 mProcesser;

    public boolean mDestroyed;

    public PmcaAppMenuDialog mAppMenuDialog;

    public final MessageController2 mMessenger;

    public AppMenuDialogController(final Activity context, final WebApiAppEvent appEvent, ProcessingController2 processer, MessageController2 messenger,
            AppSpecificSetting setting)
    {
        final GetPropertyFailedListener listener = new GetPropertyFailedListener(this);

        mProcesser = processer;
        mMessenger = messenger;

        final PmcaAppMenuDialog dialog = new PmcaAppMenuDialog(context, appEvent, listener);
        mAppMenuDialog = dialog;

        // The settings menu is shown only while the activity is still alive
        final Activity dialogContext = dialog.mContext;
        if (dialogContext != null && !dialogContext.isFinishing())
        {
            StringsKt__AppendableKt.trace();
            dialog.mSetting = setting;
            // SettingsMenuDialog is an inner class of the dialog, so it is created through that
            // instance. The key listener and back callback are attached before show.
            dialog.mSettingsDlg = dialog.new SettingsMenuDialog();
            dialog.mSettingsDlg.setOnKeyListener(new SettingsMenuKeyListener(dialog));
            dialog.mSettingsDlg.getOnBackPressedDispatcher()
                    .addCallback(dialog.mSettingsDlg, new SettingsMenuBackPressedCallback(dialog));
            dialog.mSettingsDlg.show();
        }
    }

    /**
     * Safe to call twice: a second call only sets the flag, because the dialog reference is nulled
     * the first time.
     */
    public void destroy()
    {
        // Set first, so GetPropertyFailedListener ignores any later failure.
        mDestroyed = true;

        if (mAppMenuDialog != null)
        {
            StringsKt__AppendableKt.trace();
            mAppMenuDialog.mDestroyed = true;
            // The app-event listener is detached before dismissing, so the dialog gets no more
            // events.
            mAppMenuDialog.mWebApiAppEvent.removeListener(mAppMenuDialog.mWebApiAppEventListener);
            mAppMenuDialog.dismissDialog();
            mAppMenuDialog = null;
        }
    }
}
