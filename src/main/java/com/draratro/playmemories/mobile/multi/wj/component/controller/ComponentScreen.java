/*
 * Shows one camera's live view in a grid cell and keeps that cell's progress circle in step with
 * whether live view is running. onCreate finds the cell's MultiLiveview and sets mBinded.
 * startLiveviewDrawing then registers this object with the LiveviewAggregator for mCamera, waiting
 * for the view to be attached first when needed. stopLiveviewDrawing, setCamera and onDestroy
 * remove the registration. Frames reach draw(LiveViewDataset), which hands each bitmap to the UI
 * thread, where the view keeps it until the next frame replaces it.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.aggregator.LiveviewAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.component.GridViewItem;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The live view of one camera in a grid cell of the PTP-IP multi screen. The camera's live view
 * images come from the multi camera manager's LiveviewAggregator as PTP-IP live view datasets; each
 * is shown in the cell's MultiLiveview, which holds at most one frame.
 */
public class ComponentScreen extends AbstractController implements iLiveviewDrawable, View.OnAttachStateChangeListener {
    public final ComponentActivityCircle mActivityCircle;
    public final LiveviewAggregator mLiveviewAggregator;
    /**
     * Set in onCreate; until then startLiveviewDrawing does nothing and incoming frames are
     * dropped.
     */
    public volatile boolean mBinded;
    public final GridViewItem mItem;
    public MultiLiveview mLiveView;
    /**
     * True while a start waits for mLiveView to be attached; stopLiveviewDrawing clears it, so an
     * attach after a stop starts nothing.
     */
    public boolean mWaitingForAttach;

    public ComponentScreen(final Activity activity, final BaseCamera camera, final GridViewItem itemHolder, final ComponentActivityCircle activityCircle, final EnumCameraGroup group) {
        super(activity, camera, group);
        StringsKt__AppendableKt.trace();
        mItem = itemHolder;
        mActivityCircle = activityCircle;
        mLiveviewAggregator = CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator();
    }

    @Override
    public final void onLiveviewStarted() {
        // Only a change of state is passed on, so update runs once per transition rather than once
        // per call.
        if (!mActivityCircle.mLiveviewStarted) {
            StringsKt__AppendableKt.trace$1();
            mActivityCircle.mLiveviewStarted = true;
            mActivityCircle.update();
        }
    }

    @Override
    public final void onLiveviewStopped() {
        if (mActivityCircle.mLiveviewStarted) {
            StringsKt__AppendableKt.trace$1();
            mActivityCircle.mLiveviewStarted = false;
            mActivityCircle.update();
        }
    }

    @Override
    public final void draw(final Bitmap bitmap, final ConcurrentHashMap<Integer, FrameData> frames) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void draw(final LiveViewDataset dataset) {
        final Bitmap bitmap = dataset.mLiveViewImage;
        // Frames arrive off the UI thread; ones that come before binding or after destroy are
        // dropped.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                // A missing or recycled bitmap cannot be drawn and is simply skipped.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                if (!mBinded || mDestroyed) {
                    return;
                }
                synchronized (mLiveView) {
                    // A detached view takes no frame; otherwise the previous one is recycled.
                    if (mLiveView.mIsDetached) {
                        bitmap.recycle();
                        return;
                    }
                    if (mLiveView.mBitmap != null) {
                        mLiveView.mBitmap.recycle();
                    }
                    // From here the view holds the bitmap; the next accepted frame recycles it.
                    mLiveView.mBitmap = bitmap;
                    mLiveView.invalidate();
                }
            }
        });
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // The view is looked up in this cell's own layout, not the activity's, so each cell draws
        // into its own view.
        mLiveView = (MultiLiveview) mItem.mLayout.findViewById(R.id.multi_liveview_individual_liveview);
        mBinded = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the aggregator registration after the base teardown; frames already posted are
        // then dropped by the mDestroyed check in draw.
        stopLiveviewDrawing();
    }

    @Override
    public final synchronized void onViewDetachedFromWindow(final View view) {
        mLiveView.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final synchronized void onViewAttachedToWindow(final View view) {
        // The listener is removed first so it acts once; startLiveviewDrawing then finds the view
        // attached and registers with the aggregator.
        mLiveView.removeOnAttachStateChangeListener(this);
        if (mWaitingForAttach) {
            startLiveviewDrawing();
        }
    }

    @Override
    public final void setCamera(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // Stops first, so the aggregator drops the camera held before the change.
        stopLiveviewDrawing();
        super.setCamera(camera);
    }

    /**
     * Ignored until bound; a view not yet attached starts once it is.
     */
    public final synchronized void startLiveviewDrawing() {
        if (mBinded) {
            if (mLiveView.isAttachedToWindow()) {
                // The circle is marked as started before the aggregator registration.
                onLiveviewStarted();
                mLiveviewAggregator.addLiveviewDrawable(mCamera, this);
            } else {
                mWaitingForAttach = true;
                mLiveView.addOnAttachStateChangeListener(this);
            }
        }
    }

    public final synchronized void stopLiveviewDrawing() {
        mWaitingForAttach = false;
        // Also reached when nothing was registered, as from setCamera and onDestroy.
        mLiveviewAggregator.removeLiveviewDrawable(mCamera, this);
    }
}
