/*
 * Lets the user rotate the live view in 90-degree steps and publishes the resulting angle to other
 * controllers. The user angle starts from the camera's stored value. Each rotate button adds 90 or
 * 270 modulo 360, depending on the selfie setting, writes the new angle back to the camera and
 * then broadcasts it through the event router. The broadcast angle is the user angle plus a camera
 * angle that this class sets to 0 and never changes. bindView runs from both onCreate and
 * onConfigurationChanged, so the buttons are looked up again after the layout is rebuilt.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieSettingUtil;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewOrientationController extends AbstractController
{
    public ImageView mClockwise;

    public ImageView mCounterclockwise;

    public final AtomicInteger mCameraOrientation;

    /**
     * User-chosen rotation in degrees, seeded from the camera at construction and kept in 0..359
     * by the modulo in both click handlers.
     */
    public final AtomicInteger mUserOrientation;

    public LiveviewOrientationController(CommonActivity activity, BaseCamera camera)
    {
        super(activity, camera, EnumCameraGroup.All);
        this.mCameraOrientation = new AtomicInteger(0);
        this.mUserOrientation = new AtomicInteger(this.mCamera.getUserOrientation());
        StringsKt__AppendableKt.trace();
    }

    /**
     * Views are looked up before the destroyed check, so the fields are refreshed even after
     * destruction, but no listeners are attached then. If the clockwise button is absent, the
     * method returns before wiring the counterclockwise button and without broadcasting.
     */
    public final void bindView()
    {
        this.mClockwise = ((ImageView)this.mActivity.findViewById(R.id.remote_control_activity_clockwise_rotate_button));
        this.mCounterclockwise = ((ImageView)this.mActivity.findViewById(R.id.remote_control_activity_counterclockwise_rotate_button));

        if (this.mDestroyed)
        {
            return;
        }

        if (this.mClockwise == null)
        {
            return;
        }

        this.mClockwise.setVisibility(View.VISIBLE);
        this.mClockwise.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public final void onClick(View view)
            {
                AtomicInteger atomicinteger = LiveviewOrientationController.this.mUserOrientation;
                int i;
                // With selfie off, clockwise adds 90; with selfie on it adds 270, which is the
                // same as turning back 90, so the button's direction is reversed. Example: 270
                // plus 90 gives 360 % 360 = 0.
                if (SelfieSettingUtil.getSelfieSetting() == EnumSelfie.Off)
                {
                    i = 90;
                } else
                {
                    i = 270;
                }
                atomicinteger.set((atomicinteger.get() + i) % 360);
                i = LiveviewOrientationController.this.mUserOrientation.get();
                LiveviewOrientationController.this.mCamera.setUserOrientation(i);
                LiveviewOrientationController.this.notifyDegree();
            }
        });
        if (this.mCounterclockwise != null)
        {
            this.mCounterclockwise.setVisibility(View.VISIBLE);
            this.mCounterclockwise.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view)
                {
                    AtomicInteger atomicinteger = LiveviewOrientationController.this.mUserOrientation;
                    int i;
                    // Opposite of the clockwise handler: 270 with selfie off, 90 with selfie on.
                    // Example: 0 plus 270 gives 270.
                    if (SelfieSettingUtil.getSelfieSetting() == EnumSelfie.Off)
                    {
                        i = 270;
                    } else
                    {
                        i = 90;
                    }
                    atomicinteger.set((atomicinteger.get() + i) % 360);
                    i = LiveviewOrientationController.this.mUserOrientation.get();
                    LiveviewOrientationController.this.mCamera.setUserOrientation(i);
                    LiveviewOrientationController.this.notifyDegree();
                }
            });
        }
        // Broadcasts once after binding, so listeners learn the current angle without waiting for
        // a click.
        notifyDegree();
    }

    /**
     * Both angles lie in 0..359, so their sum is below 720 and one modulo brings it back into
     * 0..359. With the camera angle at 0, the result equals the user angle.
     */
    public final void notifyDegree()
    {
        int cameraOrientation = this.mCameraOrientation.get();
        int userOrientation = this.mUserOrientation.get();
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LiveviewOrientationWithUserOrientationSetting, Integer.valueOf((userOrientation + cameraOrientation) % 360), true, EnumCameraGroup.All);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        bindView();
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        bindView();
    }
}
