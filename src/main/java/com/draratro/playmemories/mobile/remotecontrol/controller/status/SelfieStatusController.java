/*
 * Shows a selfie indicator icon in the setting table, driven by the setting that SelfieSettingUtil
 * returns rather than by a camera property request. The icon view is bound in onCreate and again
 * after configuration changes, each time followed by update. An event-router notification with
 * ordinal 41 also triggers update. The icon is visible only for a setting whose ordinal is 1 and
 * hidden for every other case.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class SelfieStatusController extends AbstractController {
    public ImageView mImageView;

    @Override
    public final boolean notifyEvent(final EnumEventRooter eventType, final Object eventObj) {
        if (mImageView == null) {
            return false;
        }

        switch (eventType.ordinal()) {
        case 41:
            update();
            return true;

        default:
            return false;
        }
    }

    public SelfieStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> mONWebApiEventStatus, final EnumSet<EnumEventRooter> mONEventRooter) {
        super(activity, mONWebApiEventStatus, mONEventRooter);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);

        StringsKt__AppendableKt.trace();
        // Re-bound after a configuration change so update works on the view of the current layout.
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_selfie_icon);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        StringsKt__AppendableKt.trace();
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_selfie_icon);
        update();
    }

    public final void update() {
        if (mDestroyed || mImageView == null) {
            return;
        }

        // A null setting means there is nothing to show, so the icon is hidden and update stops.
        final EnumSelfie selfie = SelfieSettingUtil.getSelfieSetting();
        if (selfie == null) {
            if (mImageView != null) {
                mImageView.setVisibility(View.GONE);
            }
            return;
        }
        // Made visible before the switch so the matching case only has to set the image.
        mImageView.setVisibility(View.VISIBLE);

        // Only ordinal 1 has an icon. Every other value asserts and hides the view, so the icon
        // never stays visible with an image it does not match.
        switch (selfie.ordinal()) {
        case 1:
            mImageView.setImageResource(R.drawable.icon_selfie_on);
            break;
        default:
            AdbAssert.shouldNeverReachHere();
            if (mImageView != null) {
                mImageView.setVisibility(View.GONE);
            }
            break;
        }
    }

}
