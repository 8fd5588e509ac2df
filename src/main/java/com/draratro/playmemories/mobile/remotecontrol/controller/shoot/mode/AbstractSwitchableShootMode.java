/*
 * Drives a slide switch that starts and stops continuous still shooting on a remote camera. It
 * handles both touch drags and events that arrive without a MotionEvent. The State enum holds the
 * behaviour: Idle and Shooting each turn user actions into half-press, start, stop or cancel-focus
 * requests, and turn camera status reports back into thumb position and state. Thumb geometry
 * lives in shared pixel fields (position, touch offset, travel range, switch margin) that the drag
 * code and the setThumbPosition methods keep in step. The axis is horizontal when mOrientation is
 * 1 or a view was supplied, and vertical when it is 2. Thumb moves need updateVisibility, reached
 * through updateResource, to have filled mThumbParam first.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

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
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

/**
 * Subclasses only supply the track icon; all switch behaviour is shared here.
 */
public abstract class AbstractSwitchableShootMode extends AbstractShootMode
{
    /**
     * Set once the track background matches the current state and orientation;
     * changeTrackBackground returns early while it is true, and updateResource and
     * updateVisibility clear it to force a redraw.
     */
    public boolean mbChangedTrackBackground;

    /**
     * Thumb position along the drag axis in pixels, clamped to 0..mRange after each move;
     * mCurrentY plays the same role on the vertical axis.
     */
    public int mCurrentX;
    public int mCurrentY;
    /**
     * Raw screen coordinate of the last touch, shifted after clamping so that finger travel past
     * either end of the track is not remembered.
     */
    public int mOffsetX;
    public int mOffsetY;
    /**
     * Thumb travel in pixels: track length minus thumb length on the active axis. Zero means not
     * yet measured; setRange fills it and updateResource clears it when orientation changes.
     */
    public int mRange;
    /**
     * Thumb position at touch-down; during a drag the coordinate on the axis that does not move is
     * held at this value.
     */
    public int mStartX;
    public int mStartY;
    /**
     * Dead zone in pixels near each end of the track, worked out on the first touch after
     * initialize and not recomputed when the range changes.
     */
    public int mSwitchMargin;

    /**
     * Checked before locking the switch on a StillCapturing report, and cleared when the camera
     * returns to IDLE.
     */
    public boolean mStopping;
    /**
     * Set from status reports; in Idle it decides whether a release stops shooting or only cancels
     * the half press, and it blocks a second start request.
     */
    public boolean mShooting;

    /**
     * True between a touch-down and its release; moves are ignored while it is false, and the
     * Shooting state will not lock the thumb from a status report while it is true.
     */
    public boolean mMoving = false;
    /**
     * Cleared at the start of each touch event and set by setThumbPositionLocked, so a release
     * that snaps the thumb to the on end leaves shooting running.
     */
    public boolean mLocked;
    /**
     * Icon drawn on the track, looked up in updateVisibility from the activity or from the
     * supplied view.
     */
    public ImageView mTrackIcon;
    /**
     * Whether the switch reads as on: set from the thumb position during a drag, by
     * setThumbPositionLocked and by status reports, and cleared by setThumbPositionOff.
     */
    public volatile boolean mSwitchOn;

    /**
     * Per-state handling of user events, camera status reports and track resources; execute makes
     * a state current.
     */
    public enum State
    {
        /**
         * Not shooting: touch-down half-presses, sliding the thumb past the on threshold starts
         * shooting, and release either stops shooting or cancels the half press.
         */
        Idle()
        {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AbstractSwitchableShootMode mode)
            {
                final String logMsg = "Idle#onUserAction(" + event + ")" + (motionEvent == null ? " event = null" : "");
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);

