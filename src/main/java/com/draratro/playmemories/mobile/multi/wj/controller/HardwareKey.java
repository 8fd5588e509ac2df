/*
 * Turns hardware key presses into router events broadcast to every camera group, and decides what
 * the back key does. The focus and camera keys are sent as paired down and up events tracked by
 * per-key flags. Back and menu go to their listeners first, and this class acts itself only when
 * that broadcast returns false.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class HardwareKey extends AbstractAggregatedController
{
    public App mApp;
    /**
     * Set by the first down of a press and cleared by its up; used to drop repeated downs.
     */
    public boolean mCameraKeyDown;
    public boolean mFocusKeyDown;

    public HardwareKey(final Activity activity, final EnumCameraGroup enumCameraGroup) {
        super(activity, enumCameraGroup);
    }

    /**
     * Does not forward to child controllers. If the BackKeyDown broadcast returns true, nothing
     * else happens. In camera AP multi mode the activity disconnects from the camera and finishes
     * only when App reports a back press just before, so a single press does nothing more. In AP
     * multi or tethering multi mode it finishes at once, and any other mode only asserts.
     */
    @Override
    @SuppressLint({ "MissingSuperCall" })
    public final void onBackPressed() {
        StringsKt__AppendableKt.verbose();
        if (this.mActivity.isFinishing()) {
            return;
        }
        if (EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.BackKeyDown, null, false)) {
            return;
        }
        if (CameraManagerUtil.isCameraApMultiMode()) {
            if (App.mInstance.isJustAfterBackPressed()) {
                WifiControlUtil.getInstance().disconnectFromCamera();
                this.mActivity.finish();
            }
            return;
        }
        if (!CameraManagerUtil.isApMultiMode() && !CameraManagerUtil.isTetheringMultiMode()) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        this.mActivity.finish();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Children see the key, but their result is dropped; the return value comes only from the
        // switch below.
        super.onKeyDown(keyCode, keyEvent);
        StringsKt__AppendableKt.trace();
        if (keyEvent == null) {
            StringsKt__AppendableKt.information();
        }
        else {
            keyEvent.toString();
            StringsKt__AppendableKt.information();
        }
        // Focus and camera downs are reported once per press: their flags drop repeats until the
        // matching key up clears them.
        switch (keyCode) {
            // Any other key is reported unhandled, even when a child handled it.
            default: {
                return false;
            }
            case KeyEvent.KEYCODE_FOCUS: {
                if (!this.mFocusKeyDown) {
                    this.mFocusKeyDown = true;
                    EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.FocusKeyDown, null, true);
                    return true;
                }
                return false;
            }
            case KeyEvent.KEYCODE_CAMERA: {
                if (!this.mCameraKeyDown) {
                    this.mCameraKeyDown = true;
                    EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.CameraKeyDown, null, true);
                    return true;
                }
                return false;
            }
            case KeyEvent.KEYCODE_MENU: {
                // Menu goes to the MenuKeyDown listeners first, and the key is reported handled
                // whether or not they take it.
                if (EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.MenuKeyDown, null, false)) {
                    return true;
                }
                final boolean backKeyFlag = this.mApp.mBackKeyFlag;
                return true;
            }
        }
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        super.onKeyUp(keyCode, keyEvent);
        StringsKt__AppendableKt.trace();
        keyEvent.toString();
        StringsKt__AppendableKt.information();
        switch (keyCode) {
            default: {
                return false;
            }
            case KeyEvent.KEYCODE_FOCUS: {
                // A key up ends the press when a press was reported, or when its flags are exactly
                // FLAG_FROM_SYSTEM. Any other key up returns false.
                if (!this.mFocusKeyDown && keyEvent.getFlags() != KeyEvent.FLAG_FROM_SYSTEM) {
                    return false;
                }
                this.mFocusKeyDown = false;
                EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.FocusKeyUp, null, true);
                return true;
            }
            case KeyEvent.KEYCODE_CAMERA: {
                if (!this.mCameraKeyDown && keyEvent.getFlags() != KeyEvent.FLAG_FROM_SYSTEM) {
                    return false;
                }
                this.mCameraKeyDown = false;
                EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.CameraKeyUp, null, true);
                return true;
            }
        }
    }
}
