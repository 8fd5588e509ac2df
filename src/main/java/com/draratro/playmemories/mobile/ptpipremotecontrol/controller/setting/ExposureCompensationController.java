/*
 * Shows the camera's exposure compensation value as text in two places, a settings-table cell and
 * a right-side setting, and opens mExposureCompensationSettingController when either one is
 * tapped. bindView looks up both sets of views, applies the font and draws once; it runs on create
 * and after each configuration change. Property changes and PTP initialization post
 * updateExposureCompensationDisplay to the UI thread. That method hides both layouts when the
 * property is unsupported or unreadable, and dims them and drops the click handler when the value
 * cannot be set.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.LinkedHashMap;

public final class ExposureCompensationController extends AbstractController {
    /**
     * The click listener on the layouts opens this controller. It is not assigned here, so it must
     * be set before the value becomes settable.
     */
    public ExposureCompensationSettingController mExposureCompensationSettingController;
    /**
     * Each settings-table view has a right-side counterpart, and GUIUtil calls update both views
     * of a pair together.
     */
    public LinearLayout mLayout;
    public LinearLayout mLayoutForRightSetting;
    public ImageView mImageView;
    public ImageView mImageViewForRightSideSetting;
    public TextView mText;
    public TextView mTextForRightSideSetting;

    public ExposureCompensationController(final Activity activity, final BaseCamera camera, final EnumCameraGroup enumCameraGroup) {
        super(activity, camera, enumCameraGroup);
    }

    public final void bindView() {
        mLayout = (LinearLayout)mActivity.findViewById(R.id.setting_table_ev);
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_ev_image);
        mText = (TextView)mActivity.findViewById(R.id.setting_table_ev_text);
        mLayoutForRightSetting = (LinearLayout)mActivity.findViewById(R.id.right_side_setting_ev);
        mImageViewForRightSideSetting = (ImageView)mActivity.findViewById(R.id.right_side_setting_ev_image);
        mTextForRightSideSetting = (TextView)mActivity.findViewById(R.id.right_side_setting_ev_text);

        // The same asset typeface is applied to both text views on every bind.
        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mText, mTextForRightSideSetting);

        updateExposureCompensationDisplay();
    }

    /**
     * True when the three settings-table views were found. The right-side views are not part of
     * this check.
     */
    public final boolean isViewAvailable() {
        return ((mLayout != null) && (mText != null) && (mImageView != null));
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rebinds after the configuration change and redraws from the current property data.
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView();
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onDevicePropertyChanged(linkedHashMap);
        // The redraw is posted to the UI thread. It is skipped once the controller is destroyed or
        // before the table views are bound.
        if ((!mDestroyed) && isViewAvailable()) {
            ThreadUtil.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            updateExposureCompensationDisplay();
                        }
                    });
        }
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        if ((!mDestroyed) && isViewAvailable()) {
            ThreadUtil.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            updateExposureCompensationDisplay();
                        }
                    });
        }
    }

    /**
     * Uses the same three-way rule as the icon controllers. A property that is not supported or
     * not readable is hidden. A value that can only be read shows text at 0.3 alpha and the image
     * at 76 of 255, with no click action. A settable value shows at full opacity and is clickable.
     */
    public final void updateExposureCompensationDisplay() {
        if ((mDestroyed) || !isViewAvailable()) {
            return;
        }
        final EnumDevicePropCode EXPOSURE_BIAS_COMPENSATION = EnumDevicePropCode.ExposureBiasCompensation;
        if (isSupported(EXPOSURE_BIAS_COMPENSATION) && canGet(EXPOSURE_BIAS_COMPENSATION)) {
            final EnumExposureBiasCompensation enumExposureBiasCompensation = EnumExposureBiasCompensation.Companion.valueOf( (int) getDevicePropInfoDataset(EXPOSURE_BIAS_COMPENSATION).mCurrentValue);
            if (enumExposureBiasCompensation == new EnumExposureBiasCompensation((0xFFFF), "Undefined")) {
                GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSetting);
                GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSetting);
            } else {
                GUIUtil.setVisibility(View.VISIBLE, mLayout, mLayoutForRightSetting);

                GUIUtil.setText(enumExposureBiasCompensation.string, mText, mTextForRightSideSetting);
                if ((mDestroyed) || !isViewAvailable()) {
                    return;
                }
                if (isSupported(EXPOSURE_BIAS_COMPENSATION) && canSet(EXPOSURE_BIAS_COMPENSATION)) {
                    GUIUtil.setAlpha(1.0f, mText, mTextForRightSideSetting);
                    GUIUtil.setImageAlpha(255, mImageView, mImageViewForRightSideSetting);
                    // The listener goes on the layouts, not the image, so the whole cell responds
                    // to a tap.
                    GUIUtil.setOnclickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mExposureCompensationSettingController.show();
                                }
                            },
                            mLayout,
                            mLayoutForRightSetting);
                } else {
                    GUIUtil.setAlpha(0.3f, mText, mTextForRightSideSetting);
                    GUIUtil.setImageAlpha(76, mImageView, mImageViewForRightSideSetting);
                    GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSetting);
                }
            }
        } else {
            // When the property is unsupported or unreadable, both layouts are hidden and lose
            // their click handler, so no listener from an earlier state remains.
            GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSetting);
            GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSetting);
        }
    }
}
