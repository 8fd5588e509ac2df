/*
 * Shows an icon-picker dialog for the camera's continuous-shooting speed property and sends the
 * chosen speed back to the camera. show() closes any earlier dialog, builds a new
 * IconSelectionDialog titled from ResIdTable and fills it through update(), which reads candidates
 * and the current value from mProperty. onIconSelected() disables the dialog, shows the processing
 * indicator and calls setValue with this controller as the callback; setValueSucceeded or
 * setValueFailed then re-enables and closes the dialog and removes the indicator. mProperty has to
 * be assigned before show() or any event, because show(), update() and notifyEvent use it without
 * a null check.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.EnumContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;

public final class ContShootSpeedSettingController extends AbstractSettingDialogController {
    /**
     * Speeds from the last update(), in the same order as the icons given to the dialog, so a
     * tapped position indexes straight into it.
     */
    public EnumContShootingSpeed[] mCandidates;
    public EnumCameraProperty mProperty;

    public ContShootSpeedSettingController(Activity activity, EnumSet availableApis, MessageController messageController, ProcessingController processingController) {
        super(activity, availableApis, messageController, processingController);
    }

    /**
     * Maps ordinals 2 to 9 to one icon each; any other ordinal goes to
     * AdbAssert.shouldNeverReachHereThrow() and, should that return, falls back to
     * btn_continuous_speed_hi.
     */
    public static int getIconResId(EnumContShootingSpeed contShootingSpeed) {
        final int resId;
        switch (contShootingSpeed.ordinal()) {
        case 2: resId = R.drawable.btn_continuous_speed_hi; break;
        case 3: resId = R.drawable.btn_continuous_speed_mid; break;
        case 4: resId = R.drawable.btn_continuous_speed_low; break;
        case 5: resId = R.drawable.btn_continuous_speed_10f1s; break;
        case 6: resId = R.drawable.btn_continuous_speed_8f1s; break;
        case 7: resId = R.drawable.btn_continuous_speed_5f2s; break;
        case 8: resId = R.drawable.btn_continuous_speed_2f5s; break;
        case 9: resId = R.drawable.btn_continuous_speed_hi_plus; break;

        default: AdbAssert.shouldNeverReachHereThrow(); resId = R.drawable.btn_continuous_speed_hi;
        }
        return resId;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object eventData) {
        // Only a live, visible dialog reacts to events.
        if (!mDestroyed && isShowing()) {
            switch (event.ordinal()) {
            case 0:
                // Event ordinal 0: the dialog closes once the speed can no longer be both read and
                // written.
                if (!(mProperty.canGetValue() && mProperty.canSetValue())) {
                    dismiss();
                }
                break;

            // Event ordinal 39 refreshes the candidate icons and the current selection.
            case 39:
                update();
                break;

            default:
                AdbAssert.shouldNeverReachHere();
            }
        }
    }

    @Override
    public final void onIconSelected(final int position) {
        // The dialog stays disabled until a result callback arrives, so two requests cannot
        // overlap.
        mSelectionDialog.setEnabled(false);
        mProcessingController.show();
        // For example, with candidates [X, Y, Z], position 2 sends Z.
        mProperty.setValue(this, mCandidates[position]);
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        // Both outcomes clean up the same way; only failure adds the SetPropertyFailed message.
        mSelectionDialog.setEnabled(true);
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        mSelectionDialog.setEnabled(true);
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
    }

    @Override
    public final void show() {
        // The dialog is rebuilt on every show() so its title and icons come from the current
        // property state.
        dismiss();
        mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(ResIdTable.getResId(mProperty)), this);
        update();
        mSelectionDialog.show();
    }

    public void update() {
        if (mDestroyed) {
            return;
        }
        // The candidate list is fetched again on each call rather than cached between shows.
        mCandidates = (EnumContShootingSpeed[]) mProperty.getValueCandidate();

        // A property that cannot be both read and written, or a null or empty candidate list,
        // closes the dialog instead of showing nothing to pick.
        if (!(mProperty.canGetValue() && mProperty.canSetValue()) || mCandidates == null || mCandidates.length == 0) {
            dismiss();
            return;
        }
        // Icons follow candidate order, so icon n stands for mCandidates[n].
        final ArrayList<Integer> icons = new ArrayList<>();
        for (final EnumContShootingSpeed candidate : mCandidates) {
            icons.add(getIconResId(candidate));
        }
        ((IconSelectionDialog) this.mSelectionDialog).updateView(icons, getIconResId((EnumContShootingSpeed) this.mProperty.getCurrentValue()));
    }
}
