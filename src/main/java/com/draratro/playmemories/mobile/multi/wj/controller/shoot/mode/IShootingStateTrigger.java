/*
 * Declares one callback that receives a touch-action constant together with the raw Android motion
 * event.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import android.view.MotionEvent;

public interface IShootingStateTrigger {
    void onMotionEventReceived(EnumVirtualMotionEvent virtualEvent, MotionEvent motionEvent);
}
