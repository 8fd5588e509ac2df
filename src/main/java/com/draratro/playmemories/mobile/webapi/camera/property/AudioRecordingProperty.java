/*
 * Exposes the camera's audio-recording setting as a camera property. notifyEvent fills a cached
 * AudioRecording snapshot from AudioRecording events, and getCurrentValue, getValueCandidate and
 * getValue read that snapshot. setValue sends the value's string form through the executer and
 * stores the caller's callback, the requested value and the send time, so only one request is in
 * flight at a time. The nested callback takes the camera's reply onto the UI thread. It either
 * reports the error or rebuilds the snapshot around the new value, then clears the pending
 * callback so the next setValue can go ahead.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class AudioRecordingProperty extends AbstractWebApiCameraProperty {
    /**
     * Latest current and available values. It is null until the first AudioRecording event and
     * again after destroy, and while it is null both getters return null.
     */
    public AudioRecording mAudioRecording;
    public final ConcreteSetAudioRecordingCallback mSetAudioRecordingCallback = new ConcreteSetAudioRecordingCallback();
    /**
     * Value of the request in flight, read back on success to become the new current value.
     */
    public IPropertyValue mSetValue;

    /**
     * One instance serves every request. Each reply is posted to the UI thread and dropped once
     * the property is destroyed.
     */
    public final class ConcreteSetAudioRecordingCallback implements SetAudioRecordingCallback {
        @Override
        public final void handleStatus(final int code, final String description) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AudioRecordingProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status becomes an EnumErrorCode before it reaches the waiting
                    // caller.
                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI");
                    AudioRecordingProperty.this.mCallback.setValueFailed(AudioRecordingProperty.this.mCamera, EnumCameraProperty.AudioRecording, errorCode);
                    // Clearing the pending callback frees the single request slot that setValue
                    // polls before sending.
                    AudioRecordingProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AudioRecordingProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final IPropertyValue value = AudioRecordingProperty.this.mSetValue;

                    // The requested value is cast to EnumAudioRecording. Only the current value is
                    // replaced, and the available list is carried over from the previous snapshot.
                    final EnumAudioRecording current = (EnumAudioRecording) AudioRecordingProperty.this.mSetValue;
                    final EnumAudioRecording[] available = AudioRecordingProperty.this.mAudioRecording.mAvailableAudioRecording;
                    AudioRecordingProperty.this.mAudioRecording = new AudioRecording(current, available);
                    AudioRecordingProperty.this.mCallback.setValueSucceeded(AudioRecordingProperty.this.mCamera, EnumCameraProperty.AudioRecording, value);
                    AudioRecordingProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * The EnumSet passed to super subscribes this property to AudioRecording events only.
     */
    public AudioRecordingProperty(final BaseCamera baseCamera, final WebApiEvent event, final WebApiExecuter executer) {
        super(baseCamera, EnumCameraProperty.AudioRecording, event, executer, EnumSet.of(EnumWebApiEvent.AudioRecording));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a received snapshot and getAvailableAudioRecording in the camera's
        // API list.
        return this.mAudioRecording != null
                && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableAudioRecording);
    }

    @Override
    public final boolean canSetValue() {
        // Writing depends only on the API list, not on whether a snapshot has arrived.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setAudioRecording);
    }

    @Override
    public final void destroy() {
        super.destroy();

        this.mAudioRecording = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mAudioRecording == null) {
            return null;
        }
        return this.mAudioRecording.mCurrentAudioRecording;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // If the check fails, the caller gets IllegalRequest instead of a stale or missing value.
        if (!AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.AudioRecording, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mAudioRecording == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.AudioRecording, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(
                this.mCamera,
                EnumCameraProperty.AudioRecording,
                this.mAudioRecording.mCurrentAudioRecording,
                this.mAudioRecording.mAvailableAudioRecording);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mAudioRecording == null) {
            return null;
        }
        return this.mAudioRecording.mAvailableAudioRecording;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object eventObj) {
        // The base class sees every event first, and only an AudioRecording event swaps the
        // snapshot and notifies listeners.
        super.notifyEvent(camera, eventType, eventObj);

        if (eventType == EnumWebApiEvent.AudioRecording) {
            this.mAudioRecording = (AudioRecording) eventObj;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            callback.setValueFailed(this.mCamera, EnumCameraProperty.AudioRecording, EnumErrorCode.IllegalRequest);
            return;
        }

        // The wait is measured from the send time of the request still pending. For example, if it
        // was sent at t=0, a call at t=10000 ms is retried every 300 ms, while a call at t=30000
        // ms or later fails with Timeout.
        if (this.mCallback != null) {
            // A previous request is still pending: give up after 30 seconds, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.AudioRecording, EnumErrorCode.Timeout);
                return;
            }

            // The retry re-enters setValue with the same arguments, so permission and the pending
            // slot are checked again each time. Destroying the property ends the chain.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AudioRecordingProperty.this.mIsDestroyed) {
                        return;
                    }
                    setValue(callback, value);
                }
            }, 300);
            return;
        }

        // These fields are set before the request goes out, so the reply, delivered later on the
        // UI thread, finds the callback and value in place.
        this.mCallback = callback;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();

        // The camera is sent the value's toString form.
        final String audioRecording = value.toString();
        this.mExecuter.setAudioRecording(audioRecording, this.mSetAudioRecordingCallback);
    }
}
