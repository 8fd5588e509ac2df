/*
 * Shows the camera's ISO speed rate as text in two mirrored spots, the settings table and a
 * right-side panel, and opens the ISO setting dialog on tap when the value is settable. bindView
 * looks up both sets of views, applies the font and calls updateIsoSpeedRateDisplay, which reads
 * the property asynchronously and writes its text into both spots. updateIsoSpeedRateText then
 * sets clickability and opacity and, on phones, shrinks the text to fit. Events either repeat the
 * fetch or supply a new ISO value directly. When the property can't be read, both layouts are
 * hidden and their click listeners removed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class IsoSpeedRateController extends AbstractController {
    public LinearLayout mLayout;
    public LinearLayout mLayoutForRightSideSetting;
    public TextView mText;
    public TextView mTextForRightSideSetting;
    public TextView mUnit;
    public TextView mUnitForRightSideSetting;
    /**
     * Opened on tap, so it must be set before either layout can be clicked.
     */
    public IsoSpeedRateSettingController mIsoSpeedRateSettingController;

    public IsoSpeedRateController(Activity activity, EnumSet set) {
        super(activity, set);
    }

    public final void bindView() {
        // Called from onCreate and onConfigurationChanged so the view fields always point at the
        // current layout.
        mLayout = (LinearLayout)mActivity.findViewById(R.id.setting_table_iso);
        mUnit = (TextView)mActivity.findViewById(R.id.setting_table_iso_unit);
        mText = (TextView)mActivity.findViewById(R.id.setting_table_iso_text);
        mLayoutForRightSideSetting = (LinearLayout)mActivity.findViewById(R.id.right_side_setting_iso);
        mUnitForRightSideSetting = (TextView)mActivity.findViewById(R.id.right_side_setting_iso_unit);
        mTextForRightSideSetting = (TextView)mActivity.findViewById(R.id.right_side_setting_iso_text);
        // Unit and value text in both spots share the font loaded from the asset.
        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mUnit, mUnitForRightSideSetting);
        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mText, mTextForRightSideSetting);
        updateIsoSpeedRateDisplay();
    }

    public final boolean isViewAvailable() {
        // Only the settings-table layout and text are required; the right-side views may be
        // absent.
        return mLayout != null && mText != null;
    }

    public final void updateIsoSpeedRateDisplay() {
        if (mDestroyed || !isViewAvailable()) {
            return;
        }

        // A missing event source or an unreadable property hides both spots and drops their click
        // listeners.
        if (mWebApiEvent == null || !EnumCameraProperty.IsoSpeedRate.canGetValue()) {
            GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSideSetting);
            GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
            return;
        }

        EnumCameraProperty.IsoSpeedRate.getValue(new IPropertyKeyCallback() {
            @Override
            public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidates) {
                // A null value keeps the previous text and visibility, but clickability and sizing
                // are still refreshed below.
                if(value != null) {
                    GUIUtil.setVisibility(View.VISIBLE, mLayout, mLayoutForRightSideSetting);
                    GUIUtil.setText(value.toString(), mText, mTextForRightSideSetting);
                }
                updateIsoSpeedRateText();
            }

            @Override
            public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode result) {
                GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSideSetting);
                GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
            }

            // Left empty because this callback only serves a read.
            @Override
            public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue newValue) {
            }

            @Override
            public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode result) {
            }
        });
    }

    public final void updateIsoSpeedRateText() {
        if (mDestroyed || !isViewAvailable()) {
            return;
        }
        // Settable values make both layouts open the setting dialog at full opacity; otherwise
        // they are not clickable and drawn at 30% opacity.
        if (EnumCameraProperty.IsoSpeedRate.canSetValue()) {
            GUIUtil.setOnclickListener(new android.view.View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    mIsoSpeedRateSettingController.show();
                }
            }, mLayout, mLayoutForRightSideSetting);
            GUIUtil.setAlpha(1.0F, mText, mTextForRightSideSetting);
            GUIUtil.setAlpha(1.0F, mUnit, mUnitForRightSideSetting);
        } else {
            GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
            GUIUtil.setAlpha(0.3F, mText, mTextForRightSideSetting);
            GUIUtil.setAlpha(0.3F, mUnit, mUnitForRightSideSetting);
        }
        if (QrUtil.isPhone()) {
            // The dummy text view is given the same font; its lookup is not null-checked, so the
            // phone layout must contain it.
            TextView textview = (TextView)mActivity.findViewById(R.id.setting_table_iso_text_dummy);
            textview.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"));
            Size size = GUIUtil.getDisplaySize(mActivity);
            String text = mText.getText().toString();
            if (GUIUtil.isPortrait()) {
                // In portrait the text starts at 34dp and must fit in the screen width minus 255dp.
                // For example, a 1080px-wide screen at 3x density leaves 1080 - 765 = 315px.
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GUIUtil.shrinkTextSize(text, QrUtil.dpToPixel(34), size.getWidth() - QrUtil.dpToPixel(255), Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf")));
            } else {
                // In landscape the right-side text starts at 20dp and must fit in 48dp, so at 3x
                // density it shrinks to fit 144px.
                if (QrUtil.isPhone() && mTextForRightSideSetting != null) {
                    String rightSideText = mTextForRightSideSetting.getText().toString();
                    mTextForRightSideSetting.setTextSize(TypedValue.COMPLEX_UNIT_PX, GUIUtil.shrinkTextSize(rightSideText, QrUtil.dpToPixel(20), QrUtil.dpToPixel(48), Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf")));
                }
                // The main text starts at 48dp and gets the screen width minus 445dp; a
                // 1920px-wide landscape screen at 3x density leaves 1920 - 1335 = 585px.
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GUIUtil.shrinkTextSize(text, QrUtil.dpToPixel(48), size.getWidth() - QrUtil.dpToPixel(445), Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf")));
            }
        }
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object newValue) {
        if (mDestroyed || !isViewAvailable()) {
            return;
        }

        // Ordinal 0 repeats the full fetch, ordinal 29 carries an IsoSpeedRate payload, and any
        // other event reaches the assertion.
        int i = eventType.ordinal();
    switch (i) {
    case 0: // '\0'
        updateIsoSpeedRateDisplay();
        return;

    case 29: // '\035'
        IsoSpeedRate isofd = (IsoSpeedRate) newValue;
        if (mDestroyed || !isViewAvailable())
        {
            return;
        }
        // A null payload is treated like an unreadable property and hides both spots.
        if (mWebApiEvent == null || !EnumCameraProperty.IsoSpeedRate.canGetValue() || isofd == null)
        {
            GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSideSetting);
            GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
            return;
        }
        GUIUtil.setVisibility(View.VISIBLE, mLayout, mLayoutForRightSideSetting);
        // The text comes from the payload's current rate string, with no camera request.
        GUIUtil.setText(isofd.mCurrentIsoSpeedRate.mString, mText, mTextForRightSideSetting);
        // Must follow setText because the phone sizing measures the text now in the views.
        updateIsoSpeedRateText();
        return;
    }
        AdbAssert.shouldNeverReachHere();
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        bindView();
    }

    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        bindView();
    }

    public final void setupSucceeded(Camera camera) {
        if (mDestroyed || !isViewAvailable()) {
            return;
        }
        // Once the camera is set up, the first value is fetched.
        updateIsoSpeedRateDisplay();
    }
}
