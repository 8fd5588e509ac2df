/*
 * Shows the camera's white balance mode as an icon and, for custom and color temperature modes,
 * the Kelvin value as text. Both sit in one layout row that is shown or hidden as a whole.
 * bindView, called from onCreate and onConfigurationChanged, looks up the layout, icon and text
 * and then calls update. update requests the WhiteBalance property only when the getEvent API is
 * available and the property can be read. The mode from getValueSucceeded or from a
 * WhiteBalanceMode event goes to updateWhiteBalanceMode, which stores it, sets the icon and then
 * calls updateColorTemperature. The two mLast fields are shared between the event paths, so a mode
 * event or a temperature event alone redraws the text using the other's last stored value.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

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
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class WhiteBalanceStatusController extends AbstractController {
    public ImageView mImageView;
    /**
     * Latest color temperature, set by a ColorTemperature event or read from the property's
     * current value when still null; kept so a later mode change can redraw the Kelvin text.
     */
    public ColorTemperature mLastColorTemperature;
    /**
     * Last mode stored by updateWhiteBalanceMode; updateColorTemperature reads it to decide
     * whether the Kelvin value is shown.
     */
    public EnumWhiteBalanceMode mLastWhiteBalanceMode;
    /**
     * Its being non-null is the test isViewAvailable uses for bound views, and hiding it removes
     * the icon and text together.
     */
    public LinearLayout mLinearLayout;
    public TextView mTextView;

    public final void bindView() {
        this.mLinearLayout = (LinearLayout)this.mActivity.findViewById(R.id.remote_control_activity_setting_table_whitebalance_layout);
        this.mImageView = (ImageView)this.mActivity.findViewById(R.id.remote_control_activity_setting_table_whitebalance_icon);
        this.mTextView = (TextView)this.mActivity.findViewById(R.id.remote_control_activity_setting_table_whitebalance_text);
        // A new Typeface is created from the app's assets on every bindView call, so once per
        // create and once per configuration change.
        this.mTextView.setTypeface(Typeface.createFromAsset(this.mActivity.getAssets(), "fonts/SST-Roman.otf"));
        // Refreshes right after binding so the newly looked-up views show the current camera
        // state.
        this.update();
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
        this.hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates) {
        this.updateWhiteBalanceMode(value);
    }

    public final void hide() {
        if (!this.isViewAvailable()) {
            return;
        }
        this.mLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Only the layout is checked; bindView assigns all three views in the same call, so the icon
     * and text lookups have also run once this is true.
     */
    public final boolean isViewAvailable() {
        return this.mLinearLayout != null;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object obj) {
        if (!this.mDestroyed && this.isViewAvailable()) {
            switch (eventType) {
                case CameraStatus:
                    this.update();
                    break;

                case WhiteBalanceMode:
                    // For this event obj must be an EnumWhiteBalanceMode; any other type throws
                    // ClassCastException.
                    this.updateWhiteBalanceMode((EnumWhiteBalanceMode)obj);
                    break;

                case ColorTemperature:
                    // The temperature is stored before redrawing so updateColorTemperature
                    // combines it with the last stored mode.
                    this.mLastColorTemperature = (ColorTemperature)obj;
                    this.updateColorTemperature();
                    break;

                default:
                    eventType.toString();
                    AdbAssert.shouldNeverReachHere();
                    break;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        this.bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.bindView();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (!this.mDestroyed && this.isViewAvailable()) {
            this.update();
        }
    }

    public final void update() {
        if (!this.mDestroyed && this.isViewAvailable()) {
            // Both the getEvent API in the camera's available list and a readable property are
            // required; the request returns early, so hide runs only when either condition fails.
            if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                if (EnumCameraProperty.WhiteBalance.canGetValue()) {
                    EnumCameraProperty.WhiteBalance.getValue(this);
                    return;
                }
            }
            this.hide();
        }
    }

    public final void updateWhiteBalanceMode(final IPropertyValue propertyValue) {
        if (!this.mDestroyed && this.isViewAvailable()) {
            // The same conditions are checked again on the reply, since they can change after the
            // request; a null value also hides the row.
            if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent) || !EnumCameraProperty.WhiteBalance.canGetValue() || propertyValue == null) {
                this.hide();
                return;
            }
            // The row is shown and the mode stored before the icon is chosen, so
            // updateColorTemperature later sees this mode even if the switch falls to default.
            this.mLinearLayout.setVisibility(View.VISIBLE);
            this.mLastWhiteBalanceMode = (EnumWhiteBalanceMode) propertyValue;
            if (!this.mDestroyed && this.isViewAvailable()) {
                if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent) || !EnumCameraProperty.WhiteBalance.canGetValue() || this.mLastWhiteBalanceMode == null) {
                    this.hide();
                }
                else {
                    // A mode with no icon case reaches default, which hides the whole layout, not
                    // just the icon.
                    this.mImageView.setVisibility(View.VISIBLE);
                    switch (this.mLastWhiteBalanceMode) {
                        case Auto:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_auto);
                            break;

                        case Custom:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_custom);
                            break;

                        case Custom1:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_custom_1);
                            break;

                        case Custom2:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_custom_2);
                            break;

                        case Custom3:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_custom_3);
                            break;

                        case ColorTemperature:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_color_temperature);
                            break;

                        case Cloudy:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_cloudy);
                            break;

                        case Shade:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_shade);
                            break;

                        case Daylight:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_daylight);
                            break;

                        case Incandescent:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_incandescent);
                            break;

                        case Flash:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_flash);
                            break;

                        case FluorescentCoolWhite:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_fluorescent_cool_white);
                            break;

                        case FluorescentDayWhite:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_fluorescent_day_white);
                            break;

                        case FluorescentDaylight:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_fluorescent_daylight);
                            break;

                        case FluorescentWarmWhite:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_fluorescent_warm_white);
                            break;

                        case UnderwaterAuto:
                            this.mImageView.setImageResource(R.drawable.icon_white_balance_underwater);
                            break;

                        default:
                            AdbAssert.shouldNeverReachHere();
                            this.hide();
                            break;
                    }
                }
            }
            // Runs after every mode update so the text follows the new mode; for example,
            // switching from ColorTemperature to Daylight clears the Kelvin text.
            this.updateColorTemperature();
        }
    }

    public final void updateColorTemperature() {
        if (!this.mDestroyed && this.isViewAvailable()) {
            if (this.mLastColorTemperature == null) {
                // Used as a fallback when no ColorTemperature event has arrived yet; the property
                // may also have no current value, leaving this null.
                this.mLastColorTemperature = (ColorTemperature) EnumCameraProperty.ColorTemperature.getCurrentValue();
            }
            final ColorTemperature lastColorTemperature = this.mLastColorTemperature;
            // Text needs a positive temperature and a known mode; for example 5500 with Custom2
            // shows "5500K", while 5500 with Auto, or 0 with Custom, goes on to clear the text.
            if (lastColorTemperature != null && lastColorTemperature.mCurrentColorTemperature > 0 && this.mLastWhiteBalanceMode != null) {
                // Only the color temperature and custom modes show the Kelvin value
                switch (this.mLastWhiteBalanceMode) {
                    case Custom:
                    case Custom1:
                    case Custom2:
                    case Custom3:
                    case ColorTemperature:
                        this.mTextView.setText(this.mLastColorTemperature.mCurrentColorTemperature + "K");
                        return;
                }
            }
            // Clearing the text ensures an earlier Kelvin value does not stay visible after
            // switching to a mode that has none.
            this.mTextView.setText("");
        }
    }

    public WhiteBalanceStatusController(final Activity activity, final EnumSet set) {
        super(activity, set);
    }
}
