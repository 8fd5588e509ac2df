package com.draratro.playmemories.mobile.info.cloud;

import android.widget.CompoundButton;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the dialog's "do not show again" check box in the flag the dialog's buttons read.
 */
public final class DoNotShowAgainCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final AtomicBoolean mDoNotShowAgain;

    public DoNotShowAgainCheckedChangeListener(AtomicBoolean doNotShowAgain) {
        mDoNotShowAgain = doNotShowAgain;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mDoNotShowAgain.set(isChecked);
    }
}
