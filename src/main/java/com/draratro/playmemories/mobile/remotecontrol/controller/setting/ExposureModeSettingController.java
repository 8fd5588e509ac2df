/*
 * Shows a dialog of icons for choosing the camera's exposure mode and sends the chosen mode to the
 * camera. show() builds a fresh IconSelectionDialog and update() fills it from the candidate
 * values of mProperty. A tap goes through onIconSelected() to mProperty.setValue(), and the result
 * arrives in setValueSucceeded() or setValueFailed(). Camera events routed to notifyEvent() either
 * close the dialog when the property stops being readable or writable, or refresh it. Showing and
 * dismissing are announced to other listeners through the EventRooter singleton.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.ArrayList;
import java.util.EnumSet;

public final class ExposureModeSettingController extends AbstractSettingDialogController
{
    /**
     * Property read and written by this dialog; update() dereferences it, so it must be non-null
     * before show() or update() runs.
     */
    public EnumCameraProperty mProperty;

    /**
     * Candidate modes from the last update(). Icons are added to the dialog in this array's order,
     * so the index given to onIconSelected() indexes it directly.
     */
    public EnumExposureMode[] mCandidates;

    public ExposureModeSettingController(final Activity activity, final EnumSet enumCameraGroupSet, final MessageController messageController, final ProcessingController processingController) {
        super(activity, enumCameraGroupSet, messageController, processingController);
    }

    /**
     * Maps a mode to its dialog icon resource by ordinal, starting from the intelligent-auto icon.
     * Ordinals 0 and 1, and any above 20, reach the default branch.
     */
    public static int getIconResId(final EnumExposureMode enumExposureMode) {
        int iconResId = R.drawable.btn_exposure_mode_intelligent_auto_dialog;
        // Cases are EnumExposureMode ordinals.
        switch (enumExposureMode.ordinal()) {
            case 7:
                iconResId = R.drawable.btn_exposure_mode_superior_auto_dialog;
                break;
            case 2:
                iconResId = R.drawable.btn_exposure_mode_program_auto_dialog;
                break;
            case 3:
                iconResId = R.drawable.btn_exposure_mode_aperture_dialog;
                break;
            case 4:
                iconResId = R.drawable.btn_exposure_mode_shutter_dialog;
                break;
            case 5:
                iconResId = R.drawable.btn_exposure_mode_manual_dialog;
                break;
            case 6:
                // Intelligent auto shows the movie icon while a movie-type shoot mode is active.
                final EnumShootMode enumShootMode = (EnumShootMode)EnumCameraProperty.ShootMode.getCurrentValue();
                // The current shoot mode is read here, so the icon depends on camera state as well
                // as the argument; any shoot mode not listed keeps the starting intelligent-auto
                // icon.
                switch (enumShootMode)
                {
                    case movie:
                    case looprec:
                    case super_slow_rec:
                    case slow_and_quick:
                        iconResId = R.drawable.btn_exposure_mode_movie_iauto_dialog;
                        break;
                }
                break;
            case 8:
                iconResId = R.drawable.icon_portrait_scene;
                break;
            case 9:
                iconResId = R.drawable.icon_sports_action_scene;
                break;
            case 10:
                iconResId = R.drawable.icon_recognition_macro;
                break;
            case 11:
                iconResId = R.drawable.icon_recognition_landscape;
                break;
            case 12:
                iconResId = R.drawable.icon_sunset_scene;
                break;
            case 13:
                iconResId = R.drawable.icon_recognition_night_scene;
                break;
            case 14:
                iconResId = R.drawable.icon_handheld_twilight_scene;
                break;
            case 15:
                iconResId = R.drawable.icon_night_portrait_scene;
                break;
            case 16:
                iconResId = R.drawable.icon_antimotion_blur_scene;
                break;
            case 17:
                iconResId = R.drawable.icon_pet_scene;
                break;
            case 18:
                iconResId = R.drawable.icon_gourmet_scene;
                break;
            case 19:
                iconResId = R.drawable.icon_fireworks_scene;
                break;
            case 20:
                iconResId = R.drawable.icon_high_sensitivity_scene;
                break;
            default:
                AdbAssert.shouldNeverReachHereThrow();
                // Reassigns the starting icon so that a valid resource is still returned if the
                // assertion call returns.
                iconResId = R.drawable.btn_exposure_mode_intelligent_auto_dialog;
                break;
        }
        return iconResId;
    }

    /**
     * Rebuilds the dialog from the property's current state, and does nothing once the controller
     * is destroyed.
     */
    public final void update() {
        if (mDestroyed) {
            return;
        }
        // Candidates are re-read on every call, replacing the array that onIconSelected() indexes.
        mCandidates = (EnumExposureMode[])mProperty.getValueCandidate();
        // If the property can't be both read and written, or there are no candidates, there is
        // nothing to choose, so the dialog closes instead of showing an empty grid.
        if (!mProperty.canGetValue() || !mProperty.canSetValue() || mCandidates == null || mCandidates.length == 0) {
            this.dismiss();
            return;
        }
        // One icon per candidate, in candidate order; the current value's icon is passed
        // separately to mark the selection.
        final ArrayList<Integer> list = new ArrayList<Integer>();
        for (final EnumExposureMode enumExposureMode : mCandidates) {
            list.add(getIconResId(enumExposureMode));
        }
        ((IconSelectionDialog)mSelectionDialog).updateView(list, getIconResId((EnumExposureMode)mProperty.getCurrentValue()));
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        // Events that arrive while the dialog is closed are ignored.
        if (mDestroyed || !this.isShowing()) {
            return;
        }
        // Cases are EnumWebApiEvent ordinals.
        switch (enumWebApiEvent.ordinal()) {
            // Ordinal 0 only rechecks access: the dialog stays as it is while the property remains
            // readable and writable.
            case 0:
                if (!mProperty.canGetValue() || !mProperty.canSetValue()) {
                    this.dismiss();
                    break;
                }
                break;
            // Ordinals 21 and 24 re-read the candidates and the current value, so the grid follows
            // changes reported by the camera.
            case 21:
            case 24:
                this.update();
                break;
            default:
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onDismiss() {
        // Pairs with the ExposureModeDialogShowed event sent from show(), and goes to every camera
        // group.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ExposureModeDialogDismissed, null, true, EnumCameraGroup.All);
    }

    @Override
    public final void onIconSelected(final int index) {
        // Disabling the dialog stops a second tap from sending another request while this one is
        // pending. The processing indicator stays up until one of the setValue callbacks runs.
        mSelectionDialog.setEnabled(false);
        mProcessingController.show();
        // This controller is passed as the callback, so the outcome arrives in setValueSucceeded()
        // or setValueFailed().
        mProperty.setValue(this, mCandidates[index]);
    }

    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        // Re-enables the dialog, closes it and the indicator, then reports the failure to the
        // user.
        mSelectionDialog.setEnabled(true);
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
        // On success the dialog closes without any message.
        mSelectionDialog.setEnabled(true);
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
    }

    @Override
    public final void show() {
        // Dismissing first drops any dialog left from an earlier show(), so each call works on a
        // new dialog. update() runs before show() so the dialog is filled before it appears.
        this.dismiss();
        mSelectionDialog = new IconSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_cmn_exposure_mode_title), this);
        this.update();
        mSelectionDialog.show();
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ExposureModeDialogShowed, null, true, EnumCameraGroup.All);
    }
}
