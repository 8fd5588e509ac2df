/*
 * Keeps a single self-timer icon in the settings table in step with the camera. A view lookup in
 * onCreate or onConfigurationChanged leads to refreshView. refreshView hides the icon when
 * getSelfTimer is missing from the available API list, and otherwise asks the camera for the
 * current value. The reply in getValueSucceeded and any SelfTimer event both end in updateView.
 * updateView picks the drawable for the value and, when the property can be set, makes the icon a
 * button that opens the setting dialog held in mController.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class SelfTimerController extends AbstractController {
    /**
     * Setting dialog opened on tap; the click listener set in updateView calls show() on it, so it
     * has to be set before a tap reaches the icon.
     */
    public SelfTimerSettingController mController;

    /**
     * Null until onCreate looks it up; the update paths check for null, so events that arrive
     * earlier are ignored.
     */
    public ImageView mImageView;

    public SelfTimerController(final Activity activity, final EnumSet option) {
        super(activity, option);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout; the listener is cleared and the view
     * disabled so a hidden icon cannot open the dialog.
     */
    public void hide() {
        mImageView.setVisibility(View.INVISIBLE);
        mImageView.setOnClickListener(null);
        mImageView.setEnabled(false);
    }

    @Override // AbstractController
    public void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue cur, final IPropertyValue[] allowable) {
        // Reply to the getValue request made in refreshView; only the current value is needed to
        // draw one icon.
        updateView(cur);
    }

    @Override // AbstractController
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        // Events that arrive after destroy or before the view is bound are dropped.
        if (!this.mDestroyed && (this.mImageView != null)) {
            switch (event) {
                case AvailableApiList: {
                    // A new API list may add or remove getSelfTimer, so the whole availability
                    // check and fetch runs again.
                    refreshView();
                    break;
                }
                case SelfTimer: {
                    // The event already carries the new value, so no extra camera request is made.
                    final SelfTimer param = (SelfTimer) object;
                    updateView(param.mCurrentSelfTimer);
                    break;
                }
                default: {
                    AdbAssert.shouldNeverReachHere();
                    break;
                }
            }
        }
    }

    @Override // AbstractController
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        StringsKt__AppendableKt.trace();

        final Activity activity = this.mActivity;

        // Looked up again so the field refers to the view in the activity's current layout after
        // the configuration change.
        this.mImageView = (ImageView) activity.findViewById(R.id.setting_table_4_2);
        refreshView();
    }

    @Override // AbstractController
    public void onCreate() {
        super.onCreate();

        StringsKt__AppendableKt.trace();

        final Activity activity = this.mActivity;

        this.mImageView = (ImageView) activity.findViewById(R.id.setting_table_4_2);
        refreshView();
    }

    @Override // AbstractController
    public void setupSucceeded(final Camera camera) {
        if (!this.mDestroyed && (this.mImageView != null)) {
            refreshView();
        }
    }

    public void refreshView() {
        if (!this.mDestroyed && (this.mImageView != null)) {
            if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getSelfTimer)) {
                hide();
                return;
            }

            // The result arrives asynchronously in getValueSucceeded.
            EnumCameraProperty.SelfTimer.getValue(this);
        }
    }

    /**
     * Availability is checked again here because event and reply paths reach this method without
     * going through refreshView; an unexpected value hides the icon instead of leaving a stale
     * image.
     */
    public void updateView(final IPropertyValue value) {
        if (!this.mDestroyed && (this.mImageView != null)) {
            if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getSelfTimer)) {
                hide();
                return;
            }
            this.mImageView.setVisibility(View.VISIBLE);

            switch ((EnumSelfTimer) value) {
                case Sec0: {
                    this.mImageView.setImageResource(R.drawable.btn_self_timer_off);
                    break;
                }
                case Sec2: {
                    this.mImageView.setImageResource(R.drawable.btn_self_timer_2sec);
                    break;
                }
                case Sec5: {
                    this.mImageView.setImageResource(R.drawable.btn_self_timer_5sec);
                    break;
                }
                case Sec10: {
                    this.mImageView.setImageResource(R.drawable.btn_self_timer_10sec);
                    break;
                }
                default: {
                    AdbAssert.shouldNeverReachHere();
                    hide();
                    return;
                }
            }

            // Settable: a tap opens the setting dialog and the icon is fully opaque. Not settable:
            // the icon still shows its value but is disabled at alpha 76 of 255, about 30 percent
            // opacity.
            if (EnumCameraProperty.SelfTimer.canSetValue()) {
                this.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View v) {
                        SelfTimerController.this.mController.show();
                    }
                });
                this.mImageView.setEnabled(true);
                this.mImageView.setImageAlpha(255);
            } else {
                this.mImageView.setOnClickListener(null);
                this.mImageView.setEnabled(false);
                this.mImageView.setImageAlpha(76);
            }
        }
    }
}
