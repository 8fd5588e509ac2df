/*
 * Shows an icon for the camera's current view angle mode in the remote control screen, or hides
 * it. onCreate and onConfigurationChanged look up the ImageView and call update. update asks for
 * the ViewAngleMode property, passing this controller as the receiver. A value that arrives
 * through getValueSucceeded or through a ViewAngleMode event goes to updateViewAngleMode, which
 * picks the drawable. Each path first checks that the controller is not destroyed and the view is
 * bound. A failed read, an unreadable property or a null value hides the icon.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.EnumViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ViewAngleStatusController extends AbstractController {
    /**
     * Stays null until onCreate looks it up, and every update path returns early while it is null,
     * so events that arrive before binding are dropped.
     */
    public ImageView mImageView;

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
        // A failed read hides the icon instead of leaving an outdated mode on screen.
        this.hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates) {
        this.updateViewAngleMode(value);
    }

    public final void hide() {
        if (this.mImageView != null) {
            this.mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object obj) {
        if (!this.mDestroyed && this.mImageView != null) {
            switch (eventType) {
                case CameraStatus:
                    // A camera status change can affect whether the view angle can be read at all,
                    // so the whole read is redone rather than using obj.
                    this.update();
                    break;

                case ViewAngleMode:
                    // For this event obj must be a ViewAngleMode, and its mCurrentViewAngleMode is
                    // the value shown; any other type throws ClassCastException.
                    final ViewAngleMode viewAngleMode = (ViewAngleMode) obj;
                    this.updateViewAngleMode(viewAngleMode.mCurrentViewAngleMode);
                    break;

                // Only the two events above are handled; any other event triggers the assertion
                // and changes nothing.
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
        // The view is looked up again after a configuration change so the reference points at the
        // view now in the activity, then refreshed.
        this.mImageView = (ImageView)this.mActivity.findViewById(R.id.remote_control_activity_setting_table_angle_icon);
        this.update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView)this.mActivity.findViewById(R.id.remote_control_activity_setting_table_angle_icon);
        this.update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (!this.mDestroyed && this.mImageView != null) {
            this.update();
        }
    }

    public final void update() {
        if (!this.mDestroyed && this.mImageView != null) {
            // When the property cannot be read the icon is hidden; otherwise getValue is called
            // with this controller, whose getValueSucceeded and getValueFailed overrides handle
            // the outcome.
            if (!EnumCameraProperty.ViewAngleMode.canGetValue()) {
                this.hide();
                return;
            }
            EnumCameraProperty.ViewAngleMode.getValue(this);
        }
    }

    public final void updateViewAngleMode(final IPropertyValue propertyValue) {
        if (!this.mDestroyed && this.mImageView != null) {
            // Readability is checked again because it can change between the request and the
            // reply; a null value also hides the icon.
            if (!EnumCameraProperty.ViewAngleMode.canGetValue() || propertyValue == null) {
                this.hide();
                return;
            }
            // The icon is made visible before the switch; a mode with no matching case reaches
            // default, which hides it again.
            this.mImageView.setVisibility(View.VISIBLE);
            // A value that is not an EnumViewAngleMode throws ClassCastException here.
            final EnumViewAngleMode enumViewAngleMode = (EnumViewAngleMode) propertyValue;
            switch (enumViewAngleMode) {
                case Wide:
                    this.mImageView.setImageResource(R.drawable.icon_view_angle_mode_wide);
                    break;

                case Medium:
                    this.mImageView.setImageResource(R.drawable.icon_view_angle_mode_midium);
                    break;

                case Narrow:
                    this.mImageView.setImageResource(R.drawable.icon_view_angle_mode_narrow);
                    break;

                // Fixed focal-length modes map one to one to icons, for example mm35 to the 35mm
                // drawable.
                case mm24:
                    this.mImageView.setImageResource(R.drawable.icon_view_angle_mode_24mm);
                    break;

                case mm35:
                    this.mImageView.setImageResource(R.drawable.icon_view_angle_mode_35mm);
                    break;

                case mm50:
                    this.mImageView.setImageResource(R.drawable.icon_view_angle_mode_50mm);
                    break;

                default:
                    AdbAssert.shouldNeverReachHere();
                    this.hide();
                    break;
            }
        }
    }

    public ViewAngleStatusController(final Activity activity, final EnumSet set) {
        super(activity, set);
    }
}
