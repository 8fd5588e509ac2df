/*
 * Draws the touch-autofocus overlay on the live view and keeps its cancel button in step with the
 * camera's touch-AF state. bindView must run first: it fetches the overlay views and sets mBinded,
 * and updateAFLockReleaseButton does nothing until then. Router and camera events, and camera
 * setup, all lead to updateTouchAFLayout, which reads the stored touch-AF result and the list of
 * available APIs and passes a success flag to updateAFLockReleaseButton. That method either gives
 * the overlay to the touch-shutter controller or shows this controller's own cancel button. A
 * successful lock makes the button blink on a Timer until stopBlinking cancels it.
 * updateTouchAFFrame is called from outside with the result of a focus attempt and draws the frame
 * that briefly marks it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.TouchStatusController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumTouchFocus;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumAfType;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;

import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.text.StringsKt__AppendableKt;

public final class TouchAfController extends AbstractController implements ICameraOneShotOperationCallback {
    /**
     * Becomes true in bindView. It is checked before any overlay view is touched, because those
     * fields stay null until the views have been fetched.
     */
    public volatile boolean mBinded;
    /**
     * The four live-view corner fields set the size and margins of the wide AF frame. Nothing in
     * this class writes them, so they must be set before a Wide result arrives.
     */
    public int mLastLiveViewAreaBottomRight_x;
    public int mLastLiveViewAreaBottomRight_y;
    public int mLastLiveViewAreaTopLeft_x;
    public int mLastLiveViewAreaTopLeft_y;
    public RelativeLayout mAutoFocusLayout;
    public ImageView mAutoFocusCancel;
    public ImageView mAutoFocusFrameTouch;
    public ImageView mAutoFocusFrameWide;
    /**
     * Cleared by TouchAfOperationCallback once a touch-AF request has finished, whether it
     * succeeded or failed.
     */
    public volatile boolean mIsAfStarted;
    public TouchShutterController mTouchShutter;
    public TouchStatusController mTouchStatus;
    /**
     * Non-null only while the cancel button is blinking. The null check in
     * updateAFLockReleaseButton depends on this, so that only one blink timer runs at a time.
     */
    public Timer mTimer;
    public EnumSelfie mSelfie;

    public TouchAfController(Activity activity, EnumSet aActivityEventList, EnumSet aWebApiEventList) {
        super(activity, aActivityEventList, aWebApiEventList);
    }

    /**
     * Does nothing unless one of the two frames is already visible. When it acts, it swaps in the
     * frame that matches the result and fades it out.
     */
    void updateTouchAFFrame(final TouchAfPositionResult result) {
        if ((mAutoFocusFrameTouch.getVisibility() == View.VISIBLE) || (mAutoFocusFrameWide.getVisibility() == View.VISIBLE)) {
            StringsKt__AppendableKt.information();
            // Holds the frame fully opaque for 3000 ms, then fades it to transparent over 250 ms,
            // so it is gone 3250 ms after the call. Fill-after keeps it transparent once the fade
            // ends.
            final Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setStartOffset(3000L);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(250L);
            anim.setRepeatMode(Animation.RESTART);
            anim.setFillAfter(true);
            // A null result is treated as a failure. TouchAfPositionResult passes null when the
            // operation itself fails.
            if ((result == null) || (!result.mResult)) {
                // AF失敗表示
                mAutoFocusFrameTouch.setImageResource(R.drawable.image_touch_af_frame_failure);
                mAutoFocusFrameTouch.setVisibility(View.VISIBLE);
                mAutoFocusFrameWide.setVisibility(View.INVISIBLE);
                mAutoFocusFrameTouch.startAnimation(anim);
                return;
            }

            EnumAfType afType = result.mType;
            // A successful result with no AF type leaves the frames exactly as they were, with no
            // animation.
            if (afType == null) {
                return;
            }

            if (afType == EnumAfType.Wide) {
                // Wide AF表示
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        mLastLiveViewAreaBottomRight_x - mLastLiveViewAreaTopLeft_x,
                        mLastLiveViewAreaBottomRight_y - mLastLiveViewAreaTopLeft_y);
                params.setMargins(mLastLiveViewAreaTopLeft_x, mLastLiveViewAreaTopLeft_y, 0, 0);
                mAutoFocusFrameWide.setLayoutParams(params);
                mAutoFocusFrameTouch.setVisibility(View.INVISIBLE);
                mAutoFocusFrameWide.setVisibility(View.VISIBLE);
                mAutoFocusFrameWide.startAnimation(anim);
            } else {
                // AF成功表示
                mAutoFocusFrameTouch.setImageResource(R.drawable.image_touch_af_frame_success);
                mAutoFocusFrameTouch.setVisibility(View.VISIBLE);
                mAutoFocusFrameWide.setVisibility(View.INVISIBLE);
                mAutoFocusFrameTouch.startAnimation(anim);
            }
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Views must be bound before the layout is refreshed, or updateAFLockReleaseButton returns
        // without effect.
        bindView();
        updateTouchAFLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the blink timer so that it stops posting alpha changes after the controller is
        // destroyed.
        stopBlinking();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Fetches the views again so that the fields point at the views in the current layout
        // before they are refreshed.
        bindView();
        updateTouchAFLayout();
    }

    public void bindView() {
        mAutoFocusLayout = (RelativeLayout) mActivity.findViewById(R.id.auto_focus_layout);
        mAutoFocusCancel = (ImageView) mActivity.findViewById(R.id.auto_focus_cancel);
        mAutoFocusFrameTouch = (ImageView) mActivity.findViewById(R.id.auto_focus_frame_touch);
        mAutoFocusFrameWide = (ImageView) mActivity.findViewById(R.id.auto_focus_frame_wide);
        // Reads the selfie setting here. A later router event refreshes it.
        mSelfie = SelfieSettingUtil.getSelfieSetting();
        mBinded = true;
    }

    @Override
    public void setupSucceeded(Camera camera) {
        updateTouchAFLayout();
    }

    @Override
    public boolean notifyEvent(EnumEventRooter aEnumEventRooter, Object aObject) {
        // Once destroyed, every event is reported as handled and ignored.
        if (mDestroyed) {
            return true;
        }

        // Events are dispatched by their ordinal in EnumEventRooter
        switch (aEnumEventRooter.ordinal()) {
        case 6:
        case 23:
        case 24:
        case 36:
            updateTouchAFLayout();
            return true;
        // Only re-reads the selfie setting. The overlay is left untouched.
        case 41:
            mSelfie = SelfieSettingUtil.getSelfieSetting();
            return true;
        default:
            // Any ordinal not listed is not expected for this controller. It is reported and
            // answered with false.
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }

    @Override
    public void notifyEvent(BaseCamera aCamera, EnumWebApiEvent aEnumEvent, Object aObject) {
        if (mDestroyed) {
            return;
        }

        // Events are dispatched by their ordinal in EnumWebApiEvent
        switch (aEnumEvent.ordinal()) {
        case 34:
            // This event's payload must be a TouchAfPositionResult. Only its success flag is used.
            updateAFLockReleaseButton(((TouchAfPositionResult) aObject).mResult);
            return;
        case 0:
            updateTouchAFLayout();
            return;
        default:
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    public void updateTouchAFLayout() {
        // When tracking focus is On, the overlay is left as it is and no other check runs.
        IPropertyValue trackingFocusSetting = EnumCameraProperty.TrackingFocusSetting.getCurrentValue();
        if (trackingFocusSetting != null && trackingFocusSetting == EnumTrackingFocusSetting.On) {
            return;
        }

        // Without cancelTouchAFPosition in the available APIs, the lock is shown as not held,
        // whatever the stored result says.
        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.cancelTouchAFPosition)) {
            updateAFLockReleaseButton(false);
            return;
        }
        TouchAfPositionResult touchAfPositionResult = mWebApiEvent.mTouchAfPositionResult;
        // No stored result yet counts as no successful lock.
        if (touchAfPositionResult == null) {
            updateAFLockReleaseButton(false);
        } else {
            updateAFLockReleaseButton(touchAfPositionResult.mResult);
        }
    }

    /**
     * Picks one of three states. Touch shutter enabled: this overlay is hidden and the touch
     * shutter shows the status. AF not locked: no cancel button. AF locked: a blinking cancel
     * button that sends the cancel command.
     */
    public void updateAFLockReleaseButton(final boolean aSuccess) {
        // Viewがバインドされていなければ、何もしない
        if (!mBinded) {
            return;
        }

        // With the touch shutter active, this controller's overlay and blink timer are shut off
        // and the state is handed to the touch-shutter view.
        if (mTouchShutter.isEnabled()) {

            if (mBinded) {
                mAutoFocusLayout.setVisibility(View.GONE);
                stopBlinking();
            }

            // タッチ撮影表示
            mTouchShutter.updateLive(EnumTouchFocus.TouchShutter, aSuccess);
        } else {
            // Hides the touch shutter's own cancel button, but only if that controller has already
            // bound its views.
            if (mTouchShutter.mBinded) {
                mTouchShutter.mTouchShutterCancel.setVisibility(View.GONE);
                mTouchShutter.stopBlinking();
            }
            // 解除ボタン表示
            if (!aSuccess) {
                // While setTouchAFPosition is still offered, the overlay and the TouchAf status
                // stay shown even with no lock. Only the cancel button is hidden, and its click
                // handler is removed so it cannot send a cancel.
                if (mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setTouchAFPosition)) {
                    TouchAfController.this.mAutoFocusLayout.setVisibility(View.VISIBLE);
                    TouchAfController.this.mAutoFocusCancel.setVisibility(View.GONE);
                    TouchAfController.this.mAutoFocusCancel.setOnClickListener(null);
                    TouchAfController.this.mTouchStatus.update(EnumTouchFocus.TouchAf, true);
                    stopBlinking();
                } else {
                    TouchAfController.this.mAutoFocusLayout.setVisibility(View.GONE);
                    TouchAfController.this.mTouchStatus.update(EnumTouchFocus.TouchAf, false);
                    stopBlinking();
                }
            } else {
                TouchAfController.this.mAutoFocusLayout.setVisibility(View.VISIBLE);
                TouchAfController.this.mTouchStatus.update(EnumTouchFocus.TouchAf, true);
                TouchAfController.this.mAutoFocusCancel.setVisibility(View.VISIBLE);
                // The click sends CancelTouchAutoFocus with this controller as the callback, so
                // the camera's answer arrives at operationExecuted or executionFailed below.
                TouchAfController.this.mAutoFocusCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        EnumCameraOneShotOperation.CancelTouchAutoFocus.execute(TouchAfController.this);
                    }
                });
                if (TouchAfController.this.mTimer == null) {
                    // A daemon timer runs with no initial delay and a 625 ms period. Each tick
                    // flips the button's alpha on the UI thread, so it is shown for 625 ms and
                    // hidden for 625 ms, a 1250 ms cycle.
                    TouchAfController.this.mTimer = new Timer(true);
                    TouchAfController.this.mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // If stopBlinking has already cleared the field, this tick skips its
                            // toggle.
                            if (mTimer == null) {
                                return;
                            }

                            final View.OnTouchListener sDoNothingOnTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (0.0f < mAutoFocusCancel.getAlpha()) {
                                        mAutoFocusCancel.setAlpha(0.0f);
                                    } else {
                                        mAutoFocusCancel.setAlpha(1.0f);
                                    }
                                }
                            });
                        }
                    }, 0, 625L);
                }
            }
        }
    }

    /**
     * Safe to call when nothing is blinking: it returns at once when no timer exists.
     */
    public void stopBlinking() {
        if (mTimer == null) {
            return;
        }
        mTimer.cancel();
        mTimer = null;
        // Resets alpha to opaque, so the button is not stuck transparent when it is next shown
        // after being stopped halfway through a blink.
        mAutoFocusCancel.setAlpha(1.0f);
        // 解除ボタン非表示
        mAutoFocusCancel.setVisibility(View.GONE);
    }

    /**
     * The camera's answer to a touch-focus cancel; the screen follows the focus status events
     * that come after it, so the answer itself changes nothing.
     */
    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
        StringsKt__AppendableKt.trace();
    }

    /**
     * A failed cancel is only traced. The overlay keeps whatever state the last event set.
     */
    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
        StringsKt__AppendableKt.trace();
    }
}
