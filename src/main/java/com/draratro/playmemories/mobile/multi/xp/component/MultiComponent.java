/*
 * One grid tile for one connected camera. It builds a set of child controllers around a shared
 * activity circle and screen, and inflates a layout. A tap makes this camera primary and switches
 * to single-camera remote control. A long press starts a drag that carries the camera's MAC
 * address. A drop on another tile reports both addresses to MultiComponents, which swaps the two
 * cameras and rebuilds the grid. The camera listener is added in onCreate and removed in
 * onDestroy; every callback it receives is empty.
 */
package com.draratro.playmemories.mobile.multi.xp.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.component.controller.BatteryStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.CameraNotification;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ComponentActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ComponentScreen;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ContinuousError;
import com.draratro.playmemories.mobile.multi.xp.component.controller.FriendlyName;
import com.draratro.playmemories.mobile.multi.xp.component.controller.GroupOwner;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootModeStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootingCaution;
import com.draratro.playmemories.mobile.multi.xp.component.controller.ShootingStatus;
import com.draratro.playmemories.mobile.multi.xp.component.controller.StorageStatus;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.MultiComponents;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivityStarter;

/**
 * Each camera listener callback below is an empty body; applicationSwitchStarted returns null.
 */
public class MultiComponent extends AbstractComponent implements View.OnClickListener, View.OnDragListener, View.OnLongClickListener, Camera.ICameraListener {
    /**
     * The screen controller renders this tile's live view; startLiveviewDrawing forwards to it.
     */
    private ComponentScreen mScreen;
    private MultiComponents mMultiComponents;
    public MessageDialog mMessageDialog;
    /**
     * The dimmer is shown only on the tile being dragged and is hidden again at drag end.
     */
    private View mDimmer;
    /**
     * The border marks a tile while a drag is hovering over it.
     */
    private View mBorder;

    public MultiComponent(final Activity activity, final Camera camera, final MultiComponents multiComponents, final MessageDialog messageDialog) {
        super(activity, camera);
        AdbLog.trace(activity, camera, this);
        // One activity circle instance is passed to the screen and also added to mControllers, so
        // both refer to the same object.
        final ComponentActivityCircle activityCircle = new ComponentActivityCircle(mActivity, mCamera, this);
        mScreen = new ComponentScreen(mActivity, mCamera, this, activityCircle);
        mMultiComponents = multiComponents;
        mMessageDialog = messageDialog;
        mControllers.add(new BatteryStatus(mActivity, mCamera, this));
        mControllers.add(activityCircle);
        mControllers.add(mScreen);
        mControllers.add(new ContinuousError(mActivity, mCamera, this));
        mControllers.add(new FriendlyName(mActivity, mCamera, this));
        mControllers.add(new ShootingStatus(mActivity, mCamera, this));
        mControllers.add(new ShootModeStatus(mActivity, mCamera, this));
        mControllers.add(new StorageStatus(mActivity, mCamera, this));
        mControllers.add(new GroupOwner(mActivity, mCamera, this));
        mControllers.add(new ShootingCaution(mActivity, mCamera, this));
        // Unlike the other child controllers, this one receives the shared message dialog instead
        // of this tile.
        mControllers.add(new CameraNotification(mActivity, mCamera, messageDialog));
    }

