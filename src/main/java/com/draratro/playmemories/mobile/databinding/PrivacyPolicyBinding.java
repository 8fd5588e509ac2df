package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

/**
 * Exposes the privacy policy layout's root and its toolbar; getRoot returns rootView.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Both views are stored as given; nothing here checks that the toolbar sits inside rootView.
     */
    public PrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PrivacyPolicyBinding((LinearLayout) rootView, toolbar);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
