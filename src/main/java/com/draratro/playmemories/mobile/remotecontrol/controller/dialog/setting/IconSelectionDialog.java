/*
 * Shows a grid of icon resources in a flexbox and reports each tap to an ISelectionDialogCallback
 * by the icon's list position. updateView rebuilds the grid from a new list, marks the current
 * icon and dims the disabled ones. setEnabled later switches items on or off but keeps disabled
 * ones off. The OK image and any camera button close the dialog, and every dismissal calls the
 * callback's onDismiss when a callback was given.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;

import java.util.ArrayList;
import java.util.Arrays;

public final class IconSelectionDialog extends AbstractSelectionDialog {
    /**
     * Drawable resource ids in display order; the flexbox children follow the same order.
     */
    public ArrayList<Integer> mIconList;
    /**
     * Icons shown greyed out, which stay disabled even when setEnabled(true) is called.
     */
    private ArrayList mDisabledIconList = new ArrayList();
    public final Object mCallback;
    public final View mView;

    public IconSelectionDialog(final Activity activity, final String title, final ISelectionDialogCallback mCallback) {
        super(activity);
        // Holds one entry, 0, until updateView replaces the list.
        this.mIconList = new ArrayList<Integer>(Arrays.asList(0));
        this.mCallback = mCallback;
        this.mView = LayoutInflater.from(activity).inflate(R.layout.remote_control_dialog_icon_selection_dialog_layout, (ViewGroup)null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(this.mView);
        this.mAlertDialog = builder.create();
        this.mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(final DialogInterface dialogInterface) {
                // Without a callback, a dismissal is silent.
                if (IconSelectionDialog.this.mCallback == null) {
                    return;
                }
                ((ISelectionDialogCallback)IconSelectionDialog.this.mCallback).onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });
        final TextView textView = (TextView)this.mView.findViewById(R.id.remote_control_dialog_title);
        textView.setText((CharSequence)title);
        final ImageView imageView = (ImageView)this.mView.findViewById(R.id.remote_control_dialog_ok);
        imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(final View view) {
                IconSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    public final void updateView(final ArrayList<Integer> list, final int currentValueIcon) {
        // Shorthand with no disabled icons; the current icon comes first in the three-argument
        // form.
        this.updateView(currentValueIcon, list, new ArrayList());
    }

    public final void updateView(final int currentValueIcon, final ArrayList mIconList, final ArrayList list) {
        this.mIconList = mIconList;
        this.mDisabledIconList = list;
        final FlexboxLayout flexboxLayout = (FlexboxLayout)this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        // Old items are removed so that each call rebuilds the grid from scratch.
        flexboxLayout.removeAllViews();
        for (final Integer icon : this.mIconList) {
            final View itemView = LayoutInflater.from(this.mActivity).inflate(R.layout.remote_control_dialog_icon_selection_item_layout, (ViewGroup)null);
            final ImageView imageView = (ImageView)itemView.findViewById(R.id.icon_selection_item_image);
            // indexOf returns the first match, so duplicate ids share a position: for [a, b, a]
            // the tags are 0, 1, 0.
            itemView.setTag((Object)this.mIconList.indexOf(icon));
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                    if (view.getTag() == null) {
                        return;
                    }
                    if (IconSelectionDialog.this.mCallback == null) {
                        return;
                    }
                    // The pressed colour goes on any item other than the current one; if the
                    // current icon is not in the list, indexOf gives -1 and every tap paints. The
                    // callback fires either way, even for the current item.
                    if ((int)view.getTag() != IconSelectionDialog.this.mIconList.indexOf(currentValueIcon)) {
                        imageView.setBackgroundColor(ContextCompat.getColor(IconSelectionDialog.this.mActivity, R.color.remote_controll_pressed));
                    }
                    ((ISelectionDialogCallback)IconSelectionDialog.this.mCallback).onIconSelected((int)view.getTag());
                }
            });
            if (list.contains(icon)) {
                // A disabled view gets no clicks, so its listener never reaches the callback.
                itemView.setEnabled(false);
                itemView.setAlpha(0.3f);
            }
            imageView.setImageResource((int)icon);
            // -1 means there is no current icon; otherwise the boxed id is unboxed and compared by
            // value.
            if (currentValueIcon != -1 && icon == currentValueIcon) {
                imageView.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.remote_controll_current));
            }
            flexboxLayout.addView(itemView);
        }
        this.mView.invalidate();
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        final FlexboxLayout flexboxLayout = (FlexboxLayout)this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int i = 0; i < flexboxLayout.getChildCount(); ++i) {
            // Child i matches mIconList entry i because updateView adds the children in list
            // order.
            flexboxLayout.getChildAt(i).setEnabled(enabled && !this.mDisabledIconList.contains(this.mIconList.get(i)));
        }
    }
}
