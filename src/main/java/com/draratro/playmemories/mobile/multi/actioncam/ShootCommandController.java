/*
 * Drives shooting from the activity's shoot button: touches are turned into numeric command codes
 * for a ShootingCommander, and results come back through an IOperatorCallback. That callback logs
 * every outcome and shows a toast only for failures that carry a message id. The constructor
 * registers this object with the camera manager for all camera groups, then binds the button
 * through setContext. Its manager callbacks take no action, and topologySwitchStarted returns
 * null.
 */
package com.draratro.playmemories.mobile.multi.actioncam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.multishoot.IOperatorCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.CameraNotificationToastUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class ShootCommandController
    implements ICameraManager.ICameraManagerListener
{
    Context mContext;

    boolean mCameraKeyDown;

    boolean mFocusKeyDown;

    /**
     * Outcome sink passed with every execute call. Failures that carry a message id also show a
     * toast for that camera.
     */
    final IOperatorCallback mOperatorCallback = new IOperatorCallback()
    {
        public final void setValueFailed(Camera camera, IPropertyKey item, EnumMessageId id)
        {
            new StringBuilder("IOperatorCallback setValueFailed camera = ").append(camera.toString()).append(" item = ").append(item.toString()).append(" message = ").append(id.toString());
            AdbLog.debug$552c4e01();
            CameraNotificationToastUtil.showMessage(camera, id);
        }

        public final void setValueSucceeded$5f21aeae(Camera camera, IPropertyKey item)
        {
            new StringBuilder("IOperatorCallback setValueSucceeded camera = ").append(camera.toString()).append(" item = ").append(item.toString());
            AdbLog.debug$552c4e01();
        }

        public final void shootFailed(Camera camera, EnumCameraOneShotOperation operation, EnumMessageId id)
        {
            new StringBuilder("IOperatorCallback shootFailed camera = ").append(camera.toString()).append(" operation = ").append(operation.toString()).append(" message = ").append(id.toString());
            AdbLog.debug$552c4e01();
            CameraNotificationToastUtil.showMessage(camera, id);
        }

        public final void shootFailed(Camera camera, EnumCameraStartStopOperation operation, EnumMessageId id)
        {
            // A start/stop failure with a null id is only logged, since there is no message to
            // show.
            if (id == null)
            {
                new StringBuilder("IOperatorCallback shootFailed camera = ").append(camera.toString()).append(" operation = ").append(operation.toString());
                AdbLog.debug$552c4e01();
            }
            else
            {
                new StringBuilder("IOperatorCallback shootFailed camera = ").append(camera.toString()).append(" operation = ").append(operation.toString()).append(" message = ").append(id.toString());
                AdbLog.debug$552c4e01();
                CameraNotificationToastUtil.showMessage(camera, id);
            }
        }

        public final void shootSucceeded$5c3e5c0(Camera camera, EnumCameraStartStopOperation operation)
        {
            new StringBuilder("IOperatorCallback shootSucceeded camera = ").append(camera.toString()).append(" operation = ").append(operation.toString());
            AdbLog.debug$552c4e01();
        }

        public final void shootSucceeded$73737c(Camera camera, EnumCameraOneShotOperation operation)
        {
            new StringBuilder("IOperatorCallback shootSucceeded camera = ").append(camera.toString()).append(" operation = ").append(operation.toString());
            AdbLog.debug$552c4e01();
        }
    };

    ImageButton mShootButton;

    final ShootingCommander mShootingCommander = new ShootingCommander();

    /**
     * The switch cases 0, 1, 2 and 3 are Android's MotionEvent ACTION_DOWN, UP, MOVE and CANCEL.
     * The same codes are passed to the commander, so sliding off the button sends the cancel code.
     */
    private final View.OnTouchListener mShootButtonTouchListener = new View.OnTouchListener()
    {
        // Set once a move leaves the button, so later moves, releases and cancels for that press
        // send nothing.
        private boolean mCancelled;

        private Rect mRect;

        public final boolean onTouch(View view, MotionEvent event)
        {
            if (ShootCommandController.this.mShootingCommander != null)
            {
                int action = event.getAction();
                switch (action)
                {
                case 0:
                    // Stores the button's bounds in its parent's coordinates and starts a fresh,
                    // uncancelled press.
                    this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    this.mCancelled = false;
                    ShootCommandController.this.mShootingCommander.execute(0, ShootCommandController.this.mOperatorCallback);
                    break;

                case 1:
                // Release and system cancel both send code 1, but only if the press was not
                // already cancelled by sliding off.
                case 3:
                    if (!this.mCancelled)
                        ShootCommandController.this.mShootingCommander.execute(1, ShootCommandController.this.mOperatorCallback);
                    break;

                case 2:
                    if (!this.mCancelled)
                    {
                        // Rebuilds the bounds when a move arrives with no stored rectangle.
                        if (this.mRect == null)
                            this.mRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        // Moving outside the button cancels the press
                        if (!this.mRect.contains(view.getLeft() + (int)event.getX(), view.getTop() + (int)event.getY()))
                        {
                            ShootCommandController.this.mShootingCommander.execute(3, ShootCommandController.this.mOperatorCallback);
                            this.mCancelled = true;
                        }
                        else
                        {
                            // Still inside the button: the move code 2 is forwarded.
                            ShootCommandController.this.mShootingCommander.execute(action, ShootCommandController.this.mOperatorCallback);
                        }
                    }
                    break;

                default:
                    break;
                }
            }
            // Returns false so the touch is not consumed here and the button's own touch handling
            // still runs.
            return false;
        }
    };

    /**
     * Registers with the camera manager before binding the button, so the context must already be
     * an Activity whose layout holds the shoot button.
     */
    public ShootCommandController(Context context)
    {
        CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
        setContext(context);
    }

    public final void cameraAdded(BaseCamera camera)
    {
    }

    public final void cameraFailedToConnect()
    {
    }

    public final void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason reason)
    {
    }

    /**
     * Can be called again to rebind to a new Activity. The context is cast to Activity and the
     * touch listener is attached to that activity's shoot button.
     */
    public final void setContext(Context context)
    {
        this.mContext = context;
        this.mShootButton = ((ImageButton)((Activity)this.mContext).findViewById(2131558881));
        this.mShootButton.setOnTouchListener(this.mShootButtonTouchListener);
    }

    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager manager)
    {
        // No topology switch result is supplied.
        return null;
    }

    @Override
    public final void cameraFound(final DeviceDescription ddXml) {
    }

    @Override
    public final void primaryCameraChanged(final BaseCamera camera) {
    }
}
