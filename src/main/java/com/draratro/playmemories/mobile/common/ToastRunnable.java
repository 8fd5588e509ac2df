package com.draratro.playmemories.mobile.common;

import android.view.Gravity;
import android.widget.Toast;

import com.draratro.playmemories.mobile.App;

/**
 * Shows its message as a long toast at the top of the screen when run (on the UI thread, where its
 * callers post it), as ToastUtil does.
 */
public final class ToastRunnable implements Runnable {
    public final String mMessage;

    public ToastRunnable(final String message) {
        mMessage = message;
    }

    @Override
    public final void run() {
        final Toast toast = Toast.makeText(App.getInstance().getApplicationContext(), mMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
