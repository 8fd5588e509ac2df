/*
 * Each handler first calls the AbstractController version, then reports through the EventRooter
 * singleton to EnumCameraGroup.All. Focus and camera downs are reported once per press: the guard
 * set on the first down makes auto-repeats fall through to false until the key up clears it. Back
 * is offered to listeners as BackKeyDown first, and the confirm dialog appears only if none
 * consumes it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The phone's keys on the remote screen: menu, focus and camera keys become events; back asks
 * whether to end shooting unless a listener takes BackKeyDown. (No anonymous class here:
 * HardwareKeyController$1 is a class of its own.)
 */
public final class HardwareKeyController extends AbstractController {
    /** Key-repeat guards, cleared by the matching key up. */
    public boolean mCameraKeyDown;
    /**
     * Same guard for the focus key.
     */
    public boolean mFocusKeyDown;

    public App mApp;

    public HardwareKeyController(final Activity activity) {
        super(activity);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        StringsKt__AppendableKt.trace();
        // Once the activity is finishing, for example after OK was tapped, a further back press
        // sends no event and opens no second dialog.
        if (mActivity.isFinishing()) {
            return;
        }
        if (EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.BackKeyDown, null, false, EnumCameraGroup.All)) {
            return;
        }
        // Not cancelable, so back or an outside touch cannot close it; OK finishes the activity,
        // and Cancel has no listener and only closes the dialog.
        new AlertDialog.Builder(mActivity).setMessage(R.string.STRID_shooting_finish_confirm_msg).setPositiveButton(R.string.ok, (dialog, which) -> mActivity.finish()).setNegativeButton(R.string.btn_cancel, null).setCancelable(false).create().show();
    }

    @Override
    public final boolean onKeyDown(final int keycode, final KeyEvent event) {
        super.onKeyDown(keycode, event);
        final EventRooter rooter = EventRooter.Holder.sInstance;
        switch (keycode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key has no guard: every down, repeats included, is reported and
                // consumed.
                rooter.notifyEvent(EnumEventRooter.MenuKeyDown, null, false, EnumCameraGroup.All);
                return true;
            case KeyEvent.KEYCODE_FOCUS:
                if (!mFocusKeyDown) {
                    mFocusKeyDown = true;
                    rooter.notifyEvent(EnumEventRooter.FocusKeyDown, null, true, EnumCameraGroup.All);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_CAMERA:
                if (!mCameraKeyDown) {
                    mCameraKeyDown = true;
                    rooter.notifyEvent(EnumEventRooter.CameraKeyDown, null, true, EnumCameraGroup.All);
                    return true;
                }
                break;
            default:
                break;
        }
        // Repeated focus or camera downs and all other keys come back unconsumed.
        return false;
    }

    @Override
    public final boolean onKeyUp(final int keycode, final KeyEvent event) {
        super.onKeyUp(keycode, event);
        final EventRooter rooter = EventRooter.Holder.sInstance;
        switch (keycode) {
            case KeyEvent.KEYCODE_CAMERA:
                // Each up clears its guard and is reported and consumed, even when no matching
                // down was seen.
                mCameraKeyDown = false;
                rooter.notifyEvent(EnumEventRooter.CameraKeyUp, null, true, EnumCameraGroup.All);
                return true;
            case KeyEvent.KEYCODE_FOCUS:
                mFocusKeyDown = false;
                rooter.notifyEvent(EnumEventRooter.FocusKeyUp, null, true, EnumCameraGroup.All);
                return true;
            default:
                return false;
        }
    }

    /** The focus and camera keys. */
    public static boolean isCameraButton(final int keycode) {
        // HardwareKeyController$1 returns this as its onKey result.
        return keycode == KeyEvent.KEYCODE_FOCUS || keycode == KeyEvent.KEYCODE_CAMERA;
    }
}
