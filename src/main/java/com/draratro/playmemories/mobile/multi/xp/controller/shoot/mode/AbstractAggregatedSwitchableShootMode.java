/*
 * Drives an on-screen slide switch that starts and stops continuous shooting on a group of
 * cameras, with the Idle/Shooting behaviour held in the nested State enum. Touch and key events
 * enter through onMotionEventReceived and go to the current State. The State moves the thumb
 * through handleThumbMotion, then half-presses, starts or stops shooting through the base class's
 * start/stop aggregator. Camera status updates enter through onCameraStatusChanaged, where the
 * State switches between Idle and Shooting, locks or releases the thumb and may play a notice
 * sound. The flags mShooting, mStopping, mSwitchOn and mLocked are shared by touch handling,
 * status handling and the asynchronous shoot callbacks, and initialize resets them.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

public abstract class AbstractAggregatedSwitchableShootMode extends AbstractAggregatedShootMode {
    /**
     * Thumb position along the switch axis, in pixels. ActionDown reads it from the thumb's
     * layout, and each ActionMove sets it to the clamped position.
     */
    public int mCurrentX;

    public int mCurrentY;

    /**
     * True only after setThumbPositionLocked. Every handleThumbMotion call clears it first, so on
     * touch release Idle stops a running shoot unless this release locked the thumb.
     */
    public boolean mLocked;

    /**
     * Raw screen coordinate of the previous touch event. The next ActionMove measures its delta
     * from it.
     */
    public int mOffsetX;

    public int mOffsetY;

    // 1: portrait (horizontal switch), 2: landscape (vertical switch)
    public int mOrientation;

    /**
     * Aggregated camera status seen at the end of the previous status callback. It starts as
     * Empty, so isTransitionToIdle can tell a real return to IDLE from the first report.
     */
    public EnumCameraStatus mPreviousStatus;

    /**
     * Travel length of the thumb in pixels, which is the track length minus the thumb size. A
     * value of 0 means not yet measured, and setRange recomputes it.
     */
    public int mRange;

    /**
     * True from the moment a continuous-shoot start is requested until a stop is requested or the
     * cameras return to IDLE. It keeps startContinuousShoot from issuing a second start while
     * repeated ActionMove events arrive.
     */
    public boolean mShooting;

    /**
     * Thumb position at touch down. It keeps the thumb fixed on the cross axis while it is dragged
     * along the switch axis.
     */
    public int mStartX;

    public int mStartY;

    public State mState;

    /**
     * Set while a stop request is in flight. Both states check it so that a status report still
     * showing StillCapturing does not re-lock the thumb during the stop.
     */
    public boolean mStopping;

    /**
     * Distance from the end of travel, in pixels, that decides the switch state and locking. It is
     * 10dp when that fits in mRange, otherwise 0.
     */
    public int mSwitchMargin;

    /**
     * Whether the switch counts as on. It is written by touch handling, by status handling and by
     * the shoot callbacks, and it is volatile so every reader sees the latest write.
     */
    public volatile boolean mSwitchOn;

    /**
     * Layout params of the thumb, taken in updateVisibility. The thumb-moving methods dereference
     * it, so updateVisibility must have run with the views present before any of them is called.
     */
    public RelativeLayout.LayoutParams mThumbParam;

    public ImageView mTrackIcon;

    /**
     * Set once the track background matches the current orientation and state. It avoids decoding
     * and rotating bitmaps again on every updateResource call.
     */
    public boolean mbChangedTrackBackground;

    /**
     * True between a touch-down on the thumb and its release. Only while it is set do ActionMove
     * events move the thumb.
     */
    public boolean mMoving = false;

    public AbstractAggregatedSwitchableShootMode(Activity activity, SoundEffect effect, ActivityCircle circle,
            MessageDialog dialog, EnumCameraGroup group, TabLayoutActionMode mode) {
        super(activity, effect, circle, dialog, group, mode);
        // Calling initialize here puts the fields in a known state before any event arrives;
        // setInUse(true) calls it again each time the mode is reused.
        initialize();
    }

    /**
     * Drags the switch thumb with the finger and locks or releases it when the touch ends.
     */
    public static void handleThumbMotion(AbstractAggregatedSwitchableShootMode mode, EnumVirtualMotionEvent event,
            MotionEvent motionEvent) {
        // This only measures the range when mRange is 0, so the first touch after a layout or
        // orientation change picks up the new track size.
        mode.setRange();
        // The margin is worked out once and kept. If the range is smaller than 10dp the margin
        // stays 0, and this check runs again on the next event.
        if (mode.mSwitchMargin == 0) {
            if (CameraManagerUtil.dpToPixel(10) > mode.mRange) {
                mode.mSwitchMargin = 0;
            } else {
                mode.mSwitchMargin = CameraManagerUtil.dpToPixel(10);
            }
        }
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        // Only setThumbPositionLocked sets mLocked back to true, so after this call it tells
        // whether this very event locked the thumb.
        mode.mLocked = false;
        // On touch down the thumb's current layout position and the finger's raw position are
        // recorded. Later moves are applied as finger deltas from these.
        if (event == EnumVirtualMotionEvent.ActionDown) {
            mode.mCurrentX = mode.mSwitchThumb.getLeft();
            mode.mCurrentY = mode.mSwitchThumb.getTop();
            mode.mOffsetX = rawX;
            mode.mOffsetY = rawY;
            mode.mStartX = mode.mCurrentX;
            mode.mStartY = mode.mCurrentY;
            mode.mMoving = true;
        } else if (event == EnumVirtualMotionEvent.ActionMove) {
            if (mode.mMoving) {
                // The delta is the previous raw coordinate minus the new one. Subtracting it moves
                // the thumb the same way the finger went, for example previous 400, now 430 gives
                // delta -30 and the thumb moves +30.
                int deltaX = mode.mOffsetX - rawX;
                int deltaY = mode.mOffsetY - rawY;
                int currentX = mode.mCurrentX -= deltaX;
                int currentY = mode.mCurrentY -= deltaY;
                if (mode.mOrientation == 1) {
                    // Clamping keeps the thumb on the track. With mRange 200, an unclamped 230
                    // becomes 200 and -15 becomes 0.
                    int position = Math.max(0, Math.min(currentX, mode.mRange));
                    mode.moveThumbLayout(position, mode.mStartY);
                    // Without clamping, position equals mCurrentX, so the offset becomes the
                    // current raw X. When clamping occurred, the clamped amount is folded into the
                    // offset.
                    mode.mOffsetX = position - mode.mCurrentX + rawX;
                    mode.mOffsetY = rawY;
                    mode.mCurrentX = position;
                    // Horizontal: the switch is on while the thumb is short of the last margin.
                    // With mRange 200 and margin 30, 150 is on and 185 is off.
                    mode.mSwitchOn = position < mode.mRange - mode.mSwitchMargin;
                } else if (mode.mOrientation == 2) {
                    // Vertical layout: the same clamping as above, applied along Y.
                    int position = Math.max(0, Math.min(currentY, mode.mRange));
                    mode.moveThumbLayout(mode.mStartX, position);
                    if (mode.mOrientation == 1) {
                        mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                        mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                        mode.mSwitchThumb.setLayoutParams(mode.mThumbParam);
                    } else if (mode.mOrientation == 2) {
                        // Clearing the top and bottom alignment rules lets the margins set by
                        // moveThumbLayout place the thumb freely.
                        mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        mode.mSwitchThumb.setLayoutParams(mode.mThumbParam);
                    }
                    mode.mOffsetX = rawX;
                    mode.mOffsetY = position - mode.mCurrentY + rawY;
                    mode.mCurrentY = position;
                    // Vertical: the switch is on once the thumb is past the first margin. With
                    // margin 30, 40 is on and 20 is off.
                    mode.mSwitchOn = position > mode.mSwitchMargin;
                }
            }
        } else if (event == EnumVirtualMotionEvent.ActionUp || event == EnumVirtualMotionEvent.ActionCancel) {
            // A release without a preceding touch-down on the thumb always puts the thumb back to
            // off.
            if (!mode.mMoving) {
                mode.setThumbPositionOff();
            } else {
                mode.mMoving = false;
                if (mode.mOrientation == 1) {
                    // Horizontal: the thumb locks only if released within the margin from the
                    // start of travel. With margin 30, a release at 20 locks, while a release at
                    // 100 goes back to off and clears mSwitchOn.
                    if (mode.mCurrentX < mode.mSwitchMargin) {
                        mode.setThumbPositionLocked();
                    } else {
                        mode.setThumbPositionOff();
                    }
                } else if (mode.mOrientation == 2) {
                    // Vertical: the thumb locks only if released within the margin of the far end.
                    // With mRange 200 and margin 30, a release at 180 locks.
                    if (mode.mCurrentY > mode.mRange - mode.mSwitchMargin) {
                        mode.setThumbPositionLocked();
                    } else {
                        mode.setThumbPositionOff();
                    }
                }
            }
        }
    }

    /**
     * mode supplies the previous status and switchableShoot supplies the current aggregated
     * status; both call sites pass the same object. The result is true only when the current
     * status is IDLE and the previous one was neither IDLE nor Empty. For example, StillCapturing
     * then IDLE gives true, IDLE then IDLE gives false.
     */
    public static boolean isTransitionToIdle(AbstractAggregatedSwitchableShootMode mode,
            AbstractAggregatedSwitchableShootMode switchableShoot) {
        EnumCameraStatus aggregatedCameraStatus = switchableShoot.mWebApiEvent.getAggregatedCameraStatus();
        new StringBuilder("isTransitionToIdle currentStatus = ").append(aggregatedCameraStatus).append(", mPreviousStatus = ").append(mode.mPreviousStatus);
        AdbLog.Level level = AdbLog.Level.DEBUG;
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), level);
        if (aggregatedCameraStatus == EnumCameraStatus.IDLE) {
            EnumCameraStatus previousStatus = mode.mPreviousStatus;
            // Excluding Empty means the first status after initialize never counts as a return to
            // idle, so no notice sound plays on it.
            if (aggregatedCameraStatus != previousStatus && previousStatus != EnumCameraStatus.Empty) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), level);
                return true;
            }
        }
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), level);
        return false;
    }

    /**
     * Plays the notice sound when no postview is shown after shooting.
     */
    public static void playNoticeSoundIfNoPostview(AbstractAggregatedSwitchableShootMode mode) {
        // The notice sound plays only when postview saving and postview display are both Off.
        if (ReviewSettingsUtil.getPostviewSavingOption() == EnumPostviewSavingOption.Off
                && ReviewSettingsUtil.getPostviewDisplayTime() == EnumPostviewDisplayTime.Off) {
            mode.mSoundEffect.playSound(EnumSoundEffect.Notice);
            DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
        }
    }

    /**
     * Setting the state before updateResource is needed, because updateResource hands control to
     * the new state's updateResource.
     */
    public static void changeState(AbstractAggregatedSwitchableShootMode mode, State state) {
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
        mode.mState = state;
        mode.updateResource();
    }

    /**
     * The track background is rebuilt only when mbChangedTrackBackground is false. While
     * mOrientation is still 0, neither branch runs and the flag stays false, so a later call tries
     * again.
     */
    public final void changeTrackBackground() {
        if (mbChangedTrackBackground) {
            return;
        }
        if (mOrientation == 2) {
            Matrix matrix = new Matrix();
            // Vertical layouts reuse the horizontal track images rotated by 270 degrees.
            matrix.postRotate(270);
            Resources resources = mActivity.getResources();
            StateListDrawable drawable = new StateListDrawable();
            switch (mState) {
                case Idle:
                    // StateListDrawable uses the first state set that matches, and the empty set
                    // matches any state, so the disabled entry must be added before it.
                    drawable.addState(new int[]{-android.R.attr.state_enabled},
                            getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                    drawable.addState(new int[0],
                            getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                    break;
                case Shooting:
                    drawable.addState(new int[]{-android.R.attr.state_enabled},
                            getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                    drawable.addState(new int[0],
                            getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                    break;
                default:
                    DeviceUtil.shouldNeverReachHere(mState + " is invalid.");
                    break;
            }
            // In the default case the StateListDrawable has no entries, so the track is given an
            // empty drawable.
            mSwitchTrack.setBackground(drawable);
            mbChangedTrackBackground = true;
        } else if (mOrientation == 1) {
            Drawable drawable;
            switch (mState) {
                case Idle:
                    drawable = mActivity.getDrawable(R.drawable.switch_track_cont_shoot_normal);
                    break;
                case Shooting:
                    drawable = mActivity.getDrawable(R.drawable.switch_track_cont_shoot_on);
                    break;
                default:
                    DeviceUtil.shouldNeverReachHere(mState + " is invalid.");
                    drawable = null;
                    break;
            }
            mSwitchTrack.setBackground(drawable);
            mbChangedTrackBackground = true;
        }
    }

    /**
     * Decodes the resource, rotates it by the given matrix and returns it at alpha 127 of 255,
     * which is about half opacity, for the disabled state.
     */
    public final Drawable getDisabledDrawable(Matrix matrix, Resources resources, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        BitmapDrawable drawable = new BitmapDrawable(resources, rotated);
        // mutate() gives the drawable its own state before the alpha is changed.
        drawable.mutate().setAlpha(127);
        return drawable;
    }

    public final Drawable getNormalDrawable(Matrix matrix, Resources resources, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(resources, rotated);
    }

    /**
     * 56dp in pixels. The resting positions use it as the one non-zero thumb margin.
     */
    public final int getThumbMargin() {
        return CameraManagerUtil.dpToPixel(56);
    }

    public final void initialize() {
        DeviceUtil.trace();
        mState = State.Idle;
        mCurrentX = 0;
        mCurrentY = 0;
        mOffsetX = 0;
        mOffsetY = 0;
        mStartX = 0;
        mStartY = 0;
        mRange = 0;
        mSwitchMargin = 0;
        mSwitchOn = false;
        mLocked = false;
        mThumbParam = null;
        mShooting = false;
        DeviceUtil.trace("mShooting:false");
        mStopping = false;
        DeviceUtil.trace("mStopping:false");
        // An orientation of 0 never equals the value computed in updateResource, so the next
        // updateResource resets the range and the background.
        mOrientation = 0;
        mbChangedTrackBackground = false;
        // Empty marks "no status seen yet" for isTransitionToIdle.
        mPreviousStatus = EnumCameraStatus.Empty;
        mMoving = false;
    }

    /**
     * Margins on the moving axis always add up to mRange, which pins the thumb at the given
     * offset. For example, x 50 with mRange 200 gives margins 50 and 150. The other coordinate is
     * ignored.
     */
    public final void moveThumbLayout(int x, int y) {
        if (mOrientation == 1) {
            mThumbParam.setMargins(x, 0, mRange - x, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        } else if (mOrientation == 2) {
            mThumbParam.setMargins(0, y, 0, mRange - y);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
    }

    @Override
    public void onCameraStatusChanaged() {
        // Status changes are ignored while the switch is absent or GONE.
        if (mSwitchTrack != null && mSwitchTrack.getVisibility() != View.GONE) {
            DeviceUtil.trace();
            mState.onCameraStatusChanaged(this);
        }
    }

    @Override
    public void onMotionEventReceived(EnumVirtualMotionEvent event, MotionEvent motionEvent) {
        // Events are handled by whichever State is current, so the same event can start shooting
        // in Idle and stop it in Shooting.
        mState.onUserAction(event, motionEvent, this);
    }

    @Override
    public void setInUse(boolean inUse) {
        DeviceUtil.trace("enable:" + inUse);
        super.setInUse(inUse);
        // Reusing the mode resets the drag, shooting and orientation state left from its last use.
        if (inUse) {
            initialize();
        }
    }

    public final void setRange() {
        if (mRange != 0) {
            return;
        }
        int range;
        // For example, a track 300px wide with a thumb 100px wide gives a range of 200px. The
        // measurement needs the views to be laid out; an orientation other than 1 or 2 gives 0, so
        // the range is measured again on the next call.
        if (mOrientation == 1) {
            range = (mSwitchTrack.getRight() - mSwitchTrack.getLeft()) - mSwitchThumb.getWidth();
        } else if (mOrientation != 2) {
            range = 0;
        } else {
            range = (mSwitchTrack.getBottom() - mSwitchTrack.getTop()) - mSwitchThumb.getHeight();
        }
        mRange = range;
    }

    public final void setThumbPositionLocked() {
        if (mOrientation == 1) {
            // The locked resting position puts the 56dp margin on the right in horizontal layout,
            // or on the top in vertical layout. The off position uses the opposite side.
            mThumbParam.setMargins(0, 0, getThumbMargin(), 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        } else if (mOrientation == 2) {
            mThumbParam.setMargins(0, getThumbMargin(), 0, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        // Locking also forces the switch on, whatever the thumb position was.
        mSwitchOn = true;
        mLocked = true;
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
    }

    public final void setThumbPositionOff() {
        if (mOrientation == 1) {
            mThumbParam.setMargins(getThumbMargin(), 0, 0, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        } else if (mOrientation == 2) {
            mThumbParam.setMargins(0, 0, 0, getThumbMargin());
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        // Besides moving the thumb, this clears all drag state and both mSwitchOn and mLocked,
        // ending any drag in progress.
        mCurrentX = 0;
        mCurrentY = 0;
        mOffsetX = 0;
        mOffsetY = 0;
        mStartX = 0;
        mStartY = 0;
        mMoving = false;
        mSwitchOn = false;
        mLocked = false;
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
    }

    @Override
    public void updateEnability() {
        // The track and the thumb are enabled together from the base class's availability check.
        // In vertical layout, disabling selects the half-transparent background.
        boolean available = isAvailable();
        mSwitchTrack.setEnabled(available);
        mSwitchThumb.setEnabled(available);
    }

    @Override
    public void updateResource() {
        DeviceUtil.trace(mIsEnabled, mActButton == null);
        // Nothing is updated while the mode is disabled.
        if (!mIsEnabled) {
            return;
        }
        // Only phones follow the screen orientation, whose Android configuration values are 1 for
        // portrait and 2 for landscape. Other devices always use the horizontal switch.
        int orientation = 1;
        if (CameraManagerUtil.isPhone()) {
            orientation = mActivity.getResources().getConfiguration().orientation;
        }
        // An orientation change makes the measured range and the background stale, so both are
        // reset here and rebuilt by the calls below.
        if (mOrientation != orientation) {
            mOrientation = orientation;
            mRange = 0;
            mbChangedTrackBackground = false;
        }
        changeTrackBackground();
        // The state's updateResource then sets its own track resource and calls updateVisibility,
        // which rebuilds the background again for the current orientation.
        mState.updateResource(this);
    }

    @Override
    public void updateVisibility() {
        DeviceUtil.trace(Boolean.valueOf(mIsEnabled), Boolean.valueOf(mActButton == null),
                Boolean.valueOf(mSwitchTrack == null));
        // When enabled and the views exist, the switch replaces the action button and its caution
        // view.
        if (mIsEnabled) {
            if (mActButton != null && mSwitchTrack != null) {
                mActButton.setVisibility(View.GONE);
                mActCaution.setVisibility(View.GONE);
                mSwitchTrack.setVisibility(View.VISIBLE);
                // The thumb's layout params are taken here, before any positioning, because the
                // positioning methods change them in place.
                mThumbParam = (RelativeLayout.LayoutParams) mSwitchThumb.getLayoutParams();
                mTrackIcon = (ImageView) mActivity.findViewById(R.id.cont_sw_track_icon);
                mTrackIcon.setImageResource(R.drawable.icon_cont_capture);
                // The thumb is put back to locked or off from mSwitchOn, so the switch still looks
                // on after being redrawn while shooting.
                if (mSwitchOn) {
                    setThumbPositionLocked();
                } else {
                    setThumbPositionOff();
                }
                setRange();
                // Clearing the flag forces the background to be rebuilt for the current state.
                mbChangedTrackBackground = false;
                changeTrackBackground();
            }
        }
    }

    /**
     * Each state decides how to react to touches, key events and camera status while the cameras
     * are idle or shooting. The static helpers issue the camera operations.
     */
    public enum State {

        Idle {
            @Override
            public void updateResource(final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                if (abstractAggregatedSwitchableShootMode.mSwitchThumb != null && abstractAggregatedSwitchableShootMode.mSwitchTrack != null && abstractAggregatedSwitchableShootMode.mTrackIcon != null) {
                    DeviceUtil.trace();
                    // This background is replaced by changeTrackBackground during the
                    // updateVisibility call below.
                    abstractAggregatedSwitchableShootMode.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_normal);
                }
                abstractAggregatedSwitchableShootMode.updateVisibility();
            }

            @Override
            public void onCameraStatusChanaged(final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);
                // If any camera in the group reports StillCapturing, the mode enters Shooting.
                // Shooting started elsewhere is then shown as a locked switch, unless a stop is in
                // progress.
                if (abstractAggregatedSwitchableShootMode.mWebApiEvent.includeOneOrMore(EnumCameraStatus.StillCapturing)) {
                    changeState(abstractAggregatedSwitchableShootMode, State.Shooting);
                    if (abstractAggregatedSwitchableShootMode.mWebApiEvent.includeOneOrMore(EnumCameraStatus.StillCapturing) && !abstractAggregatedSwitchableShootMode.mStopping) {
                        abstractAggregatedSwitchableShootMode.mSwitchOn = true;
                        abstractAggregatedSwitchableShootMode.mShooting = true;
                        DeviceUtil.trace("mShooting:true");
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                        abstractAggregatedSwitchableShootMode.setThumbPositionLocked();
                    }
                }
                else if (!abstractAggregatedSwitchableShootMode.mWebApiEvent.includeOneOrMore(EnumCameraStatus.StillCapturing)) {
                    // Not capturing: the mode stays Idle. Only a real change to IDLE resets the
                    // flags and the thumb and plays the notice sound.
                    changeState(abstractAggregatedSwitchableShootMode, State.Idle);
                    if (isTransitionToIdle(abstractAggregatedSwitchableShootMode, abstractAggregatedSwitchableShootMode)) {
                        abstractAggregatedSwitchableShootMode.mStopping = false;
                        DeviceUtil.trace("mStopping:false");
                        abstractAggregatedSwitchableShootMode.mShooting = false;
                        DeviceUtil.trace("mShooting:false");
                        abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                        playNoticeSoundIfNoPostview(abstractAggregatedSwitchableShootMode);
                    }
                }
                // The status is recorded after the transition check, so that check compares
                // against the status from the previous callback.
                abstractAggregatedSwitchableShootMode.mPreviousStatus = abstractAggregatedSwitchableShootMode.mWebApiEvent.getAggregatedCameraStatus();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                new StringBuilder().append("Idle#onUserAction(").append(enumVirtualMotionEvent).append(")").append((motionEvent == null) ? " event = null" : "");
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);
                // A MotionEvent means a touch on the thumb. Without one, the event comes from a
                // key, and the events mean different actions.
                if (motionEvent != null) {
                    handleThumbMotion(abstractAggregatedSwitchableShootMode, enumVirtualMotionEvent, motionEvent);
                    if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                        // Touching the thumb half-presses the shutter so the cameras prepare
                        // before the drag.
                        State.halfPressShutter(abstractAggregatedSwitchableShootMode);
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp || enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                        // On release or cancel, a running shoot stops unless the thumb was left
                        // locked. Without a shoot, the half-press from touch down is cancelled.
                        if (abstractAggregatedSwitchableShootMode.mShooting) {
                            if (!abstractAggregatedSwitchableShootMode.mLocked) {
                                State.stopContinuousShoot(abstractAggregatedSwitchableShootMode);
                            }
                        }
                        else {
                            State.cancelHalfPressShutter(abstractAggregatedSwitchableShootMode);
                        }
                    }
                    else if (enumVirtualMotionEvent != EnumVirtualMotionEvent.ActionCancel) {
                        if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                            // Each move tries to start shooting. startContinuousShoot does nothing
                            // unless the switch is on and no shoot is running.
                            State.startContinuousShoot(abstractAggregatedSwitchableShootMode, false);
                        }
                        else {
                            DeviceUtil.shouldNeverReachHere(enumVirtualMotionEvent + " is unknown.");
                        }
                    }
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                    // Key events: pressing half-presses, and releasing starts shooting as a key
                    // operation, which locks the thumb once the start succeeds.
                    State.halfPressShutter(abstractAggregatedSwitchableShootMode);
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    State.startContinuousShoot(abstractAggregatedSwitchableShootMode, true);
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                    State.cancelHalfPressShutter(abstractAggregatedSwitchableShootMode);
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                    // A key move event stops continuous shooting.
                    State.stopContinuousShoot(abstractAggregatedSwitchableShootMode);
                }
                else {
                    DeviceUtil.shouldNeverReachHere(enumVirtualMotionEvent + " is unknown.");
                }
            }
        },
        Shooting {
            @Override
            public void updateResource(final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                if (abstractAggregatedSwitchableShootMode.mSwitchThumb != null && abstractAggregatedSwitchableShootMode.mSwitchTrack != null && abstractAggregatedSwitchableShootMode.mTrackIcon != null) {
                    DeviceUtil.trace();
                    // This background is replaced by changeTrackBackground during the
                    // updateVisibility call below.
                    abstractAggregatedSwitchableShootMode.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_on);
                }
                abstractAggregatedSwitchableShootMode.updateVisibility();
            }

            @Override
            public void onCameraStatusChanaged(final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);
                // When no camera reports StillCapturing, the mode returns to Idle. The flags are
                // reset and the notice sound plays only on a real change to IDLE.
                if (!abstractAggregatedSwitchableShootMode.mWebApiEvent.includeOneOrMore(EnumCameraStatus.StillCapturing)) {
                    changeState(abstractAggregatedSwitchableShootMode, State.Idle);
                    if (isTransitionToIdle(abstractAggregatedSwitchableShootMode, abstractAggregatedSwitchableShootMode)) {
                        abstractAggregatedSwitchableShootMode.mStopping = false;
                        DeviceUtil.trace("mStopping:false");
                        abstractAggregatedSwitchableShootMode.mShooting = false;
                        DeviceUtil.trace("mShooting:false");
                        abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                        playNoticeSoundIfNoPostview(abstractAggregatedSwitchableShootMode);
                    }
                }
                else if (!abstractAggregatedSwitchableShootMode.mMoving && !abstractAggregatedSwitchableShootMode.mStopping) {
                    abstractAggregatedSwitchableShootMode.mSwitchOn = true;
                    abstractAggregatedSwitchableShootMode.mShooting = true;
                    DeviceUtil.trace("mShooting:true");
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                    abstractAggregatedSwitchableShootMode.setThumbPositionLocked();
                }
                abstractAggregatedSwitchableShootMode.mPreviousStatus = abstractAggregatedSwitchableShootMode.mWebApiEvent.getAggregatedCameraStatus();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                new StringBuilder().append("Shooting#onUserAction(").append(enumVirtualMotionEvent).append(")").append((motionEvent == null) ? " event = null" : "");
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);
                if (motionEvent != null) {
                    DeviceUtil.trace(enumVirtualMotionEvent, motionEvent);
                    // After the thumb is moved, any up, cancel or move that leaves the switch off
                    // stops the shoot. A locked or still-on switch keeps it running.
                    handleThumbMotion(abstractAggregatedSwitchableShootMode, enumVirtualMotionEvent, motionEvent);
                    if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                        DeviceUtil.trace(enumVirtualMotionEvent, "isSwitchChecked:" + abstractAggregatedSwitchableShootMode.mSwitchOn);
                        if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                            State.stopContinuousShoot(abstractAggregatedSwitchableShootMode);
                        }
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                        DeviceUtil.trace(enumVirtualMotionEvent, "isSwitchChecked:" + abstractAggregatedSwitchableShootMode.mSwitchOn);
                        if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                            State.stopContinuousShoot(abstractAggregatedSwitchableShootMode);
                        }
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                        DeviceUtil.trace(enumVirtualMotionEvent, "isSwitchChecked:" + abstractAggregatedSwitchableShootMode.mSwitchOn);
                        if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                            State.stopContinuousShoot(abstractAggregatedSwitchableShootMode);
                        }
                    }
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    // Key release stops shooting only if the switch is off.
                    if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                        State.stopContinuousShoot(abstractAggregatedSwitchableShootMode);
                    }
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                    // A key move stops shooting and also notifies a focus key release for this
                    // mode's camera group.
                    State.stopContinuousShoot(abstractAggregatedSwitchableShootMode);
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.FocusKeyUp, null, true, abstractAggregatedSwitchableShootMode.mGroup);
                }
            }
        };

        public static void halfPressShutter(final AbstractAggregatedSwitchableShootMode mode) {
            // The request is sent only when the operation is fully available. On failure the
            // status is checked again so the state matches the cameras; success needs no action.
            if (mode.mWebApiEvent.isCompletelyAvailable(EnumWebApi.actHalfPressShutter)) {
                IShootingCallback callback = new IShootingCallback() {
                    @Override
                    public void failed() {
                        mode.onCameraStatusChanaged();
                    }

                    @Override
                    public void succeeded() {
                    }
                };
                mode.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.HalfPressShutter,
                        mode.mNullStartStopOperationCallback, new ShootingCallbackAdapter(mode, callback));
            }
        }

        /**
         * The stop request is sent only if a shoot is running and the stop operation is at least
         * partly available. The mode must be an AggregatedContinuousSwitchableShoot, or the cast
         * below throws.
         */
        public static void stopContinuousShoot(final AbstractAggregatedSwitchableShootMode mode) {
            DeviceUtil.trace();
            IShootingCallback callback = new IShootingCallback() {
                @Override
                public void failed() {
                    mode.onCameraStatusChanaged();
                }

                @Override
                public void succeeded() {
                    changeState(mode, State.Idle);
                }
            };
            AggregatedContinuousSwitchableShoot shoot = (AggregatedContinuousSwitchableShoot) mode;
            DeviceUtil.trace("isAvailable:" + shoot.mWebApiEvent.isCompletelyAvailable(EnumWebApi.stopContShooting),
                    "mShooting:" + shoot.mShooting);
            if (shoot.mWebApiEvent.isPartlyAvailable(EnumWebApi.stopContShooting) && shoot.mShooting) {
                // mShooting is cleared and mStopping set before the request, so status reports
                // that arrive during the stop neither re-lock the thumb nor count as a new shoot.
                // mStopping is cleared when the cameras return to IDLE.
                shoot.mShooting = false;
                DeviceUtil.trace("mShooting:false");
                shoot.mStopping = true;
                DeviceUtil.trace("mStopping:true");
                // The activity circle is shown while the stop is in progress.
                shoot.mActivityCircle.show();
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                shoot.mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.ContShooting,
                        new ShootStopCallback(shoot),
                        new ShootStopAggregatorCallback(shoot, callback));
            }
        }

        public static void cancelHalfPressShutter(final AbstractAggregatedSwitchableShootMode mode) {
            // Cancelling needs the operation to be only partly available. On failure the status is
            // checked again; success needs no action.
            if (mode.mWebApiEvent.isPartlyAvailable(EnumWebApi.cancelHalfPressShutter)) {
                IShootingCallback callback = new IShootingCallback() {
                    @Override
                    public void failed() {
                        mode.onCameraStatusChanaged();
                    }

                    @Override
                    public void succeeded() {
                    }
                };
                mode.mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.HalfPressShutter,
                        mode.mNullStartStopOperationCallback, new StartStopCallbackAdapter(mode, callback));
            }
        }

        /**
         * Starts continuous shooting; a key operation also locks the switch thumb once shooting has started.
         */
        public static void startContinuousShoot(final AbstractAggregatedSwitchableShootMode mode, final boolean keyOperation) {
            DeviceUtil.trace("isShooting:" + mode.mShooting);
            // A touch start needs the switch to be on, while a key start does not. Either one is
            // skipped while a shoot is already running.
            if (!mode.mShooting && (keyOperation || mode.mSwitchOn)) {
                IShootingCallback callback = new IShootingCallback() {
                    @Override
                    public void failed() {
                        // On failure the thumb goes back to off, clearing mSwitchOn, and the
                        // status is checked again.
                        mode.setThumbPositionOff();
                        mode.onCameraStatusChanaged();
                    }

                    @Override
                    public void succeeded() {
                        changeState(mode, State.Shooting);
                        // A key start did not drag the thumb, so the thumb is locked here to show
                        // that shooting is on.
                        if (keyOperation) {
                            mode.mSwitchOn = true;
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                            mode.setThumbPositionLocked();
                        }
                    }
                };
                AggregatedContinuousSwitchableShoot shoot = (AggregatedContinuousSwitchableShoot) mode;
                DeviceUtil.trace("isAvailable:" + shoot.mWebApiEvent.isCompletelyAvailable(EnumWebApi.startContShooting));
                if (shoot.mWebApiEvent.isCompletelyAvailable(EnumWebApi.startContShooting)) {
                    // mShooting is set before the asynchronous start, so later ActionMove events
                    // do not send a second start while this one is pending.
                    shoot.mShooting = true;
                    DeviceUtil.trace("mShooting:true");
                    AdbLog.Level level = AdbLog.Level.DEBUG;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), level);
                    shoot.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.ContShooting,
                            new ShootStartCallback(shoot),
                            new ShootStartAggregatorCallback(shoot, callback));
                    // The command sound plays as soon as the request is sent, without waiting for
                    // the result.
                    shoot.mSoundEffect.playSound(EnumSoundEffect.Command);
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), level);
                }
            }
        }

        /**
         * Called for each camera status change while the switch is visible.
         */
        public abstract void onCameraStatusChanaged(final AbstractAggregatedSwitchableShootMode shootMode);

        /**
         * A null motionEvent means the event came from a key and not from touching the thumb.
         */
        public abstract void onUserAction(final EnumVirtualMotionEvent virtualEvent, final MotionEvent motionEvent, final AbstractAggregatedSwitchableShootMode shootMode);

        /**
         * Called by changeState after the state is set. Both states also call updateVisibility
         * from here.
         */
        public abstract void updateResource(final AbstractAggregatedSwitchableShootMode shootMode);
    }
}
