package com.draratro.playmemories.mobile.common;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event without acting on it. */
public final class GUIUtil$1 implements DoNothingTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true also stops the view's own touch handling from running.
        return true;
    }
}
