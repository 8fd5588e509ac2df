/*
 * Inflates the model-name help dialog layout and keeps typed references to its LinearLayout root
 * and the model list link; inflate fails at once if the link view is missing.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

/**
 * The "how to find the model name" dialog's views: the root and the link to the model list.
 */
public final class HowtoModelNameDialogBinding implements ViewBinding {

    @NonNull
    public final TextView howtoModelListLink;

    @NonNull
    private final LinearLayout rootView;

    public HowtoModelNameDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView howtoModelListLink) {
        this.rootView = rootView;
        this.howtoModelListLink = howtoModelListLink;
    }

    @NonNull
    public static HowtoModelNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place the root itself.
        View view = inflater.inflate(R.layout.howto_model_name_dialog, null, false);
        TextView howtoModelListLink = ViewBindings.findChildViewById(view, R.id.howto_model_list_link);
        if (howtoModelListLink == null) {
            // The exception names the missing view's resource, so a layout that dropped the id
            // shows which one it was.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.howto_model_list_link)));
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new HowtoModelNameDialogBinding((LinearLayout) view, howtoModelListLink);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
