/*
 * Copies the edit field into PasswordDialog.sPassword after every change; the before-change and
 * on-change callbacks do nothing.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    PasswordTextWatcher() {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Overwrites rather than appends, so the field always holds the whole current text.
        PasswordDialog.sPassword = s.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
