/*
 * Drives continuous shooting with the same start/stop flow as the other switchable modes, gated on
 * startContShooting and stopContShooting in the available-API list. Flags are changed
 * optimistically before each request and rolled back in the failure callback. A start does not
 * block the screen, but a stop blocks and is unblocked in its callback. Results arriving after
 * destroy are ignored. As an event listener, one specific event turns the switch off and refreshes
 * visibility, and every other event goes to the superclass. destroy detaches the listener from the
 * shared EventRooter instance.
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
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Implements IEventRooterListener so notifyEvent can intercept one event before the base class
 * handles the rest.
 */
public final class ContinuousShoot extends AbstractSwitchableShootMode implements IEventRooterListener {
    /**
     * Both constructors forward to the matching superclass constructor and add no setup.
     */
    public ContinuousShoot(final BaseCamera camera, final Activity context, final EnumMessageId.IMessageShowable message, final View actButton, final EnumCameraGroup group, final TabLayoutActionMode mode) {
        super(camera, context, message, actButton, group, mode);
    }

    public ContinuousShoot(final BaseCamera camera, final RemoteControlActivity currentActivity, final SoundEffectController sound, final MessageController message, final ProcessingController processing) {
        super(camera, currentActivity, sound, message, processing);
    }

    @Override
    public final void destroy() {
        super.destroy();
        EventRooter.Holder.sInstance.removeListener(this);
    }

    @Override
    public final int getIconResourceId() {
        StringsKt__AppendableKt.trace$1();
        return R.drawable.icon_cont_capture;
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        if (enumEventRooter.ordinal() != 26) {
            return super.notifyEvent(enumEventRooter, obj);
        }
        StringsKt__AppendableKt.debug();
        this.mSwitchOn = false;
        this.updateVisibility();
        return true;
    }

    @Override
    public final void startShooting(final IShootingCallback callback) {
        new StringBuilder("isAvailable:").append(this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startContShooting));
        StringsKt__AppendableKt.trace$1();
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startContShooting)) {
            // Set before the request, so stopShooting's mShooting check passes even while the
            // start is still outstanding.
            this.mShooting = true;
            StringsKt__AppendableKt.trace$1();
            // Unlike stopShooting, no block() is taken here, so the screen stays usable while the
            // start request is outstanding.
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.ContShooting).start(new ICameraStartStopOperationCallback() {
                @Override
                public final void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
                    if (!ContinuousShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        // Rolls back the optimistic flag; the unblock() that follows runs even
                        // though this path never called block().
                        ContinuousShoot.this.mShooting = false;
                        StringsKt__AppendableKt.trace$1();
                        ContinuousShoot.this.unblock();
                        ContinuousShoot.this.mMessage.showMessage(EnumMessageId.StartShootingFailed);
                        callback.failed(enumErrorCode);
                    }
                }

                @Override
                public final void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                    if (!ContinuousShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        // Success only reports to the caller; mShooting stays true, ready for
                        // stopShooting.
                        callback.succeeded();
                    }
                }
            });
            // The sound plays when the request is issued, whatever the result turns out to be.
            this.playSound(EnumSoundEffect.Command);
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
        }
    }

    @Override
    public final void stopShooting(final IShootingCallback callback) {
        new StringBuilder("isAvailable:").append(this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.stopContShooting));
        new StringBuilder("mShooting:").append(this.mShooting);
        StringsKt__AppendableKt.trace$1();
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.stopContShooting) && this.mShooting) {
            this.mShooting = false;
            StringsKt__AppendableKt.trace$1();
            this.mStopping = true;
            StringsKt__AppendableKt.trace$1();
            // Here the screen is blocked, and it is released in both callbacks unless the mode has
            // been destroyed by then.
            this.block();
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.ContShooting).stop(new ICameraStartStopOperationCallback() {
                @Override
                public final void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
                    if (!ContinuousShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        ContinuousShoot.this.mStopping = false;
                        StringsKt__AppendableKt.trace$1();
                        // On failure mStopping is cleared and mShooting restored to true,
                        // returning to the shooting state so a retry passes the check.
                        ContinuousShoot.this.mShooting = true;
                        StringsKt__AppendableKt.trace$1();
                        ContinuousShoot.this.unblock();
                        ContinuousShoot.this.mMessage.showMessage(EnumMessageId.StopShootingFailed);
                        callback.failed(enumErrorCode);
                    }
                }

                @Override
                public final void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                    if (!ContinuousShoot.this.mDestroyed) {
                        RealmFlowFactory.trimTag("SWITCH_SHOOT");
                        // On success mShooting stays false from before the request, and only the
                        // block is released.
                        ContinuousShoot.this.unblock();
                        callback.succeeded();
                    }
                }
            });
        }
    }
}
