/*
 * Owns the zoom bar and zoom button controllers, registering both in mControllers. It subscribes
 * to the AvailableApiList and ZoomInformation camera events. On tablets, each of these events, a
 * successful setup, onCreate and a configuration change recompute availability from mWebApiEvent.
 * The result drives the layout's visibility, which buttons are enabled, and the bar's progress. On
 * other devices updateOnTablet returns at once, so none of these paths change the views here.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.zoom;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ZoomController extends AbstractController {
    public final ZoomBarController mZoomBar;
    public final ZoomButtonController mZoomButton;
    /**
     * Holds the last position shown on the bar. It starts at -1, which update never receives
     * because isAvailable rejects it, so the first real position always moves the bar.
     */
    public int mLastPosition;

    public RelativeLayout mZoomLayout;
    public volatile boolean mViewBinded;

    public ZoomController(final RemoteControlActivity activity) {
        super(activity, EnumSet.of(
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.ZoomInformation));
        mLastPosition = -1;
        mZoomBar = new ZoomBarController(activity);
        mZoomButton = new ZoomButtonController(activity, mZoomBar);
        mControllers.add(mZoomBar);
        mControllers.add(mZoomButton);
    }

    public final void bindView() {
        mZoomLayout = (RelativeLayout) mActivity.findViewById(R.id.remote_control_activity_zoom);

        if (QrUtil.isTablet()) {
            ((TextView) mActivity.findViewById(R.id.setting_table_zoom)).setTypeface(
                    Typeface.createFromAsset(mActivity.getAssets(), "fonts/SST-Roman.otf"));
        }
        // update does nothing until this is set, so events that arrive before the views are bound
        // leave them untouched.
        mViewBinded = true;
    }

    @Override
    public void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumCameraEvent, final Object result) {
        // Events can still arrive after destruction; they are ignored.
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        switch (enumCameraEvent) {
            case ZoomInformation:
            case AvailableApiList:
                updateOnTablet();
                break;

            default:
                enumCameraEvent.toString();
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    // ==========================================================================================
    // life cycle

    @Override
    public void setupSucceeded(final Camera camera) {
        if (mDestroyed) {
            return;
        }
        updateOnTablet();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindView();
        updateOnTablet();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bindView();
        updateOnTablet();
    }

    // ==========================================================================================

    public final void updateOnTablet() {
        if (!QrUtil.isTablet()) {
            return;
        }
        update(isAvailable());
    }

    public final boolean isAvailable() {
        // Zoom counts as available only when the camera has reported a position (-1 means none)
        // and actZoom is in its list of available APIs.
        return (mWebApiEvent.mZoomPosition != -1)
                && mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actZoom);
    }

    public final void update(final boolean zoomAvailable) {
        if (!mViewBinded) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        if (!zoomAvailable) {
            StringsKt__AppendableKt.trace();
            // Tablets keep the layout's space with INVISIBLE; other devices drop it with GONE.
            if (QrUtil.isTablet()) {
                mZoomLayout.setVisibility(View.INVISIBLE);
            } else {
                mZoomLayout.setVisibility(View.GONE);
            }
            return;
        }
        StringsKt__AppendableKt.trace();
        mZoomLayout.setVisibility(View.VISIBLE);

        final int newPosition = mWebApiEvent.mZoomPosition;
        final ZoomButtonController button = mZoomButton;
        final Handler handler = button.mHandler;
        StringsKt__AppendableKt.trace$1();
        // Position 0 is the wide end, so W is disabled. If W was still enabled, a running zoom-out
        // is stopped first, and that stop does nothing unless a zoom-out is recorded. Position 100
        // mirrors this for T and zoom-in. Any other value enables both buttons.
        if (newPosition == 0) {
            if (button.mZoomWButton.isEnabled()) {
                handler.post(button.mStopZoomOutRunnable);
            }
            button.mZoomWButton.setPressed(false);
            button.mZoomWButton.setEnabled(false);
            button.mZoomTButton.setEnabled(true);
        } else if (newPosition == 100) {
            if (button.mZoomTButton.isEnabled()) {
                handler.post(button.mStopZoomInRunnable);
            }
            button.mZoomWButton.setEnabled(true);
            button.mZoomTButton.setEnabled(false);
            button.mZoomTButton.setPressed(false);
        } else {
            button.mZoomWButton.setEnabled(true);
            button.mZoomTButton.setEnabled(true);
        }

        // The bar moves and fades in only when the position changed. For example, last 40 and new
        // 40 leaves the bar alone, while new 45 sets progress to 45.
        if (newPosition != mLastPosition) {
            StringsKt__AppendableKt.trace$1();
            mZoomBar.mZoomBar.setProgress(newPosition);
            mZoomBar.showWithAnimation();
        }

        mLastPosition = newPosition;
    }
}