                // A MotionEvent means a touch on the switch and drives the thumb drag; a null
                // event takes the else branch, which moves no thumb and treats the event as a key
                // operation.
                if (null != motionEvent)
                {
                    // set up
                    mode.setRange();
                    // Example: with mRange 200 and dpToPixel(10) returning 30 the margin is 30;
                    // with mRange 20 it becomes 0, so both thresholds still fall inside the track.
                    if (0 == mode.mSwitchMargin)
                    {
                        if (CameraManagerUtil.dpToPixel(10) > mode.mRange)
                        {
                            mode.mSwitchMargin = 0;
                        }
                        else
                        {
                            mode.mSwitchMargin = CameraManagerUtil.dpToPixel(10);
                        }
                    }

                    // Raw screen coordinates do not depend on where any view sits, so they stay
                    // comparable between events while the thumb layout moves.
                    final int centerX = (int) motionEvent.getRawX();
                    final int centerY = (int) motionEvent.getRawY();

                    // Cleared on every touch event; only the release snap below can set it again,
                    // through setThumbPositionLocked, before the stop decision reads it.
                    mode.mLocked = false;

                    if (EnumVirtualMotionEvent.ActionDown == event)
                    {
                        // Touch-down records where the thumb and the finger are; later moves apply
                        // finger deltas to this thumb position.
                        mode.mCurrentX = mode.mSwitchThumb.getLeft();
                        mode.mCurrentY = mode.mSwitchThumb.getTop();
                        mode.mOffsetX = centerX;
                        mode.mOffsetY = centerY;
                        mode.mStartX = mode.mCurrentX;
                        mode.mStartY = mode.mCurrentY;
                        mode.mMoving = true;
                    }
                    else if (EnumVirtualMotionEvent.ActionMove == event)
                    {
                        if (mode.mMoving)
                        {
                            // Difference from the previous finger position; subtracting it moves
                            // the thumb by exactly as far as the finger moved.
                            final int offsetX = mode.mOffsetX - centerX;
                            final int offsetY = mode.mOffsetY - centerY;

                            mode.mCurrentX -= offsetX;
                            mode.mCurrentY -= offsetY;

                            // The horizontal axis is used whenever a view was supplied, whatever
                            // mOrientation holds; otherwise the orientation from updateResource
                            // picks the axis.
                            if (1 == mode.mOrientation || mode.mView != null)
                            {
                                // portrait / horizontal
                                final int currentX = Math.max(0, Math.min(mode.mCurrentX, mode.mRange));

                                // Clamping example with mRange 200: thumb at 190, last offset 500,
                                // finger moves to 530, so mCurrentX becomes 220 and is clamped to
                                // 200. mOffsetX then becomes 530 + (200 - 220) = 510, so the
                                // finger must come back below 510 before the thumb leaves the end.
                                mode.moveThumbLayout(currentX, mode.mStartY);

                                mode.mOffsetX = centerX + (currentX - mode.mCurrentX);
                                mode.mOffsetY = centerY;
                                mode.mCurrentX = currentX;
                                // On while the thumb is short of the far dead zone: with mRange
                                // 200 and margin 30, on for x below 170.
                                mode.mSwitchOn = currentX < mode.mRange - mode.mSwitchMargin;
                            }
                            else if (2 == mode.mOrientation)
                            {
                                // landscape / vertical
                                final int currentY = Math.max(0, Math.min(mode.mCurrentY, mode.mRange));

                                mode.moveThumbLayout(mode.mStartX, currentY);
                                // Removing both parent alignment rules leaves the top margin alone
                                // to position the thumb on the vertical track.
                                mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                                mode.mSwitchThumb.setLayoutParams(mode.mThumbParam);

                                mode.mOffsetX = centerX;
                                // Same clamping adjustment as the horizontal case, applied to the
                                // Y offset.
                                mode.mOffsetY = (currentY - mode.mCurrentY) + centerY;
                                mode.mCurrentY = currentY;
                                // The vertical sense is reversed: on once y rises above the
                                // margin, for example above 30.
                                mode.mSwitchOn = currentY > mode.mSwitchMargin;
                            }
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionUp == event || EnumVirtualMotionEvent.ActionCancel == event)
                    {
                        // A release with no touch-down recorded on the switch snaps the thumb to
                        // the off end.
                        if (!mode.mMoving)
                        {
                            mode.setThumbPositionOff();
                        }
                        else
                        {
                            mode.mMoving = false;

                            // On release the thumb snaps: horizontally to the locked end when x
                            // ended below the margin (below 30 with margin 30), vertically when y
                            // ended above mRange minus the margin; otherwise to the off end, which
                            // also resets the drag fields.
                            if (1 == mode.mOrientation || mode.mView != null)
                            {
                                // portrait / horizontal
                                if (mode.mCurrentX < mode.mSwitchMargin)
                                {
                                    // on
                                    mode.setThumbPositionLocked();
                                }
                                else
                                {
                                    // off
                                    mode.setThumbPositionOff();
                                }
                            }
                            else if (2 == mode.mOrientation)
                            {
                                // landscape / vertical
                                if (mode.mCurrentY > (mode.mRange - mode.mSwitchMargin))
                                {
                                    // on
                                    mode.setThumbPositionLocked();
                                }
                                else
                                {
                                    // off
                                    mode.setThumbPositionOff();
                                }
                            }

                        }
                    }

                    // actual action
                    if (EnumVirtualMotionEvent.ActionDown == event)
                    {
                        // half press
                        if (mode.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actHalfPressShutter))
                        {
                            // Half press is sent only when the camera lists actHalfPressShutter;
                            // success needs no action, and failure re-syncs the switch from the
                            // camera's current status.
                            final IShootingCallback callback = new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            };
                            // The operation's result reaches the callback through
                            // ShootModeStartStopCallback.
                            mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter).start(
                                    new ShootModeStartStopCallback(mode, callback));
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionUp == event || EnumVirtualMotionEvent.ActionCancel == event)
                    {
                        // A release while shooting stops capture unless the snap above just locked
                        // the thumb; a successful stop re-enters Idle to refresh resources.
                        if (mode.mShooting)
                        {
                            if (!mode.mLocked)
                            {
                                DeviceUtil.trace();
                                mode.stopShooting(new IShootingCallback()
                                {
                                    @Override
                                    public void succeeded()
                                    {
                                        State.Idle.execute(mode);
                                    }

                                    @Override
                                    public void failed(final EnumErrorCode errorCode)
                                    {
                                        mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                    }
                                });
                            }
                        }
                        else
                        {
                            // cancel half press
                            if (mode.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.cancelHalfPressShutter))
                            {
                                // A release before shooting started only undoes the half press,
                                // and only when the camera supports cancelHalfPressShutter.
                                mode.cancelAutoFocus(new IShootingCallback()
                                {
                                    @Override
                                    public void succeeded()
                                    {
                                    }

                                    @Override
                                    public void failed(final EnumErrorCode errorCode)
                                    {
                                        mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                    }
                                });
                            }
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionMove == event)
                    {
                        DeviceUtil.trace("isShooting:" + mode.mShooting);
                        // Always false on the touch path, so a successful start leaves the thumb
                        // under the finger instead of locking it.
                        final boolean keyOperation = false;
                        if (!mode.mShooting && (keyOperation || mode.mSwitchOn))
                        {
                            // Shooting starts on the first move that turns the switch on and is
                            // skipped while mShooting is true. Success enters Shooting; failure
                            // snaps the thumb off and re-syncs from camera status.
                            mode.startShooting(new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                    State.Shooting.execute(mode);
                                    if (keyOperation)
                                    {
                                        mode.mSwitchOn = true;
                                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                                        mode.setThumbPositionLocked();
                                    }
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.setThumbPositionOff();
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    }
                    else
                    {
                        DeviceUtil.shouldNeverReachHere((event + " is unknown."));
                    }
                }
                else
                {
                    // Without a MotionEvent: down half-presses, up starts shooting and locks the
                    // switch, cancel undoes the half press, and move stops shooting.
                    if (EnumVirtualMotionEvent.ActionDown == event)
                    {
                        // half press
                        if (mode.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actHalfPressShutter))
                        {
                            final IShootingCallback callback = new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            };
                            mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter).start(
                                    new ShootModeStartStopCallback(mode, callback));
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionUp == event)
                    {
                        // True here, so the start is attempted whatever mSwitchOn holds, and a
                        // successful start marks the switch on and locks the thumb.
                        final boolean keyOperation = true;
                        DeviceUtil.trace("isShooting:" + mode.mShooting);
                        if (!mode.mShooting && (keyOperation || mode.mSwitchOn))
                        {
                            mode.startShooting(new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                    State.Shooting.execute(mode);
                                    if (keyOperation)
                                    {
                                        mode.mSwitchOn = true;
                                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                                        mode.setThumbPositionLocked();
                                    }
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.setThumbPositionOff();
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionCancel == event)
                    {
                        // cancel half press
                        if (mode.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.cancelHalfPressShutter))
                        {
                            mode.cancelAutoFocus(new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionMove == event)
                    {
                        DeviceUtil.trace();
                        // A move with no MotionEvent stops shooting unconditionally in this state.
                        mode.stopShooting(new IShootingCallback()
                        {
                            @Override
                            public void succeeded()
                            {
                                State.Idle.execute(mode);
                            }

                            @Override
                            public void failed(final EnumErrorCode errorCode)
                            {
                                mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                            }
                        });
                    }
                    else
                    {
                        DeviceUtil.shouldNeverReachHere((event + " is unknown."));
                    }
                }
            }

            // Only StillCapturing counts as shooting; every other status, including Unknown, takes
            // the idle branch.
            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus currentStatus, final AbstractSwitchableShootMode mode)
            {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);

