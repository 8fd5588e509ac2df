/*
 * Shows an icon-picker dialog for the camera's continuous-shooting mode property and writes the
 * user's pick back to the camera. show() builds a fresh IconSelectionDialog titled from
 * ResIdTable, update() fills it from mProperty's candidates and current value, and
 * onIconSelected() sends the chosen candidate with this controller as the callback. The dialog
 * stays disabled behind a processing indicator until setValueSucceeded or setValueFailed closes
 * both. mProperty must be assigned before show() or any event arrives, because show(), update()
 * and notifyEvent read it without a null check.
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
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;

import java.util.ArrayList;
import java.util.EnumSet;

public final class ContShootModeSettingController extends AbstractSettingDialogController {
    /**
     * Candidates from the last update(); a dialog position is used as an index into this array, so
     * it must stay in step with the icon list last shown.
     */
    public EnumContShootingMode[] mCandidates;
    public EnumCameraProperty mProperty;

    public ContShootModeSettingController(Activity activity, EnumSet availableApis, MessageController messageController, ProcessingController processingController) {
        super(activity, availableApis, messageController, processingController);
    }

    /**
     * Picks the drawable by enum ordinal: ordinals 2 to 6 each have an icon, and any other ordinal
     * goes to AdbAssert.shouldNeverReachHereThrow() and, should that return, falls back to
     * btn_continuous_mode_single_normal.
     */
    public static int getIconResId(EnumContShootingMode mode) {
        int resId;
        switch (mode.ordinal()) {
        case 2: resId = R.drawable.btn_continuous_mode_single_normal; break;
        case 3: resId = R.drawable.btn_drive_mode_continuous_normal; break;
        case 4: resId = R.drawable.btn_drive_mode_spdprioritycont_normal; break;
        case 5: resId = R.drawable.btn_drive_mode_burst_normal; break;
        case 6: resId = R.drawable.btn_drive_mode_motionshot_normal; break;
        default: AdbAssert.shouldNeverReachHereThrow(); resId = R.drawable.btn_continuous_mode_single_normal;
        }
        return resId;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object eventData) {
        // Events are ignored after destruction or while the dialog is closed, so a hidden
        // controller does no work.
        if (!mDestroyed && isShowing()) {
            switch (event.ordinal()) {
            case 0:
                // Event ordinal 0: the dialog closes once the property is no longer both readable
                // and writable, since a pick could not be applied.
                if (!(mProperty.canGetValue() && mProperty.canSetValue())) {
                    dismiss();
                }
                break;

            // Event ordinal 38 rebuilds the icons and the highlighted current value.
            case 38:
                update();
                break;

            default:
                AdbAssert.shouldNeverReachHere();
            }
        }
    }

    @Override
    public final void onIconSelected(final int position) {
        // Disabling the dialog blocks a second pick while the request is pending; both result
        // callbacks re-enable it.
        mSelectionDialog.setEnabled(false);
        mProcessingController.show();
        // For example, with candidates [A, B], tapping position 1 sends B.
        mProperty.setValue(this, mCandidates[position]);
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        // Success and failure end alike (dialog re-enabled and closed, indicator removed); failure
        // also shows SetPropertyFailed.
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
        // Any open dialog is closed before its reference is replaced by the new one.
        dismiss();
        mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(ResIdTable.getResId(mProperty)), this);
        update();
        mSelectionDialog.show();
    }

    public void update() {
        if (mDestroyed) {
            return;
        }
        // Candidates are re-read on every call, so the picker follows what the camera currently
        // allows.
        mCandidates = (EnumContShootingMode[]) mProperty.getValueCandidate();

        // A property that is not both readable and writable, or a null or empty candidate list,
        // closes the dialog instead of showing an empty picker.
        if (!(mProperty.canGetValue() && mProperty.canSetValue()) || mCandidates == null || mCandidates.length == 0) {
            dismiss();
            return;
        }
        // Icons are added in candidate order, keeping icon n paired with mCandidates[n] for
        // onIconSelected.
        final ArrayList<Integer> icons = new ArrayList<>();
        for (final EnumContShootingMode candidate : mCandidates) {
            icons.add(getIconResId(candidate));
        }
        ((IconSelectionDialog) mSelectionDialog).updateView(icons, getIconResId((EnumContShootingMode) mProperty.getCurrentValue()));
    }
}
