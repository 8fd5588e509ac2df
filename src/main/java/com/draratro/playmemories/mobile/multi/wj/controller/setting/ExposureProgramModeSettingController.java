/*
 * Runs the shooting-mode dialog that lets the user pick the camera's exposure program mode as an
 * icon. show() builds an IconSelectionDialog, fills it through update() from the aggregator's
 * candidate and current values, and registers for ExposureProgramMode changes, which trigger
 * update() again. Picking an icon sets mIsSettingValue, shows a progress dialog and sends the
 * encoded value through the aggregator. The success and failure callbacks clear the flag, hide the
 * progress dialog and, if the dialog is still showing, re-enable and close the selection dialog.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Lets the user choose a shooting mode from icons, one icon per mode the connected cameras offer.
 */
public final class ExposureProgramModeSettingController extends AbstractSettingDialogController
{
    /**
     * True from the moment a value is sent until a success or failure callback arrives. It is
     * volatile because those callbacks may run on a thread other than the UI thread, and update()
     * reads it to skip rebuilding while a set is pending.
     */
    public volatile boolean mIsSettingValue;

    /**
     * Holds the EnumExposureProgramMode values in the same order as the icons passed to the
     * dialog, so an icon index from onIconSelected maps straight to the mode to send.
     */
    public ArrayList mCandidates = new ArrayList();

