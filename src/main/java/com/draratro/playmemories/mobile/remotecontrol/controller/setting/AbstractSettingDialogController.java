/*
 * Shared base for setting controllers that show a selection dialog and hold a message controller
 * and a processing controller for subclasses. Subclasses build the dialog in show and keep it in
 * mSelectionDialog. The base closes the dialog on pause and, on phones, closes and reopens it when
 * the configuration changes while it is visible.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.ISelectionDialogCallback;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;

public abstract class AbstractSettingDialogController extends AbstractController implements ISelectionDialogCallback
{
    public final MessageController mMessageController;
    public final ProcessingController mProcessingController;
    /**
     * Null until a subclass creates the dialog, and isShowing treats null as not showing.
     */
    public AbstractSelectionDialog mSelectionDialog;

    public AbstractSettingDialogController(final Activity activity, final EnumSet<EnumWebApiEvent> enumSet, final MessageController mMessageController, final ProcessingController mProcessingController)
    {
        super(activity, enumSet);
        this.mMessageController = mMessageController;
        this.mProcessingController = mProcessingController;
    }

    public AbstractSettingDialogController(final Activity activity, final EnumSet<EnumWebApiEvent> enumSet, final EnumSet<EnumEventRooter> eventSet, final MessageController mMessageController, final ProcessingController mProcessingController)
    {
        super(activity, enumSet, eventSet);
        this.mMessageController = mMessageController;
        this.mProcessingController = mProcessingController;
    }

    public final void dismiss()
    {
        if (mDestroyed) {
            return;
        }
        // isShowing covers both a null dialog and a dialog whose alert has not been created, so
        // dismiss never touches a missing one.
        if (isShowing())
        {
            mSelectionDialog.dismiss();
        }
    }

    public final boolean isShowing()
    {
        if (mSelectionDialog == null) {
            return false;
        }
        final Dialog alertDialog = mSelectionDialog.mAlertDialog;
        return alertDialog != null && alertDialog.isShowing();
    }

    public void onConfigurationChanged(final Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        // On phones a visible dialog is closed and reopened through the subclass's show after the
        // configuration change. Tablets keep the open dialog.
        if (!QrUtil.isTablet() && isShowing())
        {
            dismiss();
            show();
        }
    }

    /**
     * Empty callback defaults, so subclasses override only the selection kinds they use.
     */
    public void onDismiss()
    {
    }

    public void onIconSelected(final int index)
    {
    }

    /**
     * Pausing always closes the dialog, and nothing in this class reopens it on resume.
     */
    public final void onPause()
    {
        super.onPause();
        dismiss();
    }

    public void onSliderSelected(final int index)
    {
    }

    public abstract void show();
}