    @Override
    public final void onCreate() {
        AdbLog.trace();

        // Registered before the layout is built; onDestroy removes it after super.onDestroy.
        mCamera.addListener(this);

        // The dimmer and border are looked up inside this inflated layout, so they must be read
        // after it exists.
        mLayout = (RelativeLayout) ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903088, null, false);
        mDimmer = mLayout.findViewById(R.id.dimmer);
        mBorder = mLayout.findViewById(R.id.border);
        mLayout.setOnClickListener(this);
        mLayout.setOnLongClickListener(this);
        // The same view is both drag source and drop target, so any tile can be dragged onto any
        // other.
        mLayout.setOnDragListener(this);

        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        // Child controllers are torn down first, then the camera listener is removed.
        super.onDestroy();
        AdbLog.trace(this);
        mCamera.removeListener(this);
    }

    @Override
    public final void startLiveviewDrawing() {
        mScreen.startLiveviewDrawing();
    }

    @Override
    public void onClick(final View v) {
        AdbLog.trace(mCamera.isEnabled());
        if(mCamera.isEnabled() && !mActivity.isFinishing()) {
            // The primary camera is set before the remote-control activity starts; this activity
            // then finishes, leaving the grid.
            CameraManagerUtil.getInstance().setPrimaryCamera(mCamera);
            new RemoteControlActivityStarter(mActivity).startActivity();
            mActivity.finish();
        }
    };

    @TargetApi(24)
    @Override
    public boolean onLongClick(final View v) {
        AdbLog.trace(mCamera.mDdXml.getMacAddress());
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // The payload label says uuid but its text is the camera's MAC address; the target's
        // onDrag reads it back as the second argument to onDrop.
        final ClipData data = ClipData.newPlainText("uuid", mCamera.mDdXml.getMacAddress());
        // startDragAndDrop exists from API 24; older systems fall back to startDrag with the same
        // payload and shadow.
        if(BuildImage.isNougatOrLater()) {
            v.startDragAndDrop(data, new View.DragShadowBuilder(v), null, 0);
        } else {
            v.startDrag(data, new View.DragShadowBuilder(v), null, 0);
        }
        // Only the source tile dims; it stays dim until ACTION_DRAG_ENDED.
        mDimmer.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean onDrag(final View v, final DragEvent event) {
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps the tile receiving
        // drag events.
        switch ( event.getAction() ) {
        case DragEvent.ACTION_DRAG_STARTED: {
            AdbLog.trace(mCamera.mDdXml.getMacAddress(), "DragEvent.ACTION_DRAG_STARTED");
            break;
        }
        case DragEvent.ACTION_DRAG_ENTERED: {
            AdbLog.trace(mCamera.mDdXml.getMacAddress(), "DragEvent.ACTION_DRAG_ENTERED");
            mBorder.setVisibility(View.VISIBLE);
            break;
        }
        case DragEvent.ACTION_DROP: {
            // Only the first clip item is read; it holds the dragged tile's MAC address, set in
            // onLongClick.
            final ClipData.Item item = event.getClipData().getItemAt(0);
            AdbLog.trace(mCamera.mDdXml.getMacAddress(), "DragEvent.ACTION_DROP", item.getText());
            // The first argument is this target tile's address and the second is the dragged
            // tile's. Dropping a tile on itself gives two equal strings, which onDrop ignores.
            mMultiComponents.onDrop(mCamera.mDdXml.getMacAddress(), (String) item.getText());
            break;
        }
        case DragEvent.ACTION_DRAG_EXITED: {
            AdbLog.trace(mCamera.mDdXml.getMacAddress(), "DragEvent.ACTION_DRAG_EXITED");
            mBorder.setVisibility(View.INVISIBLE);
            break;
        }
        // ACTION_DRAG_ENDED goes to every tile that took part in the drag, so each one clears its
        // own dimmer and border here.
        case DragEvent.ACTION_DRAG_ENDED: {
            AdbLog.trace(mCamera.mDdXml.getMacAddress(), "DragEvent.ACTION_DRAG_ENDED");
            mDimmer.setVisibility(View.INVISIBLE);
            mBorder.setVisibility(View.INVISIBLE);
            break;
        }
        }
        return true;
    }

    @Override
    public final void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
    }

    @Override
    public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
        return null;
    }

    @Override
    public final void webApiEnabled(final BaseCamera camera) {
    }

    @Override
    public final void getVersionSucceeded() {
    }

    @Override
    public final void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
    }

    @Override
    public final void startEventNotificationSucceeded(final BaseCamera camera) {
    }

    @Override
    public final void startEventNotificationFailed(final BaseCamera.EnumCameraError enumError) {
    }

    @Override
    public final void authenticationSucceeded() {
    }

    @Override
    public final void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError enumError) {
    }
}
