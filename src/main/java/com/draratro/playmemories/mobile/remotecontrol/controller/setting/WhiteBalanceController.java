/*
 * Shows the camera's current white balance mode as an icon in one cell of the remote-control
 * settings table, and opens the white balance setting dialog when that icon is tapped. The cell is
 * looked up in onCreate and again after a configuration change. Each lookup, a successful camera
 * setup, or an AvailableApiList event calls requestValue, which reads the WhiteBalance property
 * with this controller as the callback. Both getValueSucceeded and WhiteBalanceMode events feed
 * updateView, which picks the icon and decides whether the cell is hidden, dimmed or tappable.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class WhiteBalanceController extends AbstractController {
    /**
     * Dialog controller opened by the icon's click listener; it is not assigned here, so the owner
     * must set it before updateView makes the icon tappable.
     */
    public WhiteBalanceSettingController mController;
    /**
     * Settings-table cell found by id setting_table_2_2; it is null until onCreate, and the event
     * and update methods return early while it is null.
     */
    public ImageView mImageView;

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value, IPropertyValue[] candidate) {
        // Result of the read started in requestValue; updateView casts the value to
        // EnumWhiteBalanceMode.
        updateView(value);
    }

    public final void hideView() {
        // The cell keeps its layout space while hidden.
        this.mImageView.setVisibility(View.INVISIBLE);
        // Dropping the listener and disabling the view mean a hidden cell cannot open the dialog.
        this.mImageView.setOnClickListener(null);
        this.mImageView.setEnabled(false);
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj) {
        // Events that arrive after destruction, or before onCreate has found the cell, are
        // ignored.
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        switch (event) {
            // The set of usable APIs changed, so the value is read again; requestValue also hides
            // the cell if the needed APIs are gone.
            case AvailableApiList:
                requestValue();
                return;
            case WhiteBalanceMode:
                // The event payload is the new mode itself, so the icon is updated without another
                // read.
                updateView((EnumWhiteBalanceMode) obj);
                return;
            // Only the two events above are expected here; anything else is reported through
            // AdbAssert.
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The cell is looked up again so that mImageView refers to the view the activity holds
        // under that id after the change, then refreshed.
        ImageView imageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_2_2);
        this.mImageView = imageView;
        requestValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        ImageView imageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_2_2);
        this.mImageView = imageView;
        requestValue();
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        // Same guard as notifyEvent; a finished setup triggers a fresh read.
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        requestValue();
    }

    public final void updateView(IPropertyValue value) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // Both getEvent and getWhiteBalance must be in the camera's available API list; if either
        // is missing, or no event state exists yet, the cell is hidden.
        if (this.mWebApiEvent == null || !this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent) || !this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getWhiteBalance)) {
            hideView();
            return;
        }
        this.mImageView.setVisibility(View.VISIBLE);
        int resId = 0;
        // Maps each mode to its button drawable, using the same table as
        // WhiteBalanceSettingController.getIconResId; a mode without an icon hides the cell.
        switch ((EnumWhiteBalanceMode) value) {
            case Auto:
                resId = R.drawable.btn_white_balance_auto;
                break;
            case UnderwaterAuto:
                resId = R.drawable.btn_white_balance_underwater;
                break;
            case Daylight:
                resId = R.drawable.btn_white_balance_daylight;
                break;
            case Shade:
                resId = R.drawable.btn_white_balance_shade;
                break;
            case Cloudy:
                resId = R.drawable.btn_white_balance_cloudy;
                break;
            case Incandescent:
                resId = R.drawable.btn_white_balance_incandescent;
                break;
            case FluorescentWarmWhite:
                resId = R.drawable.btn_white_balance_fluorescent_warm_white;
                break;
            case FluorescentCoolWhite:
                resId = R.drawable.btn_white_balance_fluorescent_cool_white;
                break;
            case FluorescentDayWhite:
                resId = R.drawable.btn_white_balance_fluorescent_day_white;
                break;
            case FluorescentDaylight:
                resId = R.drawable.btn_white_balance_fluorescent_daylight;
                break;
            case Flash:
                resId = R.drawable.btn_white_balance_flash;
                break;
            case ColorTemperature:
                resId = R.drawable.btn_white_balance_color_temperature;
                break;
            case Custom:
                resId = R.drawable.btn_white_balance_custom;
                break;
            case Custom1:
                resId = R.drawable.btn_white_balance_custom_1;
                break;
            case Custom2:
                resId = R.drawable.btn_white_balance_custom_2;
                break;
            case Custom3:
                resId = R.drawable.btn_white_balance_custom_3;
                break;
            default:
                hideView();
                return;
        }
        this.mImageView.setImageResource(resId);
        // When the property can be set, the icon is fully opaque and a tap opens the setting
        // dialog through mController.
        if (EnumCameraProperty.WhiteBalance.canSetValue()) {
            this.mImageView.setImageAlpha(255);
            this.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    WhiteBalanceController.this.mController.show();
                }
            });
            this.mImageView.setEnabled(true);
            return;
        }
        // Otherwise the icon is drawn at alpha 76 of 255, about 30 percent opacity, and taps are
        // disabled, so the mode is shown but cannot be changed here.
        this.mImageView.setImageAlpha(76);
        this.mImageView.setOnClickListener(null);
        this.mImageView.setEnabled(false);
    }

    public final void requestValue() {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // Same availability check as updateView, so an unavailable camera hides the cell without
        // issuing a read.
        if (this.mWebApiEvent == null || !this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent) || !this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getWhiteBalance)) {
            hideView();
        } else {
            // This controller is passed as the callback, so the result comes back through
            // getValueSucceeded into updateView.
            EnumCameraProperty.WhiteBalance.getValue(this);
        }
    }

    public WhiteBalanceController(Activity activity, EnumSet supportedApi) {
        super(activity, supportedApi);
    }
}
