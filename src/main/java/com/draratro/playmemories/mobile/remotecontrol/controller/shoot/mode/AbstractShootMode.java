/*
 * Base for each shooting mode. It keeps the camera's start/stop and one-shot operation handles,
 * the shared activity, sound, message and processing controllers, and the shoot button and
 * continuous-switch views that bindView finds. Touches on those views, and key events routed in
 * through notifyEvent, become EnumVirtualMotionEvent calls to onMotionEventReceived, which
 * subclasses override along with the status, API and error hooks; startShooting, stopShooting and
 * updateVisibility must come from the subclass. Once destroy sets mDestroyed, the listeners and
 * notifyEvent stop forwarding.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractShootMode {
    /**
     * Tracks one press of the shoot button and returns false on every path except when destroyed,
     * so the view's own touch handling still runs. Example: a button with left 100, top 200, right
     * 300 and bottom 260 gets a move with getX 250 and getY 30. The point becomes (350, 230),
     * which lies outside the recorded bounds, so ActionCancel is sent once and later moves and the
     * up are ignored until the next down.
     */
    public final View.OnTouchListener mButtonOnTouchListener = new View.OnTouchListener() {
        // Button bounds in parent coordinates, captured on down; a move that arrives with no prior
        // down creates them on the spot.
        public Rect mRect;
        // Set when a move leaves the bounds; cleared only by the next down.
        public boolean mCancelled = false;

        @Override // android.view.View.OnTouchListener
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (AbstractShootMode.this.mDestroyed) {
                return true;
            }
            EnumCameraGroup group = AbstractShootMode.this.mGroup;
            Objects.toString(motionEvent);
            RealmFlowFactory.trimTag("SHOOTING");
            int action = motionEvent.getAction();
            // Actions follow MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
            if (action == 0) {
                this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                this.mCancelled = false;
                AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                EventRooter eventRooter = EventRooter.Holder.sInstance;
                // ShootingButtonDown is announced for this mode's camera group only after the mode
                // has handled the press.
                eventRooter.notifyEvent(EnumEventRooter.ShootingButtonDown, null, true, group);
            } else if (action == 1 || action == 3) {
                // A press already cancelled by leaving the button sends neither the up or cancel
                // action nor ShootingButtonUp.
                if (!this.mCancelled) {
                    AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                    EventRooter eventRooter2 = EventRooter.Holder.sInstance;
                    eventRooter2.notifyEvent(EnumEventRooter.ShootingButtonUp, null, true, group);
                }
            } else if (action == 2) {
                if (!this.mCancelled) {
                    if (this.mRect == null) {
                        this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    }
                    Rect rect = this.mRect;
                    // getX and getY are relative to the button, so adding its left and top puts
                    // the point in the same parent coordinates as mRect.
                    int left = view.getLeft() + ((int) motionEvent.getX());
                    int top = view.getTop() + ((int) motionEvent.getY());
                    // Moving outside the button bounds cancels the press
                    if (!rect.contains(left, top)) {
                        AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, motionEvent);
                        this.mCancelled = true;
                    } else {
                        AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                    }
                } else {
                    return false;
                }
            }
            return false;
        }
    };
    public final CameraOneShotOperation mOneShotOperation;
    public final EnumMessageId.IMessageShowable mMessage;
    /**
     * Set by setInUse; ShootingController sets it true only on the mode it makes current.
     */
    public boolean mIsEnabled = false;
    public final BaseCamera mCamera;
    public final Activity mActivity;
    public final WebApiEvent mWebApiEvent;
    public ImageButton mSwitchThumb;
    public RelativeLayout mSwitchTrack;
    /**
     * Forwards down, move, up and cancel of the switch thumb to onMotionEventReceived unchanged,
     * with no bounds tracking and no EventRooter announcement; other actions are dropped, and it
     * returns false except when destroyed.
     */
    public final View.OnTouchListener mSwitchThumbTouchListener = new View.OnTouchListener() {
        @Override // android.view.View.OnTouchListener
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (AbstractShootMode.this.mDestroyed) {
                return true;
            }
            Objects.toString(motionEvent);
            RealmFlowFactory.trimTag("SHOOTING");
            int action = motionEvent.getAction();
            if (action == 0) {
                AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                return false;
            } else if (action != 3) {
                if (action == 2) {
                    AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                    return false;
                } else if (action != 1) {
                    return false;
                }
            }
            AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
            return false;
        }
    };
    public final CameraStartStopOperation mStartStopOperation;
    public final EnumCameraGroup mGroup;
    public ImageButton mActButton;
    public final SoundEffectController mSoundEffect;
    public final TabLayoutActionMode mGridViewActionMode;
    public final ProcessingController mProcess;
    /**
     * Null makes bindView use the single-camera panel ids; a non-null view makes it look up the
     * multi_ ids inside that view.
     */
    public final View mView;
    public boolean mDestroyed = false;

    /**
     * Single-camera form: no containing view, group All, and a fresh TabLayoutActionMode.
     */
    public AbstractShootMode(BaseCamera baseCamera, Activity activity, SoundEffectController soundEffectController, EnumMessageId.IMessageShowable iMessageShowable, ProcessingController processingController) {
        this(baseCamera, activity, soundEffectController, iMessageShowable, processingController, null, EnumCameraGroup.All, new TabLayoutActionMode());
    }

    /**
     * Finds the three controls again, reattaches both listeners, then lets the subclass refresh
     * its resources and visibility. Calling it again replaces the references and listeners. It
     * must run before block or unblock when there is no processing controller, since those then
     * use these fields.
     */
    public void bindView() {
        StringsKt__AppendableKt.trace$1();
        if (this.mView == null) {
            View panel = this.mActivity.findViewById(R.id.act_button_panel);
            this.mActButton = (ImageButton) panel.findViewById(R.id.act_button);
            this.mSwitchThumb = (ImageButton) panel.findViewById(R.id.act_switch_thumb);
            this.mSwitchTrack = (RelativeLayout) panel.findViewById(R.id.cont_sw_track);
        } else {
            this.mActButton = (ImageButton) this.mView.findViewById(R.id.multi_act_button);
            this.mSwitchThumb = (ImageButton) this.mView.findViewById(R.id.multi_act_switch_thumb);
            this.mSwitchTrack = (RelativeLayout) this.mView.findViewById(R.id.multi_cont_sw_track);
        }
        this.mActButton.setOnTouchListener(this.mButtonOnTouchListener);
        this.mSwitchThumb.setOnTouchListener(this.mSwitchThumbTouchListener);
        updateResource();
        updateVisibility();
    }

    public final void block() {
        // With a processing controller the dialog is shown and the controls stay enabled; without
        // one, the three controls are disabled instead.
        ProcessingController processingController = this.mProcess;
        if (processingController != null) {
            processingController.show();
            return;
        }
        this.mActButton.setEnabled(false);
        this.mSwitchThumb.setEnabled(false);
        this.mSwitchTrack.setEnabled(false);
    }

    public final void cancelAutoFocus(final IShootingCallback iShootingCallback) {
        // The result reaches iShootingCallback through ShootModeStartStopCallback; a null callback
        // means nobody waits for it.
        this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter)
                .stop(new ShootModeStartStopCallback(this, iShootingCallback));
    }

    public void destroy() {
        // The flag is set before cancelling, so ShootModeStartStopCallback already suppresses the
        // result of this cancel.
        this.mDestroyed = true;
        cancelAutoFocus(null);
    }

    /**
     * Maps EventRooter ordinals 2 to 5 to virtual down, cancel, up and move with a null
     * MotionEvent, so overrides of onMotionEventReceived must accept null; ordinal 6 refreshes
     * visibility. Any other event is asserted unreachable and returns false; handled events and a
     * destroyed mode return true.
     */
    public boolean notifyEvent(final EnumEventRooter enumEventRooter, Object obj) {
        if (this.mDestroyed) {
            return true;
        }
        int ordinal = enumEventRooter.ordinal();
        if (ordinal == 2) {
            onMotionEventReceived(EnumVirtualMotionEvent.ActionDown, null);
        } else if (ordinal == 3) {
            onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, null);
        } else if (ordinal == 4) {
            onMotionEventReceived(EnumVirtualMotionEvent.ActionUp, null);
        } else if (ordinal == 5) {
            onMotionEventReceived(EnumVirtualMotionEvent.ActionMove, null);
        } else if (ordinal != 6) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        } else {
            updateVisibility();
        }
        return true;
    }

    /**
     * These hooks do nothing by default; subclasses override the ones they need.
     */
    public void onAvailableApiChanaged() {
    }

    public void onCameraStatusChanaged(EnumCameraStatus enumCameraStatus) {
    }

    public void onMotionEventReceived(final EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent) {
    }

    public void onTriggeredErrorOccured(EnumTriggeredContinuousError enumTriggeredContinuousError) {
    }

    public final void playSound(EnumSoundEffect enumSoundEffect) {
        // The sound controller may be null, in which case nothing is played.
        SoundEffectController soundEffectController = this.mSoundEffect;
        if (soundEffectController != null) {
            soundEffectController.playSound(enumSoundEffect);
        }
    }

    /**
     * Leaving use cancels any half-press autofocus without a callback; entering use only sets the
     * flag.
     */
    public void setInUse(boolean inUse) {
        StringsKt__AppendableKt.trace$1();
        this.mIsEnabled = inUse;
        if (!inUse) {
            cancelAutoFocus(null);
        }
    }

    public abstract void startShooting(IShootingCallback iShootingCallback);

    public abstract void stopShooting(IShootingCallback iShootingCallback);

    public final void unblock() {
        ProcessingController processingController = this.mProcess;
        if (processingController != null) {
            processingController.dismiss();
            return;
        }
        this.mActButton.setEnabled(true);
        this.mSwitchThumb.setEnabled(true);
        this.mSwitchTrack.setEnabled(true);
    }

    public void updateResource() {
    }

    /**
     * Called at the end of bindView and for EventRooter ordinal 6.
     */
    public abstract void updateVisibility();

    /**
     * Reads the operation handles and WebApiEvent from the camera once; baseCamera must not be
     * null because it is dereferenced here.
     */
    public AbstractShootMode(BaseCamera baseCamera, Activity activity, SoundEffectController soundEffectController, EnumMessageId.IMessageShowable iMessageShowable, ProcessingController processingController, View view, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        this.mCamera = baseCamera;
        this.mStartStopOperation = baseCamera.getCameraStartStopOperation();
        this.mOneShotOperation = baseCamera.getCameraOneShotOperation();
        this.mActivity = activity;
        this.mSoundEffect = soundEffectController;
        this.mMessage = iMessageShowable;
        this.mProcess = processingController;
        this.mView = view;
        this.mWebApiEvent = baseCamera.getWebApiEvent();
        this.mGroup = enumCameraGroup;
        this.mGridViewActionMode = tabLayoutActionMode;
    }
}
