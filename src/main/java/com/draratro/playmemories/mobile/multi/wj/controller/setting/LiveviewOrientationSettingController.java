/*
 * Shows a two-icon dialog that rotates the live view left or right on every camera in the group.
 * Choosing an icon posts work to the UI thread that adds 90 or 270 degrees, modulo 360, to each
 * camera's user orientation, with the direction swapped when selfie mode is on, and then redraws
 * the icons. show() first dismisses, which destroys any LiveviewOrientation, then creates a new
 * dialog and a new LiveviewOrientation tied to the activity, the group and the tab action mode.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.LiveviewOrientation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieSettingUtil;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewOrientationSettingController extends AbstractSettingDialogController
{
    /**
     * A fixed list of two drawables, left then right, used both as the dialog icons and to tell
     * which icon was picked.
     */
    public final ArrayList<Integer> mCandidates;
    /**
     * Owned by this controller: it is created in show() and destroyed and cleared in dismiss().
     */
    public LiveviewOrientation mLiveviewOrientation;
    public final TabLayoutActionMode mTabActionMode;

    /**
     * The controller subscribes only to RequestToShowLiveviewOrientation. The candidate order set
     * here makes index 0 mean left and index 1 mean right.
     */
    public LiveviewOrientationSettingController(final Activity activity, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode mTabActionMode) {
        super(activity, EnumSet.of(EnumEventRooter.RequestToShowLiveviewOrientation), messageDialog, enumCameraGroup);
        this.mCandidates = new ArrayList<Integer>();
        this.mTabActionMode = mTabActionMode;
        this.mCandidates.add(R.drawable.btn_disp_rotation_left_dialog);
        this.mCandidates.add(R.drawable.btn_disp_rotation_right_dialog);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The superclass dismiss runs first. The orientation helper is then destroyed and cleared
        // so that show() builds a new one.
        if (this.mLiveviewOrientation != null) {
            this.mLiveviewOrientation.destroy();
            this.mLiveviewOrientation = null;
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only the event with ordinal 32 opens this dialog.
        if (enumEventRooter.ordinal() != 32) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    /**
     * index is 0 or 1 and selects the rotation direction through the drawable id stored in
     * mCandidates.
     */
    @Override
    public final void onIconSelected(final int index) {
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        StringsKt__AppendableKt.trace$1();
        // The orientation loop runs inside a Runnable handed to the UI thread, while the re-enable
        // call below runs directly in this method.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                // Every camera in the All group is rotated, each from its own current user
                // orientation.
                for (final BaseCamera baseCamera : CameraManagerUtil.getMultiCameraManager().getCameras(EnumCameraGroup.All).values()) {
                    final int userOrientation = baseCamera.getUserOrientation();
                    // 270 degrees is the default turn, and each case switches it to 90 depending
                    // on the selfie setting.
                    int rotation = 270;
                    int newOrientation;
                    switch (mCandidates.get(index)) {
                        default: {
                            new StringBuilder().append(mCandidates.get(index));
                            AdbAssert.shouldNeverReachHere();
                            newOrientation = 0;
                            break;
                        }
                        case R.drawable.btn_disp_rotation_left_dialog: {
                            if (SelfieSettingUtil.getSelfieSetting() != EnumSelfie.Off) {
                                rotation = 90;
                            }
                            // Left adds 270 when selfie is off and 90 when it is on. For example,
                            // 90 plus 270 gives 360, which wraps to 0 through % 360.
                            newOrientation = (rotation + userOrientation) % 360;
                            break;
                        }
                        // Right is the mirror of left: it adds 90 when selfie is off and 270 when
                        // on. For example, 180 plus 90 gives 270.
                        case R.drawable.btn_disp_rotation_right_dialog: {
                            if (SelfieSettingUtil.getSelfieSetting() == EnumSelfie.Off) {
                                rotation = 90;
                            }
                            newOrientation = (rotation + userOrientation) % 360;
                            break;
                        }
                    }
                    new StringBuilder().append(baseCamera).append(": ").append(userOrientation).append("->").append(newOrientation);
                    StringsKt__AppendableKt.trace$1();
                    baseCamera.setUserOrientation(newOrientation);
                }
                // The cameras are rotated even if the controller was destroyed meanwhile. Only the
                // dialog refresh is skipped.
                if (LiveviewOrientationSettingController.this.mDestroyed) {
                    return;
                }
                ((IconSelectionDialog)LiveviewOrientationSettingController.this.mSelectionDialog).updateView(LiveviewOrientationSettingController.this.mCandidates, -1);
            }
        });
        // Undoes the disable at the start of this method.
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
    }

    @Override
    public final void show() {
        // dismiss() destroys any previous LiveviewOrientation and clears it to null, so the check
        // below creates a new one on each show.
        this.dismiss();
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_func_liveview_rotation), this);
        if (AdbAssert.isNull(this.mLiveviewOrientation)) {
            this.mLiveviewOrientation = new LiveviewOrientation(this.mActivity, CameraManagerUtil.getMultiCameraManager(), EnumAppProperty.LiveviewRotation, this.mGroup, this.mTabActionMode);
        }
        // Icons are drawn with -1 as the selection, so no direction is highlighted, and they are
        // skipped once the controller is destroyed.
        if (!this.mDestroyed) {
            ((IconSelectionDialog)this.mSelectionDialog).updateView(this.mCandidates, -1);
        }
        this.mSelectionDialog.show();
    }
}
