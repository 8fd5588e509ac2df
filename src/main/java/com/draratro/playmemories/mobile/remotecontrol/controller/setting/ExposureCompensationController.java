/*
 * Shows the camera's exposure compensation value in two places at once, a settings-table cell and
 * a right-side panel, and opens mExposureCompensationSettingController when either is tapped while
 * the value can be set. bindView() looks up both view sets on create and after configuration
 * changes, then calls updateExposureCompensationDisplay(), which reads the value asynchronously
 * through a property callback. Event ordinal 0 starts such a read again, while event ordinal 25
 * delivers the value directly in eventData. After text is set, updateExposureCompensationText()
 * applies full or dimmed styling and attaches or removes the tap handler depending on whether the
 * property can be set.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensationController extends AbstractController {
    /**
     * Opened by a tap on either layout; it must be assigned before updateExposureCompensationText
     * attaches the listener.
     */
    public ExposureCompensationSettingController mExposureCompensationSettingController;
    public ImageView mImageView;
    /**
     * The right-side fields mirror the main table fields; each GUIUtil call below updates both
     * copies together.
     */
    public ImageView mImageViewForRightSideSetting;
    public LinearLayout mLayout;
    public LinearLayout mLayoutForRightSetting;
    public TextView mText;
    public TextView mTextForRightSideSetting;

    public ExposureCompensationController(final Activity activity, final EnumSet availableApis) {
        super(activity, availableApis);
    }

    /**
     * Looks up both view sets, applies the bundled SST-Roman font to both texts, then refreshes
     * the display.
     */
    public void bindView() {
        mLayout = (LinearLayout) mActivity.findViewById(R.id.setting_table_ev);
        mImageView = (ImageView) mActivity.findViewById(R.id.setting_table_ev_image);
        mText = (TextView) mActivity.findViewById(R.id.setting_table_ev_text);

        mLayoutForRightSetting = (LinearLayout) mActivity.findViewById(R.id.right_side_setting_ev);
        mImageViewForRightSideSetting = (ImageView) mActivity.findViewById(R.id.right_side_setting_ev_image);
        mTextForRightSideSetting = (TextView) mActivity.findViewById(R.id.right_side_setting_ev_text);
        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mText, mTextForRightSideSetting);

        updateExposureCompensationDisplay();
    }

    /**
     * Only the main table views are checked here; the right-side views are not part of this test.
     */
    public boolean isViewAvailable() {
        return mLayout != null && mText != null && mImageView != null;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object eventData) {
        // Nothing happens after destruction or before bindView finds the main views.
        if (!mDestroyed && isViewAvailable()) {
            StringsKt__AppendableKt.trace$1();
            switch (event.ordinal()) {
            // Event ordinal 0 starts a fresh asynchronous read of the value.
            case 0:
                updateExposureCompensationDisplay();
                break;
            // Event ordinal 25 carries an ExposureCompensation in eventData, so the text is set
            // directly without asking the camera.
            case 25:
                final ExposureCompensation ec = (ExposureCompensation) eventData;
                if (!mDestroyed && isViewAvailable()) {
                    // With no event source, an unreadable property or no event data, both layouts
                    // are hidden and their tap handlers removed.
                    if (this.mWebApiEvent == null || !EnumCameraProperty.ExposureCompensation.canGetValue() || ec == null) {
                        GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSetting);
                        GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSetting);
                    } else {
                        GUIUtil.setVisibility(View.VISIBLE, this.mLayout, this.mLayoutForRightSetting);
                        // The text is built from the current value together with its step index;
                        // the following call then sets opacity and tap handling.
                        GUIUtil.setText(ExposureCompensation.toString(ec.mCurrentExposureCompensation, ec.mStepIndexOfExposureCompensation), this.mText, this.mTextForRightSideSetting);
                        updateExposureCompensationText();
                    }
                    break;
                }

                break;

            default:
                AdbAssert.shouldNeverReachHere();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Views are looked up again because the activity may show different views after a
        // configuration change.
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (!mDestroyed && isViewAvailable()) {
            updateExposureCompensationDisplay();
        }
    }

    /**
     * Hides both layouts at once when the value cannot be read; otherwise asks the camera for it,
     * and the callback updates the views when the answer comes.
     */
    public void updateExposureCompensationDisplay() {
        if (mDestroyed) {
            return;
        }

        if (!isViewAvailable()) {
            return;
        }

        EnumCameraProperty.ExposureCompensation.canGetValue();
        StringsKt__AppendableKt.trace$1();
        if (this.mWebApiEvent == null || !EnumCameraProperty.ExposureCompensation.canGetValue()) {
            GUIUtil.setVisibility(View.INVISIBLE, this.mLayout, this.mLayoutForRightSetting);
            GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSetting);
        } else {
            final EnumCameraProperty property = EnumCameraProperty.ExposureCompensation;

            // Only the two get methods act in this callback; the set methods are left empty.
            property.getValue(new IPropertyKeyCallback() {
                @Override
                public final void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
                    // A failed read hides both layouts and removes their tap handlers.
                    GUIUtil.setVisibility(View.INVISIBLE, ExposureCompensationController.this.mLayout, ExposureCompensationController.this.mLayoutForRightSetting);
                    GUIUtil.setOnclickListener(null, ExposureCompensationController.this.mLayout, ExposureCompensationController.this.mLayoutForRightSetting);
                }

                @Override
                public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue mainValue, final IPropertyValue[] candidates) {
                    // A null value leaves visibility and text unchanged, but opacity and tap
                    // handling are still refreshed below.
                    if (mainValue != null) {
                        GUIUtil.setVisibility(View.VISIBLE, ExposureCompensationController.this.mLayout, ExposureCompensationController.this.mLayoutForRightSetting);
                        GUIUtil.setText(mainValue.toString(), ExposureCompensationController.this.mText, ExposureCompensationController.this.mTextForRightSideSetting);
                    }
                    updateExposureCompensationText();
                }

                @Override
                public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
                }

                @Override
                public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue mainValue) {
                }
            });
        }
    }

    /**
     * Applies enabled or dimmed styling to both view sets according to canSetValue; visibility is
     * not changed here.
     */
    public void updateExposureCompensationText() {
        if (mDestroyed) {
            return;
        }

        if (!isViewAvailable()) {
            return;
        }

        if (EnumCameraProperty.ExposureCompensation.canSetValue()) {
            GUIUtil.setAlpha(1.0f, this.mText, this.mTextForRightSideSetting);
            GUIUtil.setImageAlpha(255, this.mImageView, this.mImageViewForRightSideSetting);
            // Both layouts share one listener that opens the setting dialog.
            GUIUtil.setOnclickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    ExposureCompensationController.this.mExposureCompensationSettingController.show();
                }
            }, this.mLayout, this.mLayoutForRightSetting);
        } else {
            // Dimmed state: text alpha 0.3f and image alpha 76, since 0.3 × 255 ≈ 76, so text and
            // icon fade by the same amount.
            GUIUtil.setAlpha(0.3f, this.mText, this.mTextForRightSideSetting);
            GUIUtil.setImageAlpha(76, this.mImageView, this.mImageViewForRightSideSetting);
            GUIUtil.setOnclickListener(null, this.mLayout, this.mLayoutForRightSetting);
        }
    }
}
