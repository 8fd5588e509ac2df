/*
 * Lays out one live-view tile per connected camera across two horizontal lines. It keeps those
 * tiles, and a notification receiver per camera, in step with the camera manager. Every trigger (a
 * new context, a camera added or a camera removed) runs the same cycle: stopLiveviews tears down
 * the current tiles, startLiveviews rebuilds them from the manager's camera list, and
 * registerCameras replaces the receivers. Both live-view methods post their work through
 * ThreadUtil.runOnUiThread and read the shared view fields, so startLiveviews does nothing once
 * onPause has nulled the lines. When the manager lists no cameras, the hosting activity is
 * finished.
 */
package com.draratro.playmemories.mobile.multi.actioncam;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AcMultiController implements ICameraManager.ICameraManagerListener {
    /**
     * These fields are package-private because the activity nulls them directly in onPause.
     */
    Context mContext;
    LinearLayout mLinearLayout;
    private LinearLayout.LayoutParams mLayoutParams;
    LinearLayout mLine1;
    LinearLayout mLine2;
    /**
     * The map is keyed by the manager's camera keys in the manager's order; null means no tiles
     * are built, which stopLiveviews treats as nothing to tear down.
     */
    LinkedHashMap<String, CameraViewController> mCameraLiveviews;
    /**
     * Holds one receiver per camera; registerCameras and unregisterCameras rebuild and empty it.
     */
    private final HashMap<Camera, CameraNotifyReceiver> mReceivers = new HashMap<Camera, CameraNotifyReceiver>();

    public AcMultiController(final Context context) {
        AdbLog.trace$1b4f7664();
        setContext(context);
        CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
        // The listener is added before this check, so it stays registered even when the activity
        // is finished here.
        if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 0) {
            ((Activity) this.mContext).finish();
        }
    }

    /**
     * The context must be an Activity whose current layout has the three container ids, because
     * the casts and lookups rely on it.
     */
    public final void setContext(final Context context) {
        AdbLog.trace$1b4f7664();
        this.mContext = context;
        this.mLinearLayout = ((LinearLayout) ((Activity) this.mContext).findViewById(R.id.liveviewsContainer));
        this.mLine1 = ((LinearLayout) ((Activity) this.mContext).findViewById(R.id.line1));
        this.mLine2 = ((LinearLayout) ((Activity) this.mContext).findViewById(R.id.line2));
        // Match-parent with weight 1 shares each line equally between its tiles, centred.
        this.mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.mLayoutParams.weight = 1.0F;
        this.mLayoutParams.gravity = Gravity.CENTER;
        // Stopping first detaches the old tiles' drawables and listeners before new tiles are
        // built for the same cameras.
        stopLiveviews();
        startLiveviews();
        registerCameras();
    }

    @Override
    public final void cameraAdded(final BaseCamera camera) {
        stopLiveviews();
        startLiveviews();
        registerCameras();
    }

    @Override
    public final void cameraRemoved(final BaseCamera camera, ICameraManager.EnumRemovalReason reason) {
        stopLiveviews();
        // With zero cameras the activity is finished instead of rebuilding, and registerCameras
        // then only clears the receivers.
        if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).size() == 0) {
            ((Activity) this.mContext).finish();
        }
        else {
            startLiveviews();
        }
        registerCameras();
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager sender) {
        return null;
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    private void startLiveviews() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The lines are null after onPause, so a rebuild posted after teardown exits here.
                if ((AcMultiController.this.mLine1 == null) || (AcMultiController.this.mLine2 == null)) {
                    return;
                }

                // This is a fresh map for each build, so tiles follow the manager's current camera
                // order.
                AcMultiController.this.mCameraLiveviews = new LinkedHashMap<String, CameraViewController>();

                AcMultiController.this.mLine1.removeAllViews();
                AcMultiController.this.mLine2.removeAllViews();

                for (Map.Entry<String, BaseCamera> entry : CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).entrySet()) {
                    AcMultiController.this.mCameraLiveviews.put(entry.getKey(), new CameraViewController(AcMultiController.this.mContext, (Camera) entry.getValue()));
                }
                int numberOfCamera = AcMultiController.this.mCameraLiveviews.size();

                // With fewer than three cameras, everything goes on the first line and the second
                // is hidden.
                if (numberOfCamera < 3) {
                    AcMultiController.this.mLine1.setVisibility(View.VISIBLE);
                    AcMultiController.this.mLine2.setVisibility(View.GONE);
                    for (String key : AcMultiController.this.mCameraLiveviews.keySet()) {
                        AcMultiController.this.mLine1.addView(AcMultiController.this.mCameraLiveviews.get(key).mRelativeLayout, AcMultiController.this.mLayoutParams);
                        AcMultiController.this.mCameraLiveviews.get(key).startLiveviewDrawing();
                    }
                    // An odd count gets a blank weighted View as filler; for example, one camera
                    // gets half the line instead of the whole width.
                    if (numberOfCamera % 2 == 1) {
                        AcMultiController.this.mLine1.addView(new View(AcMultiController.this.mContext), AcMultiController.this.mLayoutParams);
                    }
                }
                else {
                    AcMultiController.this.allocateInMultiColumn(numberOfCamera);
                }
            }
        });
    }

    private void allocateInMultiColumn(final int numberOfCamera) {
        this.mLine1.setVisibility(View.VISIBLE);
        this.mLine2.setVisibility(View.VISIBLE);

        // Copying the values to a list gives indexed access in the manager's order.
        List<CameraViewController> cameraViewList = new ArrayList<CameraViewController>(this.mCameraLiveviews.values());

        for (int loop = 0; loop < cameraViewList.size(); loop++) {
            if (GUIUtil.isPortrait()) {
                if (loop % 2 == 0) {
                    this.mLine1.addView(cameraViewList.get(loop).mRelativeLayout, this.mLayoutParams);
                }
                else {
                    this.mLine2.addView(cameraViewList.get(loop).mRelativeLayout, this.mLayoutParams);
                }
            }
            else if (loop < (numberOfCamera + 1) / 2) {
                this.mLine1.addView(cameraViewList.get(loop).mRelativeLayout, this.mLayoutParams);
            }
            else {
                this.mLine2.addView(cameraViewList.get(loop).mRelativeLayout, this.mLayoutParams);
            }
            // Drawing starts for each tile right after it is placed.
            cameraViewList.get(loop).startLiveviewDrawing();
        }

        if (numberOfCamera % 2 == 1) {
            this.mLine2.addView(new View(this.mContext), this.mLayoutParams);
        }
    }

    final void stopLiveviews() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // mCameraLiveviews is null when no tiles exist or they were already stopped, so a
                // repeated stop returns at once.
                if (AcMultiController.this.mCameraLiveviews == null) {
                    return;
                }

                for (String key : AcMultiController.this.mCameraLiveviews.keySet()) {
                    CameraViewController controller = AcMultiController.this.mCameraLiveviews.get(key);
                    AdbLog.trace();
                    AdbLog.trace();
                    // The drawable and the event listener are detached from the camera before the
                    // controller drops its references.
                    controller.mCamera.mDdXml.getLiveviewController().removeLiveviewDrawable(controller.mLiveviewDrawable);
                    AdbLog.trace();
                    controller.mCamera.mWebApiEvent.removeListener(controller.mWebApiEventListener);
                    AdbLog.trace();
                    if (controller.mRecyclingImageView != null) {
                        controller.mRecyclingImageView.setImageDrawable(null);
                    }
                    controller.mRecyclingImageView = null;
                    controller.mRelativeLayout = null;
                    controller.mCamera = null;
                    controller.mContext = null;
                }

                AcMultiController.this.mLine1.removeAllViews();
                AcMultiController.this.mLine2.removeAllViews();
                AcMultiController.this.mCameraLiveviews.clear();
                // Nulling the map marks that nothing is running for the next stop.
                AcMultiController.this.mCameraLiveviews = null;
            }
        });
    }

    private void registerCameras() {
        // The old receivers go first, so each camera has one.
        unregisterCameras();
        for (BaseCamera baseCamera : CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).values()) {
            final Camera camera = (Camera) baseCamera;
            // Each CameraNotifyReceiver subscribes itself to the camera's events in its
            // constructor.
            this.mReceivers.put(camera, new CameraNotifyReceiver(camera));
        }
    }

    final void unregisterCameras() {
        for (CameraNotifyReceiver receiver : this.mReceivers.values()) {
            // The destroyed flag is set before the listener is removed, so an event delivered in
            // between shows nothing.
            receiver.mDestroyed = true;
            receiver.mCamera.mWebApiEvent.removeListener(receiver);
            receiver.mCamera = null;
        }
        this.mReceivers.clear();
    }

    @Override
    public final void cameraFound(final DeviceDescription ddXml) {
    }

    @Override
    public final void primaryCameraChanged(final BaseCamera camera) {
    }
}
