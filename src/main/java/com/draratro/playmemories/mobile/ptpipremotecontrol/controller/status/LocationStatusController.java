/*
 * Keeps the location icon in line with the postview location setting and the location loader's
 * progress. updateLocationInfoLoader starts the loader when both the location setting and the
 * saving option are On. When either is off, it stops the loader's client and timer, broadcasts
 * LocationInfoStatusNone, resets the status and hides the icon. notifyEvent updates mLastStatus
 * from routed events, and each path through it posts a LocationIconUpdater to redraw. mLastStatus
 * is the state this controller shares with LocationIconUpdater.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.LocationSettingUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.EnumLocationInfoStatus;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.LocationInfoLoader;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class LocationStatusController extends AbstractController {
    public ImageView mImageView;
    /**
     * Must be set before updateLocationInfoLoader runs, since both of its branches dereference it.
     */
    public LocationInfoLoader mLocationInfoLoader;
    /**
     * Written here and read by LocationIconUpdater when it runs.
     */
    public EnumLocationInfoStatus mLastStatus;

    public LocationStatusController(final Activity activity, final BaseCamera camera, final EnumSet eventRouters, final EnumCameraGroup cameraGroups) {
        super(activity, camera, eventRouters, cameraGroups);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        // The view is bound before the loader check, so the off branch can hide it directly.
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_location_icon);
        updateLocationInfoLoader();

        ThreadUtil.runOnUiThread(new LocationIconUpdater(this));

        updateLocationInfoLoader();
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();

        // After a configuration change the view is looked up again, the setting is checked again
        // and the icon is redrawn.
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_location_icon);
        updateLocationInfoLoader();

        ThreadUtil.runOnUiThread(new LocationIconUpdater(this));
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter eventRouter, final Object data) {
        // Dispatch on the event's ordinal; unlisted events reset the status.
        final int ordinal = eventRouter.ordinal();
        // These two events only check the settings again. In the On branch mLastStatus keeps its
        // previous value; the off branch sets it to None.
        if (ordinal == 2 || ordinal == 3) {
            updateLocationInfoLoader();
        } else if (ordinal == 4) {
            mLastStatus = EnumLocationInfoStatus.Loading;
        } else if (ordinal == 5) {
            mLastStatus = EnumLocationInfoStatus.Loaded;
        } else {
            mLastStatus = EnumLocationInfoStatus.None;
        }

        // Every event, including unlisted ones, ends with a redraw and returns true.
        ThreadUtil.runOnUiThread(new LocationIconUpdater(this));
        return true;
    }

    public final void updateLocationInfoLoader() {
        final LocationInfoLoader loader = mLocationInfoLoader;
        // Both the location setting and the saving option must be On to start the loader; either
        // one off takes the stop path.
        if (LocationSettingUtil.getPostviewLocationSetting() != EnumLocationSetting.On || zzn.getPostviewSavingOption() != EnumPostviewSavingOption.On) {
            StringsKt__AppendableKt.trace();

            RealmFlowFactory.trimTag("LOCATION");
            // Broadcast to all camera groups so other listeners also see that location info is
            // off.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocationInfoStatusNone, null, true, EnumCameraGroup.All);

            zaar gmsClient = loader.mLocationClient;
            if (gmsClient.isConnected()) {
                gmsClient.disconnect();
            }
            // Cancelled and cleared so no pending timer task fires after the loader is stopped.
            if (loader.mTimer != null) {
                loader.mTimer.cancel();
                loader.mTimer = null;
            }
            gmsClient.disconnect();

            mLastStatus = EnumLocationInfoStatus.None;
            // mImageView can still be null if this runs before onCreate binds the view.
            if (mImageView != null) {
                mImageView.clearAnimation();
                mImageView.setVisibility(View.GONE);
            }
        } else {
            StringsKt__AppendableKt.trace();
            loader.start();
        }
    }
}
