/*
 * Opens a two-icon rotation dialog and, on a tap, turns the live-view orientation of every camera
 * in the All group by a quarter turn. show() builds a new IconSelectionDialog together with a
 * LiveviewOrientation, and dismiss() destroys that LiveviewOrientation, so the two are created and
 * released together. The rotation runs in a runnable posted to the UI thread. The dialog stays
 * disabled from the tap until that runnable finishes, and the view is refreshed only if the
 * controller was not destroyed in the meantime.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.LiveviewOrientation;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewOrientationSettingController extends AbstractSettingDialogController {
    /**
     * Drawable ids of the offered icons, in the order the constructor adds them: a tapped index is
     * read back through this list, so 0 means left and 1 means right.
     */
    public final ArrayList<Integer> mCandidates;
    /**
     * Created in show() and destroyed and cleared in dismiss(), so it is null whenever no dialog
     * is open.
     */
    public LiveviewOrientation mLiveviewOrientation;
    public final TabLayoutActionMode mTabActionMode;

    public LiveviewOrientationSettingController(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode tabLayoutActionMode) {
        // Subscribes to no Web API events and to the single router event that asks for this
        // dialog.
        super(activity, EnumSet.noneOf(EnumWebApiEvent.class), EnumSet.of(EnumEventRooter.RequestToShowLiveviewOrientation), activityCircle, messageDialog, enumCameraGroup);
        this.mCandidates = new ArrayList<>();
        this.mTabActionMode = tabLayoutActionMode;
        this.mCandidates.add(Integer.valueOf(R.drawable.btn_disp_rotation_left_dialog));
        this.mCandidates.add(Integer.valueOf(R.drawable.btn_disp_rotation_right_dialog));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (this.mLiveviewOrientation != null) {
            // Clearing the field after destroy() lets the next show() build a fresh instance
            // instead of reusing a destroyed one.
            this.mLiveviewOrientation.destroy();
            this.mLiveviewOrientation = null;
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        switch (enumEventRooter) {
        // Any other event is a routing error; it is asserted and reported as not handled.
        default:
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        case RequestToShowLiveviewOrientation:
            show();
            this.mIsRequestedFromMenu = true;
            return false;
        }
    }

    @Override
    public final void onIconSelected(final int index) {
        // Disabled before posting, so further taps have no effect until the runnable re-enables
        // the dialog at its end.
        this.mSelectionDialog.setEnabled(false);
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                final EnumSelfie selfieSetting = EnumSelfie.Off;
                final ArrayList<Integer> arrayList = LiveviewOrientationSettingController.this.mCandidates;
                // Iterates over a copy of the camera map, so the loop never walks the manager's
                // own map while orientations change.
                for (final Object camera : new LinkedHashMap(CameraManagerUtil.getMultiCameraManager().getCameras(EnumCameraGroup.All)).values()) {
                    final BaseCamera baseCamera = (BaseCamera) camera;
                    final int userOrientation = baseCamera.getUserOrientation();
                    int newOrientation;
                    // A quarter turn; the direction is mirrored while selfie mode is on.
                    switch (arrayList.get(index).intValue()) {
                    case R.drawable.btn_disp_rotation_left_dialog:
                        // Example: left with selfie Off adds 270, so a camera at 90 moves to (270
                        // + 90) % 360 = 0; with any other selfie setting it adds 90 and moves to
                        // 180.
                        newOrientation = ((SelfieSettingUtil.getSelfieSetting() != selfieSetting ? 90 : 270) + userOrientation) % 360;
                        break;
                    case R.drawable.btn_disp_rotation_right_dialog:
                        // Example: right with selfie Off adds 90, so 270 moves to 360 % 360 = 0;
                        // the modulo keeps results between 0 and 359 for non-negative stored
                        // values.
                        newOrientation = ((SelfieSettingUtil.getSelfieSetting() == selfieSetting ? 90 : 270) + userOrientation) % 360;
                        break;
                    default:
                        Objects.toString(arrayList.get(index));
                        AdbAssert.shouldNeverReachHere();
                        // An unknown id sets the camera to 0 after the assertion.
                        newOrientation = 0;
                        break;
                    }
                    new StringBuilder().append(baseCamera).append(": ").append(userOrientation).append("->").append(newOrientation);
                    StringsKt__AppendableKt.trace$1();
                    baseCamera.setUserOrientation(newOrientation);
                }
                // The refresh is skipped once the controller is destroyed, but the dialog is still
                // re-enabled below.
                if (!LiveviewOrientationSettingController.this.mDestroyed) {
                    ((IconSelectionDialog)LiveviewOrientationSettingController.this.mSelectionDialog).updateView(LiveviewOrientationSettingController.this.mCandidates, -1);
                }
                LiveviewOrientationSettingController.this.mSelectionDialog.setEnabled(true);
            }
        });
    }

    @Override
    public final void show() {
        // Closes any previous dialog and destroys its LiveviewOrientation first, so each show
        // starts from a clean state.
        this.dismiss();
        this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_func_liveview_rotation), this);
        // After the dismiss above, this field is null, so every show() builds a new
        // LiveviewOrientation bound to this controller's group and tab action mode.
        if (AdbAssert.isNull(this.mLiveviewOrientation)) {
            this.mLiveviewOrientation = new LiveviewOrientation(this.mActivity, CameraManagerUtil.getMultiCameraManager(), EnumAppProperty.LiveviewRotation, this.mGroup, this.mTabActionMode);
        }
        if (!this.mDestroyed) {
            ((IconSelectionDialog)this.mSelectionDialog).updateView(this.mCandidates, -1);
        }
        this.mSelectionDialog.show();
    }
}
