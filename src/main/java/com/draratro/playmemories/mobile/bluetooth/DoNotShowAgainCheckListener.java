/*
 * Copies each checkbox change into a caller-supplied AtomicBoolean, so any code holding that same
 * object can read the latest checked state. The button itself is ignored.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DoNotShowAgainCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AtomicBoolean doNotShowAgain;

    public DoNotShowAgainCheckListener(@NonNull final AtomicBoolean doNotShowAgain) {
        this.doNotShowAgain = doNotShowAgain;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        doNotShowAgain.set(isChecked);
    }
}
