/*
 * Turns the continuous-shooting image list that arrives through the event router into a
 * full-screen preview, when the postview settings and storage allow it. notifyEvent first applies
 * the display-time and saving-option settings, then checks whether the saving destination can be
 * written to. If it can, live-view drawing is stopped, ContShootPreviewActivity is started with
 * the images, and the other controllers are told the preview is showing. If storage is not
 * writable, the best-matching SD-card error message is shown through the shared MessageController
 * instead.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.postview;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contshootpreview.ContShootPreviewActivity;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Listens only to the router event ContShootUrlReturned and subscribes to no web API events, so
 * every other event lands in the default branch of notifyEvent.
 */
public final class ContShootUrlController extends AbstractController {
    public final MessageController mMessage;

    /**
     * The MessageController is shared with the activity's other controllers and is used only to
     * report storage errors.
     */
    public ContShootUrlController(final RemoteControlActivity remoteControlActivity, final MessageController message) {
        super(remoteControlActivity, EnumSet.noneOf(EnumWebApiEvent.class), EnumSet.of(EnumEventRooter.ContShootUrlReturned));
        this.mMessage = message;
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object param) {
        // Once the controller is destroyed it reports every event as unhandled without touching
        // the activity.
        if (this.mDestroyed) {
            return false;
        }
        switch (enumEventRooter) {
            case ContShootUrlReturned:
                // The payload for ContShootUrlReturned is expected to be a ContShootingImage
                // array, and a payload of any other type fails this cast.
                final ContShootingImage[] array = (ContShootingImage[])param;
                // A null or empty array shows nothing but still counts as handled, because the
                // method falls through to return true.
                if (array != null && array.length != 0) {
                    final EnumPostviewDisplayTime postviewDisplayTime = zzn.getPostviewDisplayTime();
                    // Only the ordinal is compared: ordinal 1 needs the extra saving check,
                    // ordinals 2 and 3 go straight on, and every other value is rejected.
                    switch (postviewDisplayTime.ordinal()) {
                        case 1: {
                            // The preview is shown for this display time only when saving is on
                            if (zzn.getPostviewSavingOption() != EnumPostviewSavingOption.On) {
                                return true;
                            }
                            break;
                        }
                        case 2:
                        case 3: {
                            break;
                        }
                        // Unexpected display-time values are asserted but still consumed, so no
                        // preview or error message appears.
                        default: {
                            postviewDisplayTime.toString();
                            AdbAssert.shouldNeverReachHere();
                            return true;
                        }
                    }
                    // Check that the saving destination can be written to
                    final boolean writable;
                    // From Android 10 the app's own external files directory is checked: it must
                    // exist and its storage state must be "mounted".
                    if (BuildImage.isAndroid10OrLater()) {
                        final File externalFilesDir = App.mInstance.getExternalFilesDir(null);
                        writable = externalFilesDir != null && externalFilesDir.exists()
                                && "mounted".equals(Environment.getExternalStorageState(externalFilesDir));
                    }
                    else {
                        // Before Android 10 the answer comes from the saving-destination settings
                        // for the Default destination, and getInstance is called first.
                        SavingDestinationSettingUtil.getInstance();
                        writable = SavingDestinationSettingUtil.isWritable(EnumSavingDestination.Default);
                    }
                    if (writable) {
                        final Activity mActivity = this.mActivity;
                        final EventRooter instance = EventRooter.Holder.sInstance;
                        final EnumEventRooter requestToStopDrawingLiveview = EnumEventRooter.RequestToStopDrawingLiveview;
                        final EnumCameraGroup all = EnumCameraGroup.All;
                        // Live-view drawing is stopped for all camera groups before the preview
                        // activity is started.
                        instance.notifyEvent(requestToStopDrawingLiveview, null, true, all);
                        final Intent intent = new Intent(mActivity, ContShootPreviewActivity.class);
                        // The array is wrapped in an ArrayList so the images can travel in the
                        // intent under the key "CONT_SHOOTING_IMAGE", and the activity is started
                        // with request code 10.
                        intent.putExtra("CONT_SHOOTING_IMAGE", new ArrayList(Arrays.asList(array)));
                        mActivity.startActivityForResult(intent, 10);
                        instance.notifyEvent(EnumEventRooter.ContShootPreviewShowed, null, true, all);
                        return true;
                    }
                    // The not-mounted message is the fallback; "shared" is tested before
                    // "mounted_ro", so if both states are reported, the shared error wins.
                    EnumMessageId enumMessageId = EnumMessageId.SdCardNotMountedErrorNotReturnRemote;
                    if (DeviceUtil.getExternalMemoryState("shared")) {
                        enumMessageId = EnumMessageId.SdCardSharedErrorNotReturnRemote;
                    }
                    else if (DeviceUtil.getExternalMemoryState("mounted_ro")) {
                        enumMessageId = EnumMessageId.SdCardReadOnlyErrorNotReturnRemote;
                    }
                    else {
                        // The result of this check is not used, so an unmounted card keeps the
                        // not-mounted message picked above.
                        DeviceUtil.getExternalMemoryState("unmounted");
                    }
                    this.mMessage.show(enumMessageId, null);
                }
                // Every ContShootUrlReturned event is consumed, whether a preview started, an
                // error was shown, or nothing happened.
                return true;
            // Any other event should never arrive, given the event set passed to the superclass;
            // it is asserted and reported as unhandled.
            default: {
                enumEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            }
        }
    }
}
