/*
 * Lays out one CameraLiveview tile per connected camera in the two rows of the activity's layout
 * and keeps that grid in step with the camera manager. When the context is set or a camera is
 * added or removed, stopLiveviews unhooks and drops every tile and startLiveviews builds the whole
 * grid again, both through ThreadUtil.runOnUiThread. One or two cameras share the first row; three
 * or more are split over both rows, alternating in portrait and filling the first row first in
 * landscape, with a blank view padding an odd count. The activity is finished whenever no cameras
 * remain.
 */
package com.draratro.playmemories.mobile.multi;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiLiveviewController implements ICameraManager.ICameraManagerListener {
    LinearLayout mLine2;
    Context mContext;
    /**
     * Null while no tiles exist; a LinkedHashMap keeps the tiles in the order the manager's map
     * yields the cameras.
     */
    LinkedHashMap<String, CameraLiveview> mCameraLiveviews = null;
    private LinearLayout.LayoutParams mLayoutParams;
    LinearLayout mLine1;
    LinearLayout mLinearLayout;

    public MultiLiveviewController(Context context) {
        (new Object[1])[0] = context;
        AdbLog.trace$1b4f7664();
        setContext(context);
        CameraManagerUtil.getInstance().addListener(this);
        // With no cameras at construction the activity finishes at once.
        if (CameraManagerUtil.getInstance().getCameras().size() == 0) {
            ((Activity) this.mContext).finish();
        }
    }

    public final void setContext(Context context) {
        (new Object[1])[0] = context;
        AdbLog.trace$1b4f7664();
        this.mContext = context;
        // Views are looked up again each time, since onConfigurationChanged replaces the content
        // view.
        this.mLinearLayout = (LinearLayout) ((Activity) this.mContext).findViewById(2131493259);
        this.mLine1 = (LinearLayout) ((Activity) this.mContext).findViewById(2131493260);
        this.mLine2 = (LinearLayout) ((Activity) this.mContext).findViewById(2131493261);
        // MATCH_PARENT with weight 1 and centred gravity make the tiles in a row share its width
        // equally.
        this.mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.mLayoutParams.weight = 1.0f;
        this.mLayoutParams.gravity = Gravity.CENTER;
        // Stop comes first because stopLiveviews sets each camera's drawable to null, which would
        // detach a new tile's drawable if it ran after startLiveviews.
        stopLiveviews();
        startLiveviews();
    }

    public final void cameraFailedToConnect() {
    }

    /**
     * Any addition rebuilds every tile, not just the new camera's.
     */
    public final void cameraAdded(BaseCamera camera) {
        stopLiveviews();
        startLiveviews();
    }

    public final void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason enumRemovalReason) {
        stopLiveviews();
        // A removal rebuilds the grid only if cameras remain; otherwise the activity finishes.
        if (CameraManagerUtil.getInstance().getCameras().size() == 0) {
            ((Activity) this.mContext).finish();
        } else {
            startLiveviews();
        }
    }

    private void startLiveviews() {
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                // Null rows mean onPause released the views, so nothing is built.
                if (MultiLiveviewController.this.mLine1 != null && MultiLiveviewController.this.mLine2 != null) {
                    MultiLiveviewController.this.mCameraLiveviews = new LinkedHashMap<>();
                    MultiLiveviewController.this.mLine1.removeAllViews();
                    MultiLiveviewController.this.mLine2.removeAllViews();
                    for (Map.Entry<String, BaseCamera> entry : CameraManagerUtil.getInstance().getCameras().entrySet()) {
                        MultiLiveviewController.this.mCameraLiveviews.put(entry.getKey(), new CameraLiveview(MultiLiveviewController.this.mContext, (Camera) entry.getValue()));
                    }
                    int numberOfCamera = MultiLiveviewController.this.mCameraLiveviews.size();
                    // With 1 camera a blank spacer takes the second half of the row, so the tile
                    // keeps half the width; 2 cameras fill the row.
                    if (numberOfCamera < 3) {
                        MultiLiveviewController.this.mLine1.setVisibility(View.VISIBLE);
                        MultiLiveviewController.this.mLine2.setVisibility(View.GONE);
                        MultiLiveviewController.this.mLinearLayout.invalidate();
                        for (String tag : MultiLiveviewController.this.mCameraLiveviews.keySet()) {
                            MultiLiveviewController.this.mLine1.addView(MultiLiveviewController.this.mCameraLiveviews.get(tag).mRelativeLayout, MultiLiveviewController.this.mLayoutParams);
                            MultiLiveviewController.this.mCameraLiveviews.get(tag).startLiveviewDrawing();
                        }
                        if (numberOfCamera % 2 == 1) {
                            MultiLiveviewController.this.mLine1.addView(new View(MultiLiveviewController.this.mContext), MultiLiveviewController.this.mLayoutParams);
                            return;
                        }
                        return;
                    }
                    MultiLiveviewController.this.allocateInMultiColumn(numberOfCamera);
                }
            }
        });
    }

    /**
     * Example with 5 cameras: landscape puts (5+1)/2 = 3 tiles in the first row and 2 in the
     * second; portrait puts indices 0, 2 and 4 in the first and 1 and 3 in the second; either way
     * the spacer makes the second row 3 as well.
     */
    private void allocateInMultiColumn(int numberOfCamera) {
        this.mLine1.setVisibility(View.VISIBLE);
        this.mLine2.setVisibility(View.VISIBLE);
        this.mLinearLayout.invalidate();
        ArrayList<CameraLiveview> multiCameraLiveviews = new ArrayList<>(this.mCameraLiveviews.values());
        for (int i = 0; i < multiCameraLiveviews.size(); i++) {
            if (GUIUtil.isPortrait()) {
                if (i % 2 == 0) {
                    this.mLine1.addView(multiCameraLiveviews.get(i).mRelativeLayout, this.mLayoutParams);
                } else {
                    this.mLine2.addView(multiCameraLiveviews.get(i).mRelativeLayout, this.mLayoutParams);
                }
            } else if (i < (numberOfCamera + 1) / 2) {
                this.mLine1.addView(multiCameraLiveviews.get(i).mRelativeLayout, this.mLayoutParams);
            } else {
                this.mLine2.addView(multiCameraLiveviews.get(i).mRelativeLayout, this.mLayoutParams);
            }
            // Each tile starts drawing only after it is in a row.
            multiCameraLiveviews.get(i).startLiveviewDrawing();
        }
        if (numberOfCamera % 2 == 1) {
            this.mLine2.addView(new View(this.mContext), this.mLayoutParams);
        }
    }

    /**
     * For each tile the camera's drawable and event listener are detached, the image cleared, and
     * the view, camera and context fields nulled, so a late frame is recycled and a late status
     * update finds no layout.
     */
    final void stopLiveviews() {
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                if (MultiLiveviewController.this.mCameraLiveviews != null) {
                    for (String tag : MultiLiveviewController.this.mCameraLiveviews.keySet()) {
                        CameraLiveview cameraLiveview = MultiLiveviewController.this.mCameraLiveviews.get(tag);
                        AdbLog.trace();
                        AdbLog.trace();
                        cameraLiveview.mCamera.mDdXml.getLiveviewController().mLiveviewDrawable = null;
                        AdbLog.trace();
                        cameraLiveview.mCamera.mWebApiEvent.removeListener(cameraLiveview.mWebApiEventListener);
                        AdbLog.trace();
                        if (cameraLiveview.mRecyclingImageView != null) {
                            cameraLiveview.mRecyclingImageView.setImageDrawable(null);
                        }
                        cameraLiveview.mRecyclingImageView = null;
                        cameraLiveview.mRelativeLayout = null;
                        cameraLiveview.mCamera = null;
                        cameraLiveview.mContext = null;
                    }
                    MultiLiveviewController.this.mLine1.removeAllViews();
                    MultiLiveviewController.this.mLine2.removeAllViews();
                    MultiLiveviewController.this.mCameraLiveviews.clear();
                    // Setting the map to null makes a second stop do nothing until startLiveviews
                    // builds a new map.
                    MultiLiveviewController.this.mCameraLiveviews = null;
                }
            }
        });
    }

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
