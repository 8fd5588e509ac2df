package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Fixed references to a LinearLayout root and three TextInputEditText fields; all are final, so
 * one instance always points at the same views.
 */
public final class WifiInputSsidPassContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextInputEditText passwordKeyEdit;
    @NonNull
    public final TextInputEditText ssidDeviceNameEdit;
    @NonNull
    public final TextInputEditText ssidDeviceTypeEdit;

    public WifiInputSsidPassContentBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText passwordKeyEdit, @NonNull TextInputEditText ssidDeviceNameEdit, @NonNull TextInputEditText ssidDeviceTypeEdit) {
        this.rootView = rootView;
        this.passwordKeyEdit = passwordKeyEdit;
        this.ssidDeviceNameEdit = ssidDeviceNameEdit;
        this.ssidDeviceTypeEdit = ssidDeviceTypeEdit;
    }

    /**
     * Always returns the rootView passed to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
