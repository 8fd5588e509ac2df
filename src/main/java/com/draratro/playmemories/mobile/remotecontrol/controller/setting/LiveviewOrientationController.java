/*
 * Controls the two live view rotate buttons and reports the resulting live view rotation to every
 * camera group through EventRooter. The reported angle is the orientation the camera last sent
 * plus the user's own rotation, modulo 360. Each button press moves the user rotation a quarter
 * turn, stores it on the camera and reports the new angle again. The button views are looked up on
 * create and on every configuration change, and updateButtons hides them in audio shoot mode.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewOrientationController extends AbstractController {
    /**
     * Last orientation in degrees taken from a camera event; combined with mUserOrientation in
     * notifyDegree.
     */
    public AtomicInteger mCameraOrientation;
    public ImageView mClockwise;
    public ImageView mCounterclockwise;
    /**
     * Rotation chosen with the buttons; the click handlers keep it a multiple of 90 within 0 to
     * 270 by applying % 360 after each step.
     */
    public AtomicInteger mUserOrientation;

    public LiveviewOrientationController(final Activity activity, final EnumSet options) {
        super(activity, options);
    }

    public final void notifyDegree() {
        // Example: camera 270 and user 180 give 450 % 360 = 90.
        final int orientation = (mCameraOrientation.get() + mUserOrientation.get()) % 360;
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LiveviewOrientationWithUserOrientationSetting, Integer.valueOf(orientation), true, EnumCameraGroup.All);
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        if (mDestroyed) {
            return;
        }

        // A null clockwise button means the views are not there yet, so all work is skipped until
        // onCreate or onConfigurationChanged finds them.
        if (mClockwise == null) {
            return;
        }

        // Events are told apart by their ordinal in EnumWebApiEvent.
        switch (event.ordinal()) {
        case 24:
            updateButtons();
            return;
        case 4:
            // The event parameter is expected to be an Integer angle; any other type makes this
            // cast throw.
            mCameraOrientation.set(((Integer)param).intValue());
            notifyDegree();
            return;
        default:
            AdbAssert.shouldNeverReachHere();
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // Looked up again because a configuration change can install a new layout, leaving the old
        // references on views no longer shown.
        mClockwise = (ImageView) mActivity.findViewById(R.id.remote_control_activity_clockwise_rotate_button);
        mCounterclockwise = (ImageView) mActivity.findViewById(R.id.remote_control_activity_counterclockwise_rotate_button);
        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mClockwise = (ImageView) mActivity.findViewById(R.id.remote_control_activity_clockwise_rotate_button);
        mCounterclockwise = (ImageView) mActivity.findViewById(R.id.remote_control_activity_counterclockwise_rotate_button);
        updateButtons();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (mDestroyed) {
            return;
        }

        if (mClockwise == null) {
            return;
        }

        // Setup of a camera can change the shoot mode, so the buttons are redrawn.
        updateButtons();
    }

    public final void updateButtons() {
        if (mDestroyed) {
            return;
        }

        if (mClockwise == null) {
            return;
        }

        // In audio shoot mode both buttons are hidden (INVISIBLE, which keeps their layout space)
        // and their listeners are removed.
        if (((EnumShootMode) EnumCameraProperty.ShootMode.getCurrentValue()) == EnumShootMode.audio) {
            mClockwise.setVisibility(View.INVISIBLE);
            mClockwise.setOnClickListener(null);
            if (mCounterclockwise != null) {
                mCounterclockwise.setVisibility(View.INVISIBLE);
                mCounterclockwise.setOnClickListener(null);
            }
            return;
        }

        mClockwise.setVisibility(View.VISIBLE);
        mClockwise.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // With selfie Off a clockwise press adds 90, so 270 becomes 360 % 360 = 0;
                // otherwise it adds 270, which is the same as turning back 90, so the direction is
                // swapped.
                mUserOrientation.set((mUserOrientation.get() + (SelfieSettingUtil.getSelfieSetting() == EnumSelfie.Off ? 90 : 270)) % 360);
                mCamera.setUserOrientation(mUserOrientation.get());
                notifyDegree();
            }
        });

        // The counterclockwise button is optional; only the clockwise one gates the whole
        // controller.
        if (mCounterclockwise != null) {
            mCounterclockwise.setVisibility(View.VISIBLE);
            mCounterclockwise.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // The mirror of the clockwise handler: 270 with selfie Off, 90 otherwise.
                    mUserOrientation.set((mUserOrientation.get() + (SelfieSettingUtil.getSelfieSetting() == EnumSelfie.Off ? 270 : 90)) % 360);
                    mCamera.setUserOrientation(mUserOrientation.get());
                    notifyDegree();
                }
            });
        }
        // Reported on every refresh, so listeners get the current combined angle even when no
        // button was pressed.
        notifyDegree();
    }
}
