/*
 * Runs a drag switch, a thumb on a track, that stands in for the action button of a camera group,
 * and keeps it in step with whether any camera in the group is shooting. The constructor registers
 * this object with the camera manager and with the ShootingState of each camera that has one, and
 * keeps those cameras in mShootingCameras under mLock. Camera add and remove callbacks and
 * per-camera shooting start and stop callbacks all post updateState, which folds the cameras'
 * flags into one value and moves the thumb and calls changeState only when that value differs from
 * mShooting. Touch and key input goes through onMotionEventReceived to the current State constant,
 * whose onUserAction drags the thumb, works out mSwitchOn and calls startShooting or stopShooting.
 * changeState, updateResource and updateVisibility redraw the track on the UI thread for the
 * current orientation and state.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Views and flags such as mSwitchTrack, mSwitchThumb, mActButton, mIsEnabled and
 * mButtonOperationAggregator are inherited. State.startShooting and State.stopShooting cast the
 * instance to AggregatedContinuousSwitchableShoot, so they throw ClassCastException on any
 * subclass that is not that type.
 */
public abstract class AbstractAggregatedSwitchableShootMode extends AbstractAggregatedShootMode implements ICameraManager.ICameraManagerListener, ShootingState.IIsShootingListener {
    /**
     * True once the track background has been set for the current mOrientation. An orientation
     * change clears it so the next UI update draws the track again, and updateVisibility clears it
     * before it redraws.
     */
    public boolean mbChangedTrackBackground;
    /**
     * Current handler for input and resources. It starts as Idle through initialize, and
     * changeState writes it on the caller's thread before the UI work runs.
     */
    public State mState;
    /**
     * mCurrentX and mCurrentY hold the thumb's position in pixels during a drag. After each move
     * the active axis is clamped to the range 0 to mRange.
     */
    public int mCurrentX;
    public int mCurrentY;
    /**
     * Raw screen coordinates of the last touch, shifted by any clamp overshoot so that a finger
     * dragged past the end must come back before the thumb moves again.
     */
    public int mOffsetX;
    public int mOffsetY;
    /**
     * Thumb left and top captured at ActionDown. moveThumbLayout receives the one for the axis
     * that is not being dragged.
     */
    public int mStartX;
    public int mStartY;
    /**
     * Travel of the thumb in pixels: track length minus thumb size along the active axis. 0 means
     * not measured, and setRange measures only in that case.
     */
    public int mRange;
    /**
     * Snap tolerance at the ends of the track, 10 dp in pixels, or 0 when the range is shorter
     * than that. 0 also means not yet computed.
     */
    public int mSwitchMargin;
    /**
     * Whether the thumb is in the on region. A drag-driven startShooting needs it true, and the
     * Shooting state stops shooting once it turns false. It is volatile, so a change made on one
     * thread can be seen on the others.
     */
    public volatile boolean mSwitchOn;
    /**
     * Set true only by setThumbPositionLocked, and cleared at the start of every touch event.
     * Idle's release handling reads it to decide whether a shot keeps going.
     */
    public boolean mLocked;
    /**
     * Layout params of the thumb, captured in updateVisibility and null after initialize.
     * moveThumbLayout and the setThumbPosition methods use it whenever mOrientation is 1 or 2.
     */
    public RelativeLayout.LayoutParams mThumbParam;
    /**
     * Whether a shot is in progress. startShooting and stopShooting set it before their button
     * request finishes, and updateState sets it from the cameras' reported states.
     */
    public boolean mShooting;
    /**
     * 0 after initialize, so the first UI update always sees a change. After that it is the
     * configuration orientation on phones and 1 on other devices. A value of 1 drags along X and 2
     * drags along Y.
     */
    public int mOrientation;
    /**
     * Found in updateVisibility. Each State's updateResource sets the track background only once
     * this is non-null.
     */
    public ImageView mTrackIcon;

    /**
     * Guards mShootingCameras and the ShootingState listener registrations. The constructor,
     * camera callbacks, destroy and updateState can run on different threads.
     */
    public final Object mLock = new Object();
    /**
     * Cameras of mGroup that have a ShootingState and on which this object is registered as a
     * shooting listener. updateState scans only these.
     */
    public List<BaseCamera> mShootingCameras;

    /**
     * True from a touch ActionDown until the release or cancel. ActionMove does nothing while it
     * is false.
     */
    public boolean mMoving = false;

    /**
     * Registers for camera events and then matches the switch to any camera that is already
     * shooting.
     */
    public AbstractAggregatedSwitchableShootMode(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup server, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, activityCircle, messageDialog, server, tabLayoutActionMode);
        // Runs before the scan so that mShooting is false when updateState compares against it at
        // the end.
        initialize();

