/*
 * Base class for one shooting mode of a camera group. It holds the group's button, device-property
 * and shooting-state aggregators, and turns touches on the shared act button and switch thumb,
 * plus key events, into EnumVirtualMotionEvent calls to onMotionEventReceived. The constructor
 * registers the mode for shooting-state changes at once, so each mode listens from creation until
 * destroy. The controller activates a mode with setInUse(true), bindView and a null state
 * callback, and deactivates it with setInUse(false), which releases S1. Subclasses supply
 * updateVisibility and may override the other update hooks, configurationChanged and the state
 * callback.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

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
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractAggregatedShootMode
    implements IShootingStateTrigger, IShootingStateAggregatedListener
{
    public final Activity mActivity;
    public final ActivityCircle mActivityCircle;
    public ImageButton mActButton;
    public ImageView mActCaution;
    public final CameraButtonOperationAggregator mButtonOperationAggregator;
    /**
     * Set by destroy; both touch listeners and notifyEvent then consume input without acting on
     * it.
     */
    public boolean mDestroyed;
    public final DevicePropertyAggregator mDevicePropertyAggregator;
    /**
     * Mirrors setInUse: true while the controller has this mode active.
     */
    public boolean mIsEnabled;
    public final MessageDialog mMessageDialog;
    /**
     * Callback objects whose methods only call a trace helper, for operations whose results are
     * not acted on.
     */
    public final com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback mNullCameraButtonOperationAggregatorCallback = new com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback() {

        @Override
        public final void moreThanOneExecutionFailed(EnumButton enumbutton)
        {
            StringsKt__AppendableKt.trace$1();
        }

        @Override
        public final void operationCompletelyExecuted(EnumButton enumbutton)
        {
            StringsKt__AppendableKt.trace$1();
        }

    };
    public final ICameraButtonOperationCallback mNullButtonOperationCallback = new ICameraButtonOperationCallback() {

        @Override
        public final void executionFailed(BaseCamera basecamera, EnumButton enumbutton, EnumResponseCode enumresponsecode)
        {
            StringsKt__AppendableKt.trace$1();
        }

        @Override
        public final void operationExecuted(BaseCamera basecamera, EnumButton enumbutton)
        {
            StringsKt__AppendableKt.trace$1();
        }

    };
    public final EnumCameraGroup mGroup;
    /**
     * Passes down, up, move and cancel (action codes 0–3) straight through without cancelling when
     * the finger leaves the thumb, and returns false so the view's normal handling continues.
     */
    public final android.view.View.OnTouchListener mSwitchThumbTouchListener = new android.view.View.OnTouchListener() {

        @Override
        public final boolean onTouch(View view, MotionEvent motionevent)
        {
            // After destroy, touches are consumed and ignored.
            if (mDestroyed)
            {
                return true;
            }
            Objects.toString(motionevent);
            RealmFlowFactory.trimTag("SHOOTING");
            // getAction() keeps pointer-index bits, so multi-touch actions arrive as other values
            // and fall to the default branch.
            int i = motionevent.getAction();
            switch (i)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(i), motionevent);
                    break;
                default:
                    break;
            }
            return false;
        }

    };
    public ImageButton mSwitchThumb;
    public RelativeLayout mSwitchTrack;
    public final ShootingStateAggregator mShootingStateAggregator;
    /**
     * Tracks one press on the act button: bounds are recorded on down, and the first move outside
     * them sends a single ActionCancel; later moves, ups and cancels are swallowed until the next
     * down.
     */
    public final android.view.View.OnTouchListener mButtonOnTouchListener = new android.view.View.OnTouchListener() {

        // True once a move has left the button; reset on each down.
        public boolean mCancelled;
        // Button bounds in parent coordinates, captured on down.
        public Rect mRect;

        @Override
        public final boolean onTouch(View view, MotionEvent motionevent)
        {
            if (mDestroyed)
            {
                return true;
            }
            Objects.toString(motionevent);
            RealmFlowFactory.trimTag("SHOOTING");
            int i = motionevent.getAction();
            switch (i)
            {
                case 0:
                    mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    mCancelled = false;
                    AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(i), motionevent);
                    return false;
                case 1:
                case 3:
                    if (!mCancelled)
                    {
                        AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(i), motionevent);
                    }
                    return false;
                case 2:
                    if (mCancelled)
                    {
                        return false;
                    }
                    // A move with no prior down captures the bounds here instead.
                    if (mRect == null)
                    {
                        mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    }
                    // Moving outside the button cancels the press
                    if (!mRect.contains(view.getLeft() + (int)motionevent.getX(), view.getTop() + (int)motionevent.getY()))
                    {
                        // Event x and y are relative to the view, so its left and top are added to
                        // compare with the parent-coordinate rect; e.g. bounds 100,200 to 300,260
                        // and a touch at x=250, y=30 give 350,230, outside because the right edge
                        // 300 is exclusive, so a cancel is sent.
                        AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, motionevent);
                        mCancelled = true;
                        return false;
                    }
                    AbstractAggregatedShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(i), motionevent);
                    return false;
                default:
                    return false;
            }
        }

    };
    public final TabLayoutActionMode mTabLayoutActionMode;

    public AbstractAggregatedShootMode(Activity activity, ActivityCircle activitycircle, MessageDialog messagedialog, EnumCameraGroup enumcameragroup, TabLayoutActionMode tablayoutactionmode)
    {
        mActivity = activity;
        mActivityCircle = activitycircle;
        mMessageDialog = messagedialog;
        mGroup = enumcameragroup;
        mTabLayoutActionMode = tablayoutactionmode;
        // Each aggregator is fetched for this mode's group; registering here means inactive modes
        // also get state callbacks until destroy.
        IMultipleCameraManager imultiplecameramanager = CameraManagerUtil.getMultiCameraManager();
        mButtonOperationAggregator = imultiplecameramanager.getButtonOperationAggregator(enumcameragroup);
        mDevicePropertyAggregator = imultiplecameramanager.getDevicePropertyAggregator(enumcameragroup);
        mShootingStateAggregator = imultiplecameramanager.getShootingStateAggregator(enumcameragroup);
        mShootingStateAggregator.addListener(this);
        imultiplecameramanager.getPropertyAggregator(enumcameragroup);
    }

    /**
     * Rebinds the act-button panel views shared by all modes, so the mode bound last owns the
     * touch listeners.
     */
    public void bindView()
    {
        StringsKt__AppendableKt.trace();
        View view = mActivity.findViewById(R.id.act_button_panel);
        mActButton = (ImageButton)view.findViewById(R.id.act_button);
        mActCaution = (ImageView)view.findViewById(R.id.act_caution);
        // Re-enables the act button and hides the caution through ThreadUtil.runOnUiThread; the
        // update hooks below may change both again, and which wins depends on when this runnable
        // executes.
        ThreadUtil.runOnUiThread(new Runnable() {

            @Override
            public final void run()
            {
                mActButton.setEnabled(true);
                mActCaution.setVisibility(View.GONE);
            }
        });
        mSwitchThumb = (ImageButton)view.findViewById(R.id.act_switch_thumb);
        mSwitchTrack = (RelativeLayout)view.findViewById(R.id.cont_sw_track);
        mActButton.setOnTouchListener(mButtonOnTouchListener);
        mSwitchThumb.setOnTouchListener(mSwitchThumbTouchListener);
        updateResource();
        updateVisibility();
        updateEnability();
    }

    /**
     * Releases S1 on the group's button aggregator with per-camera callbacks that only trace and
     * aggregate callbacks that do nothing; called by setInUse(false) and during controller
     * teardown.
     */
    public final void cancelAutoFocus()
    {
        com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback icamerabuttonoperationaggregatorcallback = new com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback() {

            @Override
            public final void moreThanOneExecutionFailed(EnumButton enumbutton)
            {
            }

            @Override
            public final void operationCompletelyExecuted(EnumButton enumbutton)
            {
            }

        };
        mButtonOperationAggregator.release(EnumButton.S1, mNullButtonOperationCallback, icamerabuttonoperationaggregatorcallback);
    }

    /**
     * The controller calls this on every mode on a configuration change; the base version only
     * reports notImplemented.
     */
    public void configurationChanged()
    {
        AdbAssert.notImplemented();
    }

    public void destroy()
    {
        mDestroyed = true;
        mShootingStateAggregator.removeListener(this);
    }

    /**
     * False while the tab layout action mode is started or the group has no cameras.
     */
    public final boolean isAvailable()
    {
        return !mTabLayoutActionMode.isStarted() && !CameraManagerUtil.getInstance().getCameras(mGroup).isEmpty();
    }

    /**
     * Returns true when destroyed, meaning consumed. Key events pass a null MotionEvent, so
     * onMotionEventReceived must handle null.
     */
    public boolean notifyEvent(EnumEventRooter enumeventrooter, Object obj)
    {
        if (mDestroyed)
        {
            return true;
        }
        // Cases are ordinals of EnumEventRooter
        switch (enumeventrooter.ordinal())
        {
            // Ordinals 7–10 become down, cancel, up and move; 11 refreshes visibility and
            // enablement; any other event asserts and returns false.
            case 7:
                onMotionEventReceived(EnumVirtualMotionEvent.ActionDown, null);
                return true;
            case 8:
                onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, null);
                return true;
            case 9:
                onMotionEventReceived(EnumVirtualMotionEvent.ActionUp, null);
                return true;
            case 10:
                onMotionEventReceived(EnumVirtualMotionEvent.ActionMove, null);
                return true;
            case 11:
                updateVisibility();
                updateEnability();
                return true;
            default:
                enumeventrooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    /**
     * The controller calls this with null right after activating a mode, so overrides must accept
     * null.
     */
    @Override
    public void onAggregatedShootingStateChanged(EnumShootingState enumshootingstate)
    {
        AdbAssert.notImplemented();
    }

    /**
     * Only sets the flag, since view binding is done separately by bindView; deactivation also
     * releases S1 so an inactive mode does not leave it pressed.
     */
    public void setInUse(boolean inUse)
    {
        StringsKt__AppendableKt.trace$1();
        mIsEnabled = inUse;
        if (!inUse)
        {
            cancelAutoFocus();
        }
    }

    /**
     * Default hooks do nothing; bindView calls updateResource, updateVisibility and
     * updateEnability in that order.
     */
    public void updateEnability()
    {
    }

    public void updateResource()
    {
    }

    public abstract void updateVisibility();
}
