/*
 * Drives bulb shooting: the shot is started by one call and stays open until a separate stop call.
 * Each request is made only if the camera's current available-API list holds the matching start or
 * stop API; otherwise the call does nothing and the callback is never invoked. The inherited flags
 * mShooting and mStopping change before the request is sent. The failure callback puts them back,
 * so the next start or stop passes its checks again. The screen is blocked for every request and
 * unblocked in the matching callback, and no callback acts once mDestroyed is set.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Adds no state of its own. mShooting, mStopping, mDestroyed, mWebApiEvent, mStartStopOperation
 * and mMessage all come from AbstractSwitchableShootMode, so other code in that hierarchy sees the
 * same values.
 */
public final class BulbShoot extends AbstractSwitchableShootMode {
    /**
     * Both constructors only forward their arguments to the matching superclass constructor; the
     * one chosen decides which collaborators the base class receives.
     */
    public BulbShoot(final BaseCamera camera, final Activity context, final EnumMessageId.IMessageShowable message, final View actButton, final EnumCameraGroup group, final TabLayoutActionMode mode) {
        super(camera, context, message, actButton, group, mode);
    }

    public BulbShoot(final BaseCamera camera, final RemoteControlActivity currentActivity, final SoundEffectController sound, final MessageController message, final ProcessingController processing) {
        super(camera, currentActivity, sound, message, processing);
    }

    @Override
    public final int getIconResourceId() {
        StringsKt__AppendableKt.trace$1();
        return R.drawable.icon_bulb_capture;
    }

    @Override
    public final void startShooting(final IShootingCallback callback) {
        new StringBuilder("isAvailable:").append(this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startBulbShooting));
        StringsKt__AppendableKt.trace$1();
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startBulbShooting)) {
            // mShooting is set before the request goes out, so it already reads true if
            // stopShooting is called before the start result arrives.
            this.mShooting = true;
            StringsKt__AppendableKt.trace$1();
            // This block() is released by unblock() in whichever callback runs; if mDestroyed is
            // already set, neither callback unblocks.
            this.block();
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.BulbShooting).start(new ICameraStartStopOperationCallback() {
                @Override
                public final void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
                    // Once the mode is destroyed the result is dropped entirely, including the
                    // call to the caller's callback.
                    if (!BulbShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        // Undoes the optimistic mShooting = true, so a stopShooting after a failed
                        // start is ignored by its mShooting check.
                        BulbShoot.this.mShooting = false;
                        StringsKt__AppendableKt.trace$1();
                        BulbShoot.this.unblock();
                        BulbShoot.this.mMessage.showMessage(EnumMessageId.StartShootingFailed);
                        callback.failed(enumErrorCode);
                    }
                }

                @Override
                public final void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                    if (!BulbShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        BulbShoot.this.unblock();
                        callback.succeeded();
                    }
                }
            });
            // The command sound plays as soon as the request is issued, before its outcome is
            // known.
            this.playSound(EnumSoundEffect.Command);
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
        }
    }

    @Override
    public final void stopShooting(final IShootingCallback callback) {
        new StringBuilder("isAvailable:").append(this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.stopBulbShooting));
        new StringBuilder("mShooting:").append(this.mShooting);
        StringsKt__AppendableKt.trace$1();
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.stopBulbShooting) && this.mShooting) {
            // Clearing mShooting first makes a second stopShooting during this request fail its
            // check, so only one stop is sent at a time.
            this.mShooting = false;
            StringsKt__AppendableKt.trace$1();
            this.mStopping = true;
            StringsKt__AppendableKt.trace$1();
            this.block();
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.BulbShooting).stop(new ICameraStartStopOperationCallback() {
                @Override
                public final void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
                    if (!BulbShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        BulbShoot.this.mStopping = false;
                        StringsKt__AppendableKt.trace$1();
                        // Restores the state from before the stop (shooting, not stopping), so the
                        // user can try stopping again.
                        BulbShoot.this.mShooting = true;
                        StringsKt__AppendableKt.trace$1();
                        BulbShoot.this.unblock();
                        BulbShoot.this.mMessage.showMessage(EnumMessageId.StopShootingFailed);
                        callback.failed(enumErrorCode);
                    }
                }

                @Override
                public final void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                    if (!BulbShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        // On success mShooting stays false, as set before the request.
                        BulbShoot.this.unblock();
                        callback.succeeded();
                    }
                }
            });
        }
    }
}