                final boolean isTransitionToShooting = (currentStatus == EnumCameraStatus.StillCapturing);
                final boolean isTransitionToIdle = !isTransitionToShooting;

                if (isTransitionToShooting)
                {
                    // Shooting becomes current first; the switch is then forced on and locked
                    // unless a stop is in progress.
                    State.Shooting.execute(mode);

                    if (currentStatus == EnumCameraStatus.StillCapturing && !mode.mStopping)
                    {
                        mode.mSwitchOn = true;
                        mode.mShooting = true;
                        DeviceUtil.trace("mShooting:true");
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);

                        mode.setThumbPositionLocked();
                    }
                }
                else if (isTransitionToIdle)
                {
                    // Re-entering Idle refreshes the track even when the status below does not
                    // count as a finished capture.
                    State.Idle.execute(mode);

                    final String logMsg = "isTransitionToIdle"
                        + " currentStatus = " + currentStatus
                        + ", mPreviousStatus = " + mode.mPreviousStatus;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);

                    // transition to idle state or not
                    boolean transitionToIdle = false;

                    // A finished capture is an IDLE report that follows a different, known status.
                    // Repeated IDLE reports and the first report after initialize, where
                    // mPreviousStatus is Unknown, leave the flags untouched.
                    if (currentStatus == EnumCameraStatus.IDLE
                            && currentStatus != mode.mPreviousStatus
                            && mode.mPreviousStatus != EnumCameraStatus.Unknown)
                    {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                        transitionToIdle = true;
                    }
                    else
                    {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                    }

