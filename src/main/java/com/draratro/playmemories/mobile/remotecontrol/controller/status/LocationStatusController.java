/*
 * Shows a location icon that follows the state of a LocationInfoLoader, and starts or stops that
 * loader as settings and shoot mode allow. The state is kept in mLastStatus: some router events
 * set it and redraw, while other events re-check whether the loader should run and then replay the
 * kept state. updateIcon posts drawing to the UI thread, where one state pulses the icon with a
 * repeating fade, another shows it steady, and the rest remove it from the layout.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.LocationSettingUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.location.EnumLocationInfoStatus;
import com.draratro.playmemories.mobile.remotecontrol.property.location.LocationInfoLoader;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class LocationStatusController extends AbstractController {
    public ImageView mImageView;
    public LocationInfoLoader mLocationInfoLoader;
    /**
     * Last location state; update replays it, for example after a layout rebuild, and it is reset
     * to None whenever the loader is stopped.
     */
    public EnumLocationInfoStatus mLastStatus;

    public LocationStatusController(
            final Activity activity,
            final EnumSet<EnumWebApiEvent> enumSetEventListened,
            final EnumSet<EnumEventRooter> enumSetPropertyListened) {
        super(activity, enumSetEventListened, enumSetPropertyListened);
    }

    /**
     * Returns true for the router events handled here and false otherwise; an unhandled event also
     * resets the state to None and hides the icon.
     */
    @Override
    public final boolean notifyEvent(final EnumEventRooter eventRooter, final Object objChanged) {
        if (this.mDestroyed || this.mImageView == null) {
            return false;
        }
        switch (eventRooter.ordinal()) {
            // These events re-decide whether the loader should run before the kept state is
            // redrawn.
            case 35:
            case 37:
                updateLocationInfoLoader();
                update();
                return true;
            // This and the next two events store their state before drawing, so a later update
            // redraws the same state.
            case 38:
                this.mLastStatus = EnumLocationInfoStatus.Loading;
                updateIcon(this.mLastStatus);
                return true;
            case 39:
                this.mLastStatus = EnumLocationInfoStatus.Loaded;
                updateIcon(this.mLastStatus);
                return true;
            case 40:
                this.mLastStatus = EnumLocationInfoStatus.None;
                updateIcon(this.mLastStatus);
                return true;
            default:
                this.mLastStatus = EnumLocationInfoStatus.None;
                updateIcon(this.mLastStatus);
                return false;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // A configuration change brings a new layout, so the view is looked up again; the loader
        // is not re-evaluated and only the kept state is redrawn.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_location_icon);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_location_icon);
        // The loader decision follows the first draw and can reset the state to None and hide the
        // icon.
        update();
        updateLocationInfoLoader();
    }

    public final void update() {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }

        updateIcon(this.mLastStatus);
    }

    /**
     * Drawing is posted to the UI thread, so the destroyed and null checks are repeated inside it;
     * the value is cast to EnumLocationInfoStatus, so only such values may be passed.
     */
    public final void updateIcon(final IPropertyValue value) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (LocationStatusController.this.mDestroyed || LocationStatusController.this.mImageView == null) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();

                // Fades opaque to clear over 600 ms, then back through REVERSE, repeating without
                // end: a 1200 ms pulse until clearAnimation.
                final AlphaAnimation animationAlpha = new AlphaAnimation(1.0F, 0.0F);
                animationAlpha.setDuration(600);
                animationAlpha.setRepeatMode(Animation.REVERSE);
                animationAlpha.setRepeatCount(Animation.INFINITE);

                switch (((EnumLocationInfoStatus) value).ordinal()) {
                    // Ordinal 2 pulses the icon; ordinal 3 shows the same drawable steady after
                    // clearing any earlier pulse.
                    case 2:
                        LocationStatusController.this.mImageView.setImageResource(R.drawable.icon_location_got);
                        LocationStatusController.this.mImageView.startAnimation(animationAlpha);
                        LocationStatusController.this.mImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        LocationStatusController.this.mImageView.clearAnimation();
                        LocationStatusController.this.mImageView.setImageResource(R.drawable.icon_location_got);
                        LocationStatusController.this.mImageView.setVisibility(View.VISIBLE);
                        break;
                    default: {
                        // The animation is cleared before GONE so a pulse is ended, not just
                        // hidden.
                        final View imageView = LocationStatusController.this.mImageView;
                        if (imageView != null) {
                            imageView.clearAnimation();
                            LocationStatusController.this.mImageView.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
    }

    public final void updateLocationInfoLoader() {
        final LocationInfoLoader locationInfoLoader = this.mLocationInfoLoader;

        // The loader runs only while all three hold: postview location on, postview saving option
        // on, and still shoot mode; any one failing stops it.
        if (LocationSettingUtil.getPostviewLocationSetting() == EnumLocationSetting.On
                && zzn.getPostviewSavingOption() == EnumPostviewSavingOption.On
                && this.mWebApiEvent.mShootMode.mCurrentShootMode == EnumShootMode.still) {
            // 必要な場合は開始
            StringsKt__AppendableKt.trace();
            locationInfoLoader.start();
        } else {
            // 必要でない場合は停止
            StringsKt__AppendableKt.trace();
            locationInfoLoader.stop();
            // Resetting keeps a later update from redrawing a Loading or Loaded state while the
            // loader is stopped; this hide runs on the calling thread, not posted.
            this.mLastStatus = EnumLocationInfoStatus.None;
            final View imageView = this.mImageView;
            if (imageView != null) {
                imageView.clearAnimation();
                this.mImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventListened, final Object objChanged) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // Only one web API event is expected here; like two of the router events, it re-decides
        // the loader and redraws.
        switch (eventListened.ordinal()) {
            case 24:
                updateLocationInfoLoader();
                update();
                break;
            default:
                eventListened.toString(); AdbAssert.shouldNeverReachHere();
                break;
        }
    }
}
