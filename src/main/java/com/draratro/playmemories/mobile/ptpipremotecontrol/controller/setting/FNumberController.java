/*
 * Keeps the F-number readout in two places, the setting table and the right-side setting panel, in
 * step with the camera. bindView() looks up both sets of views on create and after each
 * configuration change, then redraws. The property-change and PTP-initialized callbacks post the
 * same redraw to the UI thread. updateFNumberDisplay() uses the F-number, iris-mode and
 * program-shift capabilities to decide whether the readout is shown, whether the auto icon
 * appears, which click listener opens which setting dialog, and whether the text is dimmed. Each
 * update is applied to both view sets together.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView$5$$ExternalSyntheticOutline0;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumIrisModeSetting;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.LinkedHashMap;

public final class FNumberController extends AbstractController {
    public ImageView mAutoIcon;
    public ImageView mAutoIconForRightSideSetting;
    /**
     * Dialog opened by both F-number click listeners.
     */
    public FNumberSettingController mFNumberSettingController;
    public LinearLayout mLayout;
    public RelativeLayout mLayoutForRightSideSetting;
    /**
     * Dialog opened by ProgramShiftClickListener.
     */
    public ProgramShiftSettingController mProgramShiftSettingController;
    /**
     * Main-table text view; it stays null until bindView runs, and the callbacks use that null to
     * skip redraws.
     */
    public TextView mText;
    public TextView mTextForRightSideSetting;
    public TextView mUnit;
    public TextView mUnitForRightSideSetting;

    public FNumberController(Activity activity, BaseCamera baseCamera, EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumCameraGroup);
    }

    /**
     * Re-finds every view so the fields point at the views currently in the activity, then redraws
     * so those views show current values.
     */
    public final void bindView() {
        Activity activity = this.mActivity;
        this.mLayout = (LinearLayout) activity.findViewById(R.id.setting_table_f_number);
        this.mText = (TextView) activity.findViewById(R.id.setting_table_f_number_text);
        this.mUnit = (TextView) activity.findViewById(R.id.setting_table_f_number_unit);
        this.mAutoIcon = (ImageView) activity.findViewById(R.id.f_mode_f_number_auto_icon);
        this.mLayoutForRightSideSetting = (RelativeLayout) activity.findViewById(R.id.right_side_setting_f_number);
        this.mTextForRightSideSetting = (TextView) activity.findViewById(R.id.right_side_setting_f_number_text);
        this.mUnitForRightSideSetting = (TextView) activity.findViewById(R.id.right_side_setting_f_number_unit);
        this.mAutoIconForRightSideSetting = (ImageView) activity.findViewById(R.id.right_side_f_mode_f_number_auto_icon);
        // Loads the font from assets for the text and unit views of both panels; each call creates
        // a new Typeface.
        GUIUtil.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/SST-Roman.otf"), this.mText, this.mTextForRightSideSetting);
        GUIUtil.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/SST-Roman.otf"), this.mUnit, this.mUnitForRightSideSetting);
        updateFNumberDisplay();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        bindView();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public void onCreate() {
        super.onCreate();
        bindView();
    }

    @Override
    public void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // Waits until no other thread holds this controller's lock.
        synchronized (this) {
        }
        // Skips the redraw when the controller is destroyed or when bindView has not yet assigned
        // mText.
        if (!this.mDestroyed && this.mText != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FNumberController.this.updateFNumberDisplay();
                }
            });
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        if (!this.mDestroyed && this.mText != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FNumberController.this.updateFNumberDisplay();
                }
            });
        }
    }

    /**
     * Redraws both panels from the current datasets. It runs on the UI thread, either directly
     * from bindView or posted by the callbacks.
     */
    public final void updateFNumberDisplay() {
        if (!this.mDestroyed && this.mText != null) {
            if (!canGet(EnumDevicePropCode.FNumber)) {
                // The layout keeps its space while the auto icon collapses.
                GUIUtil.setVisibility(View.GONE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
                GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                return;
            }
            // The auto icon appears only when F mode is active, IrisModeSetting is readable and
            // its current value has ordinal 1; every other case collapses it.
            if (!isFModeActivated() || !canGet(EnumDevicePropCode.IrisModeSetting)) {
                GUIUtil.setVisibility(View.GONE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
            } else {
                EnumIrisModeSetting valueOf = EnumIrisModeSetting.valueOf((int) getDevicePropInfoDataset(EnumDevicePropCode.IrisModeSetting).mCurrentValue);
                if (valueOf.ordinal() != 1) {
                    GUIUtil.setVisibility(View.GONE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
                } else {
                    GUIUtil.setVisibility(View.VISIBLE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
                }
            }
            // The F-number's raw value is converted to an internal code. Codes 1 and 53 hide the
            // readout in the same way as an unreadable F-number.
            int enumValue = RecyclerView$5$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(EnumDevicePropCode.FNumber).mCurrentValue);
            if (enumValue != 1 && enumValue != 53) {
                GUIUtil.setVisibility(View.VISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                GUIUtil.setText(RecyclerView$5$$ExternalSyntheticOutline0.getMString(enumValue), this.mText, this.mTextForRightSideSetting);
                if (this.mDestroyed || this.mText == null) {
                    return;
                }
                // Listener priority is program shift first, then a writable F-number, then the
                // F-mode iris route. If none applies, the readout stays visible but is dimmed to
                // 0.3 alpha and cannot be tapped.
                if (!canExecuteProgramShift()) {
                    if (canSet(EnumDevicePropCode.FNumber)) {
                        GUIUtil.setOnclickListener(new FNumberSettingClickListener(this), this.mLayout, this.mLayoutForRightSideSetting);
                        GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
                        GUIUtil.setAlpha(1.0f, this.mUnit, this.mUnitForRightSideSetting);
                        return;
                    } else if (isFModeActivated() && canSet(EnumDevicePropCode.IrisModeSetting) && canGet(EnumDevicePropCode.FNumber)) {
                        GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
                        GUIUtil.setAlpha(1.0f, this.mUnit, this.mUnitForRightSideSetting);
                        GUIUtil.setOnclickListener(new FNumberSettingSecondClickListener(this), this.mLayout, this.mLayoutForRightSideSetting);
                        return;
                    } else {
                        GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                        GUIUtil.setAlpha(0.3f, this.mText, this.mTextForRightSideSetting);
                        GUIUtil.setAlpha(0.3f, this.mUnit, this.mUnitForRightSideSetting);
                        return;
                    }
                }
                // Program shift takes precedence even when the F-number is writable.
                GUIUtil.setOnclickListener(new ProgramShiftClickListener(this), this.mLayout, this.mLayoutForRightSideSetting);
                GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
                GUIUtil.setAlpha(1.0f, this.mUnit, this.mUnitForRightSideSetting);
                return;
            }
            // Same hidden state as the unreadable-F-number branch at the top.
            GUIUtil.setVisibility(View.GONE, this.mAutoIcon, this.mAutoIconForRightSideSetting);
            GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
            GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
        }
    }
}
