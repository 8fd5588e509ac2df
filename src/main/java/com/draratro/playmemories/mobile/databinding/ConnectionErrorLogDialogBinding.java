/*
 * Inflates the connection error log dialog layout and keeps typed references to its root and its
 * log text view. inflate is the only factory, and it fails at once when the layout lacks the text
 * view.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

/**
 * The Wi-Fi connection error log dialog's views: the scrolling root and the log text in it.
 */
public final class ConnectionErrorLogDialogBinding implements ViewBinding {

    @NonNull
    public final TextView connectErrorLogView;

    @NonNull
    public final ScrollView rootView;

    public ConnectionErrorLogDialogBinding(@NonNull ScrollView rootView, @NonNull TextView connectErrorLogView) {
        this.rootView = rootView;
        this.connectErrorLogView = connectErrorLogView;
    }

    @NonNull
    public static ConnectionErrorLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so whoever shows it must add the root itself.
        View view = inflater.inflate(R.layout.connection_error_log_dialog, null, false);
        TextView text = ViewBindings.findChildViewById(view, R.id.connect_error_log_view);
        if (text == null) {
            String resourceName = view.getResources().getResourceName(R.id.connect_error_log_view);
            // A layout without that id fails here, with the id's resource name in the message,
            // instead of failing later at first use.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a ScrollView.
        return new ConnectionErrorLogDialogBinding((ScrollView) view, text);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
