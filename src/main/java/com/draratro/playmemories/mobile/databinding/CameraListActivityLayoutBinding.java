package com.draratro.playmemories.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares a ViewBinding type with no view fields and no inflate method, only the interface's
 * getRoot method.
 */
public final class CameraListActivityLayoutBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return null;
    }
}
