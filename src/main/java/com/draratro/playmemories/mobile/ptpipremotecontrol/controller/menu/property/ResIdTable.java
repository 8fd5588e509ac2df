/*
 * Turns camera property keys and values into the text shown in menus, taking most text from the
 * app's string resources through one shared Resources handle. The IPropertyKey and IPropertyValue
 * entry points test the concrete enum type with instanceof, then switch on ordinal() to pick a
 * resource, a literal or a value held by the enum constant. EnumCameraProperty and
 * EnumStillCaptureMode go to their own overloads. Many labels are built from several resource
 * strings, separators and literal suffixes, and drive-mode bracket labels are built in a
 * StringBuilder passed through helper calls. Types and ordinals with no mapping mostly give an
 * empty string.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import androidx.room.InvalidationTracker$$ExternalSyntheticOutline0;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumAspectRatioMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumCompressionFileFormatMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumDynamicRangeOptimizerMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureBiasCompensationSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureCtrlType;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureProgramSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFileFormatMovieMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFileFormatStillMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumHighResolutionSSSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumJPEGlQualityMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumLiveviewImageQuality;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMonitorLutSetting;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMovieRecSelfTimerContinuousMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMovieRecSelfTimerCountTimeMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMovieRecSelfTimerMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumNEARModeInPF;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRawFileTypeMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRecordingFrameRateSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRecordingSettingMovieMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRedEyeReductionMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumStillImageSize;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumTouchOperationMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumWirelessFlashSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumZoomSettingMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingSetting$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveviewImageQuality$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumSavingDestinationPtpip;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay.EnumEmphasizedRecDisplay;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.EnumGridLine;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.EnumLocationSetting;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation.EnumModeDialOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.EnumSelfie;

import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

import okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility;

/**
 * Holds no instance state: every member is static, and RES is the only field. Every switch here
 * keys on an enum's ordinal(), so each mapping depends on the declaration order of that enum's
 * constants. Inserting, removing or reordering constants in any of those enums changes which label
 * each constant receives, and the compiler reports nothing.
 */
public final class ResIdTable {
    /**
     * Fetched once when the class is initialized and reused by every lookup below. App.mInstance
     * must already be set when ResIdTable is first touched, because the static initializer
     * dereferences it; a null there surfaces as an ExceptionInInitializerError and leaves the
     * class unusable for the rest of the process. The reference is captured once, so a different
     * Resources instance obtained from the application later is not seen through this field.
     */
    public static final Resources RES = App.mInstance.getResources();

    /**
     * Builds the label for a focus bracket from a step width and a shot count. The result is empty
     * only when both inputs are below 1. If only one is below 1, the text is still built with that
     * number as is, so widthStep 0 with shots 5 gives a label that contains 0. The StringBuilder
     * prefix is completed here and passed, with the shot-unit resource and the shot count, to
     * ErrorCode$EnumUnboxingLocalUtility.m, whose return value is the result. The lint suppression
     * turns off the check that compares format arguments against the resource's format specifiers.
     */
    @SuppressLint({"StringFormatMatches"})
    public static String getFocusBracketString(final int widthStep, final int shots) {
        // Both values must be below 1 for the early return: widthStep 0 with shots 0 gives "",
        // while widthStep 0 with shots 3 continues on and builds a label.
        if (shots < 1 && widthStep < 1) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        final Resources res = ResIdTable.RES;
        // The prefix is the width label, one space, the step number and a slash. With widthStep 3
        // the builder holds the width label followed by " 3/" before the shot part is added.
        builder.append(res.getString(R.string.STRID_focus_bracket_width)).append(" ").append(widthStep).append("/");
        // The shot count is boxed into the Object array, so it reaches the helper as an Integer.
        // The still-capture bracket labels further down differ here: they pass their shot counts
        // as String literals such as "3".
        return ErrorCode$EnumUnboxingLocalUtility.m(res.getString(R.string.STRID_interval_shots_unit), new Object[] { shots }, builder);
    }

