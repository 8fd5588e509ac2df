/*
 * Wraps an already inflated title view as a RelativeLayout root with an OK ImageView and a title
 * TextView. bind first confirms both ids exist under the given root and throws
 * NullPointerException naming the missing one, then casts and stores the views. The adjust dialog
 * binding calls bind on its nested title view.
 */
package com.draratro.playmemories.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draratro.playmemories.mobile.R;

public final class RemoteControlDialogIconSelectionTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView remoteControlDialogOk;
    @NonNull
    public final TextView remoteControlDialogTitle;

    public RemoteControlDialogIconSelectionTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView remoteControlDialogOk, @NonNull TextView remoteControlDialogTitle) {
        this.rootView = rootView;
        this.remoteControlDialogOk = remoteControlDialogOk;
        this.remoteControlDialogTitle = remoteControlDialogTitle;
    }

    @NonNull
    public static RemoteControlDialogIconSelectionTitleLayoutBinding bind(@NonNull View rootView) {
        // ids[0] is the OK image and ids[1] the title text; the return statement reads them by
        // these indexes.
        int[] ids = {R.id.remote_control_dialog_ok, R.id.remote_control_dialog_title};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
        }
        // The passed root is cast to RelativeLayout, so binding any other view type throws
        // ClassCastException.
        return new RemoteControlDialogIconSelectionTitleLayoutBinding((RelativeLayout) rootView, (ImageView) rootView.findViewById(ids[0]),
                (TextView) rootView.findViewById(ids[1]));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
