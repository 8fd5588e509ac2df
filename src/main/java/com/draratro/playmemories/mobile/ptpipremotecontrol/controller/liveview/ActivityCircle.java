package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.widget.RelativeLayout;

/**
 * The processing circle shown over the live view until frames arrive. LiveviewScreenController binds
 * the screen and posts ShowActivityCircle or HideActivityCircle to the UI thread.
 */
public final class ActivityCircle {
    public RelativeLayout mProcessingScreen;
}
