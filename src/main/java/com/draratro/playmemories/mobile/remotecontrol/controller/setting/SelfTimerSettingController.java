/*
 * Runs the self-timer picker dialog. show replaces any earlier dialog with a fresh
 * IconSelectionDialog, puts up the processing indicator and asks the camera for the current and
 * allowed values. getValueSucceeded builds the icons in the same order as mCandidates, so the
 * index onIconSelected receives picks the matching value to send with setValue. A finished set
 * closes the dialog either way, and a failed one also shows a message. While the dialog is open,
 * SelfTimer events fetch the values again, and the dialog closes once get or set access is lost.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class SelfTimerSettingController extends AbstractSettingDialogController {
    /**
     * Property read and written by this dialog; show, notifyEvent and isApiNotAvailable
     * dereference it, so it has to be set before show is called.
     */
    public EnumCameraProperty mProperty;

    /**
     * Allowed values from the last successful get, in icon order; onIconSelected indexes into it.
     */
    public EnumSelfTimer[] mCandidates;

    public SelfTimerSettingController(final Activity activity, final EnumSet option, final MessageController msgController, final ProcessingController processingController) {
        super(activity, option, msgController, processingController);
    }

    @Override // AbstractSettingDialogController
    public void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        // With no value there is nothing to offer, so the spinner is removed and the dialog is
        // re-enabled and closed, with no message.
        this.mProcessingController.dismiss();
        this.mSelectionDialog.setEnabled(true);
        this.mSelectionDialog.dismiss();
    }

    @Override // AbstractSettingDialogController
    public void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue cur, final IPropertyValue[] allowable) {
        this.mProcessingController.dismiss();
        this.mCandidates = (EnumSelfTimer[]) allowable;
        // The dialog is closed instead of showing an empty picker if access was lost while waiting
        // or the camera offered no choices.
        if (this.isApiNotAvailable() || this.mCandidates == null || this.mCandidates.length == 0) {
            this.dismiss();
            return;
        }

        @SuppressWarnings("boxing")
        ArrayList<Integer> icons = new ArrayList<Integer>();
        for (EnumSelfTimer candidate : this.mCandidates) {
            icons.add(getIconResId(candidate));
        }

        IconSelectionDialog d = (IconSelectionDialog) this.mSelectionDialog;
        // The current value is passed as its icon id next to the list; e.g. allowed [Sec0, Sec2,
        // Sec10] with current Sec2 gives three icon ids plus the 2-second icon id.
        d.updateView(icons, getIconResId((EnumSelfTimer) cur));
    }

    /**
     * Maps each value to its drawable, the same pairs SelfTimerController uses for the table icon;
     * any other value reaches the assertion in the default branch.
     */
    public static int getIconResId(EnumSelfTimer candidate) {
        switch (candidate) {
            case Sec0:
                return R.drawable.btn_self_timer_off;
            case Sec2:
                return R.drawable.btn_self_timer_2sec;
            case Sec5:
                return R.drawable.btn_self_timer_5sec;
            case Sec10:
                return R.drawable.btn_self_timer_10sec;
            default:
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_self_timer_off;
        }
    }

    @Override // AbstractSettingDialogController
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        // Events are acted on only while the dialog is open.
        if (this.mDestroyed || !this.isShowing()) {
            return;
        }
        switch (event) {
            case AvailableApiList:
                if (this.isApiNotAvailable()) {
                    dismiss();
                }
                break;
            case SelfTimer:
                if (this.mDestroyed) {
                    break;
                }
                if (this.isApiNotAvailable()) {
                    dismiss();
                } else {
                    // The camera reported a new self-timer value, so the current and allowed
                    // values are fetched again to refresh the picker.
                    this.mProcessingController.show();
                    this.mProperty.getValue(this);
                }
                break;
            default:
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override // AbstractSettingDialogController
    public void onIconSelected(final int index) {
        // Disabled while the set is in flight so another tap cannot send a second value before the
        // reply.
        this.mSelectionDialog.setEnabled(false);
        this.mProcessingController.show();
        this.mProperty.setValue(this, this.mCandidates[index]);
    }

    @Override // AbstractSettingDialogController
    public void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        this.mSelectionDialog.setEnabled(true);
        this.mSelectionDialog.dismiss();
        this.mProcessingController.dismiss();
        // Only a failed set shows a message; the dialog and spinner are already closed.
        this.mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override // AbstractSettingDialogController
    public void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        this.mSelectionDialog.setEnabled(true);
        this.mSelectionDialog.dismiss();
        this.mProcessingController.dismiss();
    }

    @Override // AbstractSettingDialogController
    public void show() {
        // Closing any earlier dialog first keeps a single picker alive.
        this.dismiss();

        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(ResIdTable.getResId(this.mProperty)), this);

        if (!this.mDestroyed) {
            if (this.isApiNotAvailable()) {
                this.dismiss();
            } else {
                this.mProcessingController.show();
                this.mProperty.getValue(this);
            }
        }
        // Shown right after the request is sent; the icons are filled in later by
        // getValueSucceeded.
        this.mSelectionDialog.show();
    }

    public boolean isApiNotAvailable() {
        // Reading and writing must both be possible; losing either one closes the dialog.
        return !((this.mProperty.canGetValue()) && (this.mProperty.canSetValue()));
    }
}
