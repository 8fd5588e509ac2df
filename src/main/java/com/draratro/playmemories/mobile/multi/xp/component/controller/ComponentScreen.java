/*
 * Draws one camera's live view frames into a MultiLiveview in a grid item and tells the paired
 * ComponentActivityCircle when drawing starts or stops. startLiveviewDrawing registers this object
 * with the multi-camera LiveviewAggregator, or waits for the view to attach first;
 * stopLiveviewDrawing unregisters it. Each frame passed to draw is handed to the UI thread,
 * swapped into the view, and rotated by the camera's user orientation plus the orientation kept in
 * mLiveviewOrientation. Selfie setting changes and orientation events update that state between
 * frames.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.aggregator.LiveviewAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.GridViewItem;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.realm.coroutines.RealmFlowFactory;
import kotlin.text.StringsKt__AppendableKt;

public class ComponentScreen extends AbstractController implements iLiveviewDrawable, View.OnAttachStateChangeListener {
    public final ComponentActivityCircle mActivityCircle;
    public final LiveviewAggregator mLiveviewAggregator;
    public volatile boolean mBinded;
    public final GridViewItem mItem;
    public MultiLiveview mLiveView;
    /**
     * Latest live view orientation in degrees, written from events and setupSucceeded and read on
     * the UI thread while drawing; atomic for that reason.
     */
    public final AtomicInteger mLiveviewOrientation = new AtomicInteger(0);
    /**
     * Set when drawing is deferred until attach; stopLiveviewDrawing clears it so that a later
     * attach does not restart drawing.
     */
    public boolean mWaitingForAttach;

    @Override
    public final synchronized boolean notifyEvent(EnumEventRooter enumClientEvent, Object obj) {
        boolean handled = true;
        synchronized (this) {
            switch (enumClientEvent) {
                case SelfieSettingChanged:
                    if (this.mBinded) {
                        this.mLiveView.setSelfie(SelfieSettingUtil.getSelfieSetting());
                        break;
                    }
                    // Before onCreate binds the view, the event is reported as not handled.
                    handled = false;
                    break;
                default:
                    AdbAssert.shouldNeverReachHere();
                    break;
            }
        }
        return handled;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        switch (enumWebApiEvent) {
            case LiveviewOrientation:
                // A null orientation payload is ignored, so the last value is kept.
                if (obj == null) {
                    return;
                }
                this.mLiveviewOrientation.set(((Integer) obj).intValue());
                return;
            default:
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void onLiveviewStarted() {
        ComponentActivityCircle componentActivityCircle = this.mActivityCircle;
        // Only a start that follows a stop updates the circle, so repeated starts cost nothing.
        if (!componentActivityCircle.mLiveviewStarted) {
            StringsKt__AppendableKt.trace$1();
            componentActivityCircle.mLiveviewStarted = true;
            componentActivityCircle.update();
        }
    }

    @Override
    public final void onLiveviewStopped() {
        ComponentActivityCircle componentActivityCircle = this.mActivityCircle;
        // Only a stop that follows a start updates the circle.
        if (componentActivityCircle.mLiveviewStarted) {
            StringsKt__AppendableKt.trace$1();
            componentActivityCircle.mLiveviewStarted = false;
            componentActivityCircle.update();
        }
    }

    @Override
    public final synchronized void draw(final Bitmap bitmap, final ConcurrentHashMap<Integer, FrameData> concurrentHashMap) {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                // A missing or already recycled bitmap is dropped without touching the view.
                if (bitmap == null || bitmap.isRecycled()) {
                    RealmFlowFactory.trimTag("LIVEVIEW");
                    return;
                }
                boolean drawable;
                if (ComponentScreen.this.mBinded) {
                    if (ComponentScreen.this.mDestroyed) {
                        drawable = false;
                    } else {
                        drawable = true;
                    }
                } else {
                    drawable = false;
                }
                if (!drawable) {
                    return;
                }
                // The two orientations are summed and wrapped. For example, a user orientation of
                // 270 and a live view orientation of 180 give (270 + 180) % 360 = 90 degrees.
                float userOrientation = (float) ((ComponentScreen.this.mCamera.getUserOrientation() + ComponentScreen.this.mLiveviewOrientation.get()) % 360);
                // The bitmap swap and the degree update happen under the view's lock.
                synchronized (ComponentScreen.this.mLiveView) {
                    if (!AdbAssert.isFalse(ComponentScreen.this.mLiveView.mIsDetached)) {
                        // If the isFalse check on mIsDetached does not pass, the new frame is
                        // recycled instead of being stored.
                        bitmap.recycle();
                    } else {
                        // The previous frame is recycled before it is replaced, so the view holds
                        // only one bitmap at a time.
                        if (ComponentScreen.this.mLiveView.mBitmap != null) {
                            ComponentScreen.this.mLiveView.mBitmap.recycle();
                        }
                        ComponentScreen.this.mLiveView.mBitmap = bitmap;
                        MultiLiveview multiLiveview = ComponentScreen.this.mLiveView;
                        boolean rightAngle;
                        // The current degree must be 0, 90, 180 or 270. If the isTrueThrow check
                        // on this does not pass, control falls through and drawing stops.
                        if (multiLiveview.mDegree == 0.0f || multiLiveview.mDegree == 90.0f || multiLiveview.mDegree == 180.0f || multiLiveview.mDegree == 270.0f) {
                            rightAngle = true;
                        } else {
                            rightAngle = false;
                        }
                        if (AdbAssert.isTrueThrow(rightAngle)) {
                            ComponentScreen.this.mLiveView.mDegree = (int) userOrientation;
                            ComponentScreen.this.mLiveView.invalidate();
                            return;
                        }
                    }
                }
                // Reached when the view was detached or the degree check failed; the screen is
                // unregistered from the aggregator.
                ComponentScreen.this.stopLiveviewDrawing();
            }
        });
    }

    @Override
    public final void draw(LiveViewDataset liveViewDataset) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mLiveView = (MultiLiveview) this.mItem.mLayout.findViewById(R.id.multi_liveview_individual_liveview);
        this.mBinded = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters from the aggregator. Frames already posted still check mDestroyed before
        // drawing.
        stopLiveviewDrawing();
    }

    @Override
    public final synchronized void onViewDetachedFromWindow(View view) {
        this.mLiveView.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final synchronized void onViewAttachedToWindow(View view) {
        // The attach listener is one-shot: it removes itself on either attach or detach.
        this.mLiveView.removeOnAttachStateChangeListener(this);
        // Drawing starts here only if startLiveviewDrawing deferred it.
        if (this.mWaitingForAttach) {
            startLiveviewDrawing();
        }
    }

    @Override
    public final void setCamera(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // Drawing is stopped while mCamera still holds the old camera, because
        // removeLiveviewDrawable is called with mCamera and this.
        stopLiveviewDrawing();
        super.setCamera(camera);
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        // Copies the orientation cached in the camera's WebApiEvent, so the first frames are
        // rotated without waiting for an orientation event.
        this.mLiveviewOrientation.set(this.mCamera.getWebApiEvent().mLiveviewOrientation.get());
    }

    public final synchronized void startLiveviewDrawing() {
        // Does nothing before onCreate binds the view.
        if (this.mBinded) {
            if (this.mLiveView.isAttachedToWindow()) {
                // The activity circle is told that live view started before this screen is
                // registered for frames.
                onLiveviewStarted();
                this.mLiveviewAggregator.addLiveviewDrawable(this.mCamera, this);
            } else {
                // start drawing once the view is attached
                this.mWaitingForAttach = true;
                this.mLiveView.addOnAttachStateChangeListener(this);
            }
        }
    }

    public final synchronized void stopLiveviewDrawing() {
        this.mWaitingForAttach = false;
        this.mLiveviewAggregator.removeLiveviewDrawable(this.mCamera, this);
    }

    public ComponentScreen(Activity activity, BaseCamera camera, GridViewItem itemHolder, ComponentActivityCircle activityCircle, EnumCameraGroup group) {
        // Subscribes to LiveviewOrientation web API events and to the SelfieSettingChanged client
        // event, matching the two notifyEvent overloads.
        super(activity, camera, EnumSet.of(EnumWebApiEvent.LiveviewOrientation), EnumSet.of(EnumEventRooter.SelfieSettingChanged), group);
        StringsKt__AppendableKt.trace();
        this.mItem = itemHolder;
        this.mActivityCircle = activityCircle;
        this.mLiveviewAggregator = CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator();
        this.mGroup = group;
    }
}
