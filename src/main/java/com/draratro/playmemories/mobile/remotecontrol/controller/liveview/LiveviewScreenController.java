/*
 * Drives the remote-control liveview screen. It places a Liveview view at the bottom of the OSD
 * layout, registers itself with the camera's LiveviewController once the surface exists, and
 * renders each incoming bitmap using the current orientation and the gridline overlay.
 * Event-router notifications toggle drawing and update selfie mirroring and orientation. Lifecycle
 * callbacks rebuild the view on configuration change, drop it on pause, and recreate it on resume.
 * Touches on the liveview are converted from view pixels to percentages of the image and sent as
 * either a tracking-focus start or a touch-AF operation. The drawing flag is only touched under
 * the instance lock.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.vision.zzhx;
import com.google.android.gms.internal.vision.zzih;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.liveview.FrameInfoController;
import com.draratro.playmemories.mobile.camera.liveview.GridlineDrawer;
import com.draratro.playmemories.mobile.camera.liveview.Liveview;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController$1;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController$2;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;

import java.util.EnumSet;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyKt__LazyJVMKt;

/**
 * Acts as the OSD view controller, the touch listener for the liveview view, the surface callback
 * and the liveview drawable, so one instance joins the view's lifecycle to the camera's frame
 * delivery.
 */
public class LiveviewScreenController extends AbstractController implements View.OnTouchListener, SurfaceHolder.Callback, iLiveviewDrawable {
    /**
     * Owns the progress layout. Its started flag follows onLiveviewStarted and onLiveviewStopped,
     * and onDestroy detaches it from both event sources.
     */
    public final ActivityCircle mCircle = new ActivityCircle(mWebApiEvent);
    public final BaseCamera mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
    /**
     * Written only inside synchronized blocks and read inside the synchronized draw, so a stop
     * request waits for any frame already being drawn.
     */
    public boolean mIsLiveviewDrawingStopped;
    public RelativeLayout mOsdLayout;
    /**
     * Null between onPause and onResume, and briefly inside onConfigurationChanged. The draw,
     * event and surface paths all tolerate that.
     */
    public Liveview mLiveView;
    public final MessageController mMessage;
    public final TouchController mTouch;
    public final GridlineDrawer mGridline = new GridlineDrawer(true);
    /**
     * Degrees of rotation. onTouch handles 0, 90, 180 and 270. It is set from setupSucceeded and
     * from the orientation event, and is atomic so readers need no lock.
     */
    public final AtomicInteger mLiveviewOrientation = new AtomicInteger(0);

    public LiveviewScreenController(RemoteControlActivity activity, MessageController mMessage, TouchController mTouch) {
        // Subscribes to no web API events and to four router events. notifyEvent has a case for
        // each of these four, and anything else falls to its default branch.
        super(activity, EnumSet.noneOf(EnumWebApiEvent.class),
                EnumSet.of(EnumEventRooter.SelfieSettingChanged, EnumEventRooter.RequestToStopDrawingLiveview,
                        EnumEventRooter.RequestToStartDrawingLiveview,
                        EnumEventRooter.LiveviewOrientationWithUserOrientationSetting));
        this.mMessage = mMessage;
        this.mTouch = mTouch;
    }

