/*
 * Implements ViewBinding with no view fields and no inflate or bind factory, only getRoot.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RegionSpinnerLayoutBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
