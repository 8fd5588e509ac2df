/*
 * Shows a self-timer icon in the remote-control setting table and keeps it in step with the
 * camera's self-timer property. onCreate and onConfigurationChanged look up the ImageView and call
 * update. update either hides the icon when the property cannot be read or requests its value with
 * this controller passed in; the getValueSucceeded override forwards the reply to updateValue, and
 * getValueFailed hides the icon. Web API events either start that request again or pass a new
 * value straight to updateValue. Every entry point returns early once the controller is destroyed
 * or before the view is bound.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class SelfTimerStatusController extends AbstractController {
    /**
     * Null until onCreate binds it, so each method checks it before touching the view.
     */
    public ImageView mImageView;

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] availableValues) {
        updateValue(currentValue);
    }

    public final void hide() {
        if (mImageView != null) {
            mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object obj) {
        if (mDestroyed || mImageView == null) {
            return;
        }

        // Event ordinals 0 and 1 start a fresh property read. Ordinal 23 carries a SelfTimer
        // payload whose current value is shown directly. Any other event is not expected here and
        // only trips the assertion.
        switch (type.ordinal()) {
        case 0:
        case 1:
            update();
            break;
        case 23:
            updateValue(((SelfTimer) obj).mCurrentSelfTimer);
            break;
        default:
            type.toString();
            AdbAssert.shouldNeverReachHere();
        }
    }

    public SelfTimerStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> mONStatus) {
        super(activity, mONStatus);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);

        StringsKt__AppendableKt.trace();
        // Looked up again after a configuration change so that later updates reach the view in the
        // current layout rather than the old one.
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_selftimer_icon);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        StringsKt__AppendableKt.trace();
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_selftimer_icon);
        update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (mDestroyed || mImageView == null) {
            return;
        }
        update();
    }

    public final void update() {
        if (mDestroyed || mImageView == null) {
            return;
        }

        // When the property is not readable, the icon is hidden instead of keeping a stale image.
        if (!EnumCameraProperty.SelfTimer.canGetValue()) {
            hide();
            return;
        }
        EnumCameraProperty.SelfTimer.getValue(this);
    }

    public final void updateValue(final IPropertyValue currentValue) {
        if (mDestroyed || mImageView == null) {
            return;
        }

        // Both a readable property and a non-null value are required. The value is cast to
        // EnumSelfTimer without a check, so callers must pass that type.
        if (EnumCameraProperty.SelfTimer.canGetValue() && currentValue != null) {
            // Made visible first so the cases below only swap the image. Ordinal 1 hides it again,
            // while an ordinal 3 value, for example, ends visible with the 5-second icon.
            mImageView.setVisibility(View.VISIBLE);
            switch (((EnumSelfTimer) currentValue).ordinal()) {
            case 1:
                hide();
                break;
            case 2:
                mImageView.setImageResource(R.drawable.icon_self_timer_2sec);
                break;
            case 3:
                mImageView.setImageResource(R.drawable.icon_self_timer_5sec);
                break;
            case 4:
                mImageView.setImageResource(R.drawable.icon_self_timer_10sec);
                break;
            default:
                // An unmatched ordinal asserts and then hides the icon, so a visible icon never
                // keeps an image left from an earlier value.
                AdbAssert.shouldNeverReachHere();
                hide();
                break;
            }
        } else {
            hide();
        }
    }

}
