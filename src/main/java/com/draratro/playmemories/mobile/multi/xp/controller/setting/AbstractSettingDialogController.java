/*
 * Base for setting dialogs that each adjust one camera property through a selection dialog.
 * Subclasses build mSelectionDialog in show(). This class closes that dialog on pause, and on
 * non-tablets it closes and reopens it after a configuration change. When the dialog closes on a
 * phone after being opened from the menu, it asks the event router to bring the menu back.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.ISelectionDialogCallback;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractSettingDialogController extends AbstractAggregatedController implements ISelectionDialogCallback {
    public final ActivityCircle mActivityCircle;
    /**
     * Each subclass's show() creates this. It is null until the first show, and isShowing() treats
     * null as not showing.
     */
    public AbstractSelectionDialog mSelectionDialog;
    public final MessageDialog mMessageDialog;
    /**
     * Subclasses set this after opening the dialog for a menu request, and onDismiss reads it and
     * clears it.
     */
    public boolean mIsRequestedFromMenu;
    /**
     * True from a configuration-driven rebuild until the next onDismiss, so that dismissal does
     * not send the menu request.
     */
    public boolean mOnConfigurationChanging;

    public AbstractSettingDialogController(final Activity activity, final EnumSet<EnumWebApiEvent> apiEvents, final EnumSet<EnumEventRooter> progressEvents, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, apiEvents, progressEvents, group);
        mActivityCircle = activityCircle;
        mMessageDialog = messageDialog;
    }

    /**
     * Default no-ops, so each subclass overrides only the callback its dialog uses.
     */
    @Override
    public void onIconSelected(final int indexSelected) {
    }

    @Override
    public void onSliderSelected(final int indexSelected) {
    }

    public abstract void show();

    public void dismiss() {
        // Skipped once destroyed. isShowing() also covers a dialog that was never created or has
        // no AlertDialog yet.
        if (!mDestroyed && isShowing()) {
            mSelectionDialog.dismiss();
        }
    }

    public final boolean isShowing() {
        if (mSelectionDialog == null) {
            return false;
        }
        if (mSelectionDialog.mAlertDialog == null) {
            return false;
        }
        return mSelectionDialog.mAlertDialog.isShowing();
    }

    /**
     * Any open dialog is closed whenever the controller pauses.
     */
    @Override
    public final void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Tablets keep the open dialog. Elsewhere it is closed and shown again so it is rebuilt
        // for the new configuration.
        if (!QrUtil.isTablet() && isShowing()) {
            mOnConfigurationChanging = true;
            dismiss();
            show();
        }
    }

    @Override
    public final void onDismiss() {
        StringsKt__AppendableKt.trace$1();
        // A dismissal that follows the rebuild in onConfigurationChanged only clears the flag and
        // stops here.
        if (mOnConfigurationChanging) {
            mOnConfigurationChanging = false;
            return;
        }
        // The menu request is sent only on phones, only when the dialog came from the menu, and
        // only while the activity is not finishing. The flag is then cleared, so one menu request
        // gives at most one return to the menu.
        if (QrUtil.isPhone() && mIsRequestedFromMenu && !mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, mGroup);
            mIsRequestedFromMenu = false;
        }
    }
}
