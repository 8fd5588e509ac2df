/*
 * Binds the Wi-Fi SSID and password input layout: inflate builds the view tree, checks that all
 * three text fields exist, then passes the root and fields to the constructor. getRoot returns the
 * stored LinearLayout, and the final field references stay fixed once the binding is built.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

import com.google.android.material.textfield.TextInputEditText;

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
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * to a container itself.
     */
    @NonNull
    public static WifiInputSsidPassContentBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wifi_input_ssid_pass_content, null, false);
        // Every listed ID is checked before any cast, so a missing field fails here with its
        // resource name rather than surfacing later as a null field.
        int[] ids = {R.id.password_key_edit, R.id.ssid_device_name_edit, R.id.ssid_device_type_edit};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The root and the found views are cast without checks; a layout whose root is not a
        // LinearLayout throws ClassCastException here.
        return new WifiInputSsidPassContentBinding((LinearLayout) view, (TextInputEditText) view.findViewById(R.id.password_key_edit),
                (TextInputEditText) view.findViewById(R.id.ssid_device_name_edit), (TextInputEditText) view.findViewById(R.id.ssid_device_type_edit));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