    /**
     * Needs the activity's content view already inflated, because every view is found by id. It is
     * called from onCreate and again after a configuration change.
     */
    public final void bindView() {
        MathUtils.trace();
        Activity activity = this.mActivity;
        RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.remote_control_activity_osd_layout);
        this.mOsdLayout = relativeLayout;
        // Must run after mOsdLayout is assigned, because createLiveview adds the new view to it.
        createLiveview();
        ActivityCircle activityCircle = this.mCircle;
        activityCircle.getClass();
        activityCircle.mLayout = (RelativeLayout) activity.findViewById(R.id.image_download_layout);
        // Both views start hidden and updateVisibility decides what to show.
        activityCircle.mLayout.setVisibility(View.GONE);
        activityCircle.mActivityCircle = (ProgressBar) activity.findViewById(R.id.image_download_progress_bar);
        activityCircle.mActivityCircle.setVisibility(View.GONE);
        // Recomputes visibility from the circle's own state, so the hidden state just set is only
        // a starting point.
        activityCircle.updateVisibility();
    }

    public final void createLiveview() {
        // Makes the call idempotent. onResume right after onCreate finds the view present and
        // returns; after onPause the field is null and a fresh view is built.
        if (this.mLiveView != null) {
            return;
        }
        Liveview liveview = new Liveview(this.mActivity);
        this.mLiveView = liveview;
        liveview.setId(R.id.live_view);
        // Index 0 places the liveview under every other OSD child; it fills the layout both ways.
        this.mOsdLayout.addView(this.mLiveView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Routes touches on the liveview to onTouch below, and hands this controller to the view
        // together with the current selfie setting so a new view starts correctly mirrored.
        this.mLiveView.setOnTouchListener(this);
        this.mLiveView.setCallback(this);
        this.mLiveView.setSelfie(SelfieSettingUtil.getSelfieSetting());
    }

    /**
     * Synchronized on this, so a frame cannot interleave with the start/stop flag changes in
     * notifyEvent and onResume. The bitmap is owned here: once the try is entered it is recycled
     * in every case, so callers must not reuse it. A null or already recycled bitmap returns
     * before the try.
     */
    @Override // com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable
    public final synchronized void draw(final Bitmap liveviewBitmap, final ConcurrentHashMap<Integer, FrameData> frameInfo) {
        if (!zzhx.isNotNull(liveviewBitmap, "LIVEVIEW")) {
            return;
        }
        if (liveviewBitmap.isRecycled()) {
            zzih.trimTag("LIVEVIEW");
            return;
        }
        try {
            if (!this.mDestroyed) {
                if (!this.mIsLiveviewDrawingStopped) {
                    final Liveview liveView = this.mLiveView;
                    if (liveView != null) {
                        // Read once so the whole frame is drawn with a single orientation, even if
                        // an event changes it mid-draw.
                        final int liveviewOrientation = this.mLiveviewOrientation.get();
                        final GridlineDrawer gridLineDrawer = this.mGridline;
                        // The second lock on the view serialises drawing with any other code that
                        // locks the same Liveview.
                        synchronized (liveView) {
                            try {
                                liveView.doDrawUncatchable(liveviewBitmap, frameInfo, liveviewOrientation, gridLineDrawer);
                            } catch (Exception e) {
                                zzhx.shouldNeverReachHere$1();
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs whether the frame was drawn, skipped because the screen is destroyed or stopped
            // or the view is null, or the draw threw.
            if (!liveviewBitmap.isRecycled()) {
                liveviewBitmap.recycle();
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController, com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        if (this.mDestroyed) {
            return true;
        }
        MathUtils.anonymousTrace$1("IEventRooterListener");
        switch (enumEventRooter) {
            case SelfieSettingChanged:
                Liveview liveview = this.mLiveView;
                if (liveview == null) {
                    return true;
                }
                liveview.setSelfie(SelfieSettingUtil.getSelfieSetting());
                return true;
            case LiveviewOrientationWithUserOrientationSetting:
                // The payload must be an Integer of degrees. Any other type, or null, throws here.
                this.mLiveviewOrientation.set(((Integer) obj).intValue());
                return true;
            case RequestToStopDrawingLiveview:
                // Taking the lock waits for an in-progress draw. After this returns, no further
                // frame is drawn until a start request or onResume clears the flag.
                synchronized (this) {
                    this.mIsLiveviewDrawingStopped = true;
                }
                return true;
            case RequestToStartDrawingLiveview:
                synchronized (this) {
                    this.mIsLiveviewDrawingStopped = false;
                }
                return true;
            default:
                zzhx.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        MathUtils.trace();
        // The view is removed and the field cleared so that the createLiveview call inside
        // bindView builds a fresh view for the new configuration. Without the null, createLiveview
        // would return early and nothing would be re-added.
        this.mOsdLayout.removeView(this.mLiveView);
        this.mLiveView = null;
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MathUtils.trace();
        bindView();
    }

    @Override
    public final void onDestroy() {
        // Marks the circle destroyed so that late onLiveviewStarted or onLiveviewStopped calls do
        // nothing. It then unhooks the circle from both event sources, cancels the gridline timer
        // and unhooks the gridline drawer.
        super.onDestroy();
        MathUtils.trace();
        ActivityCircle activityCircle = this.mCircle;
        activityCircle.mDestroyed = true;
        WebApiEvent webApiEvent = activityCircle.mWebApiEvent;
        if (webApiEvent != null) {
            webApiEvent.removeListener(activityCircle);
        }
        EventRooter.Holder.sInstance.removeListener(activityCircle);
        GridlineDrawer gridlineDrawer = this.mGridline;
        Timer timer = gridlineDrawer.mTimer;
        if (timer != null) {
            timer.cancel();
            gridlineDrawer.mTimer = null;
        }
        EventRooter.Holder.sInstance.removeListener(gridlineDrawer);
    }

    @Override // com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable
    public final void onLiveviewStarted() {
        ActivityCircle activityCircle = this.mCircle;
        if (activityCircle.mDestroyed) {
            return;
        }
        activityCircle.mIsLiveviewStarted = true;
        activityCircle.updateVisibility();
    }

    @Override // com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable
    public final void onLiveviewStopped() {
        ActivityCircle activityCircle = this.mCircle;
        if (activityCircle.mDestroyed) {
            return;
        }
        activityCircle.mIsLiveviewStarted = false;
        activityCircle.updateVisibility();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MathUtils.trace();
        // With the view detached and the field null, frames arriving while paused are skipped by
        // draw and then recycled.
        this.mOsdLayout.removeView(this.mLiveView);
        this.mLiveView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MathUtils.trace();
        // Order matters: the view is recreated and drawing is re-enabled, which clears any stop
        // request left from before the pause, before the controller's state is reinitialised.
        createLiveview();
        synchronized (this) {
            this.mIsLiveviewDrawingStopped = false;
        }
        LiveviewController liveviewController = this.mCamera.mDdXml.getLiveviewController();
        zzih.trimTag("LIVEVIEW");
        liveviewController.mState.initialize(liveviewController);
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false on every path, so the touch is never consumed.
        final TouchController touchController = this.mTouch;
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();
        // Continues only if the camera offers at least one of touch-AF position or tracking focus.
        if (!touchController.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setTouchAFPosition)) {
            if (!touchController.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setTrackingFocus)) {
                MathUtils.debug();
                return false;
            }
        }
        // Touches are ignored while a touch-AF or lock-on operation is already running.
        if (!touchController.mTouchAf.mIsAfStarted) {
            if (!touchController.mLockOnAf.mIsLockOnStarted) {
                final View liveviewView = touchController.mActivity.findViewById(R.id.live_view);
                final int height = liveviewView.getHeight();
                final int width = liveviewView.getWidth();
                final int orientation = touchController.mLiveviewOrientation.get();
                int liveviewHeight = touchController.mCamera.mDdXml.getLiveviewController().mCurrentLiveviewHeight;
                int liveviewWidth = touchController.mCamera.mDdXml.getLiveviewController().mCurrentLiveviewWidth;
                // A zero size means the view is not laid out yet or no frame size is known, so
                // nothing is sent.
                if (!(height == 0 || width == 0 || liveviewHeight == 0 || liveviewWidth == 0)) {
                    // At 90 or 270 degrees the image lies rotated on screen, so its dimensions
                    // swap. For example, 640x480 is treated as 480 wide and 640 tall.
                    if (!(orientation == 0 || orientation == 180)) {
                        int swap = liveviewWidth;
                        liveviewWidth = liveviewHeight;
                        liveviewHeight = swap;
                    }
                    // Part of the view that is covered by the liveview image
                    int areaWidth;
                    int areaHeight;
                    int areaLeft;
                    int areaTop;
                    // Fits the image inside the view while keeping its aspect ratio. Example: view
                    // 1080x1920 with image 640x480 at 0 degrees gives 1920/480 = 4 against
                    // 1080/640 ≈ 1.69. The first branch applies, so areaHeight = 480*1080/640 =
                    // 810, areaTop = (1920-810)/2 = 555 and areaWidth = 1080.
                    if ((double) height / liveviewHeight > (double) width / liveviewWidth) {
                        areaHeight = (int) ((double) liveviewHeight * width / liveviewWidth);
                        areaTop = (height - areaHeight) / 2;
                        areaLeft = 0;
                        areaWidth = width;
                    } else {
                        areaWidth = (int) ((double) liveviewWidth * height / liveviewHeight);
                        areaLeft = (width - areaWidth) / 2;
                        areaTop = 0;
                        areaHeight = height;
                    }
                    // The image is centred, so the right and bottom margins equal the left and top
                    // ones. In the example, areaRight = 1080 and areaBottom = 1365.
                    final int areaRight = width - areaLeft;
                    final int areaBottom = height - areaTop;
                    // Strict comparisons exclude the border pixels, and a touch in the letterbox
                    // bands sends nothing.
                    if (y > areaTop && y < areaBottom && x > areaLeft && x < areaRight) {
                        // Touch position in percent of the liveview image
                        double percentX;
                        double percentY;
                        // Measures the touch against the image's own axes. At 0 degrees a touch at
                        // (540, 960) in the example gives X = 540/1080 = 50% and Y = (960-555)/810
                        // = 50%. At 90 degrees image X comes from screen height and image Y from
                        // the distance to the right edge. Any other orientation falls back to the
                        // centre.
                        if (orientation == 0) {
                            percentX = (double) (x - areaLeft) / areaWidth * 100.0d;
                            percentY = (double) (y - areaTop) / areaHeight * 100.0d;
                        } else if (orientation == 90) {
                            percentX = (double) (y - areaTop) / areaHeight * 100.0d;
                            percentY = (double) (areaRight - x) / areaWidth * 100.0d;
                        } else if (orientation == 180) {
                            percentX = (double) (areaRight - x) / areaWidth * 100.0d;
                            percentY = (double) (areaBottom - y) / areaHeight * 100.0d;
                        } else if (orientation == 270) {
                            percentX = (double) (areaBottom - y) / areaHeight * 100.0d;
                            percentY = (double) (x - areaLeft) / areaWidth * 100.0d;
                        } else {
                            percentX = 50.0d;
                            percentY = 50.0d;
                        }
                        MathUtils.information();
                        IPropertyValue currentValue = EnumCameraProperty.TrackingFocusSetting.getCurrentValue();
                        // When tracking focus is on, the touch starts lock-on tracking instead of
                        // one-shot AF.
                        if (currentValue != null && currentValue == EnumTrackingFocusSetting.On) {
                            LockOnAfController lockOnAfController = touchController.mLockOnAf;
                            // Rejects the touch if lock-on is already active. The flags are set
                            // before the request is sent.
                            if (!zzhx.isFalse(lockOnAfController.mIsLockOnStarted)) {
                                return false;
                            }
                            lockOnAfController.mIsLockOnStarted = true;
                            lockOnAfController.mIsTracking = false;
                            // The selfie display is mirrored, so the axis that appears horizontal
                            // on screen is flipped: Y at 90 or 270 degrees, X otherwise. For
                            // example, 30% becomes 70%.
                            if (lockOnAfController.mSelfie == EnumSelfie.On) {
                                if (orientation == 90 || orientation == 270) {
                                    percentY = 100.0d - percentY;
                                } else {
                                    percentX = 100.0d - percentX;
                                }
                            }
                            EnumCameraStartStopOperation.TrackingFocus.start(new EeImagePoint(percentX, percentY),
                                    new LockOnAfController$1(lockOnAfController));
                            return false;
                        }
                        TouchAfController touchAfController = touchController.mTouchAf;
                        if (!zzhx.isFalse(touchAfController.mIsAfStarted)) {
                            return false;
                        }
                        touchAfController.mIsAfStarted = true;
                        IPropertyValue currentValue2 = EnumCameraProperty.LiveviewFrameInfo.getCurrentValue();
                        // Draws a local focus frame only when the camera does not report liveview
                        // frame info, that is when the value is null or false.
                        if (currentValue2 == null || !currentValue2.booleanValue()) {
                            MathUtils.information();
                            // The frame is 50 dp on phones and 75 dp otherwise, converted to
                            // pixels by the display density. Example: density 3 on a phone gives
                            // 150 px, half 75.
                            float frameDp = LazyKt__LazyJVMKt.isPhone() ? 50.0f : 75.0f;
                            int frameSize = (int) (LazyKt__LazyJVMKt.getDensity() * frameDp);
                            int halfFrame = frameSize / 2;
                            int frameLeft = x - halfFrame;
                            int frameTop = y - halfFrame;
                            // Keeps the frame inside the image area. With areaLeft 0, a touch at x
                            // = 20 gives 20-75 = -55, which is clamped to 0. If the frame is
                            // larger than the area, only the left or top clamp applies.
                            if (frameLeft < areaLeft) {
                                frameLeft = areaLeft;
                            } else if (frameLeft + frameSize > areaRight) {
                                frameLeft = areaRight - frameSize;
                            }
                            if (frameTop < areaTop) {
                                frameTop = areaTop;
                            } else if (frameTop + frameSize > areaBottom) {
                                frameTop = areaBottom - frameSize;
                            }
                            TouchShutterController touchShutterController = touchAfController.mTouchShutter;
                            // While touch shutter is enabled, its cancel control is shown and a
                            // daemon timer starts blinking it every 625 ms. The null check stops a
                            // second timer being created. Otherwise the control is hidden and
                            // blinking stops.
                            if (touchShutterController.mBinded) {
                                if (touchShutterController.isEnabled()) {
                                    touchShutterController.mTouchShutterCancel.setVisibility(View.VISIBLE);
                                    if (touchShutterController.mTimer == null) {
                                        Timer timer = new Timer(true);
                                        touchShutterController.mTimer = timer;
                                        timer.schedule(new BlinkTimerTask(touchShutterController), 0L, 625L);
                                    }
                                } else {
                                    touchShutterController.mTouchShutterCancel.setVisibility(View.GONE);
                                    touchShutterController.stopBlinking();
                                }
                            }
                            // The AF layout is shown only when touch shutter is off.
                            if (touchAfController.mBinded) {
                                if (touchAfController.mTouchShutter.isEnabled()) {
                                    touchAfController.mAutoFocusLayout.setVisibility(View.GONE);
                                } else {
                                    touchAfController.mAutoFocusLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // The wide frame keeps its layout space while the touch frame shows.
                            touchAfController.mAutoFocusFrameWide.setVisibility(View.INVISIBLE);
                            touchAfController.mAutoFocusFrameTouch.setVisibility(View.VISIBLE);
                            touchAfController.mAutoFocusFrameTouch.setImageResource(R.drawable.image_touch_af_frame_processing);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            touchAfController.mAutoFocusFrameTouch.startAnimation(alphaAnimation);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(frameSize, frameSize);
                            layoutParams.setMargins(frameLeft, frameTop, 0, 0);
                            touchAfController.mAutoFocusFrameTouch.setLayoutParams(layoutParams);
                            // Records the image bounds that were used to place this frame.
                            touchAfController.mLastLiveViewAreaTopLeft_x = areaLeft;
                            touchAfController.mLastLiveViewAreaTopLeft_y = areaTop;
                            touchAfController.mLastLiveViewAreaBottomRight_x = areaRight;
                            touchAfController.mLastLiveViewAreaBottomRight_y = areaBottom;
                        }
                        // The same selfie flip is applied on the one-shot path, whether or not a
                        // frame was drawn. The frame itself was placed in unflipped screen pixels.
                        if (touchAfController.mSelfie == EnumSelfie.On) {
                            if (orientation == 90 || orientation == 270) {
                                percentY = 100.0d - percentY;
                            } else {
                                percentX = 100.0d - percentX;
                            }
                        }
                        EnumCameraOneShotOperation.TouchAutoFocus.execute(new EeImagePoint(percentX, percentY),
                                new TouchAfOperationCallback(touchAfController));
                        return false;
                    }
                    // Reached for touches outside the image area. No operation is sent.
                    MathUtils.information();
                }
            }
        }
        return false;
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController, com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
    public final void setupSucceeded(Camera camera) {
        // Does nothing when the controller has no activity.
        if (this.mActivity == null) {
            return;
        }
        // Takes the orientation the web API event source has tracked, so touch mapping and drawing
        // start aligned with the camera.
        this.mLiveviewOrientation.set(this.mWebApiEvent.mLiveviewOrientation.get());
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Size changes need no action, because registration happens only on create and destroy.
        MathUtils.anonymousTrace("SurfaceHolder.Callback");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Without a primary camera there is nothing to register with.
        MathUtils.anonymousTrace("SurfaceHolder.Callback");
        BaseCamera baseCamera = this.mCamera;
        if (baseCamera == null) {
            return;
        }
        LiveviewController liveviewController = baseCamera.mDdXml.getLiveviewController();
        BaseCamera baseCamera2 = this.mCamera;
        // Under the controller's lock, the camera is filled in only if the controller has none, so
        // an existing binding is kept. This screen then becomes the drawable that receives frames.
        synchronized (liveviewController) {
            zzih.trimTag("LIVEVIEW");
            if (liveviewController.mCamera == null) {
                liveviewController.mCamera = baseCamera2;
            }
            liveviewController.setLiveviewDrawable(this);
        }
        CameraManagerUtil.isMultiMode();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        MathUtils.anonymousTrace("SurfaceHolder.Callback");
        // Mirrors surfaceCreated so frames stop arriving once the surface is gone.
        BaseCamera baseCamera2 = this.mCamera;
        if (baseCamera2 != null) {
            // Torn down only if this screen is still the registered drawable.
            baseCamera2.mDdXml.getLiveviewController().removeLiveviewDrawable(this);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable
    public final void draw(LiveViewDataset dataset) {
        zzhx.notImplemented();
    }
}
