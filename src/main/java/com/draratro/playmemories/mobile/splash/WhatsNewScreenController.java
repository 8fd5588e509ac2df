/*
 * Holds the activity and next-screen callback that WhatsNewScreenController$1 uses to wire the
 * Next button and advance past the what's-new screen.
 */
package com.draratro.playmemories.mobile.splash;

import android.app.Activity;

import kotlin.text.StringsKt__AppendableKt;

public final class WhatsNewScreenController {

    public final Activity mActivity;
    public final ScreenController$13 mNextCallback;

    public WhatsNewScreenController(Activity activity, ScreenController$13 callback) {
        StringsKt__AppendableKt.trace$1();
        this.mActivity = activity;
        this.mNextCallback = callback;
    }
}
