/*
 * Inputs a shoot mode reacts to: camera status changes, and virtual touch events paired with the
 * raw MotionEvent.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import android.view.MotionEvent;

public interface IShootingStateTrigger {
    void onCameraStatusChanaged();

    void onMotionEventReceived(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent);
}
