/*
 * Keeps the transfer screen's options menu in step with transfer events and owns the two setting
 * dialogs the menu opens. The constructor registers six event types on the shared
 * CdsTransferEventRooter, and each handled event calls invalidateOptionsMenu. That method posts a
 * menu rebuild to the UI thread and, on its first call only, a second rebuild 3000 ms later. A
 * rebuild runs only while mControllerCreated is true and the controller is not destroyed.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.app.Activity;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AbstractSavingDestinationSettingDialog;
import com.draratro.playmemories.mobile.common.dialog.PictureQualitySettingsDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsMenuController implements CdsTransferEventRooter.ICdsTransferEventListener {
    public final CommonActivity mActivity;
    /**
     * Starts false, and no code shown here sets it; while it is false, posted rebuilds do nothing.
     */
    public boolean mControllerCreated;
    public boolean mDestroyed;
    public final CdsProcessingController mProcesser;
    public final PictureQualitySettingsDialog mPictureQualityDlg;
    public AbstractSavingDestinationSettingDialog mSavingDestinationSettingDialog;
    /**
     * True until the first invalidateOptionsMenu call, which alone schedules the delayed rebuild.
     */
    public boolean mIsFirstTime;

    public CdsMenuController(final CommonActivity activity, final CdsProcessingController processer) {
        this.mIsFirstTime = true;
        this.mActivity = activity;
        this.mProcesser = processer;
        this.mPictureQualityDlg = new PictureQualitySettingsDialog(this.mActivity);
        this.mSavingDestinationSettingDialog = SavingDestinationSettingUtil.getInstance().createDialog(this.mActivity);
        // EnumSet.of takes the first value plus the array, giving six events. Copy is not among
        // them, so the Copy events from CopyMenuItemClickListener never reach this controller.
        CdsTransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumCdsTransferEventRooter.ContentChanged, new EnumCdsTransferEventRooter[] { EnumCdsTransferEventRooter.ActivityCircleShowed, EnumCdsTransferEventRooter.ActivityCircleDismissed, EnumCdsTransferEventRooter.StayCautionShowed, EnumCdsTransferEventRooter.StayCautionDismissed, EnumCdsTransferEventRooter.PictureQualityUpdated }));
    }

    public final void invalidateOptionsMenu() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The flags are checked when the runnable runs, not when it is posted, because
                // destroy may happen in between.
                if (!CdsMenuController.this.mDestroyed && CdsMenuController.this.mControllerCreated) {
                    CdsMenuController.this.mActivity.supportInvalidateOptionsMenu();
                }
            }
        });
        if (this.mIsFirstTime) {
            // Example: the first event at time 0 gives rebuilds at about 0 and about 3000 ms;
            // later events post only the immediate rebuild.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!CdsMenuController.this.mDestroyed && CdsMenuController.this.mControllerCreated) {
                        CdsMenuController.this.mActivity.supportInvalidateOptionsMenu();
                    }
                }
            }, 3000);
            this.mIsFirstTime = false;
        }
    }

    @Override
    public final boolean notifyEvent(final EnumCdsTransferEventRooter event, final Activity sender, final Object param) {
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        switch (event) {
            case ContentChanged: {
                // A ContentChanged from another activity returns false. From this activity it
                // returns true even when param is null, but only a non-null item triggers a
                // rebuild.
                if (!sender.equals(this.mActivity)) {
                    return false;
                }
                final ICdsItem contentItem = (ICdsItem)param;
                if (contentItem != null) {
                    this.invalidateOptionsMenu();
                }
                return true;
            }
            case ActivityCircleShowed:
            case ActivityCircleDismissed:
            case StayCautionShowed:
            case StayCautionDismissed:
            // These five events count as handled whatever the sender.
            case PictureQualityUpdated: {
                this.invalidateOptionsMenu();
                return true;
            }
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }
}
