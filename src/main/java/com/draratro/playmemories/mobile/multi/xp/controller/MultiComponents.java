/*
 * Lays out one tile per connected camera across two row containers and rebuilds the whole grid
 * whenever anything changes. Each rebuild is a release that destroys all tiles and empties the
 * rows, followed by a create that makes tiles in the camera manager's order. A lone camera gets a
 * guide tile added beside it. Rebuilds follow start, configuration changes, camera add or remove,
 * and tile drops. The camera-manager listener is added in onStart and removed either in onStop or
 * as soon as a topology switch starts.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractComponent;
import com.draratro.playmemories.mobile.multi.xp.component.GuideComponent;
import com.draratro.playmemories.mobile.multi.xp.component.MultiComponent;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiComponents extends AbstractAggregatedController implements ICameraManager.ICameraManagerListener {
    /**
     * Keys are the camera manager's camera keys, plus the null camera's MAC address for the guide
     * tile. Insertion order sets the order on screen.
     */
    private LinkedHashMap<String, AbstractComponent> mCameraLiveviews = new LinkedHashMap<String, AbstractComponent>();
    private LinearLayout.LayoutParams mLayoutParams;
    private LinearLayout mPadding;
    private LinearLayout mLine1;
    private LinearLayout mLine2;

    private MessageDialog mMessageDialog;
    private GuideDialog mGuideDialog;

    /**
     * True once topologySwitchStarted has already unregistered the listener, so onStop does not
     * remove it a second time. onStart resets it.
     */
    private boolean mIsTopologySwitched;

    public MultiComponents(final Activity activity, final MessageDialog messageDialog, final GuideDialog guideDialog) {
        super(activity);
        mMessageDialog = messageDialog;
        mGuideDialog = guideDialog;
    }

    /**
     * Must run before release or create, since both use the row views and mLayoutParams.
     */
    private void bindView() {
        mLine1 = (LinearLayout) mActivity.findViewById(R.id.line1);
        mLine2 = (LinearLayout) mActivity.findViewById(R.id.line2);
        mPadding = (LinearLayout) mActivity.findViewById(R.id.padding);
        // Weight 1 on every child splits a row evenly among its tiles and any blank spacer.
        mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayoutParams.weight = 1;
        mLayoutParams.gravity = Gravity.CENTER;
        // The 4dp gap goes on the right in landscape and at the bottom in portrait.
        if (GUIUtil.isLandscape()) {
            mLayoutParams.rightMargin = GUIUtil.dpToPixel(4);
        } else {
            mLayoutParams.bottomMargin = GUIUtil.dpToPixel(4);
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // release empties the row views bound before the change; only then are the rows rebound to
        // the new layout and refilled.
        release();
        bindView();
        create();
    }

    @Override
    public final void onStart() {
        super.onStart();

        bindView();
        create();

        CameraManagerUtil.getInstance().addListener(this);
        mIsTopologySwitched = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        release();
        // After a topology switch the listener is already gone.
        if(!mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(this);
        }
    }

    @Override
    public final void onDestroy() {
        AdbLog.trace();
        super.onDestroy();

        release();
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraAdded(final Camera camera) {
        AdbLog.trace(camera);
        // Camera manager callbacks may arrive off the UI thread, so the view rebuild is posted to
        // it.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if(!mActivity.isFinishing()) {
                    release();
                    create();
                }
            }
        });
    }

    @Override
    public final void cameraRemoved(final Camera camera, final ICameraManager.EnumRemovalReason reason) {
        AdbLog.trace(camera, reason);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // With no cameras left, Wi-Fi is disconnected and the activity finishes.
                // isFinishing is then true, so the rebuild just below is skipped.
                if(CameraManagerUtil.getInstance().getCameras().isEmpty()) {
                    WifiControlUtil.getInstance().disconnectFromCamera();
                    mActivity.finish();
                }
                if(!mActivity.isFinishing()) {
                    release();
                    create();
                }
            }
        });
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        CameraManagerUtil.getInstance().removeListener(this);
        mIsTopologySwitched = true;
        return null;
    }

    /**
     * uuid1 is the drop target's address and uuid2 the dragged tile's; equal addresses mean a drop
     * onto itself and change nothing.
     */
    public final void onDrop(final String uuid1, final String uuid2) {
        if(!mActivity.isFinishing()) {
            AdbLog.trace(uuid1, uuid2);
            if(!uuid1.equals(uuid2)) {
                // Old tiles are destroyed before the swap, so create rebuilds from the manager's
                // new camera order.
                release();
                CameraManagerUtil.getInstance().swtichCameras(uuid1, uuid2);
                create();
            }
        }
    }

    /**
     * Each tile's onDestroy runs so that its controllers and camera listener are released before
     * the map and the rows are emptied.
     */
    private void release() {
        for(final String key : mCameraLiveviews.keySet()) {
            mCameraLiveviews.get(key).onDestroy();
        }
        mCameraLiveviews.clear();
        mLine1.removeAllViews();
        mLine2.removeAllViews();
    }

    private void create() {
        final LinkedHashMap<String, Camera> cameras = CameraManagerUtil.getInstance().getCameras();
        AdbLog.trace(cameras.values());
        for(final Map.Entry<String, Camera> entry : cameras.entrySet()) {
            final MultiComponent multiComponent = new MultiComponent(mActivity, entry.getValue(), this, mMessageDialog);
            multiComponent.onCreate();
            mCameraLiveviews.put(entry.getKey(), multiComponent);
        }
        // A single camera gets a guide tile, keyed by the null camera's address. For example, one
        // camera gives num = 2, so both sit in one row.
        if(cameras.keySet().size() == 1) {
            // Single Camera
            final Camera nullCamera = Camera.getNullObject();
            final GuideComponent newCamera = new GuideComponent(mActivity, nullCamera, mGuideDialog);
            newCamera.onCreate();
            mCameraLiveviews.put(nullCamera.mDdXml.getMacAddress(), newCamera);
        }
        final int num = mCameraLiveviews.size();
        // Up to two tiles go in one row and the padding and second row are hidden. With an odd
        // count a blank View fills the leftover slot.
        if(num < 3) {
            // Single Line
            mLine1.setVisibility(View.VISIBLE);
            mPadding.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
            for(final String key : mCameraLiveviews.keySet()) {
                mLine1.addView(mCameraLiveviews.get(key).getView(), mLayoutParams);
            }
            if(num % 2 == 1) {
                mLine1.addView(new View(mActivity), mLayoutParams);
            }
        } else {
            arrangeComponentInMultiColumn(num);
        }
        // Drawing starts only after every tile is in a row; the guide tile's hook does nothing.
        startLiveviewDrawing();
    }

    private void arrangeComponentInMultiColumn(final int numberOfCamera) {
        // Multi Line
        mLine1.setVisibility(View.VISIBLE);
        mPadding.setVisibility(View.VISIBLE);
        mLine2.setVisibility(View.VISIBLE);
        final ArrayList<AbstractComponent> liveviewViews = new ArrayList<AbstractComponent>(mCameraLiveviews.values());
        // Portrait alternates tiles by index. For 5 tiles, indices 0, 2, 4 go to line1 and 1, 3 go
        // to line2. Landscape fills line1 first: (5 + 1) / 2 = 3, so indices 0 to 2 go to line1
        // and 3 to 4 go to line2.
        for(int i = 0; i < liveviewViews.size(); i++) {
            if(GUIUtil.isPortrait()) {
                if(i % 2 == 0) {
                    mLine1.addView(liveviewViews.get(i).getView(), mLayoutParams);
                } else {
                    mLine2.addView(liveviewViews.get(i).getView(), mLayoutParams);
                }
            } else {
                if (i < (numberOfCamera + 1) / 2) {
                    mLine1.addView(liveviewViews.get(i).getView(), mLayoutParams);
                } else {
                    mLine2.addView(liveviewViews.get(i).getView(), mLayoutParams);
                }
            }
        }
        // for blank Component
        if(numberOfCamera % 2 == 1) {
            mLine2.addView(new View(mActivity), mLayoutParams);
        }
    }

    private void startLiveviewDrawing() {
        for(final String key : mCameraLiveviews.keySet()) {
            mCameraLiveviews.get(key).startLiveviewDrawing();
        }
    }
}
