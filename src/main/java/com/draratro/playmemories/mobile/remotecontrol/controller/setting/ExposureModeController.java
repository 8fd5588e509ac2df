/*
 * Keeps the two exposure-mode buttons, one in the setting table and one in the right-side setting
 * area, in line with the camera's exposure mode. update() is the single place that decides their
 * state. The buttons are hidden when getExposureMode is not among the available APIs, and greyed
 * and inert when the mode cannot be set or has no candidates; otherwise they are fully opaque and
 * a click opens the exposure-mode setting dialog. update() then picks the icon for the current
 * mode. onCreate and configuration changes look the views up again, and camera setup, web API
 * events and router events call update(), while some router events close the setting dialog
 * instead.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;

public final class ExposureModeController extends AbstractController
{
    /**
     * Null when the activity has no such view. Each entry point checks this field and returns
     * early, so it gates work on both buttons.
     */
    public ImageView mExposureModeButton;
    public ImageView mExposureModeButtonForRightSideSetting;
    /**
     * Opened from the click listener and closed by onDestroy and several router events. It is used
     * without a null check, so it has to be assigned before any of these run.
     */
    public ExposureModeSettingController mExposureModeSettingController;

    public final void hide() {
        // The listener is also removed and the buttons disabled, so a hidden button cannot open the
        // dialog.
        GUIUtil.setVisibility(View.GONE, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
        GUIUtil.setOnclickListener(null, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
        GUIUtil.setEnable(false, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        // Events that arrive after destruction or before the views are found are ignored.
        if (this.mDestroyed || this.mExposureModeButton == null) {
            return;
        }
        switch (enumWebApiEvent.ordinal()) {
            // These four events all lead to a full update(); any other event is not expected and
            // only asserts.
            case 0:
            case 1:
            case 21:
            case 24: {
                this.update();
                return;
            }
            default: {
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        // The views are looked up again after the base class handles the change, so the fields
        // point at the views the activity holds now.
        super.onConfigurationChanged(configuration);
        this.setContext();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Views are found only after the base onCreate; before that every method returns early
        // because mExposureModeButton is still null.
        this.setContext();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closing the setting dialog here keeps it from staying open after the controller is
        // destroyed.
        this.mExposureModeSettingController.dismiss();
    }

    public final void setContext() {
        // If the setting-table view is missing, this field stays null and update() returns at
        // once, even when the right-side view exists.
        this.mExposureModeButton = (ImageView)this.mActivity.findViewById(R.id.setting_table_exposure_mode);
        this.mExposureModeButtonForRightSideSetting = (ImageView)this.mActivity.findViewById(R.id.right_side_setting_exposure_mode);
        this.update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        // Once camera setup finishes, the button state is recomputed; this is skipped if the
        // controller is destroyed or has no views.
        if (!this.mDestroyed && this.mExposureModeButton != null) {
            this.update();
        }
    }

    public final void update() {
        // Both property reads below go through this constant: getValueCandidate for availability
        // and getCurrentValue for the icon.
        final EnumCameraProperty exposureMode = EnumCameraProperty.ExposureMode;
        if (this.mDestroyed || this.mExposureModeButton == null) {
            return;
        }
        // Without the get API the buttons are hidden entirely, not just greyed.
        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getExposureMode)) {
            this.hide();
            return;
        }
        // From here on the buttons stay visible, either active or greyed.
        GUIUtil.setVisibility(View.VISIBLE,this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
        // The buttons are active only if the set API is available and the property offers
        // candidates; the repeated get check is already true at this point.
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setExposureMode) && this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getExposureMode) && exposureMode.getValueCandidate() != null) {
            // Alpha 255 is fully opaque.
            GUIUtil.setImageAlpha(255, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
            GUIUtil.setOnclickListener(new View.OnClickListener() {
                @Override // android.view.View$OnClickListener
                public final void onClick(final View view) {
                    mExposureModeSettingController.show();
                }
            }, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
            GUIUtil.setEnable(true, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
        }
        else {
            // Alpha 76 of 255 is about 30% opacity. The listener is removed and the buttons
            // disabled, so a greyed button does nothing.
            GUIUtil.setImageAlpha(76, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
            GUIUtil.setOnclickListener(null, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
            GUIUtil.setEnable(false, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
        }
        if (!this.mDestroyed && this.mExposureModeButton != null) {
            // The icon is chosen after the enabled state, so greyed buttons still show the current
            // mode. A null current value leaves the previous icons in place.
            final EnumExposureMode enumExposureMode = (EnumExposureMode)exposureMode.getCurrentValue();
            if (enumExposureMode != null) {
                // Cases are ordinals of EnumExposureMode
                switch (enumExposureMode.ordinal()) {
                    // An ordinal with no icon here is unexpected: it asserts and hides both
                    // buttons.
                    default: {
                        AdbAssert.shouldNeverReachHere();
                        this.hide();
                        return;
                    }
                    case 6: {
                        // For ordinal 6 the icon also depends on the current shoot mode. The four
                        // listed shoot modes share one icon on both buttons, and every other shoot
                        // mode gets separate icons for the table button and the right-side button.
                        switch ((EnumShootMode)EnumCameraProperty.ShootMode.getCurrentValue()) {
                            default: {
                                GUIUtil.setImageResource(R.drawable.btn_exposure_mode_intelligent_auto, this.mExposureModeButton);
                                GUIUtil.setImageResource(R.drawable.btn_exposure_mode_intelligent_auto_dialog, this.mExposureModeButtonForRightSideSetting);
                                return;
                            }
                            case looprec:
                            case movie:
                            case slow_and_quick:
                            case super_slow_rec: {
                                GUIUtil.setImageResource(R.drawable.btn_exposure_mode_movie_iauto, this.mExposureModeButton, this.mExposureModeButtonForRightSideSetting);
                                return;
                            }
                        }
                    }
                    case 7: {
                        // Ordinals 2 to 7 use a separate drawable, the one ending in _dialog, for
                        // the right-side button.
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_superior_auto, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_superior_auto_dialog, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 5: {
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_manual, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_manual_dialog, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 4: {
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_shutter, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_shutter_dialog, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 3: {
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_aperture, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_aperture_dialog, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 2: {
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_program_auto, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.btn_exposure_mode_program_auto_dialog, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 20: {
                        // Ordinals 8 to 20 show the same scene icon on both buttons.
                        GUIUtil.setImageResource(R.drawable.icon_high_sensitivity_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_high_sensitivity_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 19: {
                        GUIUtil.setImageResource(R.drawable.icon_fireworks_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_fireworks_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 18: {
                        GUIUtil.setImageResource(R.drawable.icon_gourmet_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_gourmet_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 17: {
                        GUIUtil.setImageResource(R.drawable.icon_pet_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_pet_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 16: {
                        GUIUtil.setImageResource(R.drawable.icon_antimotion_blur_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_antimotion_blur_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 15: {
                        GUIUtil.setImageResource(R.drawable.icon_night_portrait_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_night_portrait_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 14: {
                        GUIUtil.setImageResource(R.drawable.icon_handheld_twilight_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_handheld_twilight_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 13: {
                        GUIUtil.setImageResource(R.drawable.icon_recognition_night_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_recognition_night_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 12: {
                        GUIUtil.setImageResource(R.drawable.icon_sunset_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_sunset_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 11: {
                        GUIUtil.setImageResource(R.drawable.icon_recognition_landscape, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_recognition_landscape, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 10: {
                        GUIUtil.setImageResource(R.drawable.icon_recognition_macro, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_recognition_macro, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 9: {
                        GUIUtil.setImageResource(R.drawable.icon_sports_action_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_sports_action_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                    case 8: {
                        GUIUtil.setImageResource(R.drawable.icon_portrait_scene, this.mExposureModeButton);
                        GUIUtil.setImageResource(R.drawable.icon_portrait_scene, this.mExposureModeButtonForRightSideSetting);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Returning true marks the router event as handled here; the method returns false for any
        // event when destroyed or without views.
        if (this.mDestroyed || this.mExposureModeButton == null) {
            return false;
        }
        switch (enumEventRooter.ordinal()) {
            // Unexpected events assert and are left unhandled.
            default: {
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            }
            case 23: {
                this.update();
                return true;
            }
            case 22: {
                // This event closes the setting dialog before refreshing the buttons.
                this.mExposureModeSettingController.dismiss();
                this.update();
                return true;
            }
            case 25: {
                this.update();
                return true;
            }
            case 2:
            case 4: {
                // These events are consumed only when the setting dialog was open and has now been
                // closed; otherwise they are passed on with false.
                if (this.mExposureModeSettingController.isShowing()) {
                    this.mExposureModeSettingController.dismiss();
                    return true;
                }
                return false;
            }
            // Each of these just refreshes the buttons and reports the event as handled.
            case 13:
            case 15:
            case 17:
            case 19: {
                this.update();
                return true;
            }
            case 12:
            case 14:
            case 16:
            case 18:
            case 20: {
                this.update();
                return true;
            }
            case 11: {
                this.update();
                return true;
            }
            case 8: {
                this.update();
                return true;
            }
            case 7: {
                this.update();
                return true;
            }
            case 6: {
                this.update();
                return true;
            }
            case 1: {
                // This event changes nothing and only reports whether the setting dialog is open.
                return this.mExposureModeSettingController.isShowing();
            }
            case 0: {
                // As with ordinals 2 and 4, the dialog is closed and the event consumed only if it
                // was showing.
                if (this.mExposureModeSettingController.isShowing()) {
                    this.mExposureModeSettingController.dismiss();
                    return true;
                }
                return false;
            }
            case 24: {
                this.update();
                return true;
            }
            case 46: {
                this.update();
                return true;
            }
            case 45: {
                this.update();
                return true;
            }
            case 26: {
                this.update();
                return true;
            }
        }
    }

    public ExposureModeController(final CommonActivity commonActivity, final EnumSet set, final HashMap set2) {
        // The views are not looked up here; that waits for onCreate.
        super(commonActivity, set, set2);
    }
}
