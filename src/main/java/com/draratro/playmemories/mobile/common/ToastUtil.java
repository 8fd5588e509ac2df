/*
 * Shows a long toast at the top of the screen by handing the work to GUIUtil.runOnUiThread as a
 * Runnable, so callers need not be on the UI thread.
 */
package com.draratro.playmemories.mobile.common;

import android.view.Gravity;
import android.widget.Toast;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class ToastUtil
{
    public static void showMessage(final String message) {
        GUIUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdbLog.anonymousTrace("Runnable", "ToastUtil.showMessage >>>", message);
                // Uses the application context, so the toast does not need an Activity.
                final Toast toast = Toast.makeText(App.getInstance().getApplicationContext(), message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
                AdbLog.anonymousTrace("Runnable", "ToastUtil.showMessage <<<");
            }
        });
    }
}
