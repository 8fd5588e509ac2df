/*
 * Shows or hides a banner with an icon and a message about conditions that block shooting on the
 * camera. Each subscribed event, plus create, configuration change and setup success, ends in
 * update. update maps a reported continuous error to one of three messages. With no error or an
 * Unknown one it falls to showNoImagesWillBeSavedError, which shows the no-media message only when
 * all of its conditions hold and otherwise dismisses. update does nothing until bindView has found
 * the views.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.display;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public final class ContinuousErrorController extends AbstractController
{
    public TextView mTextView;
    public LinearLayout mLayout;
    public ImageView mImageView;
    /**
     * Set once the views are found; update checks it so that events arriving before onCreate never
     * touch null views, and bindView never resets it.
     */
    public volatile boolean mBinded;

    public ContinuousErrorController(Activity activity)
    {
        // Subscribes to three web API events and one app event; both notifyEvent methods treat any
        // other delivered event as unreachable.
        super(activity, EnumSet.of(EnumWebApiEvent.RecordableStorageNumber, EnumWebApiEvent.ContinuousError, EnumWebApiEvent.ShootMode), EnumSet.of(EnumEventRooter.PostviewSavingOptionChanged));
    }

    public final void bindView()
    {
        mLayout = (LinearLayout)mActivity.findViewById(R.id.continuous_error_layout);
        mTextView = (TextView)mActivity.findViewById(R.id.continuous_error_text);
        mImageView = (ImageView)mActivity.findViewById(R.id.continuous_error_icon);
        mBinded = true;
    }

    /**
     * Hides the whole banner and removes it from layout.
     */
    public final void dismiss() {
        // Unlike show, dismissing sends no event; the text is emptied as well as hidden.
        mTextView.setText("");
        mLayout.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj)
    {
        // Events after destruction are ignored and reported as unhandled.
        if (mDestroyed) {
            return false;
        }
        switch (enumEventRooter) {
            case PostviewSavingOptionChanged:
                update();
                return true;
            default:
                enumEventRooter.toString();
                zzcs.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void notifyEvent(BaseCamera basecamera, EnumWebApiEvent enumWebApiEvent, Object obj)
    {
        if (mDestroyed) {
            return;
        }
        // Each subscribed event simply recomputes the banner from current state, and the payload
        // is not used.
        switch (enumWebApiEvent) {
            case ContinuousError:
                AdbLog.trace$1();
                update();
                return;
            case RecordableStorageNumber:
                AdbLog.trace$1();
                update();
                return;
            case ShootMode:
                update();
                return;
            default:
                enumWebApiEvent.toString();
                zzcs.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The views are looked up again, then the current banner state is applied to them.
        bindView();
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        bindView();
        update();
    }

    @Override
    public final void setupSucceeded(Camera basecamera) {
        if (mDestroyed) {
            return;
        }
        update();
    }

    /**
     * ContinuousErrorShowed goes to all camera groups on every call, even if the banner is already
     * visible.
     */
    public final void show() {
        mLayout.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.VISIBLE);
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ContinuousErrorShowed, null, true, EnumCameraGroup.All);
    }

    public final void showMessage(int errorType) {
        // 0 throws; 1 to 4 each show the banner and then set its icon and text; any other value
        // dismisses after the unreachable report.
        if (errorType == 0) {
            throw new NullPointerException();
        }
        switch (errorType) {
            case 1:
                // show runs before the icon and text are set, so the ContinuousErrorShowed event
                // is sent before the new content is in place.
                show();
                mImageView.setImageResource(2131165900);
                mTextView.setText(R.string.STRID_shooting_device_no_media_message);
                return;
            case 2:
                show();
                mImageView.setImageResource(2131165898);
                mTextView.setText(R.string.STRID_caution_high_temp);
                return;
            case 3:
                show();
                mImageView.setImageResource(2131165900);
                mTextView.setText(R.string.STRID_unavailable_NR_when_bulb);
                return;
            case 4:
                show();
                mImageView.setImageResource(2131165900);
                mTextView.setText(R.string.STRID_remotecontrol_on_panorama_shooting_not_supported);
                return;
            default:
                zzcs.shouldNeverReachHere();
                dismiss();
                return;
        }
    }

    public final void showNoImagesWillBeSavedError() {
        // Each check dismisses on failure. For example, saving Off, the storage API available, one
        // storage with mRecordTarget false, a remote shooting status and still mode reach
        // showMessage(1), while the same state in movie mode dismisses.
        if (com.google.android.gms.measurement.internal.zzcs.getPostviewSavingOption() != EnumPostviewSavingOption.Off) {
            dismiss();
            return;
        }
        if (!mWebApiEvent.isAvailable(EnumWebApi.getStorageInformation)) {
            dismiss();
            return;
        }
        HashMap hashmap = mWebApiEvent.getRecordableStorageInformation();
        boolean hasRecordTarget;
        // hasRecordTarget becomes true as soon as one storage has mRecordTarget. An empty map counts
        // as no target. For example, two storages with both false give false, so the checks go on.
        if (!hashmap.isEmpty()) {
            Iterator iterator = hashmap.values().iterator();
            hasRecordTarget = true;
            do {
                if (!iterator.hasNext()) {
                    hasRecordTarget = false;
                    break;
                }
            } while (!((StorageInformation)iterator.next()).mRecordTarget);
        } else {
            hasRecordTarget = false;
        }
        if (hasRecordTarget) {
            dismiss();
            return;
        }
        if (!mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
            dismiss();
            return;
        }
        if (mWebApiEvent.mShootMode.mCurrentShootMode != EnumShootMode.still) {
            dismiss();
            return;
        } else {
            showMessage(1);
            return;
        }
    }

    public final void update() {
        if (!mBinded) {
            return;
        }
        EnumTriggeredContinuousError enumTriggeredContinuousError = mWebApiEvent.mContinuousError;
        // null and Unknown both fall to the storage-based check, which decides between the
        // no-media message and dismissal.
        if (enumTriggeredContinuousError == null || enumTriggeredContinuousError == EnumTriggeredContinuousError.Unknown) {
            showNoImagesWillBeSavedError();
        } else {
            new StringBuilder().append("mWebApiEvent.getContinuousError() != null : ").append(enumTriggeredContinuousError);
            AdbLog.trace$1();
            // LongExposureNoiseReductionNotActivated maps to 3, RemoteControlNotCurrentlyAvailable
            // to 4 and Overheating to 2; any other value is reported and falls back to the storage
            // check.
            switch (enumTriggeredContinuousError) {
                case LongExposureNoiseReductionNotActivated:
                    showMessage(3);
                    return;
                case RemoteControlNotCurrentlyAvailable:
                    showMessage(4);
                    return;
                case Overheating:
                    showMessage(2);
                    return;
                default:
                    zzcs.shouldNeverReachHere();
                    showNoImagesWillBeSavedError();
                    return;
            }
        }
    }
}
