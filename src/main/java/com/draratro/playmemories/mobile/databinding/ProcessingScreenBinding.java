package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

/**
 * Binding for the processing screen, where the root and the processingScreen field are the same
 * RelativeLayout.
 */
public final class ProcessingScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout processingScreen;

    public ProcessingScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout processingScreen) {
        this.rootView = rootView;
        this.processingScreen = processingScreen;
    }

    @NonNull
    public static ProcessingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container.
        View view = inflater.inflate(R.layout.processing_screen, null, false);
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) view;
        RelativeLayout circle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.processing_screen_circle);
        // The circle view is only checked for presence and never stored; if it is absent,
        // inflation fails with the resource name in the message.
        if (circle == null) {
            String resourceName = view.getResources().getResourceName(R.id.processing_screen_circle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is itself the processing screen view.
        return new ProcessingScreenBinding(layout, layout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
