/*
 * Base for shutter-button modes. bindView finds the shutter button, caution icon, switch thumb and
 * track, either inside the activity's act_button_panel or inside a supplied view for multi mode,
 * and attaches the two touch listeners. Touches and routed camera key events become
 * EnumVirtualMotionEvent values passed to onMotionEventReceived, which subclasses override.
 * setInUse subscribes to or unsubscribes from the EventRooter key events, releasing S1 when
 * disabled. After destroy, both touch listeners consume events and notifyEvent returns without
 * acting.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * シャッターボタンの各モードの基底クラス。
 */
public abstract class AbstractShootMode implements AbstractButton.IButtonCallback, IEventRooterListener {

    /**
     * mDestroyed = true に設定された場合に、それ以降の処理を行わないためのフラグ
     */
    public boolean mDestroyed;

    /**
     * シャッターボタン有効化フラグ
     */
    public boolean mIsEnabled;

    /**
     * Used by cancelAutoFocus to release S1.
     */
    public final PtpIpClient mPtpIpClient;

    /** シャッターボタン */
    public ImageButton mActButton;
    /**
     * Thumb of the switch; its touches go to mSwitchThumbTouchListener without a bounds check.
     */
    public ImageButton mSwitchThumb;
    /** 警告アイコン */
    public ImageView mActCaution;
    /**
     * Track that holds the switch thumb; subclasses show or hide it in updateVisibility.
     */
    public RelativeLayout mSwitchTrack;
    public final Activity mActivity;
    /**
     * A non-null view puts this mode in multi mode and is where bindView looks up the multi_
     * views.
     */
    public final View mView;
    /**
     * May be null; isGroupEditMode is then always false.
     */
    public final TabLayoutActionMode mGridViewActionMode;

