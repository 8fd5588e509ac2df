/*
 * Runs the camera live view screen: it puts a Liveview into the OSD layout, shows a processing
 * circle until frames arrive, and draws each downloaded frame. The constructor registers the
 * controller as a stream callback and onDestroy removes it; onCreate binds the views, and a
 * configuration change tears them down and binds them again. Frame callbacks need the controller
 * alive and the views bound, hide the circle, then draw while holding the object's lock. Events
 * store the orientation and flip a drawing-stopped flag under that same lock. Property,
 * initialization and download-failure callbacks post a runnable that shows the circle again while
 * the camera reports live view disabled.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;
import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.PtpipFpsCounter;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.liveview.EmphasizedRecDisplayView;
import com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer;
import com.draratro.playmemories.mobile.camera.ptpip.liveview.Liveview;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.utility.GuiUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.SetsKt;

public final class LiveviewScreenController extends AbstractController implements LiveViewStream.ILiveViewStreamCallback {
    /**
     * Wraps the processing screen; destroyLiveview sets it to null, so readers must check for
     * null.
     */
    public ActivityCircle mActivityCircle;
    public PtpipFpsCounter mCounter;
    public boolean mIsViewBound;
    public Liveview mLiveView;
    public RelativeLayout mOsdLayout;
    /**
     * Written by notifyEvent and read for each frame in onLiveviewDownloaded, so it is atomic
     * rather than guarded by the lock.
     */
    public final AtomicInteger mLiveviewOrientation = new AtomicInteger(0);
    /**
     * Read and written only while holding this object's lock, the same lock that wraps each draw.
     */
    public boolean mIsLiveviewDrawingStopped = false;
    /**
     * Checks the destroyed state and the camera's live view state when it runs, not when it is
     * posted, so a request that is out of date by then does nothing.
     */
    public final Runnable mShowActivityCircleRunnable = new Runnable() {
        @Override
        public void run() {
            if (!LiveviewScreenController.this.mDestroyed && !LiveviewScreenController.this.mCamera.isLiveViewEnabled()) {
                ActivityCircle activityCircle = LiveviewScreenController.this.mActivityCircle;
                AdbLog.trace();
                ThreadUtil.runOnUiThread(new ShowActivityCircle(activityCircle));
            }
        }
    };
    public final TouchOperationController mTouchOperationController;
    public final EmphasizedRecDisplayDrawer mEmphasizedRecDisplayDrawer;

    public LiveviewScreenController(CommonActivity activity, BaseCamera camera, TouchOperationController touchOperationController, EmphasizedRecDisplayDrawer emphasizedRecDisplayDrawer) {
        // These four events are the ones notifyEvent handles; anything else falls to its default
        // branch.
        super(activity, camera, EnumSet.of(EnumEventRooter.SelfieSettingChanged, EnumEventRooter.RequestToStopDrawingLiveview, EnumEventRooter.RequestToStartDrawingLiveview, EnumEventRooter.LiveviewOrientationWithUserOrientationSetting), EnumCameraGroup.All);
        new GridlineDrawer(true);
        AdbLog.trace();
        this.mTouchOperationController = touchOperationController;
        this.mEmphasizedRecDisplayDrawer = emphasizedRecDisplayDrawer;
        // The callback is registered here, before onCreate binds the views, so frames can arrive
        // early; mIsViewBound makes onLiveviewDownloaded ignore them.
        this.mCamera.addLiveViewStreamCallback(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdbLog.trace();
        bindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdbLog.trace();
        // mCounter is created in bindView, so teardown expects onCreate to have run first.
        destroyLiveview();
        this.mCounter.tearDown();
        this.mCamera.removeLiveViewStreamCallback(this);
    }

    public void bindView() {
        AdbLog.trace();
        ActivityCircle activityCircle = new ActivityCircle();
        // The shared processing screen becomes the activity circle: it starts hidden, then a task
        // posted to the UI thread shows it until the first frame is drawn.
        RelativeLayout relativeLayout = (RelativeLayout) this.mActivity.findViewById(R.id.image_download_layout);
        activityCircle.mProcessingScreen = relativeLayout;
        relativeLayout.setVisibility(View.GONE);
        relativeLayout.setOnTouchListener(GuiUtil.DO_NOTHING_TOUCH_LISTENER);
        AdbLog.trace();
        this.mActivityCircle = activityCircle;
        AdbLog.trace();
        ThreadUtil.runOnUiThread(new ShowActivityCircle(activityCircle));
        this.mOsdLayout = (RelativeLayout) this.mActivity.findViewById(R.id.remote_control_activity_osd_layout);
        // mLiveView is null on the first bind and after destroyLiveview, so every rebind builds a
        // fresh view.
        if (this.mLiveView == null) {
            Liveview liveview = new Liveview(this.mActivity, null);
            if (this.mActivity instanceof RemoteControlActivity) {
                // Only RemoteControlActivity gets an AF frame drawer.
                liveview.mAfFrameDrawer = new AfFrameDrawer(this.mActivity, this.mCamera);
            }
            this.mLiveView = liveview;
            liveview.setId(R.id.live_view);
            // Index 0 puts the live view under every other OSD child; the emphasized recording
            // view goes in at index 1, just above it.
            this.mOsdLayout.addView(liveview, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            liveview.setSelfie(SelfieSettingUtil.getSelfieSetting());
            TouchOperationController touchOperationController = this.mTouchOperationController;
            if (touchOperationController != null) {
                // destroyLiveview later removes this listener and the one below from mListeners.
                liveview.setPositionChangedListener(touchOperationController);
            }
            EmphasizedRecDisplayDrawer emphasizedRecDisplayDrawer = this.mEmphasizedRecDisplayDrawer;
            if (emphasizedRecDisplayDrawer != null) {
                EmphasizedRecDisplayView emphasizedRecDisplayView = emphasizedRecDisplayDrawer.emphasizedRecDisplayView;
                liveview.setPositionChangedListener(emphasizedRecDisplayView);
                this.mOsdLayout.addView(emphasizedRecDisplayView, 1);
            }
        }
        // A new counter on every bind, including a rebind after a configuration change.
        this.mCounter = new PtpipFpsCounter();
        // Set last, so frames are drawn only once the view tree is complete.
        this.mIsViewBound = true;
    }

    public void destroyLiveview() {
        // Cleared first, so onLiveviewDownloaded skips frames that arrive while the views are
        // being taken down.
        this.mIsViewBound = false;
        this.mOsdLayout.removeView(this.mLiveView);
        if (this.mTouchOperationController != null) {
            this.mLiveView.mListeners.remove(this.mTouchOperationController);
        }
        EmphasizedRecDisplayDrawer emphasizedRecDisplayDrawer = this.mEmphasizedRecDisplayDrawer;
        if (emphasizedRecDisplayDrawer != null) {
            EmphasizedRecDisplayView emphasizedRecDisplayView = emphasizedRecDisplayDrawer.emphasizedRecDisplayView;
            this.mLiveView.mListeners.remove(emphasizedRecDisplayView);
            this.mOsdLayout.removeView(emphasizedRecDisplayView);
        }
        this.mLiveView = null;
        this.mActivityCircle = null;
    }

    @Override
    public boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Once destroyed, every event is reported as handled and ignored.
        if (this.mDestroyed) {
            return true;
        }
        RSSUtils.trimTag(RSSUtils.getClassName(Thread.currentThread().getStackTrace()[3]) + "$IEventRooterListener");
        // Matched by ordinal. One case applies the current selfie setting again, one stores an
        // Integer orientation, and two set or clear the drawing-stopped flag.
        switch (enumEventRooter.ordinal()) {
            case 20:
                Liveview liveview = this.mLiveView;
                if (liveview != null) {
                    liveview.setSelfie(SelfieSettingUtil.getSelfieSetting());
                }
                return true;
            case 43:
                // obj must be an Integer: another type throws ClassCastException, and null throws
                // while unboxing.
                this.mLiveviewOrientation.set(((Integer) obj).intValue());
                return true;
            case 23:
                // Shares its lock with the draw in onLiveviewDownloaded, so this waits for a frame
                // that is being drawn, and no frame is drawn after it until the start event.
                synchronized (this) {
                    this.mIsLiveviewDrawingStopped = true;
                }
                return true;
            case 24:
                synchronized (this) {
                    this.mIsLiveviewDrawingStopped = false;
                }
                return true;
            // Any event that is not handled returns false.
            default:
                SetsKt.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        AdbLog.trace();
        // A full rebuild: a new Liveview is created, and the circle is shown again until the next
        // frame arrives.
        destroyLiveview();
        bindView();
    }

    @Override
    public void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        synchronized (this) {
        }
        // Only a change to LiveViewStatus triggers the circle check.
        if (!this.mDestroyed && linkedHashMap.containsKey(EnumDevicePropCode.LiveViewStatus)) {
            ThreadUtil.runOnUiThread(this.mShowActivityCircleRunnable);
        }
    }

    /**
     * A frame that failed to download brings the circle back while the camera reports live view as
     * disabled.
     */
    @Override
    public void onLiveviewDownloadFailed(EnumResponseCode enumResponseCode) {
        if (!this.mDestroyed) {
            ThreadUtil.runOnUiThread(this.mShowActivityCircleRunnable);
        }
    }

    @Override
    public void onLiveviewDownloaded(LiveViewDataset liveViewDataset) {
        if (!this.mDestroyed && this.mIsViewBound) {
            ActivityCircle activityCircle = this.mActivityCircle;
            // Example: a frame arrives while the circle is visible, so a hide task is posted; the
            // next frame finds it hidden and posts nothing, so the UI thread is not flooded.
            if (activityCircle != null && activityCircle.mProcessingScreen.getVisibility() == View.VISIBLE) {
                AdbLog.trace();
                ThreadUtil.runOnUiThread(new HideActivityCircle(activityCircle));
            }
            synchronized (this) {
                Liveview liveview = this.mLiveView;
                // mDestroyed is checked again inside the lock, and frames with no image are
                // skipped.
                if (liveview != null && !this.mDestroyed && !this.mIsLiveviewDrawingStopped && liveViewDataset.mLiveViewImage != null) {
                    liveview.doDraw(liveViewDataset, this.mLiveviewOrientation.get());
                }
            }
        }
    }

    @Override
    public void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        // Runs the circle check when the initial property set already includes LiveViewStatus.
        if (SetsKt.isTrue(linkedHashMap.containsKey(EnumDevicePropCode.LiveViewStatus))) {
            ThreadUtil.runOnUiThread(this.mShowActivityCircleRunnable);
        }
    }
}
