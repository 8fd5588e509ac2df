/*
 * Runs the touch shutter: it decides whether touch shutter may be used, takes a picture through a
 * camera one-shot operation, and manages the blinking cancel button. The cancel view is looked up
 * on create and on each configuration change, and mBinded marks that the lookup is done.
 * BlinkTimerTask reads mTimer and mTouchShutterCancel from this object. stopBlinking ends the
 * blinking and also runs on destroy. The controller is also the callback for the touch-focus
 * cancel that CancelClickListener sends.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import com.draratro.playmemories.mobile.remotecontrol.property.EnumTouchFocus;
import kotlin.text.StringsKt__AppendableKt;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.api.internal.zacr;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.postview.TakePictureUrlController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.TouchStatusController;
import com.draratro.playmemories.mobile.remotecontrol.property.touchshutter.EnumTouchShutterSetting;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

import java.util.Timer;

// タッチシャッターの処理を行う
public final class TouchShutterController extends AbstractController implements ICameraOneShotOperationCallback {
    public TakePictureUrlController mTakePictureUrl;
    public MessageController mMessage;
    public SoundEffectController mSoundEffect;
    public ProcessingController mProcessing;

    /**
     * The cancel button that blinks; it is null until onCreate has run, and stopBlinking touches
     * it whenever mTimer is set.
     */
    public ImageView mTouchShutterCancel;
    /**
     * Non-null means blinking is running; stopBlinking sets it back to null, and BlinkTimerTask
     * stops toggling once it is null.
     */
    public Timer mTimer;
    public TouchStatusController mTouchStatus;
    public volatile boolean mBinded;

    public TouchShutterController(final Activity activity) {
        super(activity);
    }

    /**
     * Touch shutter counts as enabled only while the camera offers both actTakePicture and
     * setTouchAFPosition and the setting is On; losing either API turns it off.
     */
    public final boolean isEnabled() {
        return this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actTakePicture) &&
                this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setTouchAFPosition) &&
                zacr.getTouchShutterSetting() == EnumTouchShutterSetting.On;
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The view is looked up again after a configuration change, so later calls act on the view
        // now in the activity's layout.
        mTouchShutterCancel = (ImageView) this.mActivity.findViewById(R.id.touch_shutter_cancel);
        mBinded = true;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mTouchShutterCancel = (ImageView) this.mActivity.findViewById(R.id.touch_shutter_cancel);
        mBinded = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping here cancels the timer, so no more blink ticks are posted after the controller
        // is gone.
        stopBlinking();
    }

    /** Shows whether the touch shutter is on in the touch status icon. */
    public final void updateLive(final EnumTouchFocus touchFocus, final boolean isOn) {
        this.mTouchStatus.update(touchFocus, isOn);
    }

    public final void stopBlinking() {
        // Returns at once when nothing is blinking, so a second call does nothing.
        if (this.mTimer == null) {
            return;
        }
        this.mTimer.cancel();
        this.mTimer = null;
        // Alpha is reset to 1 before hiding, so the button is fully opaque when next shown,
        // whichever phase the blink stopped in.
        this.mTouchShutterCancel.setAlpha(1.0F);
        this.mTouchShutterCancel.setVisibility(View.GONE);
    }

    public final void takePicture() {
        // The picture is taken only while the camera offers actTakePicture and reports IDLE;
        // otherwise the call does nothing and shows no message or plays no sound.
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actTakePicture) && this.mWebApiEvent.getCameraStatus() == EnumCameraStatus.IDLE) {
            // The processing dialog shown here is dismissed by both callbacks below, on failure as
            // well as on success.
            this.mProcessing.show();

            // 撮影を試みる
            final ICameraOneShotOperationCallback listener = new ICameraOneShotOperationCallback() {
                @Override
                public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
                    TouchShutterController.this.mProcessing.dismiss();
                    TouchShutterController.this.mMessage.show(EnumMessageId.ActTakePictureFailed, null);
                }

                @Override
                public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
                    TouchShutterController.this.mProcessing.dismiss();
                    // A successful answer must be a non-null String, which is handed on as the
                    // picture URL; any other result is reported as a failed capture, the same as
                    // an error.
                    if (AdbAssert.isNotNull(result) && AdbAssert.isTrue(result instanceof String)) {
                        TouchShutterController.this.mTakePictureUrl.processActTakePictureUrl((String) result);
                    } else {
                        TouchShutterController.this.mMessage.show(EnumMessageId.ActTakePictureFailed, null);
                    }
                }
            };

            EnumCameraOneShotOperation.TakePicture.execute(listener);
            // The command sound plays as soon as the request is sent, not when the camera answers.
            this.mSoundEffect.playSound(EnumSoundEffect.Command);
        }
    }

    /**
     * The camera's answer to a touch-focus cancel; the screen follows the focus status events
     * that come after it, so the answer itself changes nothing.
     */
    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
        StringsKt__AppendableKt.trace();
    }

    /**
     * A failed cancel is only traced as well; nothing on screen changes.
     */
    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
        StringsKt__AppendableKt.trace();
    }
}