    public ExposureProgramModeSettingController(final Activity activity, final EnumSet set, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, set, messageDialog, group);
    }

    /**
     * Maps a mode to its drawable by ordinal, so reordering EnumExposureProgramMode would silently
     * change which icon each mode gets.
     */
    public static int getIconResId(final EnumExposureProgramMode enumExposureProgramMode) {
        // Cases are ordinals of EnumExposureProgramMode.
        switch (enumExposureProgramMode.ordinal()) {
            // Ordinals 0, 36 and 42 have no case of their own and land here, along with any
            // ordinal above 52.
            default: {
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_setting_unknown;
            }
            case 1: {
                return R.drawable.btn_mode_pasm_m;
            }
            case 2: {
                return R.drawable.btn_mode_pasm_p;
            }
            case 3: {
                return R.drawable.btn_mode_pasm_a;
            }
            case 4: {
                return R.drawable.btn_mode_pasm_s;
            }
            // Ordinals that return the generic setting icon after a notImplemented call, as do the
            // similar groups further down.
            case 5:
            case 6: {
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            }
            case 7: {
                return R.drawable.btn_mode_portrait;
            }
            case 8: {
                return R.drawable.btn_mode_auto;
            }
            case 9: {
                return R.drawable.btn_mode_auto_advance;
            }
            case 10:
            case 11: {
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            }
            case 12: {
                return R.drawable.btn_mode_sport;
            }
            case 13: {
                return R.drawable.btn_mode_evening;
            }
            case 14: {
                return R.drawable.btn_mode_night;
            }
            case 15: {
                return R.drawable.btn_mode_scene;
            }
            case 16: {
                return R.drawable.btn_mode_macro;
            }
            case 17: {
                return R.drawable.btn_mode_nighthand;
            }
            case 18: {
                return R.drawable.btn_mode_nightportrait;
            }
            case 19: {
                return R.drawable.btn_mode_shake;
            }
            case 20: {
                return R.drawable.btn_mode_pet;
            }
            case 21: {
                return R.drawable.btn_mode_gourmet;
            }
            case 22: {
                return R.drawable.btn_mode_fireworks;
            }
            case 23: {
                return R.drawable.btn_mode_highsensitivity;
            }
            case 24:
            case 25:
            case 26:
            case 27:
            case 28: {
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            }
            case 29: {
                return R.drawable.btn_mode_3dpano;
            }
            case 30: {
                return R.drawable.btn_mode_pano;
            }
            case 31: {
                return R.drawable.btn_mode_movie_p;
            }
            case 32: {
                return R.drawable.btn_mode_movie_a;
            }
            case 33: {
                return R.drawable.btn_mode_movie_s;
            }
            case 34: {
                return R.drawable.btn_mode_movie_m;
            }
            case 35: {
                return R.drawable.btn_mode_movie_auto;
            }
            case 37: {
                return R.drawable.btn_mode_sq_p;
            }
            case 38: {
                return R.drawable.btn_mode_sq_a;
            }
            case 39: {
                return R.drawable.btn_mode_sq_s;
            }
            case 40: {
                return R.drawable.btn_mode_sq_m;
            }
            case 41: {
                return R.drawable.btn_mode_sq_auto;
            }
            case 43:
            case 44: {
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            }
            case 45: {
                return R.drawable.btn_hfr_p;
            }
            case 46: {
                return R.drawable.btn_hfr_a;
            }
            case 47: {
                return R.drawable.btn_hfr_s;
            }
            case 48: {
                return R.drawable.btn_hfr_m;
            }
            case 49:
            case 50:
            case 51:
            case 52: {
                AdbAssert.notImplemented();
                return R.drawable.btn_setting_unknown;
            }
        }
    }

    /**
     * Failure path: it mirrors setValueCompletelySucceeded, so the in-progress state is cleared
     * the same way whatever the outcome.
     */
    @Override
    public final void moreThanOneSetValueFailed(final EnumDevicePropCode enumDevicePropCode) {
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }
        // Re-enables the icons before closing, undoing the disable done in onIconSelected or
        // onSliderSelected.
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only the event with ordinal 34 opens this dialog.
        if (enumEventRooter.ordinal() != 34) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        // show() runs before the flag is set, so the flag is true only after the dialog has been
        // built and registered. The method returns false on both paths.
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    /**
     * The icons are disabled and mIsSettingValue is set before the value is sent, so a second tap
     * or a state-change update() cannot rebuild mCandidates while this index is in use.
     */
    @Override
    public final void onIconSelected(final int index) {
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        this.mSettingProgressDialog.show();
        this.mIsSettingValue = true;
        final EnumDevicePropCode exposureProgramMode = EnumDevicePropCode.ExposureProgramMode;
        // The data type for encoding comes from the primary camera's property info, not from the
        // aggregate.
        final DevicePropInfoDataset devicePropInfoDataset = CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(exposureProgramMode);
        // With no property info the value cannot be encoded, so the failure handler is called
        // directly to undo the progress state.
        if (devicePropInfoDataset == null) {
            this.moreThanOneSetValueFailed(exposureProgramMode);
            return;
        }
        // index selects from mCandidates, and its mValue is encoded as bytes of the primary
        // camera's data type. This controller is passed to setValue, and its success and failure
        // handlers clear the progress state.
        this.mDevicePropertyAggregator.setValue(exposureProgramMode, this, zzkj.getBytes(devicePropInfoDataset.mDataType, ((EnumExposureProgramMode) this.mCandidates.get(index)).mValue), this);
    }

    @Override
    public final void onMoreThanOneStateChanged(final EnumDevicePropCode enumDevicePropCode) {
        // Only ExposureProgramMode changes refresh the dialog, and only while the activity is not
        // finishing.
        if (!this.mActivity.isFinishing() && enumDevicePropCode == EnumDevicePropCode.ExposureProgramMode) {
            this.update();
        }
    }

    /**
     * No value is sent here. The progress dialog and disabled state stay until a success or
     * failure callback clears them.
     */
    @Override
    public final void onSliderSelected(final int index) {
        // If the property cannot be set, the dialog is dismissed instead of entering the
        // in-progress state.
        if (!this.mDevicePropertyAggregator.canSetValue(EnumDevicePropCode.ExposureProgramMode)) {
            this.dismiss();
            return;
        }
        this.mSettingProgressDialog.show();
        this.mIsSettingValue = true;
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
    }

    @Override
    public final void setValueCompletelySucceeded(final EnumDevicePropCode enumDevicePropCode) {
        // On success, as on failure, the selection dialog is closed once the camera has accepted
        // the value.
        StringsKt__AppendableKt.trace$1();
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        // A new IconSelectionDialog is created on each call. update() must run after it exists
        // because update() casts and fills mSelectionDialog.
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_cmn_shooting_mode_title), this);
        this.update();
        this.mSelectionDialog.show();
        // The listener is added after the dialog is shown, so later ExposureProgramMode changes
        // reach onMoreThanOneStateChanged and refresh the icons.
        this.mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.ExposureProgramMode);
    }

    public final void update() {
        // Nothing is rebuilt after destruction, when the value cannot be set, or while a set is
        // pending. A pending set relies on mCandidates keeping its order.
        if (this.mDestroyed || !this.mDevicePropertyAggregator.canSetValue(EnumDevicePropCode.ExposureProgramMode) || this.mIsSettingValue) {
            return;
        }
        StringsKt__AppendableKt.trace();
        final ArrayList<Integer> list = new ArrayList<Integer>();
        // The mode list and the icon list are rebuilt side by side, so position i in each refers
        // to the same mode.
        this.mCandidates.clear();
        for (final Long candidate : this.mDevicePropertyAggregator.getAggregatedValueCandidate(EnumDevicePropCode.ExposureProgramMode)) {
            final EnumExposureProgramMode mode = EnumExposureProgramMode.valueOf(candidate.longValue());
            this.mCandidates.add(mode);
            list.add(getIconResId(mode));
        }
        // The currently selected mode is highlighted. A missing aggregated value becomes -1L and
        // is still passed through valueOf and getIconResId.
        Long currentValue = this.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.ExposureProgramMode);
        if (currentValue == null) {
            currentValue = -1L;
        }
        ((IconSelectionDialog)this.mSelectionDialog).updateView(list, getIconResId(EnumExposureProgramMode.valueOf(currentValue.intValue())));
    }
}