    /**
     * For shooting commands. A failure is broadcast as ShootingExecutionFailed to all camera
     * groups, except in multi mode, where it only traces.
     */
    public final AbstractButton.IButtonCallback mShootingButtonCallback = new AbstractButton.IButtonCallback() {

        @Override
        public void onExecuted(final EnumButton button) {
            StringsKt__AppendableKt.trace$1();
        }

        @Override
        public void onExecutionFailed(final EnumButton button, final EnumResponseCode responseCode) {
            StringsKt__AppendableKt.trace$1();
            if(isMultiMode()){
                return;
            }
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ShootingExecutionFailed, null, true, EnumCameraGroup.All);
        }
    };

    /**
     * Called at the end of bindView, after updateResource, so the views are already found when it
     * runs.
     */
    public abstract void updateVisibility();

    /**
     * Hook that does nothing by default; bindView calls it before updateVisibility.
     */
    public void updateResource() {
    }

    /**
     * シャッターボタン部分の <code>Touch</code> イベントを検出して処理します。
     */
    public final View.OnTouchListener mButtonOnTouchListener = new View.OnTouchListener() {
        // Touchの座標取得用
        private Rect mRect;
        // Touchの座標の位置でキャンセルされているか
        private boolean mCancelled;

        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            // After destroy the touch is consumed and nothing is forwarded.
            if (AbstractShootMode.this.mDestroyed) {
                return true;
            }

            Objects.toString(event);
            RealmFlowFactory.trimTag("SHOOTING");

            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // Saves the button's bounds in parent coordinates at the start of a gesture
                    // and clears the cancel state, so each new press starts uncancelled.
                    this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    this.mCancelled = false;
                    AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), event);
                    // Returning false leaves the event to the view's own touch handling as well.
                    return false;
                }

                case MotionEvent.ACTION_MOVE: {
                    if (this.mCancelled) {
                        break;
                    }
                    // Creates the bounds lazily if a move arrives with no earlier down.
                    if (this.mRect == null) {
                        this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    }
                    // Event coordinates are local to the view, so left and top are added to
                    // compare them with mRect. Example: bounds (100,200)-(300,400) and local x=250
                    // give parent x=350, which lies outside, so the gesture is cancelled.
                    if (!this.mRect.contains(view.getLeft() + (int)event.getX(), view.getTop() + (int)event.getY())) {
                        // Cancel is sent once; later moves are dropped by the check above, and the
                        // up by the check below, until the next down.
                        AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, event);
                        this.mCancelled = true;
                        break;
                    }
                    AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), event);
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // An up or cancel after the finger left the bounds is suppressed, so the mode
                    // never sees both a cancel and an up for one gesture.
                    if (!this.mCancelled) {
                        AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), event);
                    }
                    break;
                }
            }
            return false;
        }
    };

    /**
     * Forwards every down, move, up and cancel on the switch thumb unfiltered; other actions are
     * ignored, and the event is never consumed unless the mode is destroyed.
     */
    public final View.OnTouchListener mSwitchThumbTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            if (AbstractShootMode.this.mDestroyed) {
                return true;
            }

            Objects.toString(event);
            RealmFlowFactory.trimTag("SHOOTING");
            final int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), event);
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), event);
                    return false;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    AbstractShootMode.this.onMotionEventReceived(EnumVirtualMotionEvent.valueOf(action), event);
                    break;
                }
            }
            return false;
        }
    };

    /**
     * Default does nothing. nativeEvent is null when the event came from notifyEvent rather than a
     * touch.
     */
    public void onMotionEventReceived(final EnumVirtualMotionEvent eEvent, final MotionEvent nativeEvent) {
    }

    public AbstractShootMode(final PtpIpClient ptpIpClient, final Activity activity, final View view, final TabLayoutActionMode gridViewActionMode) {
        this.mPtpIpClient = ptpIpClient;
        this.mActivity = activity;
        this.mView = view;
        this.mGridViewActionMode = gridViewActionMode;
    }

    /**
     * {@link ImageButton} インスタンスを取得し，OnTouchListener を設定します。
     */
    public void bindView(final boolean disableTouchEvent) {
        // Single mode looks inside the activity's act_button_panel; multi mode uses the multi_ ids
        // inside mView.
        if(!isMultiMode()){
            View act_button_panel = this.mActivity.findViewById(R.id.act_button_panel);
            this.mActButton = (ImageButton)act_button_panel.findViewById(R.id.act_button);
            this.mActCaution = (ImageView)act_button_panel.findViewById(R.id.act_caution);
            this.mSwitchThumb = (ImageButton)act_button_panel.findViewById(R.id.act_switch_thumb);
            this.mSwitchTrack = (RelativeLayout)act_button_panel.findViewById(R.id.cont_sw_track);
        }else{
            this.mActButton = (ImageButton)this.mView.findViewById(R.id.multi_act_button);
            this.mActCaution = (ImageView)this.mView.findViewById(R.id.multi_act_caution);
            this.mSwitchThumb = (ImageButton)this.mView.findViewById(R.id.multi_act_switch_thumb);
            this.mSwitchTrack = (RelativeLayout)this.mView.findViewById(R.id.multi_cont_sw_track);
        }

        // Enabling the button and hiding the caution icon are posted to the UI thread, so they may
        // run after the listeners below are set.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbstractShootMode.this.mActButton.setEnabled(true);
                if (AbstractShootMode.this.mActCaution != null) {
                    AbstractShootMode.this.mActCaution.setVisibility(View.GONE);
                }
            }
        });

        // With disableTouchEvent true, both listeners are removed and touches on the button and
        // thumb are not forwarded.
        if (disableTouchEvent) {
            this.mActButton.setOnTouchListener(null);
            this.mSwitchThumb.setOnTouchListener(null);
        } else {
            this.mActButton.setOnTouchListener(this.mButtonOnTouchListener);
            this.mSwitchThumb.setOnTouchListener(this.mSwitchThumbTouchListener);
        }

        updateResource();
        updateVisibility();
    }

    /**
     * S1をリリースしてAutoFocusをキャンセルします
     */
    public final void cancelAutoFocus() {
        // Passes this as the callback, whose handlers only trace, so a failed release is not
        // reported.
        this.mPtpIpClient.releaseButton(EnumButton.S1, this);
    }

    /**
     * このモードを破棄済みにします。
     */
    public void destroy() {
        // Subclasses that override this set mDestroyed themselves and also leave the camera's
        // shooting listeners.
        this.mDestroyed = true;
    }

    public final boolean isMultiMode() {
        // Multi mode depends only on whether a view was passed to the constructor.
        return mView != null;
    }

    public final boolean isGroupEditMode() {
        if (this.mGridViewActionMode != null && this.mGridViewActionMode.isStarted()) {
            return true;
        }
        return false;
    }

    /**
     * シャッターモードの有効化
     * @param enable true:有効
     */
    public void setInUse(final boolean enable) {
        // Disabling releases S1 and stops routed key events. Enabling subscribes to CameraKeyDown,
        // CameraKeyUp, FocusKeyDown and FocusKeyUp for all camera groups.
        this.mIsEnabled = enable;
        if (!this.mIsEnabled) {
            cancelAutoFocus();
            EventRooter.Holder.sInstance.removeListener(this);
        }
        else {
            EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.CameraKeyDown, EnumEventRooter.CameraKeyUp, EnumEventRooter.FocusKeyDown, EnumEventRooter.FocusKeyUp), EnumCameraGroup.All);
        }
    }

    public void pause() {
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter eventRooter, final Object object) {
        StringsKt__AppendableKt.trace$1();

        if (this.mDestroyed) {
            return true;
        }

        // Event ordinals 7, 8, 9 and 10 become ActionDown, ActionCancel, ActionUp and ActionMove
        // with no native event. Any other ordinal triggers the assert and returns false.
        switch (eventRooter.ordinal()) {
            case 7: {
                onMotionEventReceived(EnumVirtualMotionEvent.ActionDown, null);
                return true;
            }
            case 9: {
                onMotionEventReceived(EnumVirtualMotionEvent.ActionUp, null);
                return true;
            }
            case 8: {
                onMotionEventReceived(EnumVirtualMotionEvent.ActionCancel, null);
                return true;
            }
            case 10: {
                onMotionEventReceived(EnumVirtualMotionEvent.ActionMove, null);
                return true;
            }
            default: {
                eventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            }
        }
    }

    /**
     * Callbacks for commands sent with this as the callback, such as the S1 release, only trace.
     */
    @Override
    public final void onExecuted(final EnumButton button) {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onExecutionFailed(final EnumButton button, final EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();
    }
}
