/*
 * Builds, at construction, an explicit Intent aimed at PreviewModeActivity from the given
 * activity; this class never starts it, and callers read mIntent.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class PreviewModeActivityStarter {

    public final Intent mIntent;

    public PreviewModeActivityStarter(final Activity activity) {
        AdbLog.trace$1();

        mIntent = new Intent(activity, PreviewModeActivity.class);
    }
}
