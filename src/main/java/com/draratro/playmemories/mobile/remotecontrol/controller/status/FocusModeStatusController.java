/*
 * Shows the camera's focus mode as an icon in the settings table. Values arrive in two ways.
 * update requests FocusMode asynchronously, and getValueSucceeded passes on the result. The focus
 * event instead carries a FocusMode payload whose current mode is used directly, with no request.
 * Both paths end in updateFromValue, which picks the drawable from the mode's ordinal. Lifecycle
 * callbacks look up mImageView again and call update, and a failed read hides the icon.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.EnumNearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFocusMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class FocusModeStatusController extends AbstractController {
    public ImageView mImageView;

    public FocusModeStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> subscribedEventSet) {
        super(activity, subscribedEventSet);
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue currentValue, final IPropertyValue[] candidates) {
        // The destroyed and missing-view checks happen inside updateFromValue, so none are needed
        // here.
        updateFromValue(currentValue);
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
        // Subscribed events, by ordinal.
        switch (event.ordinal()) {
            case 0:
            case 72:
                update();
                break;
            // Ordinal 28 carries the value in its payload, which is cast to FocusMode; ordinals 0
            // and 72 instead send a fresh request through update.
            case 28:
                updateFromValue(((FocusMode) nextApiResult).mCurrentFocusMode);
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
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_focus_icon);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_focus_icon);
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
        if (!EnumCameraProperty.FocusMode.canGetValue()) {
            hide();
            return;
        }

        // The reply comes back through getValueSucceeded into updateFromValue, or through
        // getValueFailed, which hides the icon.
        EnumCameraProperty.FocusMode.getValue(this);
    }

    public final void updateFromValue(final IPropertyValue nextValue) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // A readable property whose value is null is hidden as well.
        if (!EnumCameraProperty.FocusMode.canGetValue() || nextValue == null) {
            hide();
            return;
        }

        // The icon is shown before the switch; the default branch hides it again.
        this.mImageView.setVisibility(View.VISIBLE);
        // Focus mode, by ordinal.
        switch (((EnumFocusMode) nextValue).ordinal()) {
            // Ordinals 2 to 5 each map to one fixed drawable.
            case 2:
                this.mImageView.setImageResource(R.drawable.icon_focus_auto_single);
                break;
            case 3:
                this.mImageView.setImageResource(R.drawable.icon_focus_auto_continuous);
                break;
            case 4:
                this.mImageView.setImageResource(R.drawable.icon_focus_manual);
                break;
            case 5:
                this.mImageView.setImageResource(R.drawable.icon_focus_direct_manual);
                break;
            case 6:
                // Ordinal 6 also reads NearModeInPF's current value directly: On selects the near
                // preset icon, and any other value, null included, selects the plain preset icon.
                if (EnumCameraProperty.NearModeInPF.getCurrentValue() == EnumNearModeInPF.On) {
                    this.mImageView.setImageResource(R.drawable.icon_focus_preset_near);
                } else {
                    this.mImageView.setImageResource(R.drawable.icon_focus_preset);
                }
                break;
            default:
                // An unlisted ordinal triggers the assertion and then hides the icon.
                AdbAssert.shouldNeverReachHere();
                hide();
                break;
        }
    }
}
