/*
 * Shows the camera's flash mode as an icon in the settings table. When the wireless flash setting
 * is On, a wireless variant is used and the view is wider. Lifecycle callbacks, setupSucceeded and
 * the subscribed events call update, which asks for FlashMode asynchronously when that property is
 * readable. getValueSucceeded then sets the view's width and picks the drawable from the mode's
 * ordinal; getValueFailed hides the icon. isWirelessFlashOn reads WirelessFlashSetting's current
 * value directly rather than requesting it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class FlashStatusController extends AbstractController {
    public ImageView mImageView;

    public FlashStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> subscribedEventSet) {
        super(activity, subscribedEventSet);
    }

    public static boolean isWirelessFlashOn() {
        // True only when the current value is On and the property is readable; a setting that is
        // On but not readable counts as off.
        return EnumCameraProperty.WirelessFlashSetting.getCurrentValue() == EnumWirelessFlashSetting.On && EnumCameraProperty.WirelessFlashSetting.canGetValue();
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue currentValue, final IPropertyValue[] candidates) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // Readability is checked again when the reply arrives; if FlashMode is no longer readable,
        // or no value came back, the icon is hidden.
        if (!EnumCameraProperty.FlashMode.canGetValue() || currentValue == null) {
            hide();
            return;
        }

        this.mImageView.setVisibility(View.VISIBLE);
        // The cast requires the view's parent to be a LinearLayout. The width becomes 32 dp when
        // wireless flash is on and 24 dp otherwise, converted to pixels by QrUtil.dpToPixel.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mImageView.getLayoutParams();
        if (isWirelessFlashOn()) {
            layoutParams.width = QrUtil.dpToPixel(32);
        } else {
            layoutParams.width = QrUtil.dpToPixel(24);
        }
        // Setting the params back on the view is what applies the width change to the layout.
        this.mImageView.setLayoutParams(layoutParams);

        // Flash mode, by ordinal.
        switch (((EnumFlashMode) currentValue).ordinal()) {
            // Ordinals 2, 4, 5 and 6 each have a plain drawable and a wireless drawable, chosen by
            // isWirelessFlashOn.
            case 2:
                if (isWirelessFlashOn()) {
                    this.mImageView.setImageResource(R.drawable.icon_flash_wl);
                } else {
                    this.mImageView.setImageResource(R.drawable.icon_flash_on);
                }
                break;
            case 4:
                if (isWirelessFlashOn()) {
                    this.mImageView.setImageResource(R.drawable.icon_flash_wl_auto);
                } else {
                    this.mImageView.setImageResource(R.drawable.icon_flash_auto);
                }
                break;
            case 5:
                if (isWirelessFlashOn()) {
                    this.mImageView.setImageResource(R.drawable.icon_flash_wl_slow);
                } else {
                    this.mImageView.setImageResource(R.drawable.icon_flash_slow);
                }
                break;
            case 6:
                if (isWirelessFlashOn()) {
                    this.mImageView.setImageResource(R.drawable.icon_flash_wl_rear);
                } else {
                    this.mImageView.setImageResource(R.drawable.icon_flash_rear);
                }
                break;
            case 7:
                // Ordinal 7 shows icon_flash_wl whatever the wireless setting is; the assertion
                // only checks that wireless flash is reported as off.
                AdbAssert.isFalse(isWirelessFlashOn());
                this.mImageView.setImageResource(R.drawable.icon_flash_wl);
                break;
            default:
                // Any other ordinal hides the icon, even though the view was made visible and
                // resized above.
                hide();
                break;
        }
    }

    public final void hide() {
        if (this.mImageView != null) {
            this.mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object nextApiResult) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // Only the subscribed events (by ordinal) trigger a refresh.
        switch (event.ordinal()) {
            case 0:
            case 26:
            case 73:
                update();
                break;
            default:
                // Any other event is not handled; it only triggers the assertion.
                event.toString();
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_flash_icon);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_flash_icon);
        update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        update();
    }

    public final void update() {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        if (!EnumCameraProperty.FlashMode.canGetValue()) {
            hide();
            return;
        }

        // The icon changes later, when the reply reaches getValueSucceeded or getValueFailed with
        // this controller as the callback.
        EnumCameraProperty.FlashMode.getValue(this);
    }
}
