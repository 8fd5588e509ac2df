/*
 * Shows the camera's shutter speed in two places at once, a settings-table cell and a right-side
 * setting panel, and sends taps to one of two setting dialogs. bindView looks up both sets of
 * views, applies the font and calls updateShutterSpeedDisplay(), which asks the camera for the
 * value when the property is readable. The reply in getValueSucceeded, or a ShutterSpeed event
 * carrying the value, goes to the String overload. That overload moves a leading "1/" into its own
 * text view and then wires the click: to the program-shift dialog when program shift can run, else
 * to the shutter-speed dialog when the value can be set, else nowhere, with the display dimmed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ShutterSpeedController extends AbstractController {
    /**
     * Opened on tap when program shift can be executed; it takes priority over the shutter-speed
     * dialog.
     */
    public ProgramShiftSettingController mProgramShiftSettingController;

    /**
     * Opened on tap when program shift cannot run but the shutter speed can be set.
     */
    public ShutterSpeedSettingController mShutterSpeedSettingController;

    public LinearLayout mLayout;

    public TextView mMainText;

    public TextView mPrefixText;

    /**
     * The right-side layout and its two texts mirror the table cell; each GUIUtil call here
     * updates both sets together.
     */
    public LinearLayout mLayoutForRightSideSetting;

    public TextView mMainTextForRightSideSetting;

    public TextView mPrefixTextForRightSideSetting;

    public ShutterSpeedController(final Activity activity, final EnumSet option) {
        super(activity, option);
    }

    /**
     * Runs from onCreate and again after a configuration change, so every field refers to the
     * views in the current layout; it ends by refreshing the value from the camera.
     */
    public void bindView() {
        final Activity activity = this.mActivity;

        this.mLayout = (LinearLayout) activity.findViewById(R.id.setting_table_shutter_speed);
        this.mPrefixText = (TextView) activity.findViewById(R.id.setting_table_shutter_speed_prefix_text);
        this.mMainText = (TextView) activity.findViewById(R.id.setting_table_shutter_speed_main_text);

        this.mLayoutForRightSideSetting = (LinearLayout) activity.findViewById(R.id.right_side_setting_shutter_speed);
        this.mPrefixTextForRightSideSetting = (TextView) activity.findViewById(R.id.right_side_setting_shutter_speed_prefix_text);
        this.mMainTextForRightSideSetting = (TextView) activity.findViewById(R.id.right_side_setting_shutter_speed_main_text);

        // The prefix and main texts of both locations get a typeface loaded from the app's assets.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/SST-Roman.otf");
        GUIUtil.setTypeface(tf, this.mPrefixText, this.mPrefixTextForRightSideSetting);
        tf = Typeface.createFromAsset(activity.getAssets(), "fonts/SST-Roman.otf");
        GUIUtil.setTypeface(tf, this.mMainText, this.mMainTextForRightSideSetting);

        this.updateShutterSpeedDisplay();
    }

    @Override // AbstractController
    public void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        // A failed read hides both locations and removes their click handlers, so no dialog can
        // open for an unknown value.
        GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
        GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
    }

    @Override // AbstractController
    public void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue cur, final IPropertyValue[] allowable) {
        // A null value leaves the display unchanged.
        if (cur != null) {
            GUIUtil.setVisibility(View.VISIBLE, this.mLayout, this.mLayoutForRightSideSetting);

            this.updateShutterSpeedDisplay(cur.toString());
        }
    }

    /**
     * Checks only the table-cell views; the right-side views are not part of this test.
     */
    public boolean isViewAvailable() {
        return (this.mLayout != null) && (this.mMainText != null) && (this.mPrefixText != null);
    }

    @Override // AbstractController
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        if (!this.mDestroyed && this.isViewAvailable()) {
            switch (event) {
                case AvailableApiList:
                    this.updateShutterSpeedDisplay();
                    break;
                case ShutterSpeed:
                    // The payload already holds the new value as text, so it is drawn without
                    // another camera request.
                    final ShutterSpeed param = (ShutterSpeed) object;
                    if (!this.mDestroyed && this.isViewAvailable()) {
                        // Readability is checked again because the property may no longer be
                        // readable; in that case both locations are hidden and made unclickable.
                        if ((this.mWebApiEvent != null) && EnumCameraProperty.ShutterSpeed.canGetValue()) {
                            GUIUtil.setVisibility(View.VISIBLE, this.mLayout, this.mLayoutForRightSideSetting);

                            this.updateShutterSpeedDisplay(param.mCurrentShutterSpeed.mString);
                        } else {
                            GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                            GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                        }
                    }
                    break;
                default:
                    AdbAssert.shouldNeverReachHere();
                    break;
            }
        }
    }

    @Override // AbstractController
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        StringsKt__AppendableKt.trace();

        this.bindView();
    }

    @Override // AbstractController
    public void onCreate() {
        super.onCreate();

        StringsKt__AppendableKt.trace();

        this.bindView();
    }

    @Override // AbstractController
    public void setupSucceeded(final Camera camera) {
        // After camera setup the display is refreshed from the camera.
        if (!this.mDestroyed && this.isViewAvailable()) {
            this.updateShutterSpeedDisplay();
        }
    }

    public void updateShutterSpeedDisplay() {
        if (!this.mDestroyed && this.isViewAvailable()) {
            // A readable value is requested asynchronously and drawn in getValueSucceeded;
            // otherwise both locations are hidden and lose their click handlers.
            if ((this.mWebApiEvent != null) && EnumCameraProperty.ShutterSpeed.canGetValue()) {
                EnumCameraProperty.ShutterSpeed.getValue(this);
            } else {
                GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
            }
        }
    }

    public void updateShutterSpeedDisplay(final String shutterSpeedText) {
        if (!this.mDestroyed && this.isViewAvailable()) {
            // Null or empty text hides both locations and drops their click handlers.
            if (TextUtils.isEmpty(shutterSpeedText) || (shutterSpeedText == null)) {
                GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSideSetting);
                GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
            } else {
                // Fractional speeds are split so "1/" has its own text view: "1/250" shows prefix
                // "1/" and main text "250". Other text such as "2.5" hides and clears the prefix
                // and puts the whole string in the main text.
                if (shutterSpeedText.startsWith("1/")) {
                    GUIUtil.setVisibility(View.VISIBLE, this.mPrefixText, this.mPrefixTextForRightSideSetting);
                    GUIUtil.setText("1/", this.mPrefixText, this.mPrefixTextForRightSideSetting);
                    GUIUtil.setText(shutterSpeedText.replace("1/", ""), this.mMainText, this.mMainTextForRightSideSetting);
                } else {
                    GUIUtil.setVisibility(View.INVISIBLE, this.mPrefixText, this.mPrefixTextForRightSideSetting);
                    GUIUtil.setText("", this.mPrefixText, this.mPrefixTextForRightSideSetting);
                    GUIUtil.setText(shutterSpeedText, this.mMainText, this.mMainTextForRightSideSetting);
                }

                // A tap's target is chosen in order: program shift first, then the shutter-speed
                // setting, else no handler. Alpha 1 marks an active display; 0.3 dims a value that
                // is shown but cannot be changed.
                if (!this.mDestroyed && this.isViewAvailable()) {
                    if (EnumCameraOneShotOperation.ProgramShift.canExecute()) {
                        GUIUtil.setOnclickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(final View v) {
                                ShutterSpeedController.this.mProgramShiftSettingController.show();
                            }
                        }, this.mLayout, this.mLayoutForRightSideSetting);
                        GUIUtil.setAlpha(1f, this.mMainText, this.mMainTextForRightSideSetting);
                        GUIUtil.setAlpha(1f, this.mPrefixText, this.mPrefixTextForRightSideSetting);
                    } else if (EnumCameraProperty.ShutterSpeed.canSetValue()) {
                        GUIUtil.setOnclickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(final View v) {
                                ShutterSpeedController.this.mShutterSpeedSettingController.show();
                            }
                        }, this.mLayout, this.mLayoutForRightSideSetting);
                        GUIUtil.setAlpha(1f, this.mMainText, this.mMainTextForRightSideSetting);
                        GUIUtil.setAlpha(1f, this.mPrefixText, this.mPrefixTextForRightSideSetting);
                    } else {
                        GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSideSetting);
                        GUIUtil.setAlpha(0.3f, this.mMainText, this.mMainTextForRightSideSetting);
                        GUIUtil.setAlpha(0.3f, this.mPrefixText, this.mPrefixTextForRightSideSetting);
                    }
                }
            }
        }
    }
}
