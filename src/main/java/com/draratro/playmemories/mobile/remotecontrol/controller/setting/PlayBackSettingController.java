/*
 * Shows an icon dialog offering two playback sources: the camera's contents transfer function at
 * index 0 and locally stored photos at index 1. The dialog assumes both are available, and events
 * close it when either goes away. Choosing index 0 sets CameraFunction to ContentsTransfer with
 * this controller as callback, disabling the dialog and showing the processing indicator until a
 * result callback closes both. Choosing index 1 starts local browsing through PlayBackController
 * and closes the dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class PlayBackSettingController extends AbstractSettingDialogController {

    public PlayBackSettingController(final Activity activity, final EnumSet optionSet, final EnumSet groupSet, final MessageController messageController, final ProcessingController processingController) {
        super(activity, optionSet, groupSet, messageController, processingController);
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        if (mDestroyed || !isShowing()) {
            return;
        }

        switch (event.ordinal()) {
        case 0:
            // The choice only makes sense while both local photos and the camera function are
            // available; losing either closes the dialog.
            if (!PlayBackController.isLocalPhotoAvailable() || !EnumCameraProperty.CameraFunction.canSetValue()) {
                dismiss();
                return;
            }
            return;
        default:
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    @Override
    public final void onIconSelected(final int index) {
        // Indexes follow the icon order built in updateIconSelection: 0 is the memory card icon, 1
        // the internal media icon.
        switch (index) {
        case 0:
            // An empty copy of the storage map shows the no-media message and closes the dialog
            // without sending any setting.
            if (new HashMap<>(mWebApiEvent.mStorageInformations).size() == 0) {
                mMessageController.show(EnumMessageId.NoMediaOnChangeTransfer, null);
                mSelectionDialog.dismiss();
                return;
            }

            EnumCameraProperty.CameraFunction.setValue(this, EnumCameraFunction.ContentsTransfer);
            // Disabled so the user cannot pick again while the set is pending; both result
            // callbacks enable it again.
            mSelectionDialog.setEnabled(false);
            mProcessingController.show();
            return;
        case 1:
            PlayBackController.startLocalPhotoBrowse(mActivity);
            dismiss();
            return;
        default:
            // Only two icons exist, so any other index makes the assert helper throw.
            AdbAssert.shouldNeverReachHereThrow();
            return;
        }
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        mSelectionDialog.setEnabled(true);
        // On failure the dialog and the indicator both close before the error message appears.
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        mSelectionDialog.setEnabled(true);
        // On success the dialog closes, since the choice has been applied.
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
    }

    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        // Closes any earlier dialog before a new one replaces mSelectionDialog.
        dismiss();
        mSelectionDialog = new IconSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_cmn_view_image), this);
        updateIconSelection();
        mSelectionDialog.show();
    }

    public final void updateIconSelection() {
        // Locks on this so that concurrent refreshes build the icon lists and update the view one
        // at a time.
        synchronized (this) {
            if (mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.trace();

            final ArrayList<Integer> resIdArray = new ArrayList<Integer>();
            resIdArray.add(Integer.valueOf(R.drawable.btn_playback_memory_card_dialog));
            resIdArray.add(Integer.valueOf(R.drawable.btn_playback_internal_media_dialog));
            // Without local content the internal media icon is listed as unselectable, yet both
            // icons stay in resIdArray, so indexes 0 and 1 keep their meaning.
            final ArrayList<Integer> unselectableResIdList = new ArrayList<Integer>();
            if (!PlayBackController.isLocalPhotoAvailable()) {
                unselectableResIdList.add(Integer.valueOf(R.drawable.btn_playback_internal_media_dialog));
            }
            ((IconSelectionDialog)mSelectionDialog).updateView(-1, resIdArray, unselectableResIdList);
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter type, final Object param) {
        if (mDestroyed || !isShowing()) {
            return false;
        }

        // Events are told apart by their ordinal in EnumEventRooter.
        switch (type.ordinal()) {
        // On this event the dialog closes if either source is gone, and otherwise redraws its
        // icons.
        case 58:
            if (!PlayBackController.isLocalPhotoAvailable() || !EnumCameraProperty.CameraFunction.canSetValue()) {
                dismiss();
                return true;
            } else {
                updateIconSelection();
            }
            break;
        default:
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        // Only the dismiss path reports the event as handled; a refresh falls through to false.
        return false;
    }
}
