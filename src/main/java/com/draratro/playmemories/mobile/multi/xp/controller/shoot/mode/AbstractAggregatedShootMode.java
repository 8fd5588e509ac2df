/*
 * Base for each shooting mode of a camera group. It holds the group's web API, one-shot and
 * start/stop aggregators, taken from the multi-camera manager. bindView attaches two touch
 * listeners to the shared act-button panel. Those listeners turn touches on the act button and the
 * switch thumb into EnumVirtualMotionEvent values for onMotionEventReceived. notifyEvent maps
 * remote key events onto the same virtual events. After destroy sets mDestroyed, the listeners and
 * notifyEvent do nothing.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractAggregatedShootMode implements IShootingStateTrigger {
    /**
     * Per-camera results of start/stop operations are ignored; only the aggregate result, given to
     * the adapter, is acted on.
     */
    public final ICameraStartStopOperationCallback mNullStartStopOperationCallback = new ICameraStartStopOperationCallback() {
        @Override
        public final void executionFailed(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
        }

        @Override
        public final void operationExecuted(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
        }
    };
    public final WebApiEventAggregator mWebApiEvent;
    public final CameraOneShotOperationAggregator mOneShotOperationAggregator;
    public final CameraStartStopOperationAggregator mStartStopOperationAggregator;
    public final EnumCameraGroup mGroup;
    public final SoundEffect mSoundEffect;
    public final ActivityCircle mActivityCircle;
    public final MessageDialog mMessageDialog;
    public final TabLayoutActionMode mTabLayoutActionMode;
    public final Activity mActivity;
    public boolean mDestroyed;
    public ImageButton mActButton;
    public ImageView mActCaution;
    public ImageButton mSwitchThumb;
    public RelativeLayout mSwitchTrack;
    /**
     * Set by setInUse; true only while the controller has this mode selected.
     */
    public boolean mIsEnabled;
    public final View.OnTouchListener mButtonOnTouchListener;
    public final View.OnTouchListener mSwitchThumbTouchListener;

    public AbstractAggregatedShootMode(final Activity mActivity, final SoundEffect mSoundEffect, final ActivityCircle mActivityCircle, final MessageDialog mMessageDialog, final EnumCameraGroup mGroup, final TabLayoutActionMode mTabLayoutActionMode) {
        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Every
        // handled branch returns false, so the view's own touch handling still runs; after destroy
        // it returns true and consumes the touch.
        this.mButtonOnTouchListener = new View.OnTouchListener() {
            // Set once the finger slides off the button; stays set until the next down, so later
            // moves and the up are swallowed.
            private boolean mCancelled;
            // Button bounds in parent coordinates, taken at touch down.
            private Rect mRect;

            @Override
            public final boolean onTouch(final View view, MotionEvent motionEvent) {
                // Read at touch time, since this listener is built before the constructor assigns
                // mGroup.
                final EnumCameraGroup group = AbstractAggregatedShootMode.this.mGroup;
                if (AbstractAggregatedShootMode.this.mDestroyed) {
                    return true;
                }
                Objects.toString(motionEvent);
                RealmFlowFactory.trimTag("SHOOTING");
                final int action = motionEvent.getAction();
                switch (action) {
                    default:
                        return false;
                    case 2:
                        if (this.mCancelled) {
                            return false;
                        }
                        // A move can arrive without a recorded down, so the bounds are built here
                        // on demand.
                        if (this.mRect == null) {
                            this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        }
                        // getX and getY are relative to the view, so adding its left and top
                        // compares them in the parent's coordinates. Example: a button spanning
                        // 100..300 by 200..260 and a touch at local (250, 70) gives (350, 270),
                        // which lies outside, so the touch is cancelled.
                        if (!this.mRect.contains(view.getLeft() + (int)motionEvent.getX(), view.getTop() + (int)motionEvent.getY())) {
                            // the finger left the button: cancel the touch
                            AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, motionEvent);
                            this.mCancelled = true;
                            return false;
                        }
                        AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                        return false;
                    // ShootingButtonUp is posted only for a touch that was not cancelled by
                    // leaving the button.
                    case 1:
                    case 3:
                        if (this.mCancelled) {
                            return false;
                        }
                        AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ShootingButtonUp, null, true, group);
                        return false;
                    // Bounds are captured again at each down, because the button may have moved
                    // since the last touch.
                    case 0:
                        this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        this.mCancelled = false;
                        AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ShootingButtonDown, null, true, group);
                        return false;
                }
            }
        };
        // Forwards down, move, up and cancel unchanged, with no bounds check or button event;
        // other actions are ignored.
        this.mSwitchThumbTouchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(final View view, final MotionEvent motionEvent) {
                if (AbstractAggregatedShootMode.this.mDestroyed) {
                    return true;
                }
                Objects.toString(motionEvent);
                RealmFlowFactory.trimTag("SHOOTING");
                final int action = motionEvent.getAction();
                switch (action) {
                    default:
                        return false;
                    case 2:
                        AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                        return false;
                    case 3:
                        break;
                    case 1:
                        break;
                    case 0:
                        AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), motionEvent);
                        return false;
                }
                final AbstractAggregatedShootMode mode = AbstractAggregatedShootMode.this;
                final EnumVirtualMotionEvent value = EnumVirtualMotionEvent.valueOf(action);
                mode.onMotionEventReceived(value, motionEvent);
                return false;
            }
        };
        this.mActivity = mActivity;
        this.mSoundEffect = mSoundEffect;
        this.mActivityCircle = mActivityCircle;
        this.mMessageDialog = mMessageDialog;
        this.mGroup = mGroup;
        this.mTabLayoutActionMode = mTabLayoutActionMode;
        // The aggregators are fetched once per mode for this group and reused for the mode's
        // lifetime.
        final IMultipleCameraManager multiCameraManager = CameraManagerUtil.getMultiCameraManager();
        this.mWebApiEvent = multiCameraManager.getWebApiEventAggregator(mGroup);
        this.mOneShotOperationAggregator = multiCameraManager.getOneShotOperationAggregator(mGroup);
        this.mStartStopOperationAggregator = multiCameraManager.getStartStopOperationAggregator(mGroup);
        multiCameraManager.getPropertyAggregator(mGroup);
    }

    /**
     * Stops HalfPressShutter on every camera that has it running. The optional callback hears only
     * the aggregate result, through StartStopCallbackAdapter; it may be null.
     */
    public final void cancelAutoFocus(final IShootingCallback shootingCallback) {
        final StartStopCallbackAdapter startStopCallbackAdapter = new StartStopCallbackAdapter(this, shootingCallback);
        this.mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.HalfPressShutter, this.mNullStartStopOperationCallback, startStopCallbackAdapter);
    }

    /**
     * Needs R.id.act_button_panel in the activity's current layout; all views are looked up inside
     * it. Resources are updated first, then visibility, then enability, so subclasses see fresh
     * view references in each hook.
     */
    public void bindView() {
        StringsKt__AppendableKt.trace();
        final View viewById = this.mActivity.findViewById(R.id.act_button_panel);
        this.mActButton = (ImageButton)viewById.findViewById(R.id.act_button);
        this.mActCaution = (ImageView)viewById.findViewById(R.id.act_caution);
        this.mSwitchThumb = (ImageButton)viewById.findViewById(R.id.act_switch_thumb);
        this.mSwitchTrack = (RelativeLayout)viewById.findViewById(R.id.cont_sw_track);
        this.mActButton.setOnTouchListener(this.mButtonOnTouchListener);
        this.mSwitchThumb.setOnTouchListener(this.mSwitchThumbTouchListener);
        this.updateResource();
        this.updateVisibility();
        this.updateEnability();
    }

    public void destroy() {
        this.mDestroyed = true;
    }

    /**
     * False while the tab layout's action mode is started or when the group has no cameras.
     */
    public final boolean isAvailable() {
        return !this.mTabLayoutActionMode.isStarted() && !CameraManagerUtil.getInstance().getCameras(this.mGroup).isEmpty();
    }

    /**
     * Keys map onto touch-like events: focus down is a press, focus up a cancel, camera down a
     * move and camera up a release. Handled events return true, including every event after
     * destroy. An event outside these cases hits an assertion and returns false.
     */
    public boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        if (this.mDestroyed) {
            return true;
        }
        switch (enumEventRooter) {
            default:
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            case DisplayOffButtonDown:
                this.updateVisibility();
                this.updateEnability();
                return true;
            case FocusKeyDown:
                this.onMotionEventReceived(EnumVirtualMotionEvent.ActionDown, null);
                return true;
            case CameraKeyUp:
                this.onMotionEventReceived(EnumVirtualMotionEvent.ActionUp, null);
                return true;
            case FocusKeyUp:
                this.onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, null);
                return true;
            case CameraKeyDown:
                this.onMotionEventReceived(EnumVirtualMotionEvent.ActionMove, null);
                return true;
        }
    }

    public void onAvailableApiChanaged() {
    }

    /**
     * Leaving use always cancels half-press, with no callback, so focus is not left held on the
     * cameras.
     */
    public void setInUse(final boolean inUse) {
        StringsKt__AppendableKt.trace$1();
        this.mIsEnabled = inUse;
        if (!this.mIsEnabled) {
            this.cancelAutoFocus(null);
        }
    }

    /**
     * Hooks that do nothing by default; subclasses override them as needed.
     */
    public void updateEnability() {
    }

    public void updateResource() {
    }

    public abstract void updateVisibility();
}
