/*
 * Shows an audio-off icon in the settings table when the camera reports an audio recording value
 * other than On, and hides the icon otherwise. onCreate and onConfigurationChanged look up
 * mImageView in the activity and call update; setupSucceeded and the subscribed events call update
 * as well. update asks for the AudioRecording property only when getEvent is available, the
 * property is readable and the current shoot mode is movie or looprec. The answer arrives later in
 * getValueSucceeded or getValueFailed, which show or hide the icon. Each entry point does nothing
 * after destruction or when the view was not found.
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
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class AudioRecordingStatusController extends AbstractController {
    /**
     * Looked up again on each configuration change; while it is null, every update path returns
     * without doing anything.
     */
    public ImageView mImageView;

    public AudioRecordingStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> subscribedEventSet) {
        super(activity, subscribedEventSet);
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        // Any failed read hides the icon, so a stale state is not left on screen.
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue currentValue, final IPropertyValue[] candidates) {
        // The reply comes back asynchronously, so the destroyed flag and the view are checked
        // again here.
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // A null value is treated like On. The icon appears only for an explicit non-On value,
        // which shows icon_audio_rec_off.
        if (currentValue == null || currentValue == EnumAudioRecording.On) {
            hide();
            return;
        }

        this.mImageView.setVisibility(View.VISIBLE);
        this.mImageView.setImageResource(R.drawable.icon_audio_rec_off);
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
            case 56:
                update();
                break;
            // Any other event is not in the handled set; it only triggers the assertion and is
            // otherwise ignored.
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_record_icon);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_record_icon);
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
        // All three conditions must hold before a request is sent: getEvent is in the available
        // API list, AudioRecording is readable, and the shoot mode qualifies.
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent) && EnumCameraProperty.AudioRecording.canGetValue()) {
            final EnumShootMode currentShootMode = (EnumShootMode) EnumCameraProperty.ShootMode.getCurrentValue();
            // Any other shoot mode, or no current shoot mode (null), falls through to hide.
            if (currentShootMode != null && (currentShootMode == EnumShootMode.movie || currentShootMode == EnumShootMode.looprec)) {
                // This controller is passed as the callback, so the icon changes later in
                // getValueSucceeded or getValueFailed, not here.
                EnumCameraProperty.AudioRecording.getValue(this);
                return;
            }
        }
        hide();
    }
}
