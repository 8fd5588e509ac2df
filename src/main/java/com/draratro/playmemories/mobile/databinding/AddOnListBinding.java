/*
 * Inflates the add_on_list layout and keeps typed references to its root LinearLayout and its
 * single ListView. The static inflate method resolves the list by ID and throws if it is absent.
 * It then passes both views to the constructor, and getRoot returns that root.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

public final class AddOnListBinding implements ViewBinding {

    @NonNull
    public final ListView addOnList;

    @NonNull
    public final LinearLayout rootView;

    public AddOnListBinding(@NonNull LinearLayout rootView, @NonNull ListView addOnList) {
        this.rootView = rootView;
        this.addOnList = addOnList;
    }

    @NonNull
    public static AddOnListBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent and is not attached, so the caller must add
        // getRoot to a window or container. The constructor cast below requires the layout's root
        // element to be a LinearLayout.
        View view = inflater.inflate(R.layout.add_on_list, null, false);
        ListView addOnList = ViewBindings.findChildViewById(view, R.id.add_on_list);
        if (addOnList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.add_on_list)));
        }
        return new AddOnListBinding((LinearLayout) view, addOnList);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
