package com.draratro.playmemories.mobile.common;

import android.view.View;

/** A touch listener that consumes every touch: GUIUtil.DO_NOTHING_TOUCH_LISTENER. */
public interface DoNothingTouchListener extends View.OnTouchListener {
}