        // cameraAdded, cameraRemoved, destroy and updateState use the list under this same lock,
        // so the list and the listener registrations change together.
        synchronized (mLock) {
            mShootingCameras = new ArrayList<BaseCamera>();
            final LinkedHashMap<String, BaseCamera> hashMap = CameraManagerUtil.getInstance().getCameras(mGroup);
            CameraManagerUtil.getInstance().addListener(mGroup, this);
            for (final BaseCamera camera : hashMap.values()) {
                final ShootingState shootingState = camera.getShootingState();
                // A camera without a ShootingState is left out of the list and is not listened to,
                // so it never counts as shooting.
                if (shootingState == null) {
                    continue;
                }
                shootingState.mIsShootingListeners.add(this);
                mShootingCameras.add(camera);
            }
        }
        // mOrientation is still 0 here, so if a camera is already shooting the thumb methods only
        // set flags and skip the layout. changeState then posts the drawing.
        updateState();
    }

    @Override
    public void cameraAdded(final BaseCamera camera) {
        // Starts listening to a newly added camera and lets updateState include it.
        DeviceUtil.trace(camera);
        // Same rule as the constructor: a camera without a ShootingState is ignored.
        if (camera.getShootingState() == null) {
            return;
        }
        synchronized (mLock) {
            camera.getShootingState().mIsShootingListeners.add(AbstractAggregatedSwitchableShootMode.this);
            mShootingCameras.add(camera);
        }
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AbstractAggregatedSwitchableShootMode.this.updateState();
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // Posting puts the compare-and-switch in updateState on that handler's thread instead of
        // running it inside the camera manager's callback.
        ThreadUtil.sMainThreadHandler.post(runnable);
    }

    @Override
    public void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason enumRemovalReason) {
        // Stops listening to a camera that was removed. If it was the only one shooting, the
        // posted updateState finds no shooter and goes back to Idle with the thumb off.
        DeviceUtil.trace(camera, enumRemovalReason);
        if (camera.getShootingState() == null) {
            return;
        }
        synchronized (mLock) {
            camera.getShootingState().mIsShootingListeners.remove(AbstractAggregatedSwitchableShootMode.this);
            // Removing a camera that was never added leaves the list unchanged.
            mShootingCameras.remove(camera);
        }
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AbstractAggregatedSwitchableShootMode.this.updateState();
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.sMainThreadHandler.post(runnable);
    }

    /**
     * Records the new state, redraws the track for it on the UI thread and tells every group
     * whether continuous shooting is now on.
     */
    public final void changeState(final State state) {
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
        // Written before the runnable is created. The runnable reads mState when it runs, so two
        // quick calls both draw the later state.
        this.mState = state;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DeviceUtil.trace(AbstractAggregatedSwitchableShootMode.this.mIsEnabled, AbstractAggregatedSwitchableShootMode.this.mActButton == null);
                // A disabled mode draws nothing. mState has already changed and the event below is
                // still sent.
                if (!AbstractAggregatedSwitchableShootMode.this.mIsEnabled) {
                    return;
                }
                // Only phones follow the configuration; other devices always use the horizontal
                // layout, 1.
                final int orientation = CameraManagerUtil.isPhone() ? AbstractAggregatedSwitchableShootMode.this.mActivity.getResources().getConfiguration().orientation : 1;
                // An orientation change makes the track size and background stale. Clearing mRange
                // makes setRange measure again, for example track height minus thumb height after
                // a change from 1 to 2.
                if (AbstractAggregatedSwitchableShootMode.this.mOrientation != orientation) {
                    AbstractAggregatedSwitchableShootMode.this.mOrientation = orientation;
                    AbstractAggregatedSwitchableShootMode.this.mRange = 0;
                    AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = false;
                }
                // When the flag is already set this block is skipped. The track still gets the new
                // state's background because mState.updateResource below calls updateVisibility,
                // which clears the flag and redraws.
                if (!AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground) {
                    // The vertical track uses the same images as bitmaps turned 270 degrees, so a
                    // 40 by 100 pixel image becomes 100 by 40.
                    if (AbstractAggregatedSwitchableShootMode.this.mOrientation == 2) {
                        final Matrix matrix = new Matrix();
                        matrix.postRotate(270.0f);
                        final Resources resources = AbstractAggregatedSwitchableShootMode.this.mActivity.getResources();
                        final RelativeLayout mSwitchTrack = AbstractAggregatedSwitchableShootMode.this.mSwitchTrack;
                        // StateListDrawable uses the first entry that matches. The entry paired
                        // with the half-alpha copy must come before the wildcard, or the wildcard
                        // would match every state.
                        final StateListDrawable backgroundDrawable = new StateListDrawable();
                        switch (mState) {
                            default: {
                                DeviceUtil.shouldNeverReachHere(AbstractAggregatedSwitchableShootMode.this.mState + " is invalid.");
                                break;
                            }
                            case Idle: {
                                backgroundDrawable.addState(new int[] { -16842910 }, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                                backgroundDrawable.addState(StateSet.WILD_CARD, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                                break;
                            }
                            case Shooting: {
                                backgroundDrawable.addState(new int[] { -16842910 }, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                                backgroundDrawable.addState(StateSet.WILD_CARD, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                                break;
                            }
                        }
                        mSwitchTrack.setBackground(backgroundDrawable);
                        AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = true;
                    }
                    else if (AbstractAggregatedSwitchableShootMode.this.mOrientation == 1) {
                        // The horizontal track uses the drawable resources as they are, with no
                        // rotation.
                        Drawable drawable = null;
                        switch (mState) {
                            default: {
                                DeviceUtil.shouldNeverReachHere(AbstractAggregatedSwitchableShootMode.this.mState + " is invalid.");
                                break;
                            }
                            case Idle: {
                                drawable = AbstractAggregatedSwitchableShootMode.this.mActivity.getDrawable(R.drawable.switch_track_cont_shoot_normal);
                                break;
                            }
                            case Shooting: {
                                drawable = AbstractAggregatedSwitchableShootMode.this.mActivity.getDrawable(R.drawable.switch_track_cont_shoot_on);
                                break;
                            }
                        }
                        AbstractAggregatedSwitchableShootMode.this.mSwitchTrack.setBackground(drawable);
                        AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = true;
                    }
                }
                // The constant sets its track resource and then calls updateVisibility, which
                // places the thumb and redraws the track for the current orientation.
                AbstractAggregatedSwitchableShootMode.this.mState.updateResource(AbstractAggregatedSwitchableShootMode.this);
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(runnable);

        // Sent right after the UI work is handed off and without waiting for it, with true only
        // for Shooting.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.ContinuousShootStateChanged, state == State.Shooting, false);
    }

    @Override
    public void destroy() {
        // The superclass runs first. This class then unregisters from every camera it listened to.
        super.destroy();
        synchronized (mLock) {
            final Iterator<BaseCamera> iterator = mShootingCameras.iterator();
            while (iterator.hasNext()) {
                final ShootingState shootingState = iterator.next().getShootingState();
                // Cameras whose ShootingState is gone by now are skipped, but the list is still
                // cleared below.
                if (shootingState == null) {
                    continue;
                }
                shootingState.mIsShootingListeners.remove(this);
            }
            mShootingCameras.clear();
        }
    }

    /**
     * Decodes the resource, copies it through the matrix with filtering, and returns it at alpha
     * 127 of 255, about half opacity. It is used for the disabled entry of the vertical track.
     */
    public final Drawable getDisabledDrawable(Matrix matrix, Resources resources, int id) {
        final Bitmap decodeResource = BitmapFactory.decodeResource(resources, id);
        final Bitmap bitmap = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true);
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        // mutate gives this drawable its own state, so the alpha does not carry over to other
        // drawables built from the same resource.
        bitmapDrawable.mutate().setAlpha(127);
        return bitmapDrawable;
    }

    /**
     * Same decode and rotation as getDisabledDrawable but at full opacity. It is used for the
     * wildcard entry.
     */
    public final Drawable getNormalDrawable(Matrix matrix, Resources resources, int id) {
        final Bitmap decodeResource = BitmapFactory.decodeResource(resources, id);
        return new BitmapDrawable(resources, Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true));
    }

    /**
     * 56 dp in pixels. setThumbPositionLocked and setThumbPositionOff put it on opposite sides of
     * the thumb to push it toward one end.
     */
    public final int getThumbMargin() {
        return CameraManagerUtil.dpToPixel(56);
    }

    /**
     * Resets every drag, switch and display field. It runs from the constructor and each time the
     * mode is put into use.
     */
    public final void initialize() {
        DeviceUtil.trace(new Object[0]);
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
        // The thumb methods use mThumbParam for orientation 1 or 2. Because mOrientation is set to
        // 0 below, they leave the layout alone until updateVisibility captures the params again.
        mThumbParam = null;
        mShooting = false;
        DeviceUtil.trace("mShooting:" + mShooting);
        // 0 matches neither orientation, so the next UI update treats its orientation as a change,
        // measures the range and redraws the track.
        mOrientation = 0;
        mbChangedTrackBackground = false;
        mMoving = false;
    }

    /**
     * Places the thumb so that its near margin is the position and its far margin is the rest of
     * the range; the two always add up to mRange. With mRange 200 and leftMargin 50 the margins
     * are 50 and 150. It does nothing for orientation 0.
     */
    public final void moveThumbLayout(final int leftMargin, final int topMargin) {
        if (mOrientation == 1) {
            mThumbParam.setMargins(leftMargin, 0, mRange - leftMargin, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        else if (mOrientation == 2) {
            mThumbParam.setMargins(0, topMargin, 0, mRange - topMargin);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent) {
        // The handler is the state current at the time of the event, so a changeState during a
        // drag switches handlers from the next event on.
        mState.onUserAction(enumVirtualMotionEvent, motionEvent, this);
    }

    @Override
    public void onShootingStarted() {
        DeviceUtil.trace(new Object[0]);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AbstractAggregatedSwitchableShootMode.this.updateState();
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.sMainThreadHandler.post(runnable);
    }

    @Override
    public void onShootingStopped() {
        DeviceUtil.trace(new Object[0]);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AbstractAggregatedSwitchableShootMode.this.updateState();
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.sMainThreadHandler.post(runnable);
    }

    @Override
    public void setInUse(final boolean inUse) {
        DeviceUtil.trace(new Object[] { "enable:" + inUse });
        super.setInUse(inUse);
        if (inUse) {
            initialize();
        }
    }

    /**
     * Measures the thumb's travel once and keeps it until something sets mRange back to 0. A 300
     * pixel track with a 100 pixel thumb gives 200. With mOrientation 0 it stays 0.
     */
    public final void setRange() {
        if (mRange != 0) {
            return;
        }
        switch (mOrientation) {
            case 1: {
                mRange = mSwitchTrack.getRight() - mSwitchTrack.getLeft() - mSwitchThumb.getWidth();
                break;
            }
            case 2: {
                mRange = mSwitchTrack.getBottom() - mSwitchTrack.getTop() - mSwitchThumb.getHeight();
                break;
            }
        }
    }

    /**
     * Moves the thumb to the end that the drag logic treats as locked (X near 0, or Y near mRange)
     * and marks the switch on and locked.
     */
    public final void setThumbPositionLocked() {
        if (mOrientation == 1) {
            mThumbParam.setMargins(0, 0, this.getThumbMargin(), 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        else if (mOrientation == 2) {
            mThumbParam.setMargins(0, this.getThumbMargin(), 0, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        // mLocked is what Idle's release branch checks to keep a shot going after the finger
        // lifts.
        mSwitchOn = true;
        mLocked = true;
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
    }

    /**
     * Moves the thumb to the off end and clears the drag. With mSwitchOn false, a drag must reach
     * the on region again before startShooting will press.
     */
    public final void setThumbPositionOff() {
        if (mOrientation == 1) {
            mThumbParam.setMargins(this.getThumbMargin(), 0, 0, 0);
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        else if (mOrientation == 2) {
            mThumbParam.setMargins(0, 0, 0, this.getThumbMargin());
            mSwitchThumb.setLayoutParams(mThumbParam);
        }
        mCurrentX = 0;
        mCurrentY = 0;
        mOffsetX = 0;
        mOffsetY = 0;
        mStartX = 0;
        mStartY = 0;
        // Clearing mMoving makes any further ActionMove of the same touch do nothing.
        mMoving = false;
        mSwitchOn = false;
        mLocked = false;
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
    }

    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        DeviceUtil.trace(cameraManager);
        CameraManagerUtil.getInstance().removeListener(mGroup, this);
        return new ICameraManager.ITopologySwitchResult() {
            @Override
            public void completed(final AbstractCameraManager cameraManager2) {
                DeviceUtil.anonymousTrace("ITopologySwitchResult");
                CameraManagerUtil.getInstance().addListener(mGroup, AbstractAggregatedSwitchableShootMode.this);
            }
        };
    }


    /**
     * Enables or disables both track and thumb from isAvailable on the UI thread. On the vertical
     * track the disabled view state shows the half-alpha background.
     */
    @Override
    public void updateEnability() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final boolean available = isAvailable();
                mSwitchTrack.setEnabled(available);
                mSwitchThumb.setEnabled(available);
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(runnable);
    }

    /**
     * Redraws the track for the current mState on the UI thread, the same way changeState does,
     * but does not change the state or notify other groups.
     */
    @Override
    public void updateResource() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DeviceUtil.trace(AbstractAggregatedSwitchableShootMode.this.mIsEnabled, AbstractAggregatedSwitchableShootMode.this.mActButton == null);
                if (!AbstractAggregatedSwitchableShootMode.this.mIsEnabled) {
                    return;
                }
                // Non-phones use 1 whatever the configuration says.
                final int orientation = CameraManagerUtil.isPhone() ? AbstractAggregatedSwitchableShootMode.this.mActivity.getResources().getConfiguration().orientation : 1;
                // A change resets the range and the background flag, as in changeState.
                if (AbstractAggregatedSwitchableShootMode.this.mOrientation != orientation) {
                    AbstractAggregatedSwitchableShootMode.this.mOrientation = orientation;
                    AbstractAggregatedSwitchableShootMode.this.mRange = 0;
                    AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = false;
                }
                if (!AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground) {
                    if (AbstractAggregatedSwitchableShootMode.this.mOrientation == 2) {
                        final Matrix matrix = new Matrix();
                        matrix.postRotate(270.0f);
                        final Resources resources = AbstractAggregatedSwitchableShootMode.this.mActivity.getResources();
                        final RelativeLayout mSwitchTrack = AbstractAggregatedSwitchableShootMode.this.mSwitchTrack;
                        final StateListDrawable backgroundDrawable = new StateListDrawable();
                        switch (mState) {
                            default: {
                                DeviceUtil.shouldNeverReachHere(AbstractAggregatedSwitchableShootMode.this.mState + " is invalid.");
                                break;
                            }
                            case Idle: {
                                backgroundDrawable.addState(new int[] { -16842910 }, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                                backgroundDrawable.addState(StateSet.WILD_CARD, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                                break;
                            }
                            case Shooting: {
                                backgroundDrawable.addState(new int[] { -16842910 }, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                                backgroundDrawable.addState(StateSet.WILD_CARD, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                                break;
                            }
                        }
                        mSwitchTrack.setBackground(backgroundDrawable);
                        AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = true;
                    }
                    else if (AbstractAggregatedSwitchableShootMode.this.mOrientation == 1) {
                        Drawable drawable = null;
                        switch (mState) {
                            default: {
                                DeviceUtil.shouldNeverReachHere(AbstractAggregatedSwitchableShootMode.this.mState + " is invalid.");
                                break;
                            }
                            case Idle: {
                                drawable = AbstractAggregatedSwitchableShootMode.this.mActivity.getDrawable(R.drawable.switch_track_cont_shoot_normal);
                                break;
                            }
                            case Shooting: {
                                drawable = AbstractAggregatedSwitchableShootMode.this.mActivity.getDrawable(R.drawable.switch_track_cont_shoot_on);
                                break;
                            }
                        }
                        AbstractAggregatedSwitchableShootMode.this.mSwitchTrack.setBackground(drawable);
                        AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = true;
                    }
                }
                // Also sets the state's track resource and calls updateVisibility.
                AbstractAggregatedSwitchableShootMode.this.mState.updateResource(AbstractAggregatedSwitchableShootMode.this);
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(runnable);
    }

    /**
     * Decides whether any listed camera is shooting and acts only when that differs from
     * mShooting. With two cameras: the first starts, so the thumb locks and the state becomes
     * Shooting; the second starts, nothing changes; the first stops while the second still shoots,
     * nothing changes; the second stops, so the thumb goes off and the state becomes Idle.
     */
    public final void updateState() {
        boolean anyShooting;
        // Only the scan is under the lock. The view work and changeState below run outside it.
        synchronized (mLock) {
            anyShooting = false;
            final Iterator<BaseCamera> iterator = mShootingCameras.iterator();
            while (iterator.hasNext()) {
                final ShootingState shootingState = iterator.next().getShootingState();
                // The loop ends at the first camera whose mIsShooting.get() is true. A camera
                // whose ShootingState is null counts as not shooting.
                if (shootingState != null && shootingState.mIsShooting.get()) {
                    anyShooting = true;
                    break;
                }
            }
        }
        // If startShooting already set mShooting, a camera's later start report is not a change
        // here, and only the press callback's succeeded moves the state.
        if (anyShooting && !mShooting) {
            mShooting = true;
            setThumbPositionLocked();
            this.changeState(State.Shooting);
        }
        else if (!anyShooting && mShooting) {
            mShooting = false;
            setThumbPositionOff();
            this.changeState(State.Idle);
        }
    }

    @Override
    public void updateVisibility() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                DeviceUtil.trace(AbstractAggregatedSwitchableShootMode.this.mIsEnabled, AbstractAggregatedSwitchableShootMode.this.mActButton == null, AbstractAggregatedSwitchableShootMode.this.mSwitchTrack == null);
                // mIsEnabled is checked first, then both views. If any check fails nothing is
                // changed, including mThumbParam.
                if (!AbstractAggregatedSwitchableShootMode.this.mIsEnabled) {
                    return;
                }
                if (AbstractAggregatedSwitchableShootMode.this.mActButton == null || AbstractAggregatedSwitchableShootMode.this.mSwitchTrack == null) {
                    return;
                }
                // The switch replaces the act button and its caution.
                AbstractAggregatedSwitchableShootMode.this.mActButton.setVisibility(View.GONE);
                AbstractAggregatedSwitchableShootMode.this.mActCaution.setVisibility(View.GONE);
                AbstractAggregatedSwitchableShootMode.this.mSwitchTrack.setVisibility(View.VISIBLE);
                // The first place mThumbParam becomes non-null after initialize. The thumb methods
                // below and later drags use it.
                AbstractAggregatedSwitchableShootMode.this.mThumbParam = (RelativeLayout.LayoutParams)AbstractAggregatedSwitchableShootMode.this.mSwitchThumb.getLayoutParams();
                AbstractAggregatedSwitchableShootMode.this.mTrackIcon = (ImageView)AbstractAggregatedSwitchableShootMode.this.mActivity.findViewById(R.id.cont_sw_track_icon);
                AbstractAggregatedSwitchableShootMode.this.mTrackIcon.setImageResource(R.drawable.icon_cont_capture);
                // After a layout pass the thumb is put back on the side mSwitchOn names.
                // setThumbPositionOff also ends any drag that was in progress.
                if (AbstractAggregatedSwitchableShootMode.this.mSwitchOn) {
                    AbstractAggregatedSwitchableShootMode.this.setThumbPositionLocked();
                }
                else {
                    AbstractAggregatedSwitchableShootMode.this.setThumbPositionOff();
                }
                // Measures only if mRange is 0, using the track and thumb bounds at this moment.
                AbstractAggregatedSwitchableShootMode.this.setRange();
                // Forces the redraw below even when the track was already drawn for this
                // orientation, so a state change reaches the background.
                AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = false;
                if (!AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground) {
                    if (AbstractAggregatedSwitchableShootMode.this.mOrientation == 2) {
                        final Matrix matrix = new Matrix();
                        matrix.postRotate(270.0f);
                        final Resources resources = AbstractAggregatedSwitchableShootMode.this.mActivity.getResources();
                        final RelativeLayout mSwitchTrack = AbstractAggregatedSwitchableShootMode.this.mSwitchTrack;
                        final StateListDrawable backgroundDrawable = new StateListDrawable();
                        switch (mState) {
                            default: {
                                DeviceUtil.shouldNeverReachHere(AbstractAggregatedSwitchableShootMode.this.mState + " is invalid.");
                                break;
                            }
                            case Idle: {
                                backgroundDrawable.addState(new int[] { -16842910 }, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                                backgroundDrawable.addState(StateSet.WILD_CARD, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                                break;
                            }
                            case Shooting: {
                                backgroundDrawable.addState(new int[] { -16842910 }, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                                backgroundDrawable.addState(StateSet.WILD_CARD, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                                break;
                            }
                        }
                        mSwitchTrack.setBackground(backgroundDrawable);
                        AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = true;
                    }
                    else if (AbstractAggregatedSwitchableShootMode.this.mOrientation == 1) {
                        Drawable drawable = null;
                        switch (mState) {
                            default: {
                                DeviceUtil.shouldNeverReachHere(AbstractAggregatedSwitchableShootMode.this.mState + " is invalid.");
                                break;
                            }
                            case Idle: {
                                drawable = AbstractAggregatedSwitchableShootMode.this.mActivity.getDrawable(R.drawable.switch_track_cont_shoot_normal);
                                break;
                            }
                            case Shooting: {
                                drawable = AbstractAggregatedSwitchableShootMode.this.mActivity.getDrawable(R.drawable.switch_track_cont_shoot_on);
                                break;
                            }
                        }
                        AbstractAggregatedSwitchableShootMode.this.mSwitchTrack.setBackground(drawable);
                        AbstractAggregatedSwitchableShootMode.this.mbChangedTrackBackground = true;
                    }
                }
            }
        };
        final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(runnable);
    }

    /**
     * Connection failures, newly found devices and primary camera changes do not affect the
     * switch; only camera additions and removals do.
     */
    @Override
    public void cameraFailedToConnect() {
    }

    @Override
    public void cameraFound(final DeviceDescription deviceDescription) {
    }

    @Override
    public void primaryCameraChanged(final BaseCamera camera) {
    }

    /**
     * Two states, each with its own input handling and track resource. startShooting and
     * stopShooting are shared, and both guard on mShooting so a repeated call does nothing.
     */
    public enum State {
        Idle {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                new StringBuilder().append("Idle#onUserAction(").append(enumVirtualMotionEvent).append(")").append((motionEvent != null) ? "" : " event = null").toString();
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);
                if (motionEvent != null) {
                    // Drag the thumb along the track and snap it to locked or off on release
                    abstractAggregatedSwitchableShootMode.setRange();
                    // If dpToPixel(10) is 30 and mRange is 200 the margin becomes 30. If mRange
                    // were 20 it would stay 0 and be worked out again on the next event, which
                    // picks up a range measured later.
                    if (abstractAggregatedSwitchableShootMode.mSwitchMargin == 0) {
                        if (CameraManagerUtil.dpToPixel(10) > abstractAggregatedSwitchableShootMode.mRange) {
                            abstractAggregatedSwitchableShootMode.mSwitchMargin = 0;
                        }
                        else {
                            abstractAggregatedSwitchableShootMode.mSwitchMargin = CameraManagerUtil.dpToPixel(10);
                        }
                    }
                    final int rawX = (int)motionEvent.getRawX();
                    final int rawY = (int)motionEvent.getRawY();
                    // Cleared on every event, so only a snap during this same event can set it
                    // again.
                    abstractAggregatedSwitchableShootMode.mLocked = false;
                    // The drag starts from the thumb's current view position and the raw touch
                    // point.
                    if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                        abstractAggregatedSwitchableShootMode.mCurrentX = abstractAggregatedSwitchableShootMode.mSwitchThumb.getLeft();
                        abstractAggregatedSwitchableShootMode.mCurrentY = abstractAggregatedSwitchableShootMode.mSwitchThumb.getTop();
                        abstractAggregatedSwitchableShootMode.mOffsetX = rawX;
                        abstractAggregatedSwitchableShootMode.mOffsetY = rawY;
                        abstractAggregatedSwitchableShootMode.mStartX = abstractAggregatedSwitchableShootMode.mCurrentX;
                        abstractAggregatedSwitchableShootMode.mStartY = abstractAggregatedSwitchableShootMode.mCurrentY;
                        abstractAggregatedSwitchableShootMode.mMoving = true;
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                        if (abstractAggregatedSwitchableShootMode.mMoving) {
                            // The previous raw point minus the new one. Subtracting it moves the
                            // thumb with the finger: mOffsetX 500 and rawX 520 give -20, so
                            // mCurrentX grows by 20.
                            final int deltaX = abstractAggregatedSwitchableShootMode.mOffsetX - rawX;
                            final int deltaY = abstractAggregatedSwitchableShootMode.mOffsetY - rawY;
                            abstractAggregatedSwitchableShootMode.mCurrentX -= deltaX;
                            abstractAggregatedSwitchableShootMode.mCurrentY -= deltaY;
                            if (abstractAggregatedSwitchableShootMode.mOrientation == 1) {
                                // Clamps the position to the range 0 to mRange before the thumb is
                                // moved.
                                final int max = Math.max(0, Math.min(abstractAggregatedSwitchableShootMode.mCurrentX, abstractAggregatedSwitchableShootMode.mRange));
                                abstractAggregatedSwitchableShootMode.moveThumbLayout(max, abstractAggregatedSwitchableShootMode.mStartY);
                                // Carries any clamp overshoot into the offset. With mRange 200,
                                // mCurrentX 190 and the finger 30 pixels further, mCurrentX is 220
                                // and max is 200, so the offset becomes rawX - 20 and the finger
                                // has to come back those 20 pixels before the thumb moves again.
                                abstractAggregatedSwitchableShootMode.mOffsetX = rawX + (max - abstractAggregatedSwitchableShootMode.mCurrentX);
                                abstractAggregatedSwitchableShootMode.mOffsetY = rawY;
                                abstractAggregatedSwitchableShootMode.mCurrentX = max;
                                // With mRange 200 and margin 30, the switch is on while X is below
                                // 170, meaning anywhere except the off end.
                                abstractAggregatedSwitchableShootMode.mSwitchOn = (max < abstractAggregatedSwitchableShootMode.mRange - abstractAggregatedSwitchableShootMode.mSwitchMargin);
                            }
                            else if (abstractAggregatedSwitchableShootMode.mOrientation == 2) {
                                // Vertical drag: the same clamp and overshoot rule on Y, with the
                                // off end at Y near 0.
                                final int max2 = Math.max(0, Math.min(abstractAggregatedSwitchableShootMode.mCurrentY, abstractAggregatedSwitchableShootMode.mRange));
                                abstractAggregatedSwitchableShootMode.moveThumbLayout(abstractAggregatedSwitchableShootMode.mStartX, max2);
                                if (abstractAggregatedSwitchableShootMode.mOrientation == 1) {
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(11, 0);
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(9, 0);
                                    abstractAggregatedSwitchableShootMode.mSwitchThumb.setLayoutParams(abstractAggregatedSwitchableShootMode.mThumbParam);
                                }
                                else if (abstractAggregatedSwitchableShootMode.mOrientation == 2) {
                                    // addRule with 0 removes these two rules from the thumb, so
                                    // only the margins from moveThumbLayout place it.
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(10, 0);
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(12, 0);
                                    abstractAggregatedSwitchableShootMode.mSwitchThumb.setLayoutParams(abstractAggregatedSwitchableShootMode.mThumbParam);
                                }
                                abstractAggregatedSwitchableShootMode.mOffsetX = rawX;
                                abstractAggregatedSwitchableShootMode.mOffsetY = rawY + (max2 - abstractAggregatedSwitchableShootMode.mCurrentY);
                                abstractAggregatedSwitchableShootMode.mCurrentY = max2;
                                // With margin 30 the switch is on once Y is past 30, meaning
                                // anywhere except the top end.
                                abstractAggregatedSwitchableShootMode.mSwitchOn = (max2 > abstractAggregatedSwitchableShootMode.mSwitchMargin);
                            }
                        }
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp || enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                        // A release or cancel with no drag in progress puts the thumb off.
                        if (!abstractAggregatedSwitchableShootMode.mMoving) {
                            abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                        }
                        else {
                            abstractAggregatedSwitchableShootMode.mMoving = false;
                            if (abstractAggregatedSwitchableShootMode.mOrientation == 1) {
                                // Locking needs the release to be within the margin of X 0, which
                                // is narrower than the on region. With mRange 200 and margin 30, a
                                // release at X 100 goes off even though mSwitchOn was true during
                                // the move.
                                if (abstractAggregatedSwitchableShootMode.mCurrentX < abstractAggregatedSwitchableShootMode.mSwitchMargin) {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionLocked();
                                }
                                else {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                                }
                            }
                            else if (abstractAggregatedSwitchableShootMode.mOrientation == 2) {
                                // The vertical lock region is Y above mRange minus the margin, for
                                // example above 170 with mRange 200 and margin 30.
                                if (abstractAggregatedSwitchableShootMode.mCurrentY > abstractAggregatedSwitchableShootMode.mRange - abstractAggregatedSwitchableShootMode.mSwitchMargin) {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionLocked();
                                }
                                else {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                                }
                            }
                        }
                    }
                    // Second step: button actions for the same event, with the thumb already
                    // updated by the first step.
                    if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                        // Each touch down presses EnumButton.S1. It is released on lift only if no
                        // shot was started during the drag.
                        abstractAggregatedSwitchableShootMode.mButtonOperationAggregator.press(EnumButton.S1, abstractAggregatedSwitchableShootMode.mNullButtonOperationCallback, abstractAggregatedSwitchableShootMode.mNullCameraButtonOperationAggregatorCallback);
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp || enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                        // A cancelled touch is treated like a release. The thumb step above has already run for this release, and mLocked was
                        // cleared at the start of the event. So mLocked is true here only if this
                        // release snapped the thumb into the lock position. A shot started during
                        // the drag stops on release unless the thumb locked.
                        if (abstractAggregatedSwitchableShootMode.mShooting) {
                            if (!abstractAggregatedSwitchableShootMode.mLocked) {
                                stopShooting(abstractAggregatedSwitchableShootMode);
                            }
                        }
                        else {
                            // Not shooting at lift, so the S1 press from touch down is released.
                            abstractAggregatedSwitchableShootMode.mButtonOperationAggregator.release(EnumButton.S1, abstractAggregatedSwitchableShootMode.mNullButtonOperationCallback, abstractAggregatedSwitchableShootMode.mNullCameraButtonOperationAggregatorCallback);
                        }
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                        // Every move tries to start. startShooting acts only when nothing is
                        // shooting and the thumb is in the on region, so the first move that puts
                        // X below 170 in the example above starts a shot.
                        startShooting(abstractAggregatedSwitchableShootMode, false);
                    }
                    else {
                        DeviceUtil.shouldNeverReachHere(enumVirtualMotionEvent + " is unknown.");
                    }
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                    abstractAggregatedSwitchableShootMode.mButtonOperationAggregator.press(EnumButton.S1, abstractAggregatedSwitchableShootMode.mNullButtonOperationCallback, abstractAggregatedSwitchableShootMode.mNullCameraButtonOperationAggregatorCallback);
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    // The key coming up starts shooting whatever the switch position. On success
                    // the thumb locks.
                    startShooting(abstractAggregatedSwitchableShootMode, true);
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                    // A cancelled key releases S1 without shooting.
                    abstractAggregatedSwitchableShootMode.mButtonOperationAggregator.release(EnumButton.S1, abstractAggregatedSwitchableShootMode.mNullButtonOperationCallback, abstractAggregatedSwitchableShootMode.mNullCameraButtonOperationAggregatorCallback);
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                    // stopShooting does nothing unless mShooting is set.
                    stopShooting(abstractAggregatedSwitchableShootMode);
                }
                else {
                    DeviceUtil.shouldNeverReachHere(enumVirtualMotionEvent + " is unknown.");
                }
            }

            @Override
            public void updateResource(final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                if (abstractAggregatedSwitchableShootMode.mSwitchThumb != null && abstractAggregatedSwitchableShootMode.mSwitchTrack != null && abstractAggregatedSwitchableShootMode.mTrackIcon != null) {
                    DeviceUtil.trace(new Object[0]);
                    abstractAggregatedSwitchableShootMode.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_normal);
                }
                abstractAggregatedSwitchableShootMode.updateVisibility();
            }
        }, 
        Shooting {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                // Same thumb step as Idle. Afterwards, releases and moves stop the shot whenever
                // the switch ended up off.
                new StringBuilder().append("Shooting#onUserAction(").append(enumVirtualMotionEvent).append(")").append((motionEvent != null) ? "" : " event = null").toString();
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.VERBOSE);
                if (motionEvent != null) {
                    DeviceUtil.trace(enumVirtualMotionEvent, motionEvent);
                    // Drag the thumb along the track and snap it to locked or off on release
                    abstractAggregatedSwitchableShootMode.setRange();
                    if (abstractAggregatedSwitchableShootMode.mSwitchMargin == 0) {
                        if (CameraManagerUtil.dpToPixel(10) > abstractAggregatedSwitchableShootMode.mRange) {
                            abstractAggregatedSwitchableShootMode.mSwitchMargin = 0;
                        }
                        else {
                            abstractAggregatedSwitchableShootMode.mSwitchMargin = CameraManagerUtil.dpToPixel(10);
                        }
                    }
                    final int rawX = (int)motionEvent.getRawX();
                    final int rawY = (int)motionEvent.getRawY();
                    // Cleared on every event, as in Idle.
                    abstractAggregatedSwitchableShootMode.mLocked = false;
                    if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                        abstractAggregatedSwitchableShootMode.mCurrentX = abstractAggregatedSwitchableShootMode.mSwitchThumb.getLeft();
                        abstractAggregatedSwitchableShootMode.mCurrentY = abstractAggregatedSwitchableShootMode.mSwitchThumb.getTop();
                        abstractAggregatedSwitchableShootMode.mOffsetX = rawX;
                        abstractAggregatedSwitchableShootMode.mOffsetY = rawY;
                        abstractAggregatedSwitchableShootMode.mStartX = abstractAggregatedSwitchableShootMode.mCurrentX;
                        abstractAggregatedSwitchableShootMode.mStartY = abstractAggregatedSwitchableShootMode.mCurrentY;
                        abstractAggregatedSwitchableShootMode.mMoving = true;
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                        if (abstractAggregatedSwitchableShootMode.mMoving) {
                            final int deltaX = abstractAggregatedSwitchableShootMode.mOffsetX - rawX;
                            final int deltaY = abstractAggregatedSwitchableShootMode.mOffsetY - rawY;
                            abstractAggregatedSwitchableShootMode.mCurrentX -= deltaX;
                            abstractAggregatedSwitchableShootMode.mCurrentY -= deltaY;
                            if (abstractAggregatedSwitchableShootMode.mOrientation == 1) {
                                final int max = Math.max(0, Math.min(abstractAggregatedSwitchableShootMode.mCurrentX, abstractAggregatedSwitchableShootMode.mRange));
                                abstractAggregatedSwitchableShootMode.moveThumbLayout(max, abstractAggregatedSwitchableShootMode.mStartY);
                                abstractAggregatedSwitchableShootMode.mOffsetX = rawX + (max - abstractAggregatedSwitchableShootMode.mCurrentX);
                                abstractAggregatedSwitchableShootMode.mOffsetY = rawY;
                                abstractAggregatedSwitchableShootMode.mCurrentX = max;
                                // In the Shooting state, dragging into the off end, for example X
                                // at 170 or more with mRange 200 and margin 30, makes mSwitchOn
                                // false. The button step below then stops the shot on this same
                                // move.
                                abstractAggregatedSwitchableShootMode.mSwitchOn = (max < abstractAggregatedSwitchableShootMode.mRange - abstractAggregatedSwitchableShootMode.mSwitchMargin);
                            }
                            else if (abstractAggregatedSwitchableShootMode.mOrientation == 2) {
                                final int max2 = Math.max(0, Math.min(abstractAggregatedSwitchableShootMode.mCurrentY, abstractAggregatedSwitchableShootMode.mRange));
                                abstractAggregatedSwitchableShootMode.moveThumbLayout(abstractAggregatedSwitchableShootMode.mStartX, max2);
                                if (abstractAggregatedSwitchableShootMode.mOrientation == 1) {
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(11, 0);
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(9, 0);
                                    abstractAggregatedSwitchableShootMode.mSwitchThumb.setLayoutParams(abstractAggregatedSwitchableShootMode.mThumbParam);
                                }
                                else if (abstractAggregatedSwitchableShootMode.mOrientation == 2) {
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(10, 0);
                                    abstractAggregatedSwitchableShootMode.mThumbParam.addRule(12, 0);
                                    abstractAggregatedSwitchableShootMode.mSwitchThumb.setLayoutParams(abstractAggregatedSwitchableShootMode.mThumbParam);
                                }
                                abstractAggregatedSwitchableShootMode.mOffsetX = rawX;
                                abstractAggregatedSwitchableShootMode.mOffsetY = rawY + (max2 - abstractAggregatedSwitchableShootMode.mCurrentY);
                                abstractAggregatedSwitchableShootMode.mCurrentY = max2;
                                abstractAggregatedSwitchableShootMode.mSwitchOn = (max2 > abstractAggregatedSwitchableShootMode.mSwitchMargin);
                            }
                        }
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp || enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                        // A release with no drag in progress puts the thumb off, which makes
                        // mSwitchOn false and stops the shot below.
                        if (!abstractAggregatedSwitchableShootMode.mMoving) {
                            abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                        }
                        else {
                            abstractAggregatedSwitchableShootMode.mMoving = false;
                            if (abstractAggregatedSwitchableShootMode.mOrientation == 1) {
                                // A release at X 20 with margin 30 locks the thumb and keeps
                                // shooting. A release at X 100 snaps off and stops the shot below.
                                if (abstractAggregatedSwitchableShootMode.mCurrentX < abstractAggregatedSwitchableShootMode.mSwitchMargin) {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionLocked();
                                }
                                else {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                                }
                            }
                            else if (abstractAggregatedSwitchableShootMode.mOrientation == 2) {
                                // The vertical equivalent: only Y above mRange minus the margin
                                // keeps shooting after release.
                                if (abstractAggregatedSwitchableShootMode.mCurrentY > abstractAggregatedSwitchableShootMode.mRange - abstractAggregatedSwitchableShootMode.mSwitchMargin) {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionLocked();
                                }
                                else {
                                    abstractAggregatedSwitchableShootMode.setThumbPositionOff();
                                }
                            }
                        }
                    }

                    if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                        // Pressing does nothing while shooting
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                        DeviceUtil.trace(enumVirtualMotionEvent, "isSwitchChecked:" + abstractAggregatedSwitchableShootMode.mSwitchOn);
                        // mSwitchOn here reflects the snap just done. setThumbPositionOff cleared
                        // it, and setThumbPositionLocked set it.
                        if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                            stopShooting(abstractAggregatedSwitchableShootMode);
                        }
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                        DeviceUtil.trace(enumVirtualMotionEvent, "isSwitchChecked:" + abstractAggregatedSwitchableShootMode.mSwitchOn);
                        // A cancelled touch is handled like a release.
                        if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                            stopShooting(abstractAggregatedSwitchableShootMode);
                        }
                    }
                    else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                        DeviceUtil.trace(enumVirtualMotionEvent, "isSwitchChecked:" + abstractAggregatedSwitchableShootMode.mSwitchOn);
                        // Stops as soon as a move leaves the thumb in the off region.
                        if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                            stopShooting(abstractAggregatedSwitchableShootMode);
                        }
                    }
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
                    // Pressing does nothing while shooting
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    // Key input: the key coming up stops the shot only if the switch is not on, so
                    // a locked switch keeps shooting.
                    if (!abstractAggregatedSwitchableShootMode.mSwitchOn) {
                        stopShooting(abstractAggregatedSwitchableShootMode);
                    }
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
                    // Cancelling does nothing while shooting
                }
                else if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionMove) {
                    // The key moving stops the shot and then sends FocusKeyUp to this mode's
                    // group.
                    stopShooting(abstractAggregatedSwitchableShootMode);
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.FocusKeyUp, null, true, abstractAggregatedSwitchableShootMode.mGroup);
                }
            }
            
            @Override
            public void updateResource(final AbstractAggregatedSwitchableShootMode abstractAggregatedSwitchableShootMode) {
                if (abstractAggregatedSwitchableShootMode.mSwitchThumb != null && abstractAggregatedSwitchableShootMode.mSwitchTrack != null && abstractAggregatedSwitchableShootMode.mTrackIcon != null) {
                    DeviceUtil.trace(new Object[0]);
                    abstractAggregatedSwitchableShootMode.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_on);
                }
                abstractAggregatedSwitchableShootMode.updateVisibility();
            }
        };

        // Presses the shutter fully; a key operation starts shooting regardless of the switch and locks the thumb on success
        public static void startShooting(final AbstractAggregatedSwitchableShootMode switchableShoot, final boolean keyOperation) {
            // Acts only when nothing is shooting and either the call comes from a key or the thumb
            // is in the on region.
            DeviceUtil.trace("isShooting:" + switchableShoot.mShooting);
            if (!switchableShoot.mShooting && (keyOperation || switchableShoot.mSwitchOn)) {
                // failed puts the thumb off. succeeded moves to Shooting, and for key input also
                // marks the switch on and locks the thumb, since the finger never dragged it
                // there.
                final IShootingCallback callback = new IShootingCallback() {
                    @Override
                    public void failed() {
                        switchableShoot.setThumbPositionOff();
                    }

                    @Override
                    public void succeeded() {
                        switchableShoot.changeState(State.Shooting);
                        if (keyOperation) {
                            switchableShoot.mSwitchOn = true;
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                            switchableShoot.setThumbPositionLocked();
                        }
                    }
                };
                final AggregatedContinuousSwitchableShoot shoot = (AggregatedContinuousSwitchableShoot) switchableShoot;
                // Set before the press is sent, so later moves during the same drag do not press
                // again while the request is pending.
                shoot.mShooting = true;
                DeviceUtil.trace("mShooting:true");
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                // The callback goes only into the second object, so that object is the only way
                // failed or succeeded can run.
                shoot.mButtonOperationAggregator.press(EnumButton.S2, new AggregatedContinuousSwitchableShoot$1(shoot), new AggregatedContinuousSwitchableShoot$2(shoot, callback));
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
            }
        }

        // Releases the shutter and returns to idle once the release succeeded
        public static void stopShooting(final AbstractAggregatedSwitchableShootMode switchableShoot) {
            DeviceUtil.trace("isShooting:" + switchableShoot.mShooting);
            // Does nothing unless mShooting is set.
            if (switchableShoot.mShooting) {
                // Both outcomes call cancelAutoFocus. Only success goes back to Idle, so after a
                // failed release the state stays Shooting while mShooting is already false.
                final IShootingCallback callback = new IShootingCallback() {
                    @Override
                    public void failed() {
                        switchableShoot.cancelAutoFocus();
                    }

                    @Override
                    public void succeeded() {
                        switchableShoot.cancelAutoFocus();
                        switchableShoot.changeState(State.Idle);
                    }
                };
                final AggregatedContinuousSwitchableShoot shoot = (AggregatedContinuousSwitchableShoot) switchableShoot;
                // Cleared before the release is sent, so a second stop during the same drag does
                // nothing.
                shoot.mShooting = false;
                DeviceUtil.trace("mShooting:false");
                // mActivityCircle.show() is called before the release request goes out.
                shoot.mActivityCircle.show();
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SWITCH_SHOOT"), AdbLog.Level.DEBUG);
                shoot.mButtonOperationAggregator.release(EnumButton.S2, new AggregatedContinuousSwitchableShoot$3(shoot), new AggregatedContinuousSwitchableShoot$4(shoot, callback));
            }
        }

        /**
         * Handles one virtual event for this state. motionEvent is null for key input.
         */
        public abstract void onUserAction(final EnumVirtualMotionEvent virtualEvent, final MotionEvent motionEvent, final AbstractAggregatedSwitchableShootMode shootMode);

        /**
         * Each constant sets its own track background resource when the views exist and then calls
         * updateVisibility.
         */
        public abstract void updateResource(final AbstractAggregatedSwitchableShootMode shootMode);
    }
}
