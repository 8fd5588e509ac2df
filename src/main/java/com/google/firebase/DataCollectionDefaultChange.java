/*
 * Maps camera settings and smartphone settings to Android string resource ids: one overload gives
 * the title for a setting key, the other gives the label for a setting value. Both overloads
 * follow the same pattern. An instanceof chain picks the concrete type, then a switch on ordinal()
 * picks an R.string id. An unmatched type or position leaves the result at -1, usually after a
 * call to zzhx.notImplemented$1(). Both methods are static and keep no state, so they can be
 * called in any order and from any caller, and every caller has to check for -1.
 */
package com.google.firebase;

import com.google.android.gms.internal.vision.zzhx;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.liveview.EnumLiveviewQuality;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.touchshutter.EnumTouchShutterSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.EnumBeepVolume;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.EnumBluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.EnumHighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.EnumIntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.EnumLampMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.EnumNearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.EnumShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.EnumViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumBeepMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumPostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSilentShooting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumStillQuality;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting;

/**
 * Holds only the two static getResId overloads, which translate property keys and property values
 * into R.string ids. Both are pure lookups apart from the MathUtils.trace$1() and
 * zzhx.notImplemented$1() calls.
 */
public final class DataCollectionDefaultChange {
    /**
     * Returns the string id for a setting key. The key is checked in this order:
     * EnumCameraProperty, EnumAppProperty, EnumPropertyTitle, and finally any other IPropertyKey,
     * which is not mapped. Every case number is a position from ordinal(), not a name, so the
     * mapping depends on the declared order of each type's constants. Inserting or reordering
     * constants in those types silently shifts which string a key gets.
     */
    public static int getResId(IPropertyKey key) {
        MathUtils.trace$1();
        // -1 is the only value returned when nothing matches. Each mapped case overwrites it
        // exactly once and then breaks, so no later branch can replace an id that has already been
        // chosen.
        int ret = -1;
        // カメラプロパティ
        if (key instanceof EnumCameraProperty) {
            // The cast is safe here because the instanceof test just above guarantees the type, so
            // ordinal() below reads positions from EnumCameraProperty's own constant list.
            final EnumCameraProperty eKey = (EnumCameraProperty) key;
            MathUtils.trace$1();
            // Positions 1 to 52 are covered except 16, 19 and 33. Position 0 and those gaps reach
            // the default branch and return -1. For example, a key at position 18 gets
            // STRID_FUNC_ISO, while a key at position 19 returns -1.
            switch (eKey.ordinal()) {
            case 1:
                ret = R.string.STRID_FUNC_EV;
                break;
            case 2:
                ret = R.string.STRID_FUNC_SELFTIMER;
                break;
            case 3:
                ret = R.string.STRID_FUNC_FLASH;
                break;
            case 4:
                ret = R.string.STRID_FUNC_STEADYSHOT;
                break;
            // Positions 5 and 46 fall through to the same label, so both keys show
            // STRID_view_angle. Splitting them apart needs a separate case with its own break.
            case 5:
            case 46:
                ret = R.string.STRID_view_angle;
                break;
            case 6:
                ret = R.string.STRID_recording_mode;
                break;
            case 7:
                ret = R.string.STRID_beep;
                break;
            case 8:
                ret = R.string.STRID_FUNC_STILL_IMAGESIZE;
                break;
            case 9:
                ret = R.string.STRID_review_size;
                break;
            case 10:
                ret = R.string.STRID_refer_to_camera;
                break;
            case 11:
                ret = R.string.STRID_format;
                break;
            case 12:
                ret = R.string.STRID_cmn_exposure_mode_title;
                break;
            case 13:
                ret = R.string.STRID_cmn_shooting_mode_title;
                break;
            case 14:
                ret = R.string.STRID_FUNC_IRIS;
                break;
            case 15:
                ret = R.string.STRID_FUNC_WHITEBALANCE_CAM2;
                break;
            case 17:
                ret = R.string.STRID_FUNC_SHUTTERSPEED;
                break;
            case 18:
                ret = R.string.STRID_FUNC_ISO;
                break;
            case 20:
                ret = R.string.STRID_FUNC_FOCUSMODE_U_BIG_CHAR;
                break;
            case 21:
                ret = R.string.STRID_FUNC_ZOOMSETTING;
                break;
            case 22:
                ret = R.string.STRID_AMC_STR_01012;
                break;
            case 23:
                ret = R.string.STRID_FUNC_BURSTSETTING;
                break;
            case 24:
                ret = R.string.STRID_remote_cont_shoot_speed;
                break;
            case 25:
                ret = R.string.STRID_remote_flip;
                break;
            case 26:
                ret = R.string.STRID_AMC_STR_05062;
                break;
            case 27:
                ret = R.string.STRID_remote_time_lapse_interval;
                break;
            case 28:
                ret = R.string.STRID_remote_movie_color;
                break;
            case 29:
                ret = R.string.STRID_FUNC_MOVIEFORMAT;
                break;
            case 30:
                ret = R.string.STRID_remote_ir_remote;
                break;
            case 31:
                ret = R.string.STRID_FUNC_NTSCPALSEL;
                break;
            case 32:
                ret = R.string.STRID_AMC_STR_06170_LOCKONAF;
                break;
            case 34:
                ret = R.string.STRID_remote_setting_power_save_start_time;
                break;
            case 35:
                ret = R.string.STRID_camera_information_setting_title;
                break;
            case 36:
                ret = R.string.STRID_in_cam_app_select;
                break;
            case 37:
                ret = R.string.STRID_in_cam_app_end;
                break;
            case 38:
                ret = R.string.STRID_FUNC_WINDNOISEREDUCT;
                break;
            case 39:
                ret = R.string.STRID_looprec_time;
                break;
            case 40:
                ret = R.string.STRID_AMC_STR_01160;
                break;
            case 41:
                ret = R.string.STRID_multi_cam_control_settings;
                break;
            case 42:
                ret = R.string.STRID_FUNC_SILENT_SHOOTING_SETTING;
                break;
            case 43:
                ret = R.string.STRID_highlight_scene_face_setting_title;
                break;
            case 44:
                ret = R.string.STRID_interval_shots;
                break;
            case 45:
                ret = R.string.STRID_interval_ae;
                break;
            case 47:
                ret = R.string.STRID_ble_power_setting;
                break;
            case 48:
                ret = R.string.STRID_shooting_from_power_off;
                break;
            case 49:
                ret = R.string.STRID_beep_volume;
                break;
            case 50:
                ret = R.string.STRID_lamp_mode;
                break;
            case 51:
                ret = R.string.STRID_FUNC_NEARMODE_IN_PF;
                break;
            case 52:
                ret = R.string.STRID_FUNC_WIRELESS_FLASH;
                break;
            // Any position not listed above lands here. The method still returns -1 after
            // zzhx.notImplemented$1(), unless that call throws.
            default:
                eKey.toString();
                zzhx.notImplemented$1();
                break;
            }
        }
        // スマートフォンプロパティ
        else if (key instanceof EnumAppProperty) {
            // Smartphone-side settings. Positions 0 through 11 are each mapped with no gaps. Only
            // a position of 12 or higher reaches the default and returns -1.
            final EnumAppProperty eKey = (EnumAppProperty) key;
            MathUtils.trace$1();
            switch (eKey.ordinal()) {
            case 0:
                ret = R.string.STRID_review_setting;
                break;
            case 1:
                ret = R.string.STRID_review_saving;
                break;
            case 2:
                ret = R.string.STRID_storage_path_setting_2;
                break;
            case 3:
                ret = R.string.STRID_liveview_display_setting;
                break;
            case 4:
                ret = R.string.STRID_func_liveview_rotation;
                break;
            case 5:
                ret = R.string.STRID_AMC_STR_01061;
                break;
            case 6:
                ret = R.string.STRID_remote_setting_mirror_mode;
                break;
            case 7:
                ret = R.string.STRID_FUNC_TOUCH_SHUTTER;
                break;
            case 8:
                ret = R.string.STRID_review_saving_location;
                break;
            case 9:
                ret = R.string.STRID_ble_title;
                break;
            case 10:
                ret = R.string.STRID_func_multi_edit_group;
                break;
            case 11:
                ret = R.string.STRID_func_multi_initialize_group;
                break;
            default:
                eKey.toString();
                zzhx.notImplemented$1();
                break;
            }
        } else if (key instanceof EnumPropertyTitle) {
            // Group or section titles, not individual settings. Positions 0 to 5 map one-to-one,
            // so a title at position 2 gets STRID_smartphone_settings, and a title at position 6
            // or later returns -1.
            final EnumPropertyTitle eKey = (EnumPropertyTitle) key;
            MathUtils.trace$1();
            switch (eKey.ordinal()) {
            case 0:
                ret = R.string.STRID_camera_settings;
                break;
            case 1:
                ret = R.string.STRID_camera_batch_setting;
                break;
            case 2:
                ret = R.string.STRID_smartphone_settings;
                break;
            case 3:
                ret = R.string.STRID_in_cam_app_settings_title;
                break;
            case 4:
                ret = R.string.STRID_bluetooth;
                break;
            case 5:
                ret = R.string.STRID_func_multi_grouping;
                break;
            default:
                eKey.toString();
                zzhx.notImplemented$1();
                break;
            }
        } else {
            // Any other IPropertyKey type gives -1 after zzhx.notImplemented$1(). A null key
            // matches none of the instanceof tests and reaches key.toString() here, so it throws
            // NullPointerException instead of returning -1.
            key.toString();
            zzhx.notImplemented$1();
        }

        // The result is either an R.string id chosen above or -1. Callers have to check for -1
        // before passing the value to a resource lookup.
        return ret;
    }

