/*
 * Keeps the F-number readout on the remote-control screen up to date and decides what a tap on it
 * opens. There are two copies of the readout, one in the setting table and one in the right-side
 * setting area, and every visibility, text, alpha and click-listener change here goes to both.
 * bindView() looks the views up, and updateFNumberDisplay() reads the value from the camera
 * asynchronously and shows or hides the readout. updateFNumberText() then chooses the
 * program-shift dialog, the F-number dialog or a dimmed readout with no tap action. Camera events
 * in notifyEvent() and setupSucceeded() trigger these refreshes.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

public final class FNumberController extends AbstractController
{
    /**
     * Dialog opened by a tap when F-number is settable and program shift can't execute; it is used
     * only inside the click listener.
     */
    public FNumberSettingController mFNumberSettingController;
    public LinearLayout mLayout;
    public LinearLayout mLayoutForRightSideSetting;
    /**
     * Dialog opened by a tap when program shift can execute, which takes priority over setting the
     * F-number.
     */
    public ProgramShiftSettingController mProgramShiftSettingController;
    public TextView mText;
    public TextView mTextForRightSideSetting;
    public TextView mUnit;
    public TextView mUnitForRightSideSetting;

    public FNumberController(final Activity activity, final EnumSet enumCameraGroupSet) {
        super(activity, enumCameraGroupSet);
    }

    /**
     * Looks every view up again by id and applies the asset font to text and unit. It then
     * refreshes the display so the newly bound views show the current value.
     */
    public final void bindView() {
        mLayout = (LinearLayout)mActivity.findViewById(R.id.setting_table_f_number);
        mText = (TextView)mActivity.findViewById(R.id.setting_table_f_number_text);
        mUnit = (TextView)mActivity.findViewById(R.id.setting_table_f_number_unit);
        mLayoutForRightSideSetting = (LinearLayout)mActivity.findViewById(R.id.right_side_setting_f_number);
        mTextForRightSideSetting = (TextView)mActivity.findViewById(R.id.right_side_setting_f_number_text);
        mUnitForRightSideSetting = (TextView)mActivity.findViewById(R.id.right_side_setting_f_number_unit);
        // The typeface is created from the asset file again on each call.
        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mText, mTextForRightSideSetting);
        GUIUtil.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"), mUnit, mUnitForRightSideSetting);
        this.updateFNumberDisplay();
    }

    public final void updateFNumberDisplay() {
        // mText stays null until bindView() runs, so calls made before binding do nothing.
        if (mDestroyed || mText == null) {
            return;
        }
        // When mWebApiEvent is null, or the camera reports F-number as unreadable, no request is
        // sent.
        if (mWebApiEvent == null || !EnumCameraProperty.FNumber.canGetValue()) {
            // INVISIBLE keeps the layout space. The listener is removed so a hidden view can't open
            // a dialog.
            GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSideSetting);
            GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
            return;
        }
        // The value comes back through a callback, so the readout changes only after this method
        // has returned.
        EnumCameraProperty.FNumber.getValue(new IPropertyKeyCallback() {
            @Override
            public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
                // A failed read hides the readout the same way as the unreadable case above.
                GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSideSetting);
                GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
            }

            @Override
            public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] array) {
                // A null value keeps the previous text and visibility, but updateFNumberText()
                // still runs to refresh the listener and alpha.
                if (propertyValue != null) {
                    GUIUtil.setVisibility(View.VISIBLE, mLayout, mLayoutForRightSideSetting);
                    GUIUtil.setText(propertyValue.toString(), mText, mTextForRightSideSetting);
                }
                FNumberController.this.updateFNumberText();
            }

            // Only getValue is requested with this callback, so the set callbacks have nothing to
            // do.
            @Override
            public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
            }

            @Override
            public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
            }
        });
    }

    /**
     * Chooses the tap action and opacity in priority order. For example, if program shift can
     * execute and F-number is also settable, the first branch returns early and a tap opens the
     * program-shift dialog. If neither holds, the readout drops to 30% opacity and has no
     * listener.
     */
    public final void updateFNumberText() {
        if (mDestroyed || mText == null) {
            return;
        }
        if (EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            GUIUtil.setOnclickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    mProgramShiftSettingController.show();
                }
            }, mLayout, mLayoutForRightSideSetting);
            GUIUtil.setAlpha(1.0f, mText, mTextForRightSideSetting);
            GUIUtil.setAlpha(1.0f, mUnit, mUnitForRightSideSetting);
            return;
        }
        if (EnumCameraProperty.FNumber.canSetValue()) {
            GUIUtil.setOnclickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    mFNumberSettingController.show();
                }
            }, mLayout, mLayoutForRightSideSetting);
            GUIUtil.setAlpha(1.0f, mText, mTextForRightSideSetting);
            GUIUtil.setAlpha(1.0f, mUnit, mUnitForRightSideSetting);
            return;
        }
        GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
        GUIUtil.setAlpha(0.3f, mText, mTextForRightSideSetting);
        GUIUtil.setAlpha(0.3f, mUnit, mUnitForRightSideSetting);
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        // Ignored after destroy or before the views are bound.
        if (mDestroyed || mText == null) {
            return;
        }
        // Cases are EnumWebApiEvent ordinals; 27 carries the new F-number.
        switch (enumWebApiEvent.ordinal()) {
            case 0:
                // Ordinal 0 re-reads the value from the camera.
                this.updateFNumberDisplay();
                break;
            case 27:
                // Ordinal 27 carries the value itself, so this path sends no request to the
                // camera.
                final FNumber fnumber = (FNumber)value;
                if (mDestroyed) {
                    return;
                }
                if (mText == null) {
                    return;
                }
                // The labelled block chooses between showing and hiding. break display jumps to
                // the hide steps below, while the plain break at the end of the block leaves the
                // whole switch and skips them.
                display: {
                    if (mWebApiEvent == null || !EnumCameraProperty.FNumber.canGetValue() || fnumber == null) {
                        break display;
                    }
                    GUIUtil.setVisibility(View.VISIBLE, mLayout, mLayoutForRightSideSetting);
                    // The text comes straight from the event's current F-number string.
                    GUIUtil.setText(fnumber.mCurrentFNumber.mString, mText, mTextForRightSideSetting);
                    this.updateFNumberText();
                    break;
                }
                GUIUtil.setVisibility(View.INVISIBLE, mLayout, mLayoutForRightSideSetting);
                GUIUtil.setOnclickListener(null, mLayout, mLayoutForRightSideSetting);
                break;
            default:
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        // Binds again after a configuration change so the fields refer to the views the activity
        // now holds.
        super.onConfigurationChanged(configuration);
        this.bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Binding runs after the base class's onCreate().
        this.bindView();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (mDestroyed || mText == null) {
            return;
        }
        // Refreshes once camera setup succeeds, so the readout reflects the newly set-up camera.
        this.updateFNumberDisplay();
    }
}
