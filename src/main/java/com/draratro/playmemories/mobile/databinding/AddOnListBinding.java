package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the add-on list screen's views. Both fields are final and never reassigned.
 */
public final class AddOnListBinding implements ViewBinding {

    @NonNull
    public final ListView addOnList;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The root comes first, then the list, each stored as given.
     */
    public AddOnListBinding(@NonNull LinearLayout rootView, @NonNull ListView addOnList) {
        this.rootView = rootView;
        this.addOnList = addOnList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
