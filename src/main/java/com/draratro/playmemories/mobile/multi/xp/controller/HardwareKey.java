/*
 * Turns the back, camera, focus and menu hardware keys into EventRooter events for the camera
 * groups. Back is first offered to the groups and otherwise either closes the activity or is
 * ignored, depending on the multi-camera mode. Camera and focus keys use mCameraKeyDown and
 * mFocusKeyDown so a held key sends one down event and one matching up event. Key handlers call
 * the superclass first and then decide the return value themselves.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class HardwareKey extends AbstractAggregatedController {
    public App mApp;
    /**
     * Set on the first camera key down and cleared on key up, which stops auto-repeat from sending
     * more down events.
     */
    public boolean mCameraKeyDown;
    public boolean mFocusKeyDown;

    public HardwareKey(Activity activity, EnumCameraGroup enumCameraGroup) {
        super(activity, enumCameraGroup);
    }

    /**
     * The super call is left out, so the default back behaviour never runs; this method alone
     * decides whether the activity finishes.
     */
    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onBackPressed() {
        StringsKt__AppendableKt.verbose();
        if (!this.mActivity.isFinishing()) {
            // A group that handles BackKeyDown consumes the press and stops all further handling.
            if (EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.BackKeyDown, null, false)) {
                return;
            }
            if (CameraManagerUtil.isCameraApMultiMode()) {
                // In camera AP multi mode the app disconnects and finishes only when
                // isJustAfterBackPressed() is true; otherwise the press does nothing.
                if (App.mInstance.isJustAfterBackPressed()) {
                    WifiControlUtil.getInstance().disconnectFromCamera();
                    this.mActivity.finish();
                    return;
                }
                return;
            }
            // AP multi and tethering multi modes finish at once; any other mode is an assertion
            // failure and the activity stays open.
            if (!CameraManagerUtil.isApMultiMode() && !CameraManagerUtil.isTetheringMultiMode()) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            this.mActivity.finish();
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        super.onKeyDown(i, keyEvent);
        StringsKt__AppendableKt.trace();
        // A null event only skips the toString() call; the key code alone still drives the switch
        // below.
        if (keyEvent == null) {
            StringsKt__AppendableKt.information();
        } else {
            keyEvent.toString();
            StringsKt__AppendableKt.information();
        }
        switch (i) {
            case KeyEvent.KEYCODE_CAMERA:
                // Only the first down of a press notifies groups and returns true. Repeats while
                // held return false, so the system may still handle them.
                if (!this.mCameraKeyDown) {
                    this.mCameraKeyDown = true;
                    EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.CameraKeyDown, null, true);
                    return true;
                } else {
                    return false;
                }
            case KeyEvent.KEYCODE_FOCUS:
                if (!this.mFocusKeyDown) {
                    this.mFocusKeyDown = true;
                    EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.FocusKeyDown, null, true);
                    return true;
                }
                return false;
            // Menu always returns true, whether or not a group took MenuKeyDown, so the system
            // menu handling is always suppressed.
            case KeyEvent.KEYCODE_MENU:
                if (EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.MenuKeyDown, null, false)) {
                    return true;
                }
                boolean backKeyFlag = this.mApp.mBackKeyFlag;
                return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        super.onKeyUp(i, keyEvent);
        StringsKt__AppendableKt.trace();
        keyEvent.toString();
        StringsKt__AppendableKt.information();
        // Unlike onKeyDown(), this reads keyEvent without a null check, so a null event would fail
        // at toString().
        switch (i) {
            case KeyEvent.KEYCODE_CAMERA:
                // An up event releases the key when a press was reported, or when its flags are
                // exactly FLAG_FROM_SYSTEM. Otherwise false is returned.
                if (this.mCameraKeyDown || keyEvent.getFlags() == KeyEvent.FLAG_FROM_SYSTEM) {
                    this.mCameraKeyDown = false;
                    EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.CameraKeyUp, null, true);
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_FOCUS:
                if (this.mFocusKeyDown || keyEvent.getFlags() == KeyEvent.FLAG_FROM_SYSTEM) {
                    this.mFocusKeyDown = false;
                    EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.FocusKeyUp, null, true);
                    return true;
                }
                return false;
            // Other keys return false so the activity's normal handling still applies.
            default:
                return false;
        }
    }
}
