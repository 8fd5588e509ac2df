/*
 * Maps Android MotionEvent action codes to the four gesture events that shoot modes handle, with
 * Unknown starting at -1.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.view.MotionEvent;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

public enum EnumVirtualMotionEvent {
    Unknown(-1),
    ActionDown(MotionEvent.ACTION_DOWN),
    ActionUp(MotionEvent.ACTION_UP),
    ActionMove(MotionEvent.ACTION_MOVE),
    ActionCancel(MotionEvent.ACTION_CANCEL);

    private EnumVirtualMotionEvent(final int value) {
        this.mValue = value;
    }

    public int mValue;

    /**
     * Linear search by action code; the four touch actions passed by the listeners always match.
     */
    public static EnumVirtualMotionEvent valueOf(final int value) {
        for (final EnumVirtualMotionEvent e : values()) {
            if (e.mValue == value) {
                return e;
            }
        }

        // If the assert returns, Unknown's mValue is overwritten with the unmatched code, so a
        // later call with that same code finds Unknown in the loop.
        AdbAssert.shouldNeverReachHereThrow();
        Unknown.mValue = value;
        return Unknown;
    }
}
