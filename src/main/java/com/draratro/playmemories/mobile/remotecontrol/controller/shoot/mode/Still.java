/*
 * Takes single still pictures, driven by touch phases of the shutter control instead of start/stop
 * calls. A touch-down starts the HalfPressShutter operation, a release blocks the screen, requests
 * TakePicture and plays the command sound, and a cancel calls cancelAutoFocus. The picture result
 * must be a String URL: it goes to mTakePicture when that is set, otherwise the postview saving
 * option decides whether the camera's postview downloader fetches it. The start/stop,
 * camera-status and triggered-error hooks are empty here. The button image and visibility follow
 * mIsEnabled and the grid action mode.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.postview.TakePictureUrlController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

/**
 * Extends AbstractShootMode directly, without the switch behaviour, and hides the switch track in
 * updateVisibility.
 */
public final class Still extends AbstractShootMode {
    /**
     * When non-null, this public field takes over every picture URL. When null, the URL is handled
     * by the postview-saving-option branch.
     */
    public TakePictureUrlController mTakePicture;

    public Still(final BaseCamera camera, final Activity context, final SoundEffectController sound, final EnumMessageId.IMessageShowable message, final ProcessingController processing) {
        super(camera, context, sound, message, processing);
    }

    public Still(final BaseCamera camera, final Activity context, final SoundEffectController sound, final EnumMessageId.IMessageShowable message, final ProcessingController processing, final View actButton, final EnumCameraGroup group, final TabLayoutActionMode mode) {
        super(camera, context, sound, message, processing, actButton, group, mode);
    }

    @Override
    public final void onCameraStatusChanaged(final EnumCameraStatus enumCameraStatus) {
    }

    @Override
    public final void onMotionEventReceived(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent) {
        Objects.toString(enumVirtualMotionEvent);
        RealmFlowFactory.trimTag("SHOOTING");
        if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
            this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter).start(new ShootModeStartStopCallback(this, null));
        } else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
            // The screen is blocked only for the picture request; both callbacks unblock before
            // anything else, unless the mode has been destroyed.
            this.block();
            this.mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.TakePicture).execute(new ICameraOneShotOperationCallback() {
                @Override
                public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
                    if (!Still.this.mDestroyed) {
                        Still.this.unblock();
                        // A failed request only shows a message; no callback or retry follows.
                        Still.this.mMessage.showMessage(EnumMessageId.ActTakePictureFailed);
                    }
                }

                @Override
                public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final Object result) {
                    if (!Still.this.mDestroyed) {
                        Still.this.unblock();
                        // A null result or a non-String result is treated like a failed picture.
                        if (!AdbAssert.isNotNull(result) || !AdbAssert.isTrue(result instanceof String)) {
                            Still.this.mMessage.showMessage(EnumMessageId.ActTakePictureFailed);
                            return;
                        }
                        // mTakePicture takes priority, so the postview option below is never read
                        // when it is set.
                        if (Still.this.mTakePicture != null) {
                            Still.this.mTakePicture.processActTakePictureUrl((String)result);
                            return;
                        }
                        final BaseCamera mCamera = Still.this.mCamera;
                        final String url = (String)result;
                        // The URL is routed by the ordinal of the saving option that
                        // zzn.getPostviewSavingOption() returns.
                        final EnumPostviewSavingOption postviewSavingOption = zzn.getPostviewSavingOption();
                        // Ordinal 1 downloads the postview, ordinal 2 leaves it on the camera
                        final int ordinal = postviewSavingOption.ordinal();
                        if (ordinal == 1) {
                            mCamera.getPostViewDownloader().process(url, false);
                            return;
                        }
                        // Any ordinal other than 1 or 2, for example 0, reaches the assert after
                        // the option is turned into a string. No branch here fetches the picture
                        // for ordinal 2.
                        if (ordinal != 2) {
                            postviewSavingOption.toString();
                            AdbAssert.shouldNeverReachHere();
                        }
                    }
                }
            });
            // The command sound plays as soon as the picture request is sent, not when its result
            // arrives.
            this.playSound(EnumSoundEffect.Command);
        } else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
            // A cancelled touch calls cancelAutoFocus(null) and never requests a picture.
            this.cancelAutoFocus(null);
        }
    }

    /**
     * A still is taken on the button's release; there is no shooting to start or stop.
     */
    @Override
    public final void startShooting(final IShootingCallback callback) {
    }

    @Override
    public final void stopShooting(final IShootingCallback callback) {
    }

    @Override
    public final void onTriggeredErrorOccured(final EnumTriggeredContinuousError enumTriggeredContinuousError) {
    }

    @Override
    public final void updateResource() {
        if (this.mIsEnabled && this.mActButton != null) {
            this.mActButton.setImageResource(R.drawable.btn_capture_still);
        }
    }

    @Override
    public final void updateVisibility() {
        if (this.mIsEnabled) {
            if (this.mActButton != null && this.mSwitchTrack != null) {
                this.mSwitchTrack.setVisibility(View.GONE);
                if (this.mGridViewActionMode.isStarted()) {
                    this.mActButton.setVisibility(View.GONE);
                }
                else {
                    this.mActButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
