package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a RelativeLayout root. getRoot() returns the instance passed to the constructor,
 * unchanged.
 */
public final class RemoteControlDialogIconSelectionTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public RemoteControlDialogIconSelectionTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adjustDialogIcon, @NonNull TextView adjustDialogTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
