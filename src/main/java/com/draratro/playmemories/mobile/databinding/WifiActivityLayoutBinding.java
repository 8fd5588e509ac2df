/*
 * Holds the two LinearLayout references of a Wi-Fi activity layout, both supplied through the
 * constructor, and exposes the outer one as the binding's root view.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WifiActivityLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout newCameraConnect;

    /**
     * Stores the root and the newCameraConnect child exactly as passed; both fields are final, so
     * they stay fixed once the binding exists.
     */
    public WifiActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout newCameraConnect) {
        this.rootView = rootView;
        this.newCameraConnect = newCameraConnect;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