                    if (transitionToIdle)
                    {
                        mode.mStopping = false;
                        DeviceUtil.trace("mStopping:false");
                        mode.mShooting = false;
                        DeviceUtil.trace("mShooting:false");

                        mode.setThumbPositionOff();

                        // sound
                        if (ReviewSettingsUtil.getPostviewSavingOption() == EnumPostviewSavingOption.Off
                                && ReviewSettingsUtil.getPostviewDisplayTime() == EnumPostviewDisplayTime.Off)
                        {
                            // The Notice sound plays only when both postview options are Off, and
                            // only if a sound controller exists.
                            if (null != mode.mSoundEffect)
                            {
                                mode.mSoundEffect.playSound(EnumSoundEffect.Notice);
                            }
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                        }
                    }
                }

                // Stored after every report, whichever branch ran, so the next call can detect a
                // change.
                mode.mPreviousStatus = currentStatus;
            }

            // Sets the normal track background once the thumb, track and icon views exist; on the
            // first call mTrackIcon may still be null, because updateVisibility fills it
            // afterwards.
            @Override
            public void updateResource(final AbstractSwitchableShootMode mode)
            {
                if (null != mode.mSwitchThumb && null != mode.mSwitchTrack && null != mode.mTrackIcon)
                {
                    DeviceUtil.trace(mode.mView != null);
                    mode.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_normal);
                }

                mode.updateVisibility();
            }
        },
        /**
         * Shooting: the thumb still drags, and touch or key events that find the switch off stop
         * capture.
         */
        Shooting()
        {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AbstractSwitchableShootMode mode)
            {
                final String logMsg = "Shooting#onUserAction(" + event + ")" + (motionEvent == null ? " event = null" : "");
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);

                if (null != motionEvent)
                {
                    DeviceUtil.trace(event, motionEvent);

                    // VirtualMotionEvent
                    {
                        // Same drag handling as in Idle: margin setup, clamped movement and snap
                        // on release.
                        mode.setRange();
                        if (0 == mode.mSwitchMargin)
                        {
                            if (CameraManagerUtil.dpToPixel(10) > mode.mRange)
                            {
                                mode.mSwitchMargin = 0;
                            }
                            else
                            {
                                mode.mSwitchMargin = CameraManagerUtil.dpToPixel(10);
                            }
                        }

                        final int centerX = (int) motionEvent.getRawX();
                        final int centerY = (int) motionEvent.getRawY();

                        mode.mLocked = false;

                        if (EnumVirtualMotionEvent.ActionDown == event)
                        {
                            mode.mCurrentX = mode.mSwitchThumb.getLeft();
                            mode.mCurrentY = mode.mSwitchThumb.getTop();
                            mode.mOffsetX = centerX;
                            mode.mOffsetY = centerY;
                            mode.mStartX = mode.mCurrentX;
                            mode.mStartY = mode.mCurrentY;
                            mode.mMoving = true;
                        }
                        else if (EnumVirtualMotionEvent.ActionMove == event)
                        {
                            if (mode.mMoving)
                            {
                                final int offsetX = mode.mOffsetX - centerX;
                                final int offsetY = mode.mOffsetY - centerY;
                                mode.mCurrentX -= offsetX;
                                mode.mCurrentY -= offsetY;
                                if (1 == mode.mOrientation || mode.mView != null)
                                {
                                    // portrait / horizontal
                                    final int currentX = Math.max(0, Math.min(mode.mCurrentX, mode.mRange));

                                    mode.moveThumbLayout(currentX, mode.mStartY);

                                    mode.mOffsetX = centerX + (currentX - mode.mCurrentX);
                                    mode.mOffsetY = centerY;
                                    mode.mCurrentX = currentX;
                                    mode.mSwitchOn = currentX < mode.mRange - mode.mSwitchMargin;
                                }
                                else if (2 == mode.mOrientation)
                                {
                                    // landscape / vertical
                                    final int currentY = Math.max(0, Math.min(mode.mCurrentY, mode.mRange));

                                    mode.moveThumbLayout(mode.mStartX, currentY);
                                    mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                    mode.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                                    mode.mSwitchThumb.setLayoutParams(mode.mThumbParam);

                                    mode.mOffsetX = centerX;
                                    mode.mOffsetY = (currentY - mode.mCurrentY) + centerY;
                                    mode.mCurrentY = currentY;
                                    mode.mSwitchOn = currentY > mode.mSwitchMargin;
                                }
                            }
                        }
                        else if (EnumVirtualMotionEvent.ActionUp == event || EnumVirtualMotionEvent.ActionCancel == event)
                        {
                            if (!mode.mMoving)
                            {
                                mode.setThumbPositionOff();
                            }
                            else
                            {
                                mode.mMoving = false;
                                if (1 == mode.mOrientation || mode.mView != null)
                                {
                                    // portrait / horizontal
                                    if (mode.mCurrentX < mode.mSwitchMargin)
                                    {
                                        // on
                                        mode.setThumbPositionLocked();
                                    }
                                    else
                                    {
                                        // off
                                        mode.setThumbPositionOff();
                                    }
                                }
                                else if (2 == mode.mOrientation)
                                {
                                    // landscape / vertical
                                    if (mode.mCurrentY > (mode.mRange - mode.mSwitchMargin))
                                    {
                                        // on
                                        mode.setThumbPositionLocked();
                                    }
                                    else
                                    {
                                        // off
                                        mode.setThumbPositionOff();
                                    }
                                }

                            }
                        }
                    }

                    // Touch-down while shooting only starts a drag; capture continues.
                    if (EnumVirtualMotionEvent.ActionDown == event)
                    {
                        // nothing to do
                    }
                    else if (EnumVirtualMotionEvent.ActionUp == event)
                    {
                        DeviceUtil.trace(event, "isSwitchChecked:" + mode.mSwitchOn);
                        // The release snap above decides: an off snap clears mSwitchOn and capture
                        // stops, while a locked snap keeps it going.
                        if (!mode.mSwitchOn)
                        {
                            DeviceUtil.trace();
                            mode.stopShooting(new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                    State.Idle.execute(mode);
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionCancel == event)
                    {
                        DeviceUtil.trace(event, "isSwitchChecked:" + mode.mSwitchOn);
                        if (!mode.mSwitchOn)
                        {
                            DeviceUtil.trace();
                            mode.stopShooting(new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                    State.Idle.execute(mode);
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionMove == event)
                    {
                        DeviceUtil.trace(event, "isSwitchChecked:" + mode.mSwitchOn);
                        // During a drag capture stops as soon as the thumb enters the far dead
                        // zone, before the finger is lifted.
                        if (!mode.mSwitchOn)
                        {
                            DeviceUtil.trace();
                            mode.stopShooting(new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                    State.Idle.execute(mode);
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    }
                }
                else
                {
                    // Without a MotionEvent, up stops only when the switch is off, cancel does
                    // nothing, and move stops unconditionally.
                    if (EnumVirtualMotionEvent.ActionDown == event)
                    {
                        // nothing to do
                    }
                    else if (EnumVirtualMotionEvent.ActionUp == event)
                    {
                        if (!mode.mSwitchOn)
                        {
                            DeviceUtil.trace();
                            mode.stopShooting(new IShootingCallback()
                            {
                                @Override
                                public void succeeded()
                                {
                                    State.Idle.execute(mode);
                                }

                                @Override
                                public void failed(final EnumErrorCode errorCode)
                                {
                                    mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    }
                    else if (EnumVirtualMotionEvent.ActionCancel == event)
                    {
                        // nothing to do
                    }
                    else if (EnumVirtualMotionEvent.ActionMove == event)
                    {
                        DeviceUtil.trace();
                        mode.stopShooting(new IShootingCallback()
                        {
                            @Override
                            public void succeeded()
                            {
                                State.Idle.execute(mode);
                            }

                            @Override
                            public void failed(final EnumErrorCode errorCode)
                            {
                                mode.onCameraStatusChanaged(mode.mWebApiEvent.getCameraStatus());
                            }
                        });
                        // FocusKeyUp is posted for the mode's group right after the stop request
                        // is issued, without waiting for its result.
                        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.FocusKeyUp, null, true, mode.mGroup);
                    }
                }
            }

            // Unlike Idle, a StillCapturing report does not re-enter the state; the thumb is
            // locked only when no drag or stop is in progress, so a report cannot pull the thumb
            // from under the finger.
            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus currentStatus, final AbstractSwitchableShootMode mode)
            {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);

                final boolean isTransitionToShooting = (currentStatus == EnumCameraStatus.StillCapturing);
                final boolean isTransitionToIdle = !isTransitionToShooting;

                if (isTransitionToShooting)
                {
                    if (!mode.mMoving && !mode.mStopping)
                    {
                        mode.mSwitchOn = true;
                        mode.mShooting = true;
                        DeviceUtil.trace("mShooting:true");
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);

                        mode.setThumbPositionLocked();
                    }
                }
                else if (isTransitionToIdle)
                {
                    // Idle becomes current for any non-capturing status; the flag reset below
                    // follows the same finished-capture rule as Idle.
                    State.Idle.execute(mode);

                    final String logMsg = "isTransitionToIdle"
                            + " currentStatus = " + currentStatus
                            + ", mPreviousStatus = " + mode.mPreviousStatus;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);

                    // transition to idle state or not
                    boolean transitionToIdle = false;

                    if (currentStatus == EnumCameraStatus.IDLE
                            && currentStatus != mode.mPreviousStatus
                            && mode.mPreviousStatus != EnumCameraStatus.Unknown)
                    {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                        transitionToIdle = true;
                    }
                    else
                    {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                    }

                    if (transitionToIdle)
                    {
                        mode.mStopping = false;
                        DeviceUtil.trace("mStopping:false");
                        mode.mShooting = false;
                        DeviceUtil.trace("mShooting:false");

                        mode.setThumbPositionOff();

                        // sound
                        if (ReviewSettingsUtil.getPostviewSavingOption() == EnumPostviewSavingOption.Off
                                && ReviewSettingsUtil.getPostviewDisplayTime() == EnumPostviewDisplayTime.Off)
                        {
                            if (null != mode.mSoundEffect)
                            {
                                mode.mSoundEffect.playSound(EnumSoundEffect.Notice);
                            }
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                        }
                    }
                }

                mode.mPreviousStatus = currentStatus;
            }

            // Sets the on track background under the same view checks as Idle.
            @Override
            public void updateResource(final AbstractSwitchableShootMode mode)
            {
                if (null != mode.mSwitchThumb && null != mode.mSwitchTrack && null != mode.mTrackIcon)
                {
                    DeviceUtil.trace(mode.mView != null);
                    mode.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_on);
                }

                mode.updateVisibility();
            }
        };

        // switches the mode to this state and refreshes its resources
        public void execute(final AbstractSwitchableShootMode mode)
        {
            DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
            // mState is set before updateResource, so changeTrackBackground and the state's own
            // updateResource both draw the new state.
            mode.mState = this;
            mode.updateResource();
        }

        /**
         * motionEvent may be null, which selects the branch without thumb dragging.
         */
        public abstract void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, AbstractSwitchableShootMode mode);

        public abstract void onCameraStatusChanaged(final EnumCameraStatus currentStatus, final AbstractSwitchableShootMode mode);

        public abstract void updateResource(final AbstractSwitchableShootMode shoot);
    }

    /**
     * 0 until the first updateResource, then 1 for the horizontal layout or 2 for the vertical
     * one, matching the Android configuration values for portrait and landscape.
     */
    public int mOrientation;

    /**
     * Thumb layout parameters cached by updateVisibility and changed in place; null after
     * initialize, so every thumb move needs updateVisibility to have run since.
     */
    public RelativeLayout.LayoutParams mThumbParam;
    public AbstractSwitchableShootMode.State mState;
    /**
     * Last camera status seen; Unknown after initialize.
     */
    public EnumCameraStatus mPreviousStatus;

    /**
     * Passes null for the sound effect and processing controller, together with the view and
     * group, then resets all switch state.
     */
    public AbstractSwitchableShootMode(
            final BaseCamera camera,
            final Activity activity,
            final EnumMessageId.IMessageShowable messageShowable,
            final View view,
            final EnumCameraGroup group,
            final TabLayoutActionMode tabLayoutActionMode)
    {
        super(camera, activity, null, messageShowable, null, view, group, tabLayoutActionMode);

        initialize();
    }

    /**
     * Variant without a view or group; resets switch state the same way.
     */
    public AbstractSwitchableShootMode(
            final BaseCamera camera,
            final Activity activity,
            final SoundEffectController soundEffect,
            final EnumMessageId.IMessageShowable messageShowable,
            final ProcessingController processingController)
    {
        super(camera, activity, soundEffect, messageShowable, processingController);

        initialize();
    }

    /**
     * Each event goes to the current state, so behaviour changes as soon as execute swaps mState.
     */
    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent event, final MotionEvent motionEvent)
    {
        mState.onUserAction(event, motionEvent, this);
    }

    /**
     * Gap kept between the thumb and the track end, used for both the off and locked positions:
     * 33dp with a view, 56dp without.
     */
    public final int getThumbMargin()
    {
        DeviceUtil.trace(mView != null);
        if (mView != null)
        {
            return CameraManagerUtil.dpToPixel(33);
        }
        else
        {
            return CameraManagerUtil.dpToPixel(56);
        }
    }

    /**
     * Returns the switch to its starting values: Idle, unmeasured range and margin, orientation 0
     * so the next updateResource re-measures and redraws, and previous status Unknown. Views are
     * not touched.
     */
    public final void initialize()
    {
        DeviceUtil.trace(mView != null);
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

        mOrientation = 0;
        mbChangedTrackBackground = false;

        mPreviousStatus = EnumCameraStatus.Unknown;
        mMoving = false;
    }

    /**
     * Reports are dropped while the track is missing or GONE, as when grid action mode hides it;
     * mPreviousStatus is then not updated either.
     */
    @Override
    public void onCameraStatusChanaged(final EnumCameraStatus currentStatus)
    {
        if (null == mSwitchTrack || mSwitchTrack.getVisibility() == View.GONE)
        {
            return;
        }

        mState.onCameraStatusChanaged(currentStatus, this);
    }

    /**
     * Only ordinals 14 to 17 trigger a reaction: the thumb snaps off and the switch re-syncs from
     * the camera's current status. The match depends on the declaration order of
     * EnumTriggeredContinuousError.
     */
    @Override
    public void onTriggeredErrorOccured(final EnumTriggeredContinuousError triggeredError)
    {
        DeviceUtil.trace(triggeredError,  mView != null);

        switch (triggeredError.ordinal())
        {
        case 14:
        case 15:
        case 16:
        case 17:
            {
                setThumbPositionOff();
                onCameraStatusChanaged(mWebApiEvent.getCameraStatus());
                break;
            }
        default:
            break;
        }
    }

    /**
     * Enabling resets all switch state through initialize after the base class has applied the
     * flag.
     */
    @Override
    public void setInUse(final boolean enable)
    {
        DeviceUtil.trace("enable:" + enable, mView != null);
        super.setInUse(enable);

        if (enable)
        {
            initialize();
        }
    }

    /**
     * Measures thumb travel once and caches it until updateResource clears it. Example: a track
     * 300 px wide and a thumb 100 px wide give mRange 200. With no view and orientation 0 it stays
     * 0.
     */
    public final void setRange()
    {
        if (0 != mRange)
        {
            return;
        }

        if (null != mView)
        {
            DeviceUtil.trace(mSwitchTrack.getRight(), mSwitchTrack.getLeft(), mSwitchThumb.getWidth(), mView != null);
            mRange = mSwitchTrack.getRight() - mSwitchTrack.getLeft() - mSwitchThumb.getWidth();
        }
        else if (1 == mOrientation)
        {
            // portrait / horizontal
            mRange = mSwitchTrack.getRight() - mSwitchTrack.getLeft() - mSwitchThumb.getWidth();
        }
        else if (2 == mOrientation)
        {
            // landscape / vertical
            mRange = mSwitchTrack.getBottom() - mSwitchTrack.getTop() - mSwitchThumb.getHeight();
        }
        DeviceUtil.trace(mRange, mView != null);
    }

    /**
     * Icon drawn on the track, supplied by each subclass and applied in updateVisibility.
     */
    public abstract int getIconResourceId();

    /**
     * Places the thumb with margins that always add up to mRange on the active axis: x 50 with
     * mRange 200 gives left 50 and right 150. The other coordinate is ignored.
     */
    public final void moveThumbLayout(final int x, final int y)
    {
        if (1 == mOrientation || mView != null)
        {
            // portrait / horizontal
            mThumbParam.setMargins(x, 0, mRange - x, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        else if (2 == mOrientation)
        {
            // landscape / vertical
            mThumbParam.setMargins(0, y, 0, mRange - y);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
    }

    /**
     * Redraws the track background for the current state, at most once until
     * mbChangedTrackBackground is cleared.
     */
    public final void changeTrackBackground()
    {
        if (mbChangedTrackBackground)
        {
            return;
        }

        DeviceUtil.trace(mView != null);

        // The horizontal layout uses the track drawables as they are.
        if ((1 == mOrientation) || (mView != null))
        {
            Drawable d = null;

            DeviceUtil.trace(mView != null);
            switch (mState)
            {
            case Idle:
                d = mActivity.getDrawable(R.drawable.switch_track_cont_shoot_normal);
                break;
            case Shooting:
                d = mActivity.getDrawable(R.drawable.switch_track_cont_shoot_on);
                break;
            default:
                DeviceUtil.shouldNeverReachHere(mState + " is invalid.");
            }

            mSwitchTrack.setBackground(d);
            mbChangedTrackBackground = true;
        }
        else if (2 == mOrientation)
        {
            // The vertical track reuses the horizontal artwork turned by 270 degrees.
            final Matrix matrix = new Matrix();
            matrix.postRotate(270);

            final Resources resources = mActivity.getResources();
            final RelativeLayout sw = mSwitchTrack;
            final StateListDrawable sld = new StateListDrawable();

            switch (mState)
            {
            case Idle:
                // The disabled entry must come before the empty state set, because a
                // StateListDrawable takes the first matching entry and an empty set matches every
                // state.
                sld.addState(
                        new int[] { -android.R.attr.state_enabled },
                        getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                sld.addState(
                        new int[0],
                        getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                break;

            case Shooting:
                sld.addState(
                        new int[] { -android.R.attr.state_enabled },
                        getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                sld.addState(
                        new int[0],
                        getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                break;

            default:
                DeviceUtil.shouldNeverReachHere(mState + " is invalid.");
            }

            sw.setBackground(sld);
            mbChangedTrackBackground = true;
        }
    }

    /**
     * Decodes the resource, copies it through the rotation matrix with filtering, and wraps it at
     * alpha 127 of 255 for the disabled look; mutate keeps the alpha change out of any shared
     * drawable state.
     */
    public final Drawable getDisabledDrawable(
            final Matrix matrix,
            final Resources resources,
            final int id)
    {
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        final BitmapDrawable drawable = new BitmapDrawable(
                resources,
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));

        drawable.mutate().setAlpha(127);

        return drawable;
    }

    /**
     * Same rotated copy as getDisabledDrawable, left at full opacity.
     */
    public final Drawable getNormalDrawable(
            final Matrix matrix,
            final Resources resources,
            final int id)
    {
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        final BitmapDrawable drawable = new BitmapDrawable(
                resources,
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));

        return drawable;
    }

    /**
     * Does nothing while the mode is disabled. Otherwise it settles the orientation, redraws the
     * background when needed, then lets the current state set its track resource and visibility.
     */
    @Override
    public void updateResource()
    {
        if (!mIsEnabled)
        {
            return;
        }

        final int orientation;
        // Only phones without a view follow the device orientation; every other case is treated as
        // horizontal (1).
        if (CameraManagerUtil.isPhone() && null == mView)
        {
            orientation = mActivity.getResources().getConfiguration().orientation;
        }
        else
        {
            orientation = 1;
        }

        // portrait / landscape
        if (mOrientation != orientation)
        {
            // An orientation change invalidates both the measured range and the drawn background.
            mOrientation = orientation;
            mRange = 0;
            mbChangedTrackBackground = false;
        }

        // change background
        changeTrackBackground();

        mState.updateResource(this);
    }

    /**
     * Swaps the action button for the switch, re-reads the thumb parameters and icon, then
     * re-applies thumb position, range and background.
     */
    @Override
    public void updateVisibility()
    {
        if (!mIsEnabled || mActButton == null || mSwitchTrack == null)
        {
            return;
        }

        DeviceUtil.trace(mView != null);

        mActButton.setVisibility(View.GONE);
        // The track is hidden while grid action mode runs, which also makes onCameraStatusChanaged
        // drop status reports.
        if (!mGridViewActionMode.isStarted())
        {
            mSwitchTrack.setVisibility(View.VISIBLE);
        }
        else
        {
            mSwitchTrack.setVisibility(View.GONE);
        }

        // Must be fetched before the setThumbPosition calls below, which write into it.
        mThumbParam = (RelativeLayout.LayoutParams) mSwitchThumb.getLayoutParams();
        if(this.mView == null) {
            this.mTrackIcon = (ImageView) this.mActivity.findViewById(R.id.cont_sw_track_icon);
        } else {
            this.mTrackIcon = (ImageView)this.mView.findViewById(R.id.multi_cont_sw_track_icon);
        }
        mTrackIcon.setImageResource(getIconResourceId());

        // Re-applies the logical state; setThumbPositionOff also clears the drag fields, while the
        // locked position keeps them.
        if (mSwitchOn)
        {
            setThumbPositionLocked();
        }
        else
        {
            setThumbPositionOff();
        }

        // Range is measured after the thumb is placed and is skipped once already measured.
        setRange();
        // Cleared to force a redraw even when the background was already set for this orientation.
        mbChangedTrackBackground = false;
        changeTrackBackground();
    }

    /**
     * Snaps the thumb to the off end and resets all drag tracking, turning the switch off and
     * unlocked; the horizontal layout uses a left margin, the vertical one a bottom margin.
     */
    public final void setThumbPositionOff()
    {
        {
            if (1 == mOrientation || mView != null)
            {
                // portrait / horizontal
                mThumbParam.setMargins(getThumbMargin(), 0, 0, 0);
                mSwitchThumb.setLayoutParams(mThumbParam);
            }
            else if (2 == mOrientation)
            {
                // landscape / vertical
                mThumbParam.setMargins(0, 0, 0, getThumbMargin());
                mSwitchThumb.setLayoutParams(mThumbParam);
            }
        }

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

    /**
     * Snaps the thumb to the on end (right margin horizontally, top margin vertically) and marks
     * the switch on and locked; mLocked set here is what makes the same release event skip the
     * stop in Idle. Drag fields are left as they are.
     */
    public final void setThumbPositionLocked()
    {
        if (1 == mOrientation || mView != null)
        {
            // portrait / horizontal
            mThumbParam.setMargins(0, 0, getThumbMargin(), 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        else if (2 == mOrientation)
        {
            // landscape / vertical
            mThumbParam.setMargins(0, getThumbMargin(), 0, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        mSwitchOn = true;
        mLocked = true;

        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
    }

}
