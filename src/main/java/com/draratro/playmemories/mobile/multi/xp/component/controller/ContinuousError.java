/*
 * Shows or hides one camera's error icon in a multi-camera view, based on the camera's reported
 * continuous-shooting error and on whether shot images have anywhere to be saved. Camera events
 * (recordable storage number, continuous error, shoot mode), a postview saving option change,
 * camera replacement and setup all lead to update. update does nothing until onCreate has found
 * the icon and set mBinded. update maps a known continuous error to an icon through showMessage,
 * and otherwise runs the no-images-saved check. show and dismiss toggle the icon and, for list
 * items, hide or redraw the battery and storage indicators held in mBatteryStatus and
 * mStorageStatus.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.xp.component.ListViewItem;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;

@SuppressWarnings("javadoc")
public final class ContinuousError extends AbstractController {
    /**
     * The item's layout holds the error icon, and its runtime type decides whether battery and
     * storage indicators give way to the icon.
     */
    public AbstractItem mItem;

    public ContinuousError(final Activity activity, final BaseCamera camera, final AbstractItem item, final EnumCameraGroup group) {
        super(activity, camera, EnumSet.of(EnumWebApiEvent.RecordableStorageNumber, EnumWebApiEvent.ContinuousError, EnumWebApiEvent.ShootMode),
                EnumSet.of(EnumEventRooter.PostviewSavingOptionChanged), group);
        AdbLog.trace();
        this.mItem = item;
    }

    public ImageView mErrorIcon;

    // flag which indicates that onCreate has invoked
    public volatile boolean mBinded;

    /**
     * For list items, show hides this indicator and dismiss redraws it from its event, so it has
     * to be assigned before either runs on a ListViewItem.
     */
    public BatteryStatus mBatteryStatus;

    public StorageStatus mStorageStatus;

    /**
     * Hides the error icon; for list items it first redraws the battery and storage indicators
     * from the latest event data so they reappear in place of the icon.
     */
    public final void dismiss() {
        if (this.mItem instanceof ListViewItem) {
            final WebApiEvent batteryEvent = this.mBatteryStatus.mWebApiEvent;
            final BatteryInfo[] batteryInfos;
            // Copies the battery array while holding the event object's monitor, then updates the
            // view outside it so the lock is not held during UI work.
            synchronized (batteryEvent) {
                batteryInfos = batteryEvent.mBatteryInfos;
            }
            this.mBatteryStatus.update(batteryInfos);
            this.mStorageStatus.update(this.mStorageStatus.mWebApiEvent.getRecordableStorageInformation());
        }
        this.mErrorIcon.setVisibility(View.GONE);
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumEvent, final Object arg) {
        // Each subscribed event re-evaluates the whole error state from mWebApiEvent; arg is not
        // used.
        switch (enumEvent) {
        case RecordableStorageNumber:
        case ContinuousError:
            AdbLog.trace();
            update();
            break;
        case ShootMode:
            update();
            break;
        default:
            zzcs.shouldNeverReachHere();
            break;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The icon is looked up before mBinded is set, because update reaches mErrorIcon through
        // show and dismiss.
        this.mErrorIcon = (ImageView) this.mItem.mLayout.findViewById(R.id.multi_liveview_individual_error_icon);
        this.mBinded = true;
        update();
    }

    @Override
    public final void onDestroy() {
        AdbLog.trace();
        super.onDestroy();
    }

    @Override
    public final void setCamera(final BaseCamera camera) {
        AdbLog.trace();
        super.setCamera(camera);
        // Recomputes the state for the new camera, whose event data may differ from the previous
        // one.
        update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        update();
    }

    public final void show() {
        if (this.mItem instanceof ListViewItem) {
            if (this.mBatteryStatus.mBatteryIcon != null) {
                this.mBatteryStatus.mBatteryIcon.setVisibility(View.GONE);
            }
            if (this.mStorageStatus.mLayout != null) {
                this.mStorageStatus.mLayout.setVisibility(View.GONE);
            }
        }
        this.mErrorIcon.setVisibility(View.VISIBLE);

        // Lets other listeners in this camera group know that an error icon is now shown.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ContinuousErrorShowed, null, true, this.mGroup);
    }

    // 1: no images will be saved, 2-4: continuous errors reported by the camera
    public final void showMessage(final int type) {
        // Type 2 gets one icon, types 1, 3 and 4 share another, and any other type hides the icon.
        switch (type) {
        case 2:
            // エラー状態を表示
            show();
            this.mErrorIcon.setImageResource(2131165898);
            break;
        case 1:
        case 3:
        case 4:
            // エラー状態を表示
            show();
            this.mErrorIcon.setImageResource(2131165900);
            break;
        default:
            zzcs.shouldNeverReachHere();
            dismiss();
            break;
        }
    }

    /**
     * Shows type 1 only when every check passes: postview saving is off, storage information is
     * available, no storage is a record target, the camera is in remote shooting status and the
     * shoot mode is still. The first check that fails dismisses instead.
     */
    public final void showNoImagesWillBeSavedError() {
        if (com.google.android.gms.measurement.internal.zzcs.getPostviewSavingOption() != EnumPostviewSavingOption.Off) {
            dismiss();
            return;
        }
        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getStorageInformation)) {
            dismiss();
            return;
        }
        final HashMap<String, StorageInformation> recordableStorage = this.mWebApiEvent.getRecordableStorageInformation();
        boolean hasRecordableCamera = false;
        // An empty map leaves hasRecordableCamera false, so having no storage at all counts as
        // nowhere to save.
        if (!recordableStorage.isEmpty()) {
            for (final StorageInformation sub : recordableStorage.values()) {
                if (sub.mRecordTarget) {
                    hasRecordableCamera = true;
                    break;
                }
            }
        }
        if (hasRecordableCamera) {
            // at least one storage is a record target
            dismiss();
            return;
        }
        if (!this.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
            dismiss();
            return;
        }
        if (this.mWebApiEvent.mShootMode.mCurrentShootMode != EnumShootMode.still) {
            dismiss();
            return;
        }

        showMessage(1);
    }

    public final void update() {
        // Events may arrive before onCreate has bound the icon or after destruction, and both are
        // ignored so update does not reach mErrorIcon while it is unset.
        if (this.mDestroyed || !this.mBinded) {
            return;
        }
        final EnumTriggeredContinuousError error = this.mWebApiEvent.mContinuousError;
        // Unknown and Empty count as no error and go on to the storage check; for example,
        // E_CARD_ACCESS_ERROR maps to type 3.
        if (error != null && error != EnumTriggeredContinuousError.Unknown && error != EnumTriggeredContinuousError.Empty) {
            AdbLog.trace();
            switch (error) {
            case E_REMAIN_CARD_SPACE:
                showMessage(2);
                break;
            case E_CARD_ACCESS_ERROR:
                showMessage(3);
                break;
            case E_DIRECTORY_ERROR:
                showMessage(4);
                break;
            default:
                zzcs.shouldNeverReachHere();
                showNoImagesWillBeSavedError();
                break;
            }
        } else {
            showNoImagesWillBeSavedError();
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object arg) {
        // After destruction the event is reported as not handled.
        if (this.mDestroyed) {
            return false;
        }
        switch (event) {
        // Switching postview saving changes whether the no-images-saved case applies, so the state
        // is recomputed.
        case PostviewSavingOptionChanged:
            update();
            return true;
        default:
            zzcs.shouldNeverReachHere();
            break;
        }

        return false;
    }
}
