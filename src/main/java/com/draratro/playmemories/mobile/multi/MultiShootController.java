/*
 * Turns touches on the shoot button into button-action codes that ShootingCommander sends to every
 * connected camera, and reports each camera's result through one shared callback. setContext binds
 * the touch listener to the camera_shootButton view of the given Activity. The constructor also
 * registers this object with the CameraManagerUtil singleton, but its listener methods do nothing
 * except return null from topologySwitchStarted. The touch listener keeps the button bounds from
 * the press, so dragging off the button sends a cancel once and suppresses the later release.
 * Success callbacks only log, while failures that carry a message are also passed to
 * CameraNotificationToastUtil for that camera.
 */
package com.draratro.playmemories.mobile.multi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.CameraNotificationToastUtil;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.multishoot.IOperatorCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class MultiShootController implements ICameraManager.ICameraManagerListener {
    ImageButton mShootButton;
    Context mContext;
    boolean mCameraKeyDown;
    /**
     * Created once in the constructor and reused for every touch event, so its operator sets are
     * rebuilt on each call rather than per press.
     */
    final ShootingCommander mShootingCommander;
    boolean mFocusKeyDown;

    /**
     * The commander is built before setContext installs the touch listener, so the first touch
     * already finds it. The context must be an Activity whose layout contains camera_shootButton.
     */
    public MultiShootController(Context c) {
        this.mShootingCommander = new ShootingCommander();

        CameraManagerUtil.getInstance().addListener(this);
        this.setContext(c);
    }

    /**
     * Casts the context to Activity, so any other context throws ClassCastException. Calling it
     * again with a new Activity binds the same listener instance, and its press state carries
     * over.
     */
    public final void setContext(Context c) {
        this.mContext = c;

        this.mShootButton = (ImageButton) ( (Activity) this.mContext ).findViewById(R.id.camera_shootButton);
        this.mShootButton.setOnTouchListener(this.mShootButtonTouchListener);
    }

    /**
     * mCancelled marks a press that has left the button. mRect holds the button bounds in parent
     * coordinates taken at ACTION_DOWN. Both live as long as the listener and are reset on each
     * new press.
     */
    private final View.OnTouchListener mShootButtonTouchListener = new View.OnTouchListener() {
        private boolean mCancelled;
        private Rect mRect;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            if (MultiShootController.this.mShootingCommander != null) {
                int buttonAction = event.getAction();
                switch (buttonAction) {
                // ACTION_DOWN records the bounds, clears the cancel flag and sends action 0 to all
                // cameras.
                case 0:
                    this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    this.mCancelled = false;
                    MultiShootController.this.mShootingCommander.execute(0, MultiShootController.this.mOperatorCallback);
                    break;
                // ACTION_MOVE after a drag-out cancel is ignored until the next press.
                case 2:
                    if (this.mCancelled) {
                        break;
                    }
                    // The bounds can be missing if no ACTION_DOWN reached this listener, so they
                    // are taken from the view's current position.
                    if (this.mRect == null) {
                        this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    }
                    // Moving outside the button cancels the press
                    if (!this.mRect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                        // Event coordinates are relative to the view, so adding left and top puts
                        // them in mRect's parent coordinates. For example, with bounds 100 to 300
                        // horizontally, a touch at x 250 maps to 350, which is outside, so action
                        // 3 (ACTION_CANCEL) is sent once.
                        MultiShootController.this.mShootingCommander.execute(3, MultiShootController.this.mOperatorCallback);
                        this.mCancelled = true;
                        break;
                    }
                    // Inside the button, the move is forwarded as action 2.
                    MultiShootController.this.mShootingCommander.execute(buttonAction, MultiShootController.this.mOperatorCallback);
                    break;
                // ACTION_CANCEL and ACTION_UP both end the press as action 1, unless a drag-out
                // already sent the cancel.
                case 3:
                case 1:
                    if (!this.mCancelled) {
                        MultiShootController.this.mShootingCommander.execute(1, MultiShootController.this.mOperatorCallback);
                    }
                default:
                    break;
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }
    };

    /**
     * One callback is shared by every operator the commander runs. ShootingCommander sets it on
     * each operator right before executing that operator.
     */
    final IOperatorCallback mOperatorCallback = new IOperatorCallback() {
        @Override
        public final void shootSucceeded$73737c(Camera camera, EnumCameraOneShotOperation operation) {
            new StringBuilder("IOperatorCallback shootSucceeded camera = ").append(camera.toString()).append(" operation = ").append(operation.toString());
            AdbLog.debug$552c4e01();
        }

        @Override
        public final void shootFailed(Camera camera, EnumCameraOneShotOperation operation, EnumMessageId message) {
            new StringBuilder("IOperatorCallback shootFailed camera = ").append(camera.toString()).append(" operation = ").append(operation.toString()).append(" message = ").append(message.toString());
            AdbLog.debug$552c4e01();
            // Every one-shot failure hands its message to the notification utility for the camera
            // that failed.
            CameraNotificationToastUtil.showMessage(camera, message);
        }

        @Override
        public final void shootSucceeded$5c3e5c0(Camera camera, EnumCameraStartStopOperation operation) {
            new StringBuilder("IOperatorCallback shootSucceeded camera = ").append(camera.toString()).append(" operation = ").append(operation.toString());
            AdbLog.debug$552c4e01();
        }

        @Override
        public final void shootFailed(Camera camera, EnumCameraStartStopOperation operation, EnumMessageId message) {
            // A start/stop failure without a message is only logged. One with a message is also
            // shown for that camera.
            if (message == null) {
                new StringBuilder("IOperatorCallback shootFailed camera = ").append(camera.toString()).append(" operation = ").append(operation.toString());
                AdbLog.debug$552c4e01();
            } else {
                new StringBuilder("IOperatorCallback shootFailed camera = ").append(camera.toString()).append(" operation = ").append(operation.toString()).append(" message = ").append(message.toString());
                AdbLog.debug$552c4e01();
                CameraNotificationToastUtil.showMessage(camera, message);
            }
        }

        @Override
        public final void setValueSucceeded$5f21aeae(Camera camera, IPropertyKey item) {
            new StringBuilder("IOperatorCallback setValueSucceeded camera = ").append(camera.toString()).append(" item = ").append(item.toString());
            AdbLog.debug$552c4e01();
        }

        @Override
        public final void setValueFailed(Camera camera, IPropertyKey item, EnumMessageId message) {
            new StringBuilder("IOperatorCallback setValueFailed camera = ").append(camera.toString()).append(" item = ").append(item.toString()).append(" message = ").append(message.toString());
            AdbLog.debug$552c4e01();
            // Property-set failures are reported the same way as one-shot failures.
            CameraNotificationToastUtil.showMessage(camera, message);
        }
    };

    /**
     * These manager events are subscribed to in the constructor but need no handling here.
     */
    @Override
    public final void cameraAdded(BaseCamera camera) { }
    @Override
    public final void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason reason) { }
    @Override
    public final void cameraFailedToConnect() { }

    @Override
    public final void cameraFound(final DeviceDescription ddXml) {
    }

    @Override
    public final void primaryCameraChanged(final BaseCamera camera) {
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager manager) {
        return null;
    }
}
