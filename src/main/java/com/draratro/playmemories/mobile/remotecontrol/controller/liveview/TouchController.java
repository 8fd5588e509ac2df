/*
 * Keeps the live-view orientation as a value in an AtomicInteger. It is copied from the web-API
 * event state when the camera is set up, and overwritten by a router event that carries the new
 * value as its payload.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class TouchController extends AbstractController {
    public BaseCamera mCamera;
    public TouchAfController mTouchAf;
    public LockOnAfController mLockOnAf;
    /**
     * Must already exist before either method runs, because both only call set on it.
     */
    public AtomicInteger mLiveviewOrientation;

    public TouchController(Activity activity, EnumSet aActivityEventList,
            EnumSet aWebApiEventList) {
        super(activity, aActivityEventList, aWebApiEventList);
    }

    @Override
    public void setupSucceeded(Camera camera) {
        // Without an activity, setup leaves the stored orientation unchanged.
        if (mActivity == null) {
            return;
        }
        // Copies the current value, not the shared counter, so later changes to the event state do
        // not show here until the next setup or router event.
        mLiveviewOrientation.set(mWebApiEvent.mLiveviewOrientation.get());
    }

    @Override
    public boolean notifyEvent(EnumEventRooter aEnumEventRooter, Object aObject) {
        if (mDestroyed) {
            return true;
        }

        // Events are dispatched by their ordinal in EnumEventRooter
        switch (aEnumEventRooter.ordinal()) {
        case 56:
            // The payload must be a non-null Integer, because it is unboxed for set.
            Integer dispLiveView = (Integer) aObject;
            mLiveviewOrientation.set(dispLiveView);
            return true;
        default:
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }
}
