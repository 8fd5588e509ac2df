/*
 * Shows a step picker: two lines of text with plus and minus buttons. Taps on these buttons go to
 * the callback's onIconSelected as +1 and -1, and the owner applies the step and refreshes the
 * text. The OK image and any camera button close the dialog, and every dismissal calls onDismiss.
 * The callback is used with no null check, so a callback must be supplied.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;

public final class ShiftSelectionDialog extends AbstractSelectionDialog {
    public final Object mCallback;
    /**
     * Inflated layout holding the title, texts and buttons; each view is found in it by id every
     * time it is used.
     */
    public final View mView;

    public ShiftSelectionDialog(final Activity activity, final String title, final ISelectionDialogCallback mCallback) {
        super(activity);
        this.mCallback = mCallback;
        this.mView = LayoutInflater.from(activity).inflate(R.layout.remote_control_dialog_shift_dialog_layout, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(this.mView);
        this.mAlertDialog = builder.create();
        // Fires for every way the dialog closes, including the OK image and the camera button
        // below.
        this.mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(final DialogInterface dialogInterface) {
                ((ISelectionDialogCallback)ShiftSelectionDialog.this.mCallback).onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning false lets the key event continue after the dismissal.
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
                ShiftSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    /**
     * Each call sets both texts and re-attaches the plus and minus listeners, replacing those from
     * the previous call.
     */
    public final void updateView(final String text, final String text2) {
        final TextView textView = (TextView)this.mView.findViewById(R.id.shift_dialog_text1);
        textView.setText((CharSequence)text);
        final TextView textView2 = (TextView)this.mView.findViewById(R.id.shift_dialog_text2);
        textView2.setText((CharSequence)text2);
        final ImageView imageView = (ImageView)this.mView.findViewById(R.id.shift_dialog_plus);
        final ImageView imageView2 = (ImageView)this.mView.findViewById(R.id.shift_dialog_minus);
        imageView.setOnClickListener(new View.OnClickListener() {
            // A plus tap sends 1 and a minus tap below sends -1; both are steps, not list
            // positions.
            public final void onClick(final View view) {
                ((ISelectionDialogCallback)ShiftSelectionDialog.this.mCallback).onIconSelected(1);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(final View view) {
                ((ISelectionDialogCallback)ShiftSelectionDialog.this.mCallback).onIconSelected(-1);
            }
        });
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        // The buttons are looked up again rather than kept in fields; only these two are toggled,
        // and the OK image stays active.
        final ImageView imageView = (ImageView)this.mView.findViewById(R.id.shift_dialog_plus);
        final ImageView imageView2 = (ImageView)this.mView.findViewById(R.id.shift_dialog_minus);
        imageView.setEnabled(enabled);
        imageView2.setEnabled(enabled);
    }
}
