/*
 * Base for controllers that warn once about a restriction the connected camera declares. Each
 * subclass names its restriction and message. Before building a check-box dialog, showDialog
 * checks the camera's description, a saved per-model choice, the postview settings, a first-time
 * flag and a history of classes already shown. Each show and each dismissal is sent through
 * EventRooter as RestrictionDialogShowed or RestrictionDialogDismissed. Tapping OK saves the
 * check-box state under the restriction name and the model name.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.restriction;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.device.did.EnumDeviceRestriction;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.OneTimeDialogHistory;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.HashSet;

public abstract class AbstractRestrictionController extends AbstractController {
    /**
     * Description of the primary camera, read once in the constructor; its restriction set and
     * model name drive showDialog.
     */
    public final DigitalImagingDescription mDid;
    /**
     * Starts true in single-camera mode and false in multi mode, which blocks showDialog for this
     * instance; it also turns false after the first show.
     */
    public boolean mIsFirstTime;
    /**
     * Passed-in record of controller classes that have already shown their dialog.
     */
    public final OneTimeDialogHistory mOneTimeDialogHistory;
    /**
     * Last state of the do-not-show-again box, written to preferences when OK is tapped.
     */
    public boolean mNeverShowAgain;
    public CommonCheckBoxDialog mDialog;

    public abstract EnumDeviceRestriction getRestriction();

    public abstract EnumMessageId getMessage();

    public AbstractRestrictionController(final RemoteControlActivity activity, final OneTimeDialogHistory oneTimeDialogHistory) {
        super(activity);
        this.mDid = CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml;
        this.mIsFirstTime = true;
        if (CameraManagerUtil.isMultiMode()) {
            this.mIsFirstTime = false;
        }
        this.mOneTimeDialogHistory = oneTimeDialogHistory;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an open dialog is dismissed and announced, so destroying with no dialog sends no
        // event.
        if (this.mDialog == null) {
            return;
        }
        this.mDialog.dismiss();
        this.mDialog = null;
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RestrictionDialogDismissed, null, true, EnumCameraGroup.All);
    }

    public final void showDialog() {
        if (this.mDestroyed || this.mActivity.isFinishing()) {
            return;
        }
        // The saved flag is looked up under the restriction's enum name and the model name, so
        // each model keeps its own choice; an empty model name skips the dialog entirely.
        if (this.mDid.mDeviceRestrictions.contains(this.getRestriction()) && !TextUtils.isEmpty(this.mDid.mDeviceInfo.mModelName) && !SharedPreferenceReaderWriter.getInstance(this.mActivity).getBoolean(this.getRestriction().name(), this.mDid.mDeviceInfo.mModelName, false)) {
            // Display times 2 and 3 show the dialog directly; otherwise only saving option 1 does
            final EnumPostviewDisplayTime postviewDisplayTime = zzn.getPostviewDisplayTime();
            final int displayTimeOrdinal = postviewDisplayTime.ordinal();
            if (displayTimeOrdinal != 2 && displayTimeOrdinal != 3) {
                // An ordinal outside 1 to 3 is reported through AdbAssert and, if that returns,
                // goes on to the saving-option check like ordinal 1.
                if (displayTimeOrdinal != 1) {
                    postviewDisplayTime.toString();
                    AdbAssert.shouldNeverReachHere();
                }
                final EnumPostviewSavingOption postviewSavingOption = zzn.getPostviewSavingOption();
                final int savingOptionOrdinal = postviewSavingOption.ordinal();
                // Saving option 2 returns quietly; any value other than 1 or 2 is asserted and
                // then also returns.
                if (savingOptionOrdinal != 1) {
                    if (savingOptionOrdinal != 2) {
                        postviewSavingOption.toString();
                        AdbAssert.shouldNeverReachHere();
                    }
                    return;
                }
            }
            if (!this.mIsFirstTime) {
                return;
            }
            // Keyed by the concrete subclass, so each restriction type shows at most once per
            // history object, even across controller instances.
            if (((HashSet) this.mOneTimeDialogHistory.mHistory).contains(this.getClass())) {
                return;
            }
            this.mDialog = new CommonCheckBoxDialog(this.mActivity, this.getMessage().getTitle(), this.getMessage().getMessage(), this.mActivity.getString(R.string.do_not_show_again), this.mOnCheckedChangeListener, false, this.mActivity.getString(R.string.ok), this.mOnOpenClickListener);
            // A camera button closes the dialog; returning false leaves the key event unconsumed.
            this.mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
                    if (HardwareKeyController.isCameraButton(keyCode)) {
                        dialogInterface.dismiss();
                        // mDialog may already be null after onDestroy or OK, which stops the
                        // dismissal event from being sent twice.
                        if (AbstractRestrictionController.this.mDialog != null) {
                            AbstractRestrictionController.this.mDialog = null;
                            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RestrictionDialogDismissed, null, true, EnumCameraGroup.All);
                        }
                    }
                    return false;
                }
            });
            this.mDialog.show();
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RestrictionDialogShowed, null, true, EnumCameraGroup.All);
            // Both are set only after a real show, so an attempt blocked earlier can succeed on a
            // later call.
            this.mIsFirstTime = false;
            ((HashSet) this.mOneTimeDialogHistory.mHistory).add(this.getClass());
        }
    }

    /**
     * OK closes and announces the dialog, then saves the box state for this restriction and model;
     * a camera-button dismissal saves nothing.
     */
    public final DialogInterface.OnClickListener mOnOpenClickListener = new DialogInterface.OnClickListener() {
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            if (AbstractRestrictionController.this.mDialog != null) {
                AbstractRestrictionController.this.mDialog.dismiss();
                AbstractRestrictionController.this.mDialog = null;
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RestrictionDialogDismissed, null, true, EnumCameraGroup.All);
            }
            SharedPreferenceReaderWriter.getInstance(AbstractRestrictionController.this.mActivity).putBoolean(AbstractRestrictionController.this.getRestriction().name(), AbstractRestrictionController.this.mDid.mDeviceInfo.mModelName, AbstractRestrictionController.this.mNeverShowAgain);
        }
    };
    /**
     * Tracks the box so OK can save it.
     */
    public final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            AbstractRestrictionController.this.mNeverShowAgain = isChecked;
        }
    };
}
