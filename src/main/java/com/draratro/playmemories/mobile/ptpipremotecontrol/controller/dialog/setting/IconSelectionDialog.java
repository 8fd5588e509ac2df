/*
 * Icon picker dialog. The constructor inflates its layout, sets the title and builds the
 * AlertDialog. It attaches a dismiss listener that notifies the callback, a key listener that
 * closes the dialog on a camera button, and an OK button that dismisses it. updateView rebuilds
 * the flexbox with one tagged item per icon. Each item's click reports its index through
 * ISelectionDialogCallback.onIconSelected. setEnabled toggles every flexbox child.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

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
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;

import java.util.ArrayList;
import java.util.Arrays;

public final class IconSelectionDialog extends AbstractSelectionDialog {
    /**
     * Stored as Object and cast to ISelectionDialogCallback at each use.
     */
    public final Object mCallback;
    /**
     * Holds a single element 0 until updateView replaces the list.
     */
    public ArrayList<Integer> mIconList = new ArrayList<>(Arrays.asList(new Integer[]{0}));
    public final View mView;

    public IconSelectionDialog(final Activity activity, final String title, final ISelectionDialogCallback callback) {
        super(activity);
        this.mCallback = callback;

        this.mView = LayoutInflater.from(activity).inflate(R.layout.remote_control_dialog_icon_selection_dialog_layout, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(this.mView);
        this.mAlertDialog = builder.create();
        this.mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                if (IconSelectionDialog.this.mCallback == null) {
                    return;
                }

                ((ISelectionDialogCallback) IconSelectionDialog.this.mCallback).onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    dialog.dismiss();
                }
                // Returning false leaves the key event unconsumed even when the dialog was
                // dismissed.
                return false;
            }
        });

        ((TextView) this.mView.findViewById(R.id.remote_control_dialog_title)).setText(title);
        ((ImageView) this.mView.findViewById(R.id.remote_control_dialog_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                IconSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    @Override
    public void setEnabled(final boolean enable) {
        final ViewGroup dialogFlexbox = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int i = 0; i < dialogFlexbox.getChildCount(); i++) {
            dialogFlexbox.getChildAt(i).setEnabled(enable);
        }
    }

    /**
     * Can be called repeatedly: each call replaces mIconList and removes all old items before
     * adding new ones.
     */
    public final void updateView(final ArrayList<Integer> iconList, final int currentValueIcon) {
        final ArrayList<Integer> disableIconList = new ArrayList<>();

        this.mIconList = iconList;
        final FlexboxLayout dialogFlexbox = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        dialogFlexbox.removeAllViews();

        for (final int icon : this.mIconList) {
            final View iconItemLayout = LayoutInflater.from(this.mActivity).inflate(R.layout.remote_control_dialog_icon_selection_item_layout, null);
            final ImageView imageView = (ImageView) iconItemLayout.findViewById(R.id.icon_selection_item_image);
            // The tag is the index of the icon's first occurrence. With [5, 7, 5], the third item
            // also gets tag 0.
            iconItemLayout.setTag(Integer.valueOf(this.mIconList.indexOf(Integer.valueOf(icon))));
            iconItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Object callback = IconSelectionDialog.this.mCallback;
                    if (v.getTag() == null || callback == null) {
                        return;
                    }

                    // An item whose index matches the current icon keeps its current-value
                    // background instead of being repainted as pressed.
                    if (((Integer) v.getTag()).intValue() != IconSelectionDialog.this.mIconList.indexOf(Integer.valueOf(currentValueIcon))) {
                        imageView.setBackgroundColor(ContextCompat.getColor(IconSelectionDialog.this.mActivity, R.color.remote_controll_pressed));
                    }

                    ((ISelectionDialogCallback) callback).onIconSelected(((Integer) v.getTag()).intValue());
                }
            });
            if (disableIconList.contains(Integer.valueOf(icon))) {
                iconItemLayout.setEnabled(false);
                iconItemLayout.setAlpha(0.3f);
            }

            imageView.setImageResource(icon);
            // Passing -1 as currentValueIcon highlights no item. Otherwise the item whose resource
            // equals it gets the current-value color.
            if (currentValueIcon != -1 && icon == currentValueIcon) {
                imageView.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.remote_controll_current));
            }

            dialogFlexbox.addView(iconItemLayout);
        }

        this.mView.invalidate();
    }
}