    /**
     * Returns the string id for a setting value. The same instanceof-then-ordinal pattern is
     * repeated for 35 value types, each with its own case numbers. Many of those types start their
     * mapped cases at position 2, some start at 1, and the lower positions go to default and
     * return -1. The branch order does not change any mapping, because each branch tests a
     * different concrete type.
     */
    public static int getResId(IPropertyValue value) {
        MathUtils.trace$1();
        // As in the key overload, -1 marks an unmapped value. It is also what a null value
        // returns, because the null case falls through every branch, including the final guard.
        int ret = -1;
        // Only positions 2 and 3 are mapped, to the shared STRID_CMN_ON and STRID_CMN_OFF pair.
        // Positions 0 and 1, and any position past 3, return -1.
        if (value instanceof EnumTrackingFocusSetting) {
            final EnumTrackingFocusSetting eValue = (EnumTrackingFocusSetting) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                eValue.name();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumViewAngle) {
            // Three fixed angles are mapped: position 2 to STRID_view_angle_90, 3 to
            // STRID_view_angle_120 and 4 to STRID_view_angle_170. Any other position returns -1.
            final EnumViewAngle eValue = (EnumViewAngle) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_view_angle_90;
                break;
            case 3:
                ret = R.string.STRID_view_angle_120;
                break;
            case 4:
                ret = R.string.STRID_view_angle_170;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumNearModeInPF) {
            // Position 2 uses STRID_NEARMODE_IN_PF_EXEC instead of the common on string, while
            // position 3 still uses STRID_CMN_OFF.
            final EnumNearModeInPF eValue = (EnumNearModeInPF) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_NEARMODE_IN_PF_EXEC;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumWirelessFlashSetting) {
            // Plain on/off mapping at positions 2 and 3. Other positions return -1, without the
            // name() or toString() call that some other defaults make.
            final EnumWirelessFlashSetting eValue = (EnumWirelessFlashSetting) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumStillQuality) {
            // Five quality labels at positions 2 to 6. Position 6 uses STRID_CMN_STANDARD_DSLR and
            // the others use numbered AMC strings.
            final EnumStillQuality eValue = (EnumStillQuality) value;
            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_AMC_STR_01013;
                break;
            case 3:
                ret = R.string.STRID_AMC_STR_01014;
                break;
            case 4:
                ret = R.string.STRID_AMC_STR_00006;
                break;
            case 5:
                ret = R.string.STRID_AMC_STR_01015;
                break;
            case 6:
                ret = R.string.STRID_CMN_STANDARD_DSLR;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumZoomSetting) {
            // Zoom choices at positions 2 to 6. Position 6 maps to
            // STRID_zoom_setting_off_digital_zoom, so there is no separate plain off entry for
            // this type.
            final EnumZoomSetting eValue = (EnumZoomSetting) value;
            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_FUNC_ZOOMSETTING_SET_OPTICAL;
                break;
            case 3:
                ret = R.string.STRID_FUNC_ZOOMSETTING_SET_CLEARIMAGE_3;
                break;
            case 4:
                ret = R.string.STRID_FUNC_ZOOMSETTING_SET_DIGITAL;
                break;
            case 5:
                ret = R.string.STRID_FUNC_ZOOMSETTING_SET_SMART;
                break;
            case 6:
                ret = R.string.STRID_zoom_setting_off_digital_zoom;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumSelfie) {
            // Unlike the camera-side types above, this on/off pair starts at position 1: position
            // 1 is on, 2 is off, and 0 returns -1.
            final EnumSelfie eValue = (EnumSelfie) value;
            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_CMN_ON;
                break;
            case 2:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumTouchShutterSetting) {
            // Same layout as the selfie mapping, with on at position 1 and off at position 2.
            // Position 0 goes to default and returns -1.
            final EnumTouchShutterSetting eValue = (EnumTouchShutterSetting) value;
            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_CMN_ON;
                break;
            case 2:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumLocationSetting) {
            // On at position 1 and off at position 2. Any other position returns -1.
            final EnumLocationSetting eValue = (EnumLocationSetting) value;
            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_CMN_ON;
                break;
            case 2:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumSavingDestination) {
            // Only positions 1 and 4 are mapped, to internal memory and SD card. A value at
            // position 2 or 3 falls to the default, so it returns -1 even though it lies between
            // two mapped positions.
            final EnumSavingDestination eValue = (EnumSavingDestination) value;

            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_internal_memory_xperia;
                break;
            case 4:
                ret = R.string.STRID_sd_card_xperia;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumWindNoiseReduction) {
            // Wind noise reduction uses the common on/off pair at positions 2 and 3. Other
            // positions return -1.
            final EnumWindNoiseReduction eValue = (EnumWindNoiseReduction) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumSteadyMode) {
            // Positions 2 and 3 are plain on/off. Positions 4 and 5 add the active and standard
            // steady modes, so this type has four mapped labels.
            final EnumSteadyMode eValue = (EnumSteadyMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            case 4:
                ret = R.string.STRID_steady_mode_active;
                break;
            case 5:
                ret = R.string.STRID_steady_mode_standard;
                break;
            default:
                eValue.name();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumSilentShooting) {
            // On/off at positions 2 and 3. Any other position returns -1.
            final EnumSilentShooting eValue = (EnumSilentShooting) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                eValue.name();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumHighlightSceneFaceSetting) {
            // On/off at positions 2 and 3. Any other position returns -1.
            final EnumHighlightSceneFaceSetting eValue = (EnumHighlightSceneFaceSetting) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumIntervalAutoExposure) {
            // Two auto-exposure behaviours: position 2 is STRID_interval_ae_lock and position 3 is
            // STRID_interval_ae_tracking.
            final EnumIntervalAutoExposure eValue = (EnumIntervalAutoExposure) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_interval_ae_lock;
                break;
            case 3:
                ret = R.string.STRID_interval_ae_tracking;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumViewAngleMode) {
            // Positions 2 to 4 give wide, medium and narrow labels, and positions 5 to 7 give the
            // 24mm, 35mm and 50mm labels, six entries in all.
            final EnumViewAngleMode eValue = (EnumViewAngleMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_view_angle_mode_wide;
                break;
            case 3:
                ret = R.string.STRID_view_angle_mode_medium;
                break;
            case 4:
                ret = R.string.STRID_view_angle_mode_narrow;
                break;
            case 5:
                ret = R.string.STRID_view_angle_mode_24mm;
                break;
            case 6:
                ret = R.string.STRID_view_angle_mode_35mm;
                break;
            case 7:
                ret = R.string.STRID_view_angle_mode_50mm;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumBluetoothRemotePowerMode) {
            // Uses the Bluetooth-specific enable and disable strings at positions 2 and 3 rather
            // than the common on/off pair.
            final EnumBluetoothRemotePowerMode eValue = (EnumBluetoothRemotePowerMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_ble_enable;
                break;
            case 3:
                ret = R.string.STRID_ble_disable;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumShootingFromPowerOff) {
            // On/off at positions 2 and 3. Any other position returns -1.
            final EnumShootingFromPowerOff eValue = (EnumShootingFromPowerOff) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumBeepVolume) {
            // Position 2 is STRID_beep_volume_normal and position 3 is STRID_beep_volume_low.
            // Other positions return -1.
            final EnumBeepVolume eValue = (EnumBeepVolume) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_beep_volume_normal;
                break;
            case 3:
                ret = R.string.STRID_beep_volume_low;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumLampMode) {
            // The string suffixes run in the opposite direction to the positions: position 2 gets
            // STRID_lamp_mode_3, position 3 gets STRID_lamp_mode_1 and position 4 gets
            // STRID_lamp_mode_0.
            final EnumLampMode eValue = (EnumLampMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_lamp_mode_3;
                break;
            case 3:
                ret = R.string.STRID_lamp_mode_1;
                break;
            case 4:
                ret = R.string.STRID_lamp_mode_0;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumAudioRecording) {
            // On/off at positions 2 and 3. Any other position returns -1.
            final EnumAudioRecording eValue = (EnumAudioRecording) value;
            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumExposureMode) {
            // Positions 2 to 20 are mapped with no gaps. A value at position 21 or later, or below
            // 2, returns -1.
            final EnumExposureMode eValue = (EnumExposureMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_MODE_PROGRAMAUTO;
                break;
            case 3:
                ret = R.string.STRID_CAMMODE_APERTURE_ML;
                break;
            case 4:
                ret = R.string.STRID_YMGT_TITLE_1145;
                break;
            case 5:
                ret = R.string.STRID_MODE_MANUAL;
                break;
            case 6:
                ret = R.string.STRID_MODE_INTELLIGENTAUTO;
                break;
            case 7:
                ret = R.string.STRID_MODE_SUPERIORAUTOADJUSTMENT;
                break;
            case 8:
                ret = R.string.STRID_AMC_STR_05064;
                break;
            case 9:
                ret = R.string.STRID_AMC_STR_05065;
                break;
            case 10:
                ret = R.string.STRID_AMC_STR_05066;
                break;
            case 11:
                ret = R.string.STRID_AMC_STR_05067;
                break;
            case 12:
                ret = R.string.STRID_AMC_STR_05068;
                break;
            case 13:
                ret = R.string.STRID_AMC_STR_05070;
                break;
            case 14:
                ret = R.string.STRID_AMC_STR_00963;
                break;
            case 15:
                ret = R.string.STRID_AMC_STR_05069;
                break;
            case 16:
                ret = R.string.STRID_AMC_STR_01821;
                break;
            case 17:
                ret = R.string.STRID_MODE_SCN_PET;
                break;
            case 18:
                ret = R.string.STRID_MODE_SCN_GOURMET;
                break;
            case 19:
                ret = R.string.STRID_MODE_SCN_FIREWORKS;
                break;
            case 20:
                ret = R.string.STRID_MODE_SCN_HIGHSENSITIVITY;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumShootMode) {
            // Shooting modes at positions 2 to 8, ending with STRID_MODE_HFR at position 8. Other
            // positions return -1.
            final EnumShootMode eValue = (EnumShootMode) value;
            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_FUNC_SHOOTINGMODE_PHOTO;
                break;
            case 3:
                ret = R.string.STRID_FUNC_SHOOTINGMODE_MOVIE;
                break;
            case 4:
                ret = R.string.STRID_time_lapse_capture;
                break;
            case 5:
                ret = R.string.STRID_FUNC_AUDIO;
                break;
            case 6:
                ret = R.string.STRID_func_shootingmode_looprec;
                break;
            case 7:
                ret = R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK;
                break;
            case 8:
                ret = R.string.STRID_MODE_HFR;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumWhiteBalanceMode) {
            // Positions 2 to 17 are mapped. Position 11 reuses STRID_FUNC_FLASH, the same id that
            // the key overload returns for camera property position 3, so changing that string
            // changes both labels.
            final EnumWhiteBalanceMode eValue = (EnumWhiteBalanceMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_AMC_STR_05255;
                break;
            case 3:
                ret = R.string.STRID_FUNC_WHITEBALANCE_SET_DAYLIGHT;
                break;
            case 4:
                ret = R.string.STRID_AMC_STR_01029;
                break;
            case 5:
                ret = R.string.STRID_FUNC_WHITEBALANCE_SET_CLOUDY;
                break;
            case 6:
                ret = R.string.STRID_FUNC_WHITEBALANCE_SET_INCANDESCENT;
                break;
            case 7:
                ret = R.string.STRID_AMC_STR_06026;
                break;
            case 8:
                ret = R.string.STRID_AMC_STR_06027;
                break;
            case 9:
                ret = R.string.STRID_AMC_STR_06028;
                break;
            case 10:
                ret = R.string.STRID_AMC_STR_06029;
                break;
            case 11:
                ret = R.string.STRID_FUNC_FLASH;
                break;
            case 12:
                ret = R.string.STRID_AMC_STR_01034;
                break;
            case 13:
                ret = R.string.STRID_AMC_STR_01036;
                break;
            case 14:
                ret = R.string.STRID_AMC_STR_00193;
                break;
            case 15:
                ret = R.string.STRID_AMC_STR_00194;
                break;
            case 16:
                ret = R.string.STRID_AMC_STR_00195;
                break;
            case 17:
                ret = R.string.STRID_FUNC_WHITE_BALANCE_SET_UNDERWATER;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumContShootingMode) {
            // Positions 2 to 6 are mapped. The last two are STRID_remote_burstshot and
            // STRID_remote_motionshot.
            final EnumContShootingMode eValue = (EnumContShootingMode) value;
            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_AMC_STR_02293;
                break;
            case 3:
                ret = R.string.STRID_AMC_STR_05257;
                break;
            case 4:
                ret = R.string.STRID_AMC_STR_00969;
                break;
            case 5:
                ret = R.string.STRID_remote_burstshot;
                break;
            case 6:
                ret = R.string.STRID_remote_motionshot;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumColorSetting) {
            // Two colour labels at positions 2 and 3. Any other position returns -1.
            final EnumColorSetting eValue = (EnumColorSetting) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_AMC_STR_00389;
                break;
            case 3:
                ret = R.string.STRID_AMC_STR_01049;
                break;
            default:
                eValue.name();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumSceneSelection) {
            // Position 2 uses STRID_FUNC_LOMO_EFFECT_NORMAL and position 3 uses
            // STRID_MODE_SCN_UNDERWATER.
            final EnumSceneSelection eValue = (EnumSceneSelection) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_FUNC_LOMO_EFFECT_NORMAL;
                break;
            case 3:
                ret = R.string.STRID_MODE_SCN_UNDERWATER;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumGridLine) {
            // Off is at position 1, followed by three grid layouts at positions 2 to 4. Position 0
            // returns -1.
            final EnumGridLine eValue = (EnumGridLine) value;

            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_CMN_OFF;
                break;
            case 2:
                ret = R.string.STRID_AMC_STR_05017;
                break;
            case 3:
                ret = R.string.STRID_AMC_STR_05018;
                break;
            case 4:
                ret = R.string.STRID_AMC_STR_05019;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumLiveviewQuality) {
            // Only two entries: position 1 is standard and position 2 is the quality setting.
            // Anything else returns -1.
            final EnumLiveviewQuality eValue = (EnumLiveviewQuality) value;

            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_FUNC_DISPRESOLUTION_SET_STANDARD;
                break;
            case 2:
                ret = R.string.STRID_liveview_display_setting_quality;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumPostviewImageSize) {
            // Position 2 is the original size and position 3 maps to R.string.TWOM. Other
            // positions return -1.
            final EnumPostviewImageSize eValue = (EnumPostviewImageSize) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_original;
                break;
            case 3:
                ret = R.string.TWOM;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumBeepMode) {
            // Besides on/off at positions 2 and 3, positions 4 to 6 map to the shutter-only,
            // silent and limited beep labels.
            final EnumBeepMode eValue = (EnumBeepMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_CMN_ON;
                break;
            case 3:
                ret = R.string.STRID_CMN_OFF;
                break;
            case 4:
                ret = R.string.STRID_FUNC_BEEP_SET_SHUTTER;
                break;
            case 5:
                ret = R.string.STRID_func_beep_set_silent;
                break;
            case 6:
                ret = R.string.STRID_func_beep_set_limited;
                break;
            default:
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumSelfTimer) {
            // Off is at position 1, and the 2, 5 and 10 second timers are at positions 2 to 4.
            // Position 0 returns -1.
            final EnumSelfTimer eValue = (EnumSelfTimer) value;
            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_CMN_OFF;
                break;
            case 2:
                ret = R.string.STRID_FUNC_SELFTIMER_SET_2SEC;
                break;
            case 3:
                ret = R.string.STRID_FUNC_SELFTIMER_SET_5SEC;
                break;
            case 4:
                ret = R.string.STRID_FUNC_SELFTIMER_SET_10SEC;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumFlashMode) {
            // On and off use flash-specific strings here (STRID_FUNC_FLASH_SET_ON and
            // STRID_FUNC_FLASH_SET_OFF), not STRID_CMN_ON and STRID_CMN_OFF. Position 4 uses
            // STRID_CMN_AUTO.
            final EnumFlashMode eValue = (EnumFlashMode) value;

            switch (eValue.ordinal()) {
            case 2:
                ret = R.string.STRID_FUNC_FLASH_SET_ON;
                break;
            case 3:
                ret = R.string.STRID_FUNC_FLASH_SET_OFF;
                break;
            case 4:
                ret = R.string.STRID_CMN_AUTO;
                break;
            case 5:
                ret = R.string.STRID_FUNC_FLASH_SET_SLOWSYNCHRO;
                break;
            case 6:
                ret = R.string.STRID_AMC_STR_00984;
                break;
            case 7:
                ret = R.string.STRID_AMC_STR_00029;
                break;
            default:
                eValue.name();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumPostviewSavingOption) {
            // On at position 1 and off at position 2. Position 0 returns -1.
            final EnumPostviewSavingOption eValue = (EnumPostviewSavingOption) value;

            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_CMN_ON;
                break;
            case 2:
                ret = R.string.STRID_CMN_OFF;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value instanceof EnumPostviewDisplayTime) {
            // Position 2 reuses STRID_FUNC_SELFTIMER_SET_2SEC, the same id as the self-timer
            // mapping, so both show the same text. Position 1 is off and position 3 is on.
            final EnumPostviewDisplayTime eValue = (EnumPostviewDisplayTime) value;

            switch (eValue.ordinal()) {
            case 1:
                ret = R.string.STRID_CMN_OFF;
                break;
            case 2:
                ret = R.string.STRID_FUNC_SELFTIMER_SET_2SEC;
                break;
            case 3:
                ret = R.string.STRID_CMN_ON;
                break;
            default:
                eValue.toString();
                zzhx.notImplemented$1();
                break;
            }

        } else if (value != null) {
            value.toString();
            zzhx.notImplemented$1();
        }
        // As in the key overload, the result is a chosen R.string id or -1, and callers must
        // handle -1.
        return ret;
    }
}
