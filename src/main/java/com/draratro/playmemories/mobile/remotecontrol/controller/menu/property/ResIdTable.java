/*
 * Translates the app's setting keys and setting values into Android string resource IDs from
 * R.string. It does this by switching on each enum constant's ordinal(), not on the constant
 * itself. Two static getResId overloads share one shape: a run of instanceof tests picks the enum
 * type, then an if-chain or switch maps ordinals to IDs. Unmapped types and ordinals end in a call
 * to AdbAssert.notImplemented$1 and a return of -1. No state is kept between calls. Because lookup
 * is by declaration position, inserting or reordering constants in any of these enums silently
 * shifts which string each constant gets.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.liveview.EnumLiveviewQuality;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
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

import kotlin.text.StringsKt__AppendableKt;

/**
 * Has no fields and only static methods. Each lookup depends on nothing but its argument, so calls
 * may come in any order.
 */
public final class ResIdTable {
    /**
     * Resolves the title string for a settings key. Three key enums are recognised:
     * EnumAppProperty, EnumCameraProperty and EnumPropertyTitle. Any other IPropertyKey
     * implementation reaches the final else and yields -1. An enum type cannot be extended by
     * another enum, so at most one instanceof test can match. The order of the three tests
     * therefore changes only how many checks run, not the result.
     */
    public static int getResId(IPropertyKey key) {
        // Called once on entry, and again inside each recognised branch before the ordinal is
        // read. It takes no arguments and its return value is not used.
        StringsKt__AppendableKt.trace$1();
        if (key instanceof EnumAppProperty) {
            EnumAppProperty enumAppProperty = (EnumAppProperty) key;
            StringsKt__AppendableKt.trace$1();
            // The title depends on the constant's declaration position. For example, the constant
            // declared fifth has ordinal 4 and gets STRID_func_liveview_rotation; adding a
            // constant ahead of it would give it STRID_AMC_STR_01061 instead.
            int ordinal = enumAppProperty.ordinal();
            // Ordinals 0 through 11 each have a mapping, covering twelve positions in all. Ordinal
            // 12 or higher falls to the assertion path.
            if (ordinal == 0) {
                return R.string.STRID_review_setting;
            }
            if (ordinal == 1) {
                return R.string.STRID_review_saving;
            }
            if (ordinal == 2) {
                return R.string.STRID_storage_path_setting_2;
            }
            if (ordinal == 3) {
                return R.string.STRID_liveview_display_setting;
            }
            if (ordinal == 4) {
                return R.string.STRID_func_liveview_rotation;
            }
            if (ordinal == 5) {
                return R.string.STRID_AMC_STR_01061;
            }
            if (ordinal == 6) {
                return R.string.STRID_remote_setting_mirror_mode;
            }
            if (ordinal == 7) {
                return R.string.STRID_FUNC_TOUCH_SHUTTER;
            }
            if (ordinal == 8) {
                return R.string.STRID_review_saving_location;
            }
            if (ordinal == 9) {
                return R.string.STRID_ble_title;
            }
            if (ordinal == 10) {
                return R.string.STRID_func_multi_edit_group;
            }
            // The inverted test folds the last mapping and the fallback together. Any ordinal that
            // is not 11 at this point (so 12 or higher) asserts and returns -1, while 11 falls
            // through to the return after the block.
            if (ordinal != 11) {
                enumAppProperty.toString();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_func_multi_initialize_group;
        }
        // Camera keys use a switch instead of an if-chain. Every case and the default return, so
        // control never falls through into the EnumPropertyTitle test below.
        if (key instanceof EnumCameraProperty) {
            EnumCameraProperty enumCameraProperty = (EnumCameraProperty) key;
            StringsKt__AppendableKt.trace$1();
            // Ordinals 0, 16, 19 and 33 have no case. Like any ordinal above 52, they go to
            // default, which asserts and returns -1. Example: ordinal 17 returns
            // STRID_FUNC_SHUTTERSPEED, while its neighbour, ordinal 16, returns -1.
            switch (enumCameraProperty.ordinal()) {
                case 1:
                    return R.string.STRID_FUNC_EV;
                case 2:
                    return R.string.STRID_FUNC_SELFTIMER;
                case 3:
                    return R.string.STRID_FUNC_FLASH;
                case 4:
                    return R.string.STRID_FUNC_STEADYSHOT;
                // Ordinals 5 and 46 share one title, so two distinct camera keys show the same
                // STRID_view_angle text. Editing that resource changes both.
                case 5:
                case 46:
                    return R.string.STRID_view_angle;
                case 6:
                    return R.string.STRID_recording_mode;
                case 7:
                    return R.string.STRID_beep;
                case 8:
                    return R.string.STRID_FUNC_STILL_IMAGESIZE;
                case 9:
                    return R.string.STRID_review_size;
                case 10:
                    return R.string.STRID_refer_to_camera;
                case 11:
                    return R.string.STRID_format;
                case 12:
                    return R.string.STRID_cmn_exposure_mode_title;
                case 13:
                    return R.string.STRID_cmn_shooting_mode_title;
                case 14:
                    return R.string.STRID_FUNC_IRIS;
                case 15:
                    return R.string.STRID_FUNC_WHITEBALANCE_CAM2;
                case 17:
                    return R.string.STRID_FUNC_SHUTTERSPEED;
                case 18:
                    return R.string.STRID_FUNC_ISO;
                case 20:
                    return R.string.STRID_FUNC_FOCUSMODE_U_BIG_CHAR;
                case 21:
                    return R.string.STRID_FUNC_ZOOMSETTING;
                case 22:
                    return R.string.STRID_AMC_STR_01012;
                case 23:
                    return R.string.STRID_FUNC_BURSTSETTING;
                case 24:
                    return R.string.STRID_remote_cont_shoot_speed;
                case 25:
                    return R.string.STRID_remote_flip;
                case 26:
                    return R.string.STRID_AMC_STR_05062;
                case 27:
                    return R.string.STRID_remote_time_lapse_interval;
                case 28:
                    return R.string.STRID_remote_movie_color;
                case 29:
                    return R.string.STRID_FUNC_MOVIEFORMAT;
                case 30:
                    return R.string.STRID_remote_ir_remote;
                case 31:
                    return R.string.STRID_FUNC_NTSCPALSEL;
                case 32:
                    return R.string.STRID_AMC_STR_06170_LOCKONAF;
                case 34:
                    return R.string.STRID_remote_setting_power_save_start_time;
                case 35:
                    return R.string.STRID_camera_information_setting_title;
                case 36:
                    return R.string.STRID_in_cam_app_select;
                case 37:
                    return R.string.STRID_in_cam_app_end;
                case 38:
                    return R.string.STRID_FUNC_WINDNOISEREDUCT;
                case 39:
                    return R.string.STRID_looprec_time;
                case 40:
                    return R.string.STRID_AMC_STR_01160;
                case 41:
                    return R.string.STRID_multi_cam_control_settings;
                case 42:
                    return R.string.STRID_FUNC_SILENT_SHOOTING_SETTING;
                case 43:
                    return R.string.STRID_highlight_scene_face_setting_title;
                case 44:
                    return R.string.STRID_interval_shots;
                case 45:
                    return R.string.STRID_interval_ae;
                case 47:
                    return R.string.STRID_ble_power_setting;
                case 48:
                    return R.string.STRID_shooting_from_power_off;
                case 49:
                    return R.string.STRID_beep_volume;
                case 50:
                    return R.string.STRID_lamp_mode;
                case 51:
                    return R.string.STRID_FUNC_NEARMODE_IN_PF;
                case 52:
                    return R.string.STRID_FUNC_WIRELESS_FLASH;
                default:
                    enumCameraProperty.toString();
                    AdbAssert.notImplemented$1();
                    return -1;
            }
        } else if (key instanceof EnumPropertyTitle) {
            EnumPropertyTitle enumPropertyTitle = (EnumPropertyTitle) key;
            StringsKt__AppendableKt.trace$1();
            // The ordinal is read once and compared in sequence; the first equal comparison
            // returns.
            int ordinal2 = enumPropertyTitle.ordinal();
            if (ordinal2 == 0) {
                return R.string.STRID_camera_settings;
            }
            if (ordinal2 == 1) {
                return R.string.STRID_camera_batch_setting;
            }
            if (ordinal2 == 2) {
                return R.string.STRID_smartphone_settings;
            }
            if (ordinal2 == 3) {
                return R.string.STRID_in_cam_app_settings_title;
            }
            if (ordinal2 == 4) {
                return R.string.STRID_bluetooth;
            }
            if (ordinal2 != 5) {
                enumPropertyTitle.toString();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_func_multi_grouping;
        } else {
            key.toString();
            AdbAssert.notImplemented$1();
            return -1;
        }
    }

    /**
     * Resolves the display string for one option value of a setting, trying each known value enum
     * in turn with instanceof. Unlike the key overload, a null value is handled explicitly at the
     * end: it returns -1 without the assertion call. An unrecognised non-null value asserts and
     * returns -1. Most branches below leave ordinals 0 and 1, or just 0, unmapped, so those
     * constants always produce -1.
     */
    public static int getResId(IPropertyValue value) {
        // The same entry call as in the key overload, made once before any type test.
        StringsKt__AppendableKt.trace$1();
        // Ordinals 1 to 3 map to off, the two-second string and on. Ordinal 0, and anything above
        // 3, takes the assertion path and returns -1.
        if (value instanceof EnumPostviewDisplayTime) {
            int ordinal = ((EnumPostviewDisplayTime) value).ordinal();
            if (ordinal == 1) {
                return R.string.STRID_CMN_OFF;
            }
            if (ordinal == 2) {
                // STRID_FUNC_SELFTIMER_SET_2SEC is also returned for EnumSelfTimer ordinal 2
                // further down. Changing the resource text affects both lookups.
                return R.string.STRID_FUNC_SELFTIMER_SET_2SEC;
            }
            if (ordinal != 3) {
                value.toString();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_ON;
        } else if (value instanceof EnumPostviewSavingOption) {
            int ordinal2 = ((EnumPostviewSavingOption) value).ordinal();
            if (ordinal2 == 1) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal2 == 2) {
                return R.string.STRID_CMN_OFF;
            }
            value.toString();
            AdbAssert.notImplemented$1();
            return -1;
        } else if (value instanceof EnumSavingDestination) {
            int ordinal3 = ((EnumSavingDestination) value).ordinal();
            if (ordinal3 == 1) {
                return R.string.STRID_internal_memory_xperia;
            }
            if (ordinal3 == 4) {
                return R.string.STRID_sd_card_xperia;
            }
            value.toString();
            AdbAssert.notImplemented$1();
            return -1;
        } else if (value instanceof EnumFlashMode) {
            switch (((EnumFlashMode) value).ordinal()) {
                case 2:
                    return R.string.STRID_FUNC_FLASH_SET_ON;
                case 3:
                    return R.string.STRID_FUNC_FLASH_SET_OFF;
                case 4:
                    return R.string.STRID_CMN_AUTO;
                case 5:
                    return R.string.STRID_FUNC_FLASH_SET_SLOWSYNCHRO;
                case 6:
                    return R.string.STRID_AMC_STR_00984;
                case 7:
                    return R.string.STRID_AMC_STR_00029;
                default:
                    ((EnumFlashMode) value).name();
                    AdbAssert.notImplemented$1();
                    return -1;
            }
        } else if (value instanceof EnumSelfTimer) {
            int ordinal4 = ((EnumSelfTimer) value).ordinal();
            if (ordinal4 == 1) {
                return R.string.STRID_CMN_OFF;
            }
            if (ordinal4 == 2) {
                return R.string.STRID_FUNC_SELFTIMER_SET_2SEC;
            }
            if (ordinal4 == 3) {
                return R.string.STRID_FUNC_SELFTIMER_SET_5SEC;
            }
            if (ordinal4 != 4) {
                value.toString();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_FUNC_SELFTIMER_SET_10SEC;
        } else if (value instanceof EnumSteadyMode) {
            int ordinal5 = ((EnumSteadyMode) value).ordinal();
            if (ordinal5 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal5 == 3) {
                return R.string.STRID_CMN_OFF;
            }
            if (ordinal5 == 4) {
                return R.string.STRID_steady_mode_active;
            }
            if (ordinal5 != 5) {
                ((EnumSteadyMode) value).name();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_steady_mode_standard;
        } else if (value instanceof EnumViewAngle) {
            int ordinal6 = ((EnumViewAngle) value).ordinal();
            if (ordinal6 == 2) {
                return R.string.STRID_view_angle_90;
            }
            if (ordinal6 == 3) {
                return R.string.STRID_view_angle_120;
            }
            if (ordinal6 != 4) {
                value.toString();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_view_angle_170;
        } else if (value instanceof EnumBeepMode) {
            int ordinal7 = ((EnumBeepMode) value).ordinal();
            if (ordinal7 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal7 == 3) {
                return R.string.STRID_CMN_OFF;
            }
            if (ordinal7 == 4) {
                return R.string.STRID_FUNC_BEEP_SET_SHUTTER;
            }
            if (ordinal7 == 5) {
                return R.string.STRID_func_beep_set_silent;
            }
            if (ordinal7 != 6) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_func_beep_set_limited;
        } else if (value instanceof EnumPostviewImageSize) {
            int ordinal8 = ((EnumPostviewImageSize) value).ordinal();
            if (ordinal8 == 2) {
                return R.string.STRID_original;
            }
            if (ordinal8 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.TWOM;
        } else if (value instanceof EnumLiveviewQuality) {
            int ordinal9 = ((EnumLiveviewQuality) value).ordinal();
            if (ordinal9 == 1) {
                return R.string.STRID_FUNC_DISPRESOLUTION_SET_STANDARD;
            }
            if (ordinal9 != 2) {
                value.toString();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_liveview_display_setting_quality;
        } else if (value instanceof EnumWhiteBalanceMode) {
            switch (((EnumWhiteBalanceMode) value).ordinal()) {
                case 2:
                    return R.string.STRID_AMC_STR_05255;
                case 3:
                    return R.string.STRID_FUNC_WHITEBALANCE_SET_DAYLIGHT;
                case 4:
                    return R.string.STRID_AMC_STR_01029;
                case 5:
                    return R.string.STRID_FUNC_WHITEBALANCE_SET_CLOUDY;
                case 6:
                    return R.string.STRID_FUNC_WHITEBALANCE_SET_INCANDESCENT;
                case 7:
                    return R.string.STRID_AMC_STR_06026;
                case 8:
                    return R.string.STRID_AMC_STR_06027;
                case 9:
                    return R.string.STRID_AMC_STR_06028;
                case 10:
                    return R.string.STRID_AMC_STR_06029;
                case 11:
                    // STRID_FUNC_FLASH is the same resource used as the title for camera-key
                    // ordinal 3, reused here as the label for white-balance ordinal 11.
                    return R.string.STRID_FUNC_FLASH;
                case 12:
                    return R.string.STRID_AMC_STR_01034;
                case 13:
                    return R.string.STRID_AMC_STR_01036;
                case 14:
                    return R.string.STRID_AMC_STR_00193;
                case 15:
                    return R.string.STRID_AMC_STR_00194;
                case 16:
                    return R.string.STRID_AMC_STR_00195;
                case 17:
                    return R.string.STRID_FUNC_WHITE_BALANCE_SET_UNDERWATER;
                default:
                    AdbAssert.notImplemented$1();
                    return -1;
            }
        } else if (value instanceof EnumGridLine) {
            int ordinal10 = ((EnumGridLine) value).ordinal();
            if (ordinal10 == 1) {
                return R.string.STRID_CMN_OFF;
            }
            if (ordinal10 == 2) {
                return R.string.STRID_AMC_STR_05017;
            }
            if (ordinal10 == 3) {
                return R.string.STRID_AMC_STR_05018;
            }
            if (ordinal10 != 4) {
                value.toString();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_AMC_STR_05019;
        } else if (value instanceof EnumSceneSelection) {
            int ordinal11 = ((EnumSceneSelection) value).ordinal();
            if (ordinal11 == 2) {
                return R.string.STRID_FUNC_LOMO_EFFECT_NORMAL;
            }
            if (ordinal11 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_MODE_SCN_UNDERWATER;
        } else if (value instanceof EnumColorSetting) {
            int ordinal12 = ((EnumColorSetting) value).ordinal();
            if (ordinal12 == 2) {
                return R.string.STRID_AMC_STR_00389;
            }
            if (ordinal12 != 3) {
                ((EnumColorSetting) value).name();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_AMC_STR_01049;
        } else if (value instanceof EnumContShootingMode) {
            int ordinal13 = ((EnumContShootingMode) value).ordinal();
            if (ordinal13 == 2) {
                return R.string.STRID_AMC_STR_02293;
            }
            if (ordinal13 == 3) {
                return R.string.STRID_AMC_STR_05257;
            }
            if (ordinal13 == 4) {
                return R.string.STRID_AMC_STR_00969;
            }
            if (ordinal13 == 5) {
                return R.string.STRID_remote_burstshot;
            }
            if (ordinal13 != 6) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_remote_motionshot;
        } else if (value instanceof EnumTrackingFocusSetting) {
            int ordinal14 = ((EnumTrackingFocusSetting) value).ordinal();
            if (ordinal14 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal14 != 3) {
                ((EnumTrackingFocusSetting) value).name();
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_OFF;
        } else if (value instanceof EnumNearModeInPF) {
            int ordinal15 = ((EnumNearModeInPF) value).ordinal();
            if (ordinal15 == 2) {
                return R.string.STRID_NEARMODE_IN_PF_EXEC;
            }
            if (ordinal15 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_OFF;
        } else if (value instanceof EnumWirelessFlashSetting) {
            int ordinal16 = ((EnumWirelessFlashSetting) value).ordinal();
            if (ordinal16 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal16 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_OFF;
        } else if (value instanceof EnumStillQuality) {
            int ordinal17 = ((EnumStillQuality) value).ordinal();
            if (ordinal17 == 2) {
                return R.string.STRID_AMC_STR_01013;
            }
            if (ordinal17 == 3) {
                return R.string.STRID_AMC_STR_01014;
            }
            if (ordinal17 == 4) {
                return R.string.STRID_AMC_STR_00006;
            }
            if (ordinal17 == 5) {
                return R.string.STRID_AMC_STR_01015;
            }
            if (ordinal17 != 6) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_STANDARD_DSLR;
        } else if (value instanceof EnumZoomSetting) {
            int ordinal18 = ((EnumZoomSetting) value).ordinal();
            if (ordinal18 == 2) {
                return R.string.STRID_FUNC_ZOOMSETTING_SET_OPTICAL;
            }
            if (ordinal18 == 3) {
                return R.string.STRID_FUNC_ZOOMSETTING_SET_CLEARIMAGE_3;
            }
            if (ordinal18 == 4) {
                return R.string.STRID_FUNC_ZOOMSETTING_SET_DIGITAL;
            }
            if (ordinal18 == 5) {
                return R.string.STRID_FUNC_ZOOMSETTING_SET_SMART;
            }
            if (ordinal18 != 6) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_zoom_setting_off_digital_zoom;
        } else if (value instanceof EnumSelfie) {
            int ordinal19 = ((EnumSelfie) value).ordinal();
            if (ordinal19 == 1) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal19 == 2) {
                return R.string.STRID_CMN_OFF;
            }
            value.toString();
            AdbAssert.notImplemented$1();
            return -1;
        } else if (value instanceof EnumTouchShutterSetting) {
            int ordinal20 = ((EnumTouchShutterSetting) value).ordinal();
            if (ordinal20 == 1) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal20 == 2) {
                return R.string.STRID_CMN_OFF;
            }
            value.toString();
            AdbAssert.notImplemented$1();
            return -1;
        } else if (value instanceof EnumLocationSetting) {
            int ordinal21 = ((EnumLocationSetting) value).ordinal();
            if (ordinal21 == 1) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal21 == 2) {
                return R.string.STRID_CMN_OFF;
            }
            value.toString();
            AdbAssert.notImplemented$1();
            return -1;
        } else if (value instanceof EnumWindNoiseReduction) {
            int ordinal22 = ((EnumWindNoiseReduction) value).ordinal();
            if (ordinal22 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal22 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_OFF;
        } else if (value instanceof EnumSilentShooting) {
            int ordinal23 = ((EnumSilentShooting) value).ordinal();
            if (ordinal23 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal23 == 3) {
                return R.string.STRID_CMN_OFF;
            }
            ((EnumSilentShooting) value).name();
            AdbAssert.notImplemented$1();
            return -1;
        } else if (value instanceof EnumHighlightSceneFaceSetting) {
            int ordinal24 = ((EnumHighlightSceneFaceSetting) value).ordinal();
            if (ordinal24 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal24 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_OFF;
        } else if (value instanceof EnumIntervalAutoExposure) {
            int ordinal25 = ((EnumIntervalAutoExposure) value).ordinal();
            if (ordinal25 == 2) {
                return R.string.STRID_interval_ae_lock;
            }
            if (ordinal25 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_interval_ae_tracking;
        } else if (value instanceof EnumViewAngleMode) {
            switch (((EnumViewAngleMode) value).ordinal()) {
                case 2:
                    return R.string.STRID_view_angle_mode_wide;
                case 3:
                    return R.string.STRID_view_angle_mode_medium;
                case 4:
                    return R.string.STRID_view_angle_mode_narrow;
                case 5:
                    return R.string.STRID_view_angle_mode_24mm;
                case 6:
                    return R.string.STRID_view_angle_mode_35mm;
                case 7:
                    return R.string.STRID_view_angle_mode_50mm;
                default:
                    AdbAssert.notImplemented$1();
                    return -1;
            }
        } else if (value instanceof EnumBluetoothRemotePowerMode) {
            int ordinal26 = ((EnumBluetoothRemotePowerMode) value).ordinal();
            if (ordinal26 == 2) {
                return R.string.STRID_ble_enable;
            }
            if (ordinal26 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_ble_disable;
        } else if (value instanceof EnumShootingFromPowerOff) {
            int ordinal27 = ((EnumShootingFromPowerOff) value).ordinal();
            if (ordinal27 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal27 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_OFF;
        } else if (value instanceof EnumBeepVolume) {
            int ordinal28 = ((EnumBeepVolume) value).ordinal();
            if (ordinal28 == 2) {
                return R.string.STRID_beep_volume_normal;
            }
            if (ordinal28 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_beep_volume_low;
        } else if (value instanceof EnumLampMode) {
            int ordinal29 = ((EnumLampMode) value).ordinal();
            if (ordinal29 == 2) {
                return R.string.STRID_lamp_mode_3;
            }
            if (ordinal29 == 3) {
                return R.string.STRID_lamp_mode_1;
            }
            if (ordinal29 != 4) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_lamp_mode_0;
        } else if (value instanceof EnumAudioRecording) {
            int ordinal30 = ((EnumAudioRecording) value).ordinal();
            if (ordinal30 == 2) {
                return R.string.STRID_CMN_ON;
            }
            if (ordinal30 != 3) {
                AdbAssert.notImplemented$1();
                return -1;
            }
            return R.string.STRID_CMN_OFF;
        } else if (value instanceof EnumShootMode) {
            switch (((EnumShootMode) value).ordinal()) {
                case 2:
                    return R.string.STRID_FUNC_SHOOTINGMODE_PHOTO;
                case 3:
                    return R.string.STRID_FUNC_SHOOTINGMODE_MOVIE;
                case 4:
                    return R.string.STRID_time_lapse_capture;
                case 5:
                    return R.string.STRID_FUNC_AUDIO;
                case 6:
                    return R.string.STRID_func_shootingmode_looprec;
                case 7:
                    return R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK;
                case 8:
                    return R.string.STRID_MODE_HFR;
                default:
                    AdbAssert.notImplemented$1();
                    return -1;
            }
        } else if (value instanceof EnumExposureMode) {
            switch (((EnumExposureMode) value).ordinal()) {
                case 2:
                    return R.string.STRID_MODE_PROGRAMAUTO;
                case 3:
                    return R.string.STRID_CAMMODE_APERTURE_ML;
                case 4:
                    return R.string.STRID_YMGT_TITLE_1145;
                case 5:
                    return R.string.STRID_MODE_MANUAL;
                case 6:
                    return R.string.STRID_MODE_INTELLIGENTAUTO;
                case 7:
                    return R.string.STRID_MODE_SUPERIORAUTOADJUSTMENT;
                case 8:
                    return R.string.STRID_AMC_STR_05064;
                case 9:
                    return R.string.STRID_AMC_STR_05065;
                case 10:
                    return R.string.STRID_AMC_STR_05066;
                case 11:
                    return R.string.STRID_AMC_STR_05067;
                case 12:
                    return R.string.STRID_AMC_STR_05068;
                case 13:
                    return R.string.STRID_AMC_STR_05070;
                case 14:
                    return R.string.STRID_AMC_STR_00963;
                case 15:
                    return R.string.STRID_AMC_STR_05069;
                case 16:
                    return R.string.STRID_AMC_STR_01821;
                case 17:
                    return R.string.STRID_MODE_SCN_PET;
                case 18:
                    return R.string.STRID_MODE_SCN_GOURMET;
                case 19:
                    return R.string.STRID_MODE_SCN_FIREWORKS;
                case 20:
                    return R.string.STRID_MODE_SCN_HIGHSENSITIVITY;
                default:
                    AdbAssert.notImplemented$1();
                    return -1;
            }
        } else if (value != null) {
            value.toString();
            AdbAssert.notImplemented$1();
            return -1;
        } else {
            return -1;
        }
    }
}
