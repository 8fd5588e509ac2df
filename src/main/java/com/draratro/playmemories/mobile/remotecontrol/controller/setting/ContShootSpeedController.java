/*
 * Drives one settings-table ImageView (R.id.setting_table_3_3) that shows the camera's current
 * continuous-shooting speed and, when the speed can be set, opens mController's dialog on tap.
 * onCreate and onConfigurationChanged look the view up and call update(), and setupSucceeded and
 * event ordinals 0 and 39 call update() again. update() hides the view when the
 * getContShootingSpeed API is not listed, the value is null or its ordinal has no icon; otherwise
 * it picks the icon and dims and disables it if the property cannot be set.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.EnumContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ContShootSpeedController extends AbstractController {
    /**
     * Dialog controller opened by a tap; it must be assigned before update() makes the view
     * clickable.
     */
    public ContShootSpeedSettingController mController;
    public ImageView mImageView;

    public ContShootSpeedController(final Activity activity, final EnumSet availableApis) {
        super(activity, availableApis);
    }

    /**
     * INVISIBLE keeps the slot's layout space, while clearing the listener and disabling the view
     * stop taps on the hidden icon.
     */
    public void hide() {
        mImageView.setVisibility(View.INVISIBLE);
        mImageView.setOnClickListener(null);
        mImageView.setEnabled(false);
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object eventData) {
        // mImageView stays null until onCreate binds it, so events that arrive earlier are
        // dropped.
        if (mDestroyed || mImageView == null) {
            return;
        }

        switch (event.ordinal()) {
        case 0:
        case 39:
            update();
            break;

        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The view is looked up again after a configuration change so the reference points at the
        // view the activity now shows.
        mImageView = (ImageView) mActivity.findViewById(R.id.setting_table_3_3);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mImageView = (ImageView) mActivity.findViewById(R.id.setting_table_3_3);
        update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (mDestroyed || mImageView == null) {
            return;
        }

        update();
    }

    public void update() {
        if (mDestroyed || mImageView == null) {
            return;
        }

        // With no event source yet, or when the camera does not list getContShootingSpeed, there
        // is nothing to show.
        if (mWebApiEvent == null || !mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getContShootingSpeed)) {
            hide();
            return;
        }

        final EnumCameraProperty property = EnumCameraProperty.ContShootingSpeed;
        final EnumContShootingSpeed value = (EnumContShootingSpeed) property.getCurrentValue();
        if (value == null) {
            hide();
            return;
        }

        mImageView.setVisibility(View.VISIBLE);

        // Ordinals 2 to 9 map to the same icons as ContShootSpeedSettingController.getIconResId;
        // any other ordinal hides the view rather than asserting.
        switch (value.ordinal()) {
        case 2: mImageView.setImageResource(R.drawable.btn_continuous_speed_hi); break;
        case 3: mImageView.setImageResource(R.drawable.btn_continuous_speed_mid); break;
        case 4: mImageView.setImageResource(R.drawable.btn_continuous_speed_low); break;
        case 5: mImageView.setImageResource(R.drawable.btn_continuous_speed_10f1s); break;
        case 6: mImageView.setImageResource(R.drawable.btn_continuous_speed_8f1s); break;
        case 7: mImageView.setImageResource(R.drawable.btn_continuous_speed_5f2s); break;
        case 8: mImageView.setImageResource(R.drawable.btn_continuous_speed_2f5s); break;
        case 9: mImageView.setImageResource(R.drawable.btn_continuous_speed_hi_plus); break;

        default: hide(); return;
        }

        // Settable speed: full opacity and a tap opens the dialog; read-only speed uses alpha 76
        // of 255, about 30%, with no listener.
        if (property.canSetValue()) {
            mImageView.setImageAlpha(255);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    mController.show();
                }
            });

            mImageView.setEnabled(true);
        } else {
            mImageView.setImageAlpha(76);
            mImageView.setOnClickListener(null);
            mImageView.setEnabled(false);
        }
    }
}