    /**
     * Resolves the title text for a menu key. Three key kinds are recognised. EnumPropertyTitle
     * and EnumAppProperty are mapped inline, and EnumCameraProperty is forwarded to its own
     * overload. A null key fails every instanceof test and gives "", as does any other
     * IPropertyKey implementation.
     */
    public static String getString(final IPropertyKey key) {
        StringsKt__AppendableKt.trace$1();
        if (key instanceof EnumPropertyTitle) {
            final EnumPropertyTitle title = (EnumPropertyTitle) key;
            StringsKt__AppendableKt.trace$1();
            // Titles cover ordinals 0 to 5, and the switch starts at 0. The first constant
            // therefore has a label, unlike most value switches below, which leave ordinal 0
            // unmapped.
            switch (title.ordinal()) {
            case 0:
                return ResIdTable.RES.getString(R.string.STRID_camera_settings);
            case 1:
                return ResIdTable.RES.getString(R.string.STRID_camera_batch_setting);
            case 2:
                return ResIdTable.RES.getString(R.string.STRID_smartphone_settings);
            case 3:
                return ResIdTable.RES.getString(R.string.STRID_in_cam_app_settings_title);
            case 4:
                return ResIdTable.RES.getString(R.string.STRID_bluetooth);
            case 5:
                return ResIdTable.RES.getString(R.string.STRID_func_multi_grouping);
            // An ordinal above 5 reaches AdbAssert.notImplemented$1() and then returns "", so a
            // newly added title constant gives an empty title until a case is written for it.
            default:
                title.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (key instanceof EnumCameraProperty) {
            final EnumCameraProperty property = (EnumCameraProperty) key;
            // property has the static type EnumCameraProperty, so this call binds at compile time
            // to the more specific getString(EnumCameraProperty) overload and does not re-enter
            // this method. Passing key, with its static type IPropertyKey, would call this method
            // again with the same argument and recurse until the stack overflows.
            return getString(property);

        } else if (key instanceof EnumAppProperty) {
            final EnumAppProperty appProperty = (EnumAppProperty) key;
            StringsKt__AppendableKt.trace$1();
            // App-level properties use ordinals 0 to 8. As in the title switch, ordinal 0 has a
            // mapping here.
            switch (appProperty.ordinal()) {
            case 0:
                return ResIdTable.RES.getString(R.string.STRID_review_setting);
            case 1:
                return ResIdTable.RES.getString(R.string.STRID_AMC_STR_01061);
            case 2:
                return ResIdTable.RES.getString(R.string.STRID_remote_setting_mirror_mode);
            case 3:
                return ResIdTable.RES.getString(R.string.STRID_recording_highlight);
            case 4:
                return ResIdTable.RES.getString(R.string.STRID_review_saving_location);
            case 5:
                return ResIdTable.RES.getString(R.string.STRID_ble_title);
            case 6:
                return ResIdTable.RES.getString(R.string.STRID_storage_path_setting_2);
            case 7:
                return ResIdTable.RES.getString(R.string.STRID_func_liveview_rotation);
            case 8:
                return ResIdTable.RES.getString(R.string.STRID_preview_mode);
            // Ordinals above 8 take the same notImplemented$1 path as unmapped titles and return
            // "".
            default:
                appProperty.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else {
            // Any other key type, and null, ends here with an empty string and without the
            // assertion call used for unknown ordinals above.
            return "";
        }
    }

    /**
     * Resolves the display text for a property value. It tests the value's concrete enum type in a
     * fixed order and switches on the ordinal inside the matched branch. Most branches that match
     * no case fall out of their if block and reach the shared return "" at the end. The enums from
     * postview time through live view quality instead have default branches that call
     * AdbAssert.notImplemented$1() before returning "". A null value matches no instanceof and
     * also gives "". Exposure program, still capture mode and exposure bias values take text from
     * fields or another method rather than only from resources.
     */
    public static String getString(final IPropertyValue value) {
        StringsKt__AppendableKt.trace$1();
        // Local copy of RES used by every branch below except the saving-destination branch, which
        // reads through App.mInstance as a Context instead.
        final Resources res = ResIdTable.RES;
        // Every path through this branch ends in a return inside it: either a resource string, a
        // combination of resources, or the mString of the attached mode. Exposure program values
        // therefore never reach the final return "" at the bottom of the method.
        if (value instanceof EnumExposureProgramSettingMode) {
            final EnumExposureProgramSettingMode exposureProgramSetting = (EnumExposureProgramSettingMode) value;
            // Read before the switch because several cases and the fallback after it return this
            // field's mString. If mExposureProgramMode is null, those paths throw
            // NullPointerException when mString is read, while the resource-backed cases never
            // touch it.
            final EnumExposureProgramMode exposureProgram = exposureProgramSetting.mExposureProgramMode;
            switch (exposureProgramSetting.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_AMC_STR_00953);
            case 2:
                return res.getString(R.string.STRID_AMC_STR_00950);
            case 3:
                return res.getString(R.string.STRID_AMC_STR_05059);
            case 4:
                return res.getString(R.string.STRID_AMC_STR_05060);
            // Ordinals 5 and 6 fall through together and use the mode's own string instead of a
            // resource.
            case 5:
            case 6:
                return exposureProgram.mString;
            case 7:
                return res.getString(R.string.STRID_AMC_STR_05064);
            case 8:
                return res.getString(R.string.STRID_AMC_STR_00949);
            case 9:
                return res.getString(R.string.STRID_MODE_SUPERIORAUTOADJUSTMENT);
            // Ordinals 10 and 11 have no case. Like ordinal 0, they skip the switch and end at the
            // mString fallback after it.
            case 12:
                return res.getString(R.string.STRID_AMC_STR_05065);
            case 13:
                return res.getString(R.string.STRID_AMC_STR_05068);
            case 14:
                return res.getString(R.string.STRID_AMC_STR_05070);
            case 15:
                return res.getString(R.string.STRID_AMC_STR_05067);
            case 16:
                return res.getString(R.string.STRID_AMC_STR_05066);
            case 17:
                return res.getString(R.string.STRID_AMC_STR_00963);
            case 18:
                return res.getString(R.string.STRID_AMC_STR_05069);
            case 19:
                return res.getString(R.string.STRID_AMC_STR_01821);
            case 20:
                return res.getString(R.string.STRID_MODE_SCN_PET);
            case 21:
                return res.getString(R.string.STRID_MODE_SCN_GOURMET);
            case 22:
                return res.getString(R.string.STRID_MODE_SCN_FIREWORKS);
            case 23:
                return res.getString(R.string.STRID_MODE_SCN_HIGHSENSITIVITY);
            case 24:
                return res.getString(R.string.STRID_FUNC_MEMORYRECALL);
            // Ordinals 25 to 29 share one body and again take the text from the mode field.
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return exposureProgram.mString;
            case 30:
                return res.getString(R.string.STRID_AMC_STR_05063);
            // Ordinals 31 to 35 put the STRID_AMC_STR_06227 text in front of a label that a lower
            // case returns alone, joined by one space. For example, 32 gives that prefix, a space,
            // then the same text that ordinal 3 returns.
            case 31:
                return res.getString(R.string.STRID_AMC_STR_06227) + " " + res.getString(R.string.STRID_AMC_STR_00950);
            case 32:
                return res.getString(R.string.STRID_AMC_STR_06227) + " " + res.getString(R.string.STRID_AMC_STR_05059);
            case 33:
                return res.getString(R.string.STRID_AMC_STR_06227) + " " + res.getString(R.string.STRID_AMC_STR_05060);
            case 34:
                return res.getString(R.string.STRID_AMC_STR_06227) + " " + res.getString(R.string.STRID_AMC_STR_00953);
            case 35:
                return res.getString(R.string.STRID_AMC_STR_06227) + " " + res.getString(R.string.STRID_AMC_STR_00949);
            // Ordinals 36 to 40 add a fixed suffix, not taken from resources, to the
            // slow-and-quick label. Ordinal 38 gives the label followed by " S", and 40 gives it
            // followed by " Auto". These suffixes stay the same in every language.
            case 36:
                return res.getString(R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK) + " P";
            case 37:
                return res.getString(R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK) + " A";
            case 38:
                return res.getString(R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK) + " S";
            case 39:
                return res.getString(R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK) + " M";
            case 40:
                return res.getString(R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK) + " Auto";
            // Ordinals 41 and 42 again use the mode's own string.
            case 41:
            case 42:
                return exposureProgram.mString;
            // Ordinals 43 to 46 add the same kind of single-letter suffix to the STRID_MODE_HFR
            // label. There is no Auto variant here, so P, A, S and M are the full set.
            case 43:
                return res.getString(R.string.STRID_MODE_HFR) + " P";
            case 44:
                return res.getString(R.string.STRID_MODE_HFR) + " A";
            case 45:
                return res.getString(R.string.STRID_MODE_HFR) + " S";
            case 46:
                return res.getString(R.string.STRID_MODE_HFR) + " M";
            // Ordinals 47 to 50 are listed explicitly but return the same value the fallback below
            // would.
            case 47:
            case 48:
            case 49:
            case 50:
                return exposureProgram.mString;
            }
            // Fallback for every ordinal the switch does not list, including 0, 10, 11 and
            // anything above 50: the attached mode's mString.
            return exposureProgram.mString;

        } else if (value instanceof EnumWhiteBalanceMode) {
            switch (((EnumWhiteBalanceMode) value).ordinal()) {
            case 2:
                return res.getString(R.string.STRID_AMC_STR_05255);
            case 4:
                return res.getString(R.string.STRID_FUNC_WHITEBALANCE_SET_DAYLIGHT);
            case 6:
                return res.getString(R.string.STRID_FUNC_WHITEBALANCE_SET_INCANDESCENT);
            case 7:
                // Ordinal 7 uses the generic flash resource, the same one
                // getString(EnumCameraProperty) returns as the title for its ordinal 3.
                return res.getString(R.string.STRID_FUNC_FLASH);
            case 8:
                return res.getString(R.string.STRID_AMC_STR_06026);
            case 9:
                return res.getString(R.string.STRID_AMC_STR_06027);
            case 10:
                return res.getString(R.string.STRID_AMC_STR_06028);
            case 11:
                return res.getString(R.string.STRID_AMC_STR_06029);
            case 12:
                return res.getString(R.string.STRID_FUNC_WHITEBALANCE_SET_CLOUDY);
            case 13:
                return res.getString(R.string.STRID_AMC_STR_01029);
            case 14:
                return res.getString(R.string.STRID_AMC_STR_01034);
            case 15:
                return res.getString(R.string.STRID_AMC_STR_00193);
            case 16:
                return res.getString(R.string.STRID_AMC_STR_00194);
            case 17:
                return res.getString(R.string.STRID_AMC_STR_00195);
            case 18:
                return res.getString(R.string.STRID_AMC_STR_01036);
            case 19:
                return res.getString(R.string.STRID_FUNC_WHITE_BALANCE_SET_UNDERWATER);
            }

        } else if (value instanceof EnumFocusMode) {
            final EnumFocusMode focusMode = (EnumFocusMode) value;
            switch (focusMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_focus_mode_mf);
            case 2:
                return res.getString(R.string.STRID_focus_mode_af_s);
            case 4:
                return res.getString(R.string.STRID_focus_mode_af_c);
            case 5:
                return res.getString(R.string.STRID_FUNC_FOCUSMODE_SET_AF_A);
            case 6:
                // The only focus label not taken from resources, so it is the same in every
                // language.
                return "DMF";
            case 9:
                return res.getString(R.string.STRID_focus_mode_pf);
            }

        } else if (value instanceof EnumStillImageSize) {
            final EnumStillImageSize stillImageSize = (EnumStillImageSize) value;
            switch (stillImageSize.ordinal()) {
            case 1:
                return "L";
            case 2:
                return "M";
            case 3:
                return "S";
            case 25:
                return "VGA";
            }

        } else if (value instanceof EnumAspectRatioMode) {
            final EnumAspectRatioMode aspectRatioMode = (EnumAspectRatioMode) value;
            switch (aspectRatioMode.ordinal()) {
            case 1:
                return "3:2";
            case 2:
                return "16:9";
            case 3:
                return "4:3";
            case 4:
                return "1:1";
            }

        } else if (value instanceof EnumDynamicRangeOptimizerMode) {
            final EnumDynamicRangeOptimizerMode drMode = (EnumDynamicRangeOptimizerMode) value;
            switch (drMode.ordinal()) {
            case 1:
                return "DRO OFF";
            case 4:
                // For ordinals 4 to 8 the level argument equals the ordinal minus 3, so ordinal 6
                // passes level 3. Each call passes the "Lv%1d" pattern and a new builder that
                // already holds the DRO label and " : " to ErrorCode$EnumUnboxingLocalUtility.m.
                return ErrorCode$EnumUnboxingLocalUtility.m("Lv%1d", new Object[] { 1 }, new StringBuilder().append(res.getString(R.string.STRID_FUNC_DRO_2_NON_ICON)).append(" : "));
            case 5:
                return ErrorCode$EnumUnboxingLocalUtility.m("Lv%1d", new Object[] { 2 }, new StringBuilder().append(res.getString(R.string.STRID_FUNC_DRO_2_NON_ICON)).append(" : "));
            case 6:
                return ErrorCode$EnumUnboxingLocalUtility.m("Lv%1d", new Object[] { 3 }, new StringBuilder().append(res.getString(R.string.STRID_FUNC_DRO_2_NON_ICON)).append(" : "));
            case 7:
                return ErrorCode$EnumUnboxingLocalUtility.m("Lv%1d", new Object[] { 4 }, new StringBuilder().append(res.getString(R.string.STRID_FUNC_DRO_2_NON_ICON)).append(" : "));
            case 8:
                return ErrorCode$EnumUnboxingLocalUtility.m("Lv%1d", new Object[] { 5 }, new StringBuilder().append(res.getString(R.string.STRID_FUNC_DRO_2_NON_ICON)).append(" : "));
            case 9:
                // Ordinal 9 builds the auto variant by plain concatenation and keeps the " : "
                // separator used by the numbered levels.
                return res.getString(R.string.STRID_FUNC_DRO_2_NON_ICON) + " : " + res.getString(R.string.STRID_CMN_AUTO);
            case 10:
                // The HDR auto text joins the two resources directly, with no space or separator
                // between them.
                return res.getString(R.string.STRID_dynamic_range_optimizer_hdr) + res.getString(R.string.STRID_CMN_AUTO);
            case 11:
                // For ordinals 11 to 16 the EV argument equals the ordinal minus 10, so ordinal 13
                // passes 3.0 with the "%.1fEV" pattern. The builder starts with only the HDR
                // label; no separator is added here.
                return ErrorCode$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, new StringBuilder().append(res.getString(R.string.STRID_dynamic_range_optimizer_hdr)));
            case 12:
                return ErrorCode$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, new StringBuilder().append(res.getString(R.string.STRID_dynamic_range_optimizer_hdr)));
            case 13:
                return ErrorCode$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, new StringBuilder().append(res.getString(R.string.STRID_dynamic_range_optimizer_hdr)));
            case 14:
                return ErrorCode$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(4.0D) }, new StringBuilder().append(res.getString(R.string.STRID_dynamic_range_optimizer_hdr)));
            case 15:
                return ErrorCode$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(5.0D) }, new StringBuilder().append(res.getString(R.string.STRID_dynamic_range_optimizer_hdr)));
            case 16:
                return ErrorCode$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(6.0D) }, new StringBuilder().append(res.getString(R.string.STRID_dynamic_range_optimizer_hdr)));
            }

        } else if (value instanceof EnumExposureMeteringMode) {
            final EnumExposureMeteringMode exposureMeteringMode = (EnumExposureMeteringMode) value;
            switch (exposureMeteringMode.ordinal()) {
            case 4:
                return res.getString(R.string.STRID_exposure_metering_mode_center_spot);
            case 5:
                return res.getString(R.string.STRID_exposure_metering_mode_multi);
            case 6:
                return res.getString(R.string.STRID_exposure_metering_mode_center_weighted);
            case 7:
                return res.getString(R.string.STRID_exposure_metering_mode_average);
            case 8:
                return res.getString(R.string.STRID_exposure_metering_mode_spot_standard);
            case 9:
                return res.getString(R.string.STRID_exposure_metering_mode_spot_large);
            case 10:
                return res.getString(R.string.STRID_exposure_metering_mode_highlight);
            }

        } else if (value instanceof EnumFileFormatMovieMode) {
            final EnumFileFormatMovieMode fileFormatMovieMode = (EnumFileFormatMovieMode) value;
            switch (fileFormatMovieMode.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return InvalidationTracker$$ExternalSyntheticOutline0.getMString(fileFormatMovieMode.mFileFormatMovie);
            // Ordinals 12 and 13 are literal strings rather than text read from the field, unlike
            // ordinals 1 to 11, 14 and 15 around them.
            case 12:
                return "XAVC S 4K";
            case 13:
                return "XAVC S HD";
            case 14:
            case 15:
                return InvalidationTracker$$ExternalSyntheticOutline0.getMString(fileFormatMovieMode.mFileFormatMovie);
            }

        } else if (value instanceof EnumFileFormatStillMode) {
            final EnumFileFormatStillMode fileFormatStillMode = (EnumFileFormatStillMode) value;
            switch (fileFormatStillMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_AMC_STR_01013);
            case 2:
                return res.getString(R.string.STRID_AMC_STR_01014);
            case 3:
                return res.getString(R.string.STRID_FUNC_STILL_RECORD_FORMAT_JPEG);
            case 4:
                return res.getString(R.string.STRID_CMN_RAW_AND_HEIF);
            case 5:
                return res.getString(R.string.STRID_CMN_HEIF);
            }

        } else if (value instanceof EnumFlashMode) {
            final EnumFlashMode flashMode = (EnumFlashMode) value;
            switch (flashMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_AUTO);
            case 2:
                return res.getString(R.string.STRID_FUNC_FLASH_SET_OFF);
            case 3:
                return res.getString(R.string.STRID_FUNC_FLASH_SET_ON);
            case 7:
                return res.getString(R.string.STRID_FUNC_FLASH_SET_SLOWSYNCHRO);
            case 8:
                return res.getString(R.string.STRID_AMC_STR_00984);
            }

        } else if (value instanceof EnumNEARModeInPF) {
            final EnumNEARModeInPF nearModeInPF = (EnumNEARModeInPF) value;
            switch (nearModeInPF.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                return res.getString(R.string.STRID_NEARMODE_IN_PF_EXEC);
            }
        } else if (value instanceof EnumRecordingSettingMovieMode) {
            final EnumRecordingSettingMovieMode recordingSettingMovieMode = (EnumRecordingSettingMovieMode) value;
            switch (recordingSettingMovieMode.ordinal()) {
            case 6:
                return "60i 24M(FX)";
            case 7:
                return "50i 24M(FX)";
            case 8:
                return "60i 17M(FH)";
            case 9:
                return "50i 17M(FH)";
            case 10:
                return "60p 28M(PS)";
            case 11:
                return "50p 28M(PS)";
            case 12:
                return "24p 24M(FX)";
            case 13:
                return "25p 24M(FX)";
            case 14:
                return "24p 17M(FH)";
            case 15:
                return "25p 17M(FH)";
            case 16:
                return "120p 50M";
            case 17:
                return "100p 50M";
            // Two pairs of ordinals share their text: 18 and 26 both give "30p 16M", and 19 and 27
            // both give "25p 16M".
            case 18:
            case 26:
                return "30p 16M";
            case 19:
            case 27:
                return "25p 16M";
            case 20:
                return "30p 6M";
            case 21:
                return "25p 6M";
            case 22:
                return "60p 28M";
            case 23:
                return "50p 28M";
            case 24:
                return "60p 25M";
            case 25:
                return "50p 25M";
            case 28:
                return "120p 100M";
            case 29:
                return "100p 100M";
            case 30:
                return "120p 60M";
            case 31:
                return "100p 60M";
            case 32:
                return "30p 100M";
            case 33:
                return "25p 100M";
            case 34:
                return "24p 100M";
            case 35:
                return "30p 60M";
            case 36:
                return "25p 60M";
            case 37:
                return "24p 60M";
            // From ordinal 38 the texts drop the leading frame-rate part that the lower ordinals
            // carry. They run from "600M 4:2:2 10bit" at 38 down to "16M 4:2:0 8bit" at 67.
            case 38:
                return "600M 4:2:2 10bit";
            case 39:
                return "500M 4:2:2 10bit";
            case 40:
                return "400M 4:2:0 10bit";
            case 41:
                return "300M 4:2:2 10bit";
            case 42:
                return "280M 4:2:2 10bit";
            case 43:
                return "250M 4:2:2 10bit";
            case 44:
                return "240M 4:2:2 10bit";
            case 45:
                return "222M 4:2:2 10bit";
            case 46:
                return "200M 4:2:2 10bit";
            case 47:
                return "200M 4:2:0 10bit";
            case 48:
                return "200M 4:2:0 8bit";
            case 49:
                return "185M 4:2:2 10bit";
            case 50:
                return "150M 4:2:0 10bit";
            case 51:
                return "150M 4:2:0 8bit";
            case 52:
                return "140M 4:2:2 10bit";
            case 53:
                return "111M 4:2:2 10bit";
            case 54:
                return "100M 4:2:2 10bit";
            case 55:
                return "100M 4:2:0 10bit";
            case 56:
                return "100M 4:2:0 8bit";
            case 57:
                return "93M 4:2:2 10bit";
            case 58:
                return "89M 4:2:2 10bit";
            case 59:
                return "75M 4:2:0 10bit";
            case 60:
                return "60M 4:2:0 8bit";
            case 61:
                return "50M 4:2:2 10bit";
            case 62:
                return "50M 4:2:0 10bit";
            case 63:
                return "50M 4:2:0 8bit";
            case 64:
                return "45M 4:2:0 10bit";
            case 65:
                return "30M 4:2:0 10bit";
            case 66:
                return "25M 4:2:0 8bit";
            case 67:
                return "16M 4:2:0 8bit";
            // Ordinals 68 and 69 come after the 16M entry but carry larger figures. Ordinal order
            // here does not follow the numeric order of the texts, so sorting by ordinal does not
            // sort by that figure.
            case 68:
                return "520M 4:2:2 10bit";
            case 69:
                return "260M 4:2:2 10bit";
            }

        } else if (value instanceof EnumStillCaptureMode) {
            return getString((EnumStillCaptureMode) value);

        } else if (value instanceof EnumJPEGlQualityMode) {
            final EnumJPEGlQualityMode jpegQualityMode = (EnumJPEGlQualityMode) value;
            switch (jpegQualityMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_AMC_STR_00006);
            case 2:
                return res.getString(R.string.STRID_AMC_STR_01015);
            case 3:
                return res.getString(R.string.STRID_CMN_STANDARD_DSLR);
            case 4:
                return res.getString(R.string.STRID_FUNC_JPEG_HEIF_QUALITY_SET_LIGHT);
            }

        } else if (value instanceof EnumWirelessFlashSettingMode) {
            final EnumWirelessFlashSettingMode wirelessFlashSettingMode = (EnumWirelessFlashSettingMode) value;
            switch (wirelessFlashSettingMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                return res.getString(R.string.STRID_CMN_ON);
            }

        } else if (value instanceof EnumRedEyeReductionMode) {
            final EnumRedEyeReductionMode redEyeReductionMode = (EnumRedEyeReductionMode) value;
            switch (redEyeReductionMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                return res.getString(R.string.STRID_CMN_ON);
            }

        } else if (value instanceof EnumZoomSettingMode) {
            final EnumZoomSettingMode zoomSettingMode = (EnumZoomSettingMode) value;
            switch (zoomSettingMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_FUNC_ZOOMSETTING_SET_OPTICAL);
            case 2:
                return res.getString(R.string.STRID_FUNC_ZOOMSETTING_SET_SMART);
            case 3:
                return res.getString(R.string.STRID_FUNC_ZOOMSETTING_SET_CLEARIMAGE_3);
            case 4:
                return res.getString(R.string.STRID_FUNC_ZOOMSETTING_SET_DIGITAL);
            }

        } else if (value instanceof EnumPostviewDisplayTime) {
            final EnumPostviewDisplayTime displayTime = (EnumPostviewDisplayTime) value;
            switch (displayTime.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                // Ordinal 2 uses the two-second self-timer resource as its text rather than a
                // dedicated one.
                return res.getString(R.string.STRID_FUNC_SELFTIMER_SET_2SEC);
            case 3:
                return res.getString(R.string.STRID_CMN_ON);
            default:
                displayTime.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (value instanceof EnumLocationSetting) {
            final EnumLocationSetting locationSetting = (EnumLocationSetting) value;
            switch (locationSetting.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_ON);
            case 2:
                return res.getString(R.string.STRID_CMN_OFF);
            default:
                locationSetting.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (value instanceof EnumGridLine) {
            final EnumGridLine grid = (EnumGridLine) value;
            switch (grid.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                return res.getString(R.string.STRID_AMC_STR_05017);
            case 3:
                return res.getString(R.string.STRID_AMC_STR_05018);
            case 4:
                return res.getString(R.string.STRID_AMC_STR_05019);
            default:
                grid.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (value instanceof EnumSelfie) {
            final EnumSelfie selfie = (EnumSelfie) value;
            switch (selfie.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_ON);
            case 2:
                return res.getString(R.string.STRID_CMN_OFF);
            default:
                selfie.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (value instanceof EnumEmphasizedRecDisplay) {
            final EnumEmphasizedRecDisplay display = (EnumEmphasizedRecDisplay) value;
            switch (display.ordinal()) {
            case 0:
                return res.getString(R.string.STRID_CMN_OFF);
            case 1:
                return res.getString(R.string.STRID_CMN_ON);
            default:
                display.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (value instanceof EnumModeDialOperation) {
            final EnumModeDialOperation modeDialOperation = (EnumModeDialOperation) value;
            switch (modeDialOperation.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_follow_camera_operation);
            case 2:
                return res.getString(R.string.STRID_follow_application_operation);
            default:
                modeDialOperation.toString();
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (value instanceof EnumLiveviewImageQuality) {
            final EnumLiveviewImageQuality liveviewImageQuality = (EnumLiveviewImageQuality) value;
            switch (liveviewImageQuality.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_liveview_display_setting_speed);
            case 2:
                return res.getString(R.string.STRID_liveview_display_setting_quality);
            default:
                EnumLiveviewImageQuality$EnumUnboxingLocalUtility.getMString(liveviewImageQuality.mLiveviewImageQuality);
                AdbAssert.notImplemented$1();
                return "";
            }

        } else if (value instanceof EnumExposureBiasCompensationSettingMode) {
            final EnumExposureBiasCompensationSettingMode expoMode = (EnumExposureBiasCompensationSettingMode) value;
            return expoMode.exposureBiasCompensation.string;

        } else if (value instanceof EnumSavingDestinationPtpip) {
            final EnumSavingDestinationPtpip saveTo = (EnumSavingDestinationPtpip) value;
            if (BuildImage.isAndroid10OrLater()) {
                // Uses the application object as a Context instead of RES. Context.getString reads
                // from the same string resources.
                final Context context = App.mInstance;
                switch (saveTo.ordinal()) {
                case 1:
                    return context.getString(R.string.STRID_internal_memory_xperia);
                case 3:
                    return context.getString(R.string.STRID_sd_card_xperia);
                }
            }
            // Reached both on releases that fail the version check and for unmapped ordinals, so
            // an empty result does not tell the caller which case applied.
            return "";

        } else if (value instanceof EnumHighResolutionSSSettingMode) {
            final EnumHighResolutionSSSettingMode highResolutionSSSettingMode = (EnumHighResolutionSSSettingMode) value;
            switch (highResolutionSSSettingMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                return res.getString(R.string.STRID_CMN_ON);
            }

        } else if (value instanceof EnumTouchOperationMode) {
            final EnumTouchOperationMode touchOperationMode = (EnumTouchOperationMode) value;
            switch (touchOperationMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 4:
                return res.getString(R.string.STRID_FUNC_TOUCH_FUNCTION_SET_TRACKING);
            // Case labels may appear in any order in a Java switch. Listing 2 after 4 does not
            // change which text each ordinal gets.
            case 2:
                return res.getString(R.string.STRID_FUNC_TOUCH_SHUTTER);
            case 3:
                return res.getString(R.string.STRID_func_touch_focus);
            }

        } else if (value instanceof EnumRecordingFrameRateSettingMode) {
            final EnumRecordingFrameRateSettingMode frameRateSettingMode = (EnumRecordingFrameRateSettingMode) value;
            switch (frameRateSettingMode.ordinal()) {
            case 1:
                return "120p";
            case 2:
                return "100p";
            case 3:
                return "60p";
            case 4:
                return "50p";
            case 5:
                return "30p";
            case 6:
                return "25p";
            case 7:
                return "24p";
            }

        } else if (value instanceof EnumRawFileTypeMode) {
            final EnumRawFileTypeMode fileTypeMode = (EnumRawFileTypeMode) value;
            switch (fileTypeMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_FUNCTION_RAW_FORMAT_COMPRESSED);
            case 2:
                return res.getString(R.string.STRID_FUNC_RAW_FORMAT_SET_LOSSLESS_L);
            case 3:
                return res.getString(R.string.STRID_FUNC_RAW_FORMAT_SET_LOSSLESS_M);
            case 4:
                return res.getString(R.string.STRID_FUNC_RAW_FORMAT_SET_LOSSLESS_S);
            case 5:
                return res.getString(R.string.STRID_FUNCTION_RAW_FORMAT_UNCOMPRESSED);
            case 6:
                return res.getString(R.string.STRID_FUNC_RAW_FORMAT_SET_LOSSLESS);
            }

        } else if (value instanceof EnumCompressionFileFormatMode) {
            final EnumCompressionFileFormatMode fileFormatMode = (EnumCompressionFileFormatMode) value;
            switch (fileFormatMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_FUNC_STILL_RECORD_FORMAT_JPEG);
            case 2:
                return res.getString(R.string.STRID_FUNC_JPEG_HEIF_FILE_TYPE_SET_HEIF_422);
            case 3:
                return res.getString(R.string.STRID_FUNC_JPEG_HEIF_FILE_TYPE_SET_HEIF_RECOMMEND);
            }

        } else if (value instanceof EnumMonitorLutSetting) {
            final EnumMonitorLutSetting lutSetting = (EnumMonitorLutSetting) value;
            switch (lutSetting.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                return res.getString(R.string.STRID_CMN_ON);
            }

        } else if (value instanceof EnumExposureCtrlType) {
            final EnumExposureCtrlType exposureCtrlType = (EnumExposureCtrlType) value;
            switch (exposureCtrlType.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_FUNC_MOVEXPOSUREMODESETTING_SET_PASM);
            case 2:
                return res.getString(R.string.STRID_FUNC_MOVEXPOSUREMODESETTING_SET_AMSWITCH);
            }

        } else if (value instanceof EnumMovieRecSelfTimerMode) {
            final EnumMovieRecSelfTimerMode recSelfTimerMode = (EnumMovieRecSelfTimerMode) value;
            switch (recSelfTimerMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_CMN_OFF);
            case 2:
                return res.getString(R.string.STRID_CMN_ON);
            }

        } else if (value instanceof EnumMovieRecSelfTimerCountTimeMode) {
            final EnumMovieRecSelfTimerCountTimeMode countTimeMode = (EnumMovieRecSelfTimerCountTimeMode) value;
            // The Off check runs first, so if Off's value is also below Undefined's value it still
            // reads as off, not as a seconds count.
            if (EnumMovieRecSelfTimerCountTimeMode.Off.movieRecSelfTimerCountTime.getValue() == countTimeMode.movieRecSelfTimerCountTime.getValue()) {
                return res.getString(R.string.STRID_CMN_OFF);

            } else if (EnumMovieRecSelfTimerCountTimeMode.Undefined.movieRecSelfTimerCountTime.getValue() > countTimeMode.movieRecSelfTimerCountTime.getValue()) {
                // Resources.getString with a format argument fills the resource's placeholder. A
                // count of 5 is passed as Integer 5 to the seconds resource.
                final int second = countTimeMode.movieRecSelfTimerCountTime.getValue();
                return res.getString(R.string.STRID_remote_setting_second, Integer.valueOf(second));
            }

        } else if (value instanceof EnumMovieRecSelfTimerContinuousMode) {
            final EnumMovieRecSelfTimerContinuousMode timerContinuousMode = (EnumMovieRecSelfTimerContinuousMode) value;
            switch (timerContinuousMode.ordinal()) {
            case 1:
                return res.getString(R.string.STRID_FUNC_MOVIE_TIMER_SET_REPEAT_OFF);
            case 2:
                return res.getString(R.string.STRID_FUNC_MOVIE_TIMER_SET_REPEAT_ON);
            }
        }
        // Shared fallback for a null value, for any unrecognised value type, and for every earlier
        // branch whose switch matched no case.
        return "";
    }

    /**
     * Title text for a camera property, indexed by ordinal 0 to 41. The argument must not be null,
     * because ordinal() is called on it directly. getString(IPropertyKey) calls this after its
     * type check, and callers with an EnumCameraProperty in hand can call it directly.
     */
    public static String getString(final EnumCameraProperty property) {
        switch (property.ordinal()) {
        case 0:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_WHITEBALANCE_CAM2);
        case 1:
            return ResIdTable.RES.getString(R.string.STRID_func_drive_mode);
        case 2:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_BULB_TIMER);
        case 3:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_FLASH);
        case 4:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_WIRELESS_FLASH);
        case 5:
            return ResIdTable.RES.getString(R.string.STRID_func_red_eye_reduction);
        case 6:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_FOCUSMODE_U_BIG_CHAR);
        case 7:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_DRO_2_NON_ICON);
        case 8:
            return ResIdTable.RES.getString(R.string.STRID_func_exposure_metering_mode);
        case 9:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_NEARMODE_IN_PF);
        case 10:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_JPEG_HEIF_FILE_TYPE);
        case 11:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_STILL_RECORD_FORMAT_NON_ICON);
        case 12:
            return ResIdTable.RES.getString(R.string.STRID_FUNCTION_RAW_FORMAT_NON_ICON);
        case 13:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_JPEG_QUALITY_NON_ICON);
        case 14:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_JPEG_STILL_IMAGESIZE_NON_ICON);
        case 15:
            return ResIdTable.RES.getString(R.string.STRID_func_aspect);
        case 16:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_ZOOMSETTING);
        case 17:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_MOVIEFORMAT);
        case 18:
            return ResIdTable.RES.getString(R.string.STRID_func_movie_framerate);
        case 19:
            return ResIdTable.RES.getString(R.string.STRID_func_move_file_setting);
        case 20:
            return ResIdTable.RES.getString(R.string.STRID_movie_self_timer_settings);
        case 21:
            return ResIdTable.RES.getString(R.string.STRID_camera_mode_dial_operation_setting);
        case 22:
            return ResIdTable.RES.getString(R.string.STRID_set_camera_datetime_dialog_title);
        case 23:
            return ResIdTable.RES.getString(R.string.STRID_camsetbackup_setting_menu);
        case 24:
            return ResIdTable.RES.getString(R.string.STRID_ftpsetbackup_title);
        case 25:
            return ResIdTable.RES.getString(R.string.STRID_camera_information_setting_title);
        case 26:
            return ResIdTable.RES.getString(R.string.STRID_liveview_display_setting);
        // Ordinal 27 returns "" explicitly, the same result as the default, so this property has
        // no title text of its own.
        case 27:
            return "";
        case 28:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_FLICKER_SCAN_SET);
        case 29:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_SHOOT_TOUCH_FUNCTION_NON_ICON);
        case 30:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_DISPLAY_LUT);
        case 31:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_BASEISO);
        case 32:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_SELECT_LUT);
        case 33:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_MOVEXPOSUREMODESETTING);
        case 34:
            return ResIdTable.RES.getString(R.string.STRID_cmd_iso_speed_rate);
        case 35:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_SHUTTERSPEED);
        case 36:
            return ResIdTable.RES.getString(R.string.STRID_cmn_shooting_mode_title);
        case 37:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_EV);
        case 38:
            return ResIdTable.RES.getString(R.string.STRID_pairing);
        case 39:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_MOVIE_TIMER);
        case 40:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_MOVIE_TIMER_SET_COUNTDOWN);
        case 41:
            return ResIdTable.RES.getString(R.string.STRID_FUNC_MOVIE_TIMER_SET_REPEAT);
        // Ordinals above 41 return "" without the assertion call that the title and app-property
        // switches make.
        default:
            return "";
        }
    }

    /**
     * Label for a still capture (drive) mode. Plain modes use one resource, or a resource plus a
     * fixed suffix. Self-timer labels join resources with " : ". Bracket modes are built in a new
     * StringBuilder per case through helper calls. Ordinals 0, 4, 9 to 11, 139 to 143 and anything
     * above 153 have no case and return "". The argument must not be null, since ordinal() is
     * called on it.
     */
    public static String getString(final EnumStillCaptureMode state) {
        final Resources res = ResIdTable.RES;
        switch (state.ordinal()) {
        case 1:
            return res.getString(R.string.STRID_AMC_STR_02293);
        // The STRID_AMC_STR_05257 label gets a fixed speed suffix: 2 adds " : Hi", 3 adds " :
        // Hi+", 5 adds " : Lo" and 8 adds " : Mid". Ordinal 6 returns the label with no suffix.
        case 2:
            return res.getString(R.string.STRID_AMC_STR_05257) + " : Hi";
        case 3:
            return res.getString(R.string.STRID_AMC_STR_05257) + " : Hi+";
        case 5:
            return res.getString(R.string.STRID_AMC_STR_05257) + " : Lo";
        case 6:
            return res.getString(R.string.STRID_AMC_STR_05257);
        case 7:
            return res.getString(R.string.STRID_AMC_STR_00969);
        case 8:
            return res.getString(R.string.STRID_AMC_STR_05257) + " : Mid";
        // Self-timer ordinals 12, 13 and 14 give 5, 10 and 2 seconds respectively. Each is the
        // self-timer label, " : ", then the seconds resource.
        case 12:
            return res.getString(R.string.STRID_drive_mode_self_timer) + " : " + res.getString(R.string.STRID_FUNC_SELFTIMER_SET_5SEC);
        case 13:
            return res.getString(R.string.STRID_drive_mode_self_timer) + " : " + res.getString(R.string.STRID_FUNC_SELFTIMER_SET_10SEC);
        case 14:
            return res.getString(R.string.STRID_drive_mode_self_timer) + " : " + res.getString(R.string.STRID_FUNC_SELFTIMER_SET_2SEC);
        // Ordinals 15 to 74 are continuous bracket labels, and 75 to 134 are single bracket labels
        // with the same layout, so ordinal n from 75 to 134 has the same step and shot count as n
        // minus 60. Each step lists shot counts in the order 2 with "+", 2 with "-", 3, 5, 7, 9,
        // and wider steps drop the higher counts. Steps 0.3 to 1.0 have all six, steps 1.3 to 2.0
        // stop at 7, and steps 2.3 to 3.0 stop at 5. Ordinals 15 to 20 are the 0.3 step.
        case 15: {
            final StringBuilder builder = new StringBuilder();
            // The drive label resource id, the builder and the " : " separator go to
            // EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m first. The label part is handled
            // before the EV and shot parts below, which receive the same builder instance.
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Two-shot labels go through OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m with
            // an extra "+" argument. The inner call gets the "%.1fEV" pattern, the step 0.3, the
            // builder, RES and the shot-unit resource id, and its result is passed on together
            // with the shot count "2".
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 16: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinal 16 differs from 15 only in passing "-" instead of "+".
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 17: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // From three shots up, the outer helper is ErrorCode$EnumUnboxingLocalUtility.m, which
            // takes no direction argument. Ordinal 17 passes the shot count "3".
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 18: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 19: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 19 and 20 complete the 0.3 step with 7 and 9 shots.
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 20: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        case 21: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 21 to 26 repeat the six-entry layout with step 0.5. Ordinal 23, for
            // example, is step 0.5 with 3 shots.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 22: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 23: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 24: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 25: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 26: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        case 27: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 27 to 32 use step 0.7. Ordinal 31 is step 0.7 with 7 shots.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 28: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 29: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 30: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 31: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 32: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        case 33: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 33 to 38 use step 1.0, the last step that still has a 9-shot entry, at
            // ordinal 38.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 34: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 35: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 36: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 37: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 38: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        case 39: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // From step 1.3 each group has five entries and no 9-shot case: ordinals 39 to 43,
            // ending with 7 shots at 43.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 40: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 41: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 42: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 43: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 44: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 44 to 48 use step 1.5. Ordinal 46 is the three-shot entry.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 45: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 46: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 47: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 48: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 49: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 49 to 53 use step 1.7, again five entries.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 50: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 51: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 52: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 53: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 54: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 54 to 58 use step 2.0, the last five-entry group.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 55: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 56: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 57: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 58: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 59: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // From step 2.3 each group shrinks to four entries: 2 with "+", 2 with "-", 3 and 5
            // shots. Here that is ordinals 59 to 62.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 60: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 61: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 62: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 63: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 63 to 66 use step 2.5.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 64: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 65: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 66: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 67: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 67 to 70 use step 2.7.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 68: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 69: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 70: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 71: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            // Ordinals 71 to 74 use step 3.0 and close the continuous range. Ordinal 74 is step
            // 3.0 with 5 shots.
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 72: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 73: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 74: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_continuous_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        // The single bracket range starts here. Only the label resource changes, to
        // STRID_drive_mode_single_bracket. The step and shot arguments follow the continuous range
        // shifted by 60, so 75 matches 15: step 0.3, 2 shots, "+".
        case 75: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 76: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 77: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 78: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 79: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 80: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        // Ordinals 81 to 86 pair with 21 to 26 and use step 0.5.
        case 81: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 82: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 83: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 84: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 85: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 86: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        // Ordinals 87 to 92 use step 0.7 and pair with 27 to 32.
        case 87: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 88: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 89: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 90: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 91: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 92: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(0.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        // Ordinals 93 to 98 use step 1.0. Ordinal 98 is the single-bracket 9-shot case for that
        // step and matches 38.
        case 93: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 94: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 95: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 96: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 97: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        case 98: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "9" }, builder);
        }
        // Ordinals 99 to 103 use step 1.3, five entries, and pair with 39 to 43.
        case 99: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 100: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 101: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 102: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 103: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        // Ordinals 104 to 108 use step 1.5 and pair with 44 to 48.
        case 104: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 105: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 106: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 107: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 108: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        // Ordinals 109 to 113 use step 1.7 and pair with 49 to 53.
        case 109: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 110: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 111: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 112: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 113: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(1.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        // Ordinals 114 to 118 use step 2.0 and pair with 54 to 58.
        case 114: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 115: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 116: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 117: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 118: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "7" }, builder);
        }
        // Ordinals 119 to 122 use step 2.3, the first four-entry group of the single range.
        case 119: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 120: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 121: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 122: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.3D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        // Ordinals 123 to 126 use step 2.5 and pair with 63 to 66.
        case 123: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 124: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 125: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 126: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.5D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        // Ordinals 127 to 130 use step 2.7 and pair with 67 to 70.
        case 127: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 128: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 129: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 130: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(2.7D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        // Ordinals 131 to 134 use step 3.0 and end the bracket ranges. Ordinal 134 matches 74.
        case 131: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "+");
        }
        case 132: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "2" }, builder, "-");
        }
        case 133: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 134: {
            final StringBuilder builder = new StringBuilder();
            EnumHFRRecordingSetting$EnumUnboxingLocalUtility.m(res, R.string.STRID_drive_mode_single_bracket, builder, " : ");
            return ErrorCode$EnumUnboxingLocalUtility.m(EnumWirelessFlashSetting$EnumUnboxingLocalUtility.m("%.1fEV", new Object[] { Double.valueOf(3.0D) }, builder, res, R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        // White balance and DRO bracket labels use literal " : Lo" and " : Hi" suffixes: 135 and
        // 136 on the white balance bracket label, 137 and 138 on the DRO bracket label.
        case 135:
            return res.getString(R.string.STRID_drive_mode_white_balance_bracket) + " : Lo";
        case 136:
            return res.getString(R.string.STRID_drive_mode_white_balance_bracket) + " : Hi";
        case 137:
            return res.getString(R.string.STRID_drive_mode_dro_bracket) + " : Lo";
        case 138:
            return res.getString(R.string.STRID_drive_mode_dro_bracket) + " : Hi";
        // Ordinals 144 to 149 are continuous self-timer labels: 3 and 5 shots for 10 seconds, then
        // for 5 seconds, then for 2 seconds. Ordinal 147, for example, is 5 seconds with 5 shots.
        // The builder holds the label, " : " and the seconds text before it goes to
        // ErrorCode$EnumUnboxingLocalUtility.m with the shot-unit resource and the count.
        case 144: {
            // No separator is appended after the seconds text in this builder. For ordinal 144 the
            // builder holds the label, " : ", then the 10-second text.
            final StringBuilder builder = new StringBuilder().append(res.getString(R.string.STRID_drive_mode_continuous_self_timer)).append(" : ").append(res.getString(R.string.STRID_FUNC_SELFTIMER_SET_10SEC));
            return ErrorCode$EnumUnboxingLocalUtility.m(res.getString(R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 145: {
            final StringBuilder builder = new StringBuilder().append(res.getString(R.string.STRID_drive_mode_continuous_self_timer)).append(" : ").append(res.getString(R.string.STRID_FUNC_SELFTIMER_SET_10SEC));
            return ErrorCode$EnumUnboxingLocalUtility.m(res.getString(R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 146: {
            final StringBuilder builder = new StringBuilder().append(res.getString(R.string.STRID_drive_mode_continuous_self_timer)).append(" : ").append(res.getString(R.string.STRID_FUNC_SELFTIMER_SET_5SEC));
            return ErrorCode$EnumUnboxingLocalUtility.m(res.getString(R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 147: {
            final StringBuilder builder = new StringBuilder().append(res.getString(R.string.STRID_drive_mode_continuous_self_timer)).append(" : ").append(res.getString(R.string.STRID_FUNC_SELFTIMER_SET_5SEC));
            return ErrorCode$EnumUnboxingLocalUtility.m(res.getString(R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        case 148: {
            final StringBuilder builder = new StringBuilder().append(res.getString(R.string.STRID_drive_mode_continuous_self_timer)).append(" : ").append(res.getString(R.string.STRID_FUNC_SELFTIMER_SET_2SEC));
            return ErrorCode$EnumUnboxingLocalUtility.m(res.getString(R.string.STRID_interval_shots_unit), new Object[] { "3" }, builder);
        }
        case 149: {
            final StringBuilder builder = new StringBuilder().append(res.getString(R.string.STRID_drive_mode_continuous_self_timer)).append(" : ").append(res.getString(R.string.STRID_FUNC_SELFTIMER_SET_2SEC));
            return ErrorCode$EnumUnboxingLocalUtility.m(res.getString(R.string.STRID_interval_shots_unit), new Object[] { "5" }, builder);
        }
        // Ordinals 150 to 152 each map to one spot continuous shooting resource, in Lo, Mid, Hi
        // order.
        case 150:
            return res.getString(R.string.STRID_FUNC_DRIVEMODE_SET_SPOTCONTSHOOTING_LO);
        case 151:
            return res.getString(R.string.STRID_FUNC_DRIVEMODE_SET_SPOTCONTSHOOTING_MID);
        case 152:
            return res.getString(R.string.STRID_FUNC_DRIVEMODE_SET_SPOTCONTSHOOTING_HI);
        // Ordinal 153 returns the focus bracket label followed by " : " with nothing after it.
        // This method does not call getFocusBracketString, so no width or shot text is added here.
        case 153:
            return res.getString(R.string.STRID_drive_mode_focus_bracket) + " : ";
        // Unlisted ordinals, including 139 to 143 and everything above 153, return "" without any
        // assertion call.
        default:
            return "";
        }
    }
}
