/*
 * Keeps a settings icon in step with the camera's continuous-shooting mode. The icon shows a
 * drawable for the current mode; it is hidden when the camera lacks the getter API or reports no
 * mode, and dimmed and disabled when the mode cannot be set. update runs after the view lookup in
 * onCreate and onConfigurationChanged, after camera setup succeeds, and on two web API events. A
 * tap on an enabled icon opens the dialog of mController.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ContShootModeController extends AbstractController
{
    /**
     * Its show is called on each tap of an enabled icon.
     */
    public ContShootModeSettingController mController;
    public ImageView mImageView;

    public ContShootModeController(final Activity activity, final EnumSet<EnumWebApiEvent> set)
    {
        super(activity, set);
    }

    /**
     * The icon keeps its space in the layout but cannot be tapped.
     */
    public final void hide()
    {

        mImageView.setVisibility(View.INVISIBLE);
        mImageView.setOnClickListener((View.OnClickListener)null);
        mImageView.setEnabled(false);
    }

    @Override
    public void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value)
    {

        // Events that arrive before onCreate has found the view are dropped.
        if (mDestroyed || mImageView == null) {
            return;
        }
        // Only event ordinals 0 and 38 refresh the icon, and any other event delivered here trips
        // the assertion.
        switch (enumWebApiEvent.ordinal())
        {
        default:
            enumWebApiEvent.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        case 38:
        case 0:
            update();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_3_2);
        update();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_3_2);
        update();
    }

    @Override
    public void setupSucceeded(final Camera camera)
    {

        if (mDestroyed || mImageView == null) {
            return;
        }
        update();
    }

    public final void update()
    {

        if (mDestroyed || mImageView == null) {
            return;
        }
        // Without the getter API the mode cannot be read, so the icon is hidden.
        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getContShootingMode))
        {
            hide();
            return;
        }
        final EnumCameraProperty contShootingMode = EnumCameraProperty.ContShootingMode;
        final EnumContShootingMode currentValue = (EnumContShootingMode)contShootingMode.getCurrentValue();
        if (currentValue == null)
        {
            hide();
            return;
        }
        // It is set before the switch, and the switch's default branch hides the icon again.
        mImageView.setVisibility(View.VISIBLE);
        // Mode ordinals 2 to 6 each map to one drawable; any other ordinal, including 0 and 1,
        // hides the icon. Example: ordinal 5 shows the burst drawable and then goes on to the
        // settable check.
        switch (currentValue.ordinal())
        {
        default:
            hide();
            return;
        case 2:
            mImageView.setImageResource(R.drawable.btn_continuous_mode_single);
            break;
        case 3:
            mImageView.setImageResource(R.drawable.btn_drive_mode_continuous);
            break;
        case 4:
            mImageView.setImageResource(R.drawable.btn_drive_mode_spdprioritycont);
            break;
        case 5:
            mImageView.setImageResource(R.drawable.btn_drive_mode_burst);
            break;
        case 6:
            mImageView.setImageResource(R.drawable.btn_drive_mode_motionshot);
            break;
        }
        // A settable mode gets full opacity, a tap handler and an enabled view. Otherwise alpha is
        // 76, about 30 percent of 255, with no handler and the view disabled.
        if (contShootingMode.canSetValue())
        {
            mImageView.setImageAlpha(255);
            mImageView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public void onClick(final View view)
                {
                    mController.show();
                }
            });
            mImageView.setEnabled(true);
            return;
        }
        mImageView.setImageAlpha(76);
        mImageView.setOnClickListener((View.OnClickListener)null);
        mImageView.setEnabled(false);
    }
}
