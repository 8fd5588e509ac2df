/*
 * Builds an alert dialog for stepping a value up or down: the plus and minus images report +1 and
 * -1 through the callback's onIconSelected, while the OK image and the camera key only dismiss it.
 * Every dismissal, whatever its cause, is passed on to the callback's onDismiss. The two text
 * lines and the plus/minus listeners are filled in by updateView, so that method must run before
 * plus or minus reach the callback. setEnabled switches only those two images on and off.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;

public final class ShiftSelectionDialog extends AbstractSelectionDialog {
    /**
     * Kept as Object and cast at each use; it must not be null, as the dismiss and button
     * listeners call it without a check.
     */
    public final Object mCallback;
    public final View mView;

    public ShiftSelectionDialog(Activity activity, String text1, ISelectionDialogCallback iSelectionDialogCallback) {
        super(activity);
        this.mCallback = iSelectionDialogCallback;
        this.mView = LayoutInflater.from(activity).inflate(R.layout.remote_control_dialog_shift_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(this.mView);
        this.mAlertDialog = builder.create();
        this.mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                ((ISelectionDialogCallback) ShiftSelectionDialog.this.mCallback).onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning false leaves the key unconsumed, so it keeps its normal handling even
                // after a camera key has closed the dialog.
                if (HardwareKeyController.isCameraButton(i)) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });
        ((TextView) this.mView.findViewById(R.id.remote_control_dialog_title)).setText(text1);
        ImageView imageView = (ImageView) this.mView.findViewById(R.id.remote_control_dialog_ok);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ShiftSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog
    public final void setEnabled(boolean enabled) {
        // Only plus and minus are toggled; the OK image stays usable so a disabled dialog can
        // still be closed.
        ImageView imageView = (ImageView) this.mView.findViewById(R.id.shift_dialog_plus);
        ImageView imageView2 = (ImageView) this.mView.findViewById(R.id.shift_dialog_minus);
        imageView.setEnabled(enabled);
        imageView2.setEnabled(enabled);
    }

    public final void updateView(String text2, String text3) {
        ((TextView) this.mView.findViewById(R.id.shift_dialog_text1)).setText(text2);
        ((TextView) this.mView.findViewById(R.id.shift_dialog_text2)).setText(text3);
        ImageView imageView = (ImageView) this.mView.findViewById(R.id.shift_dialog_plus);
        ImageView imageView2 = (ImageView) this.mView.findViewById(R.id.shift_dialog_minus);
        // setOnClickListener replaces the earlier listener, so calling updateView repeatedly does
        // not stack callbacks.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ((ISelectionDialogCallback) ShiftSelectionDialog.this.mCallback).onIconSelected(1);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ((ISelectionDialogCallback) ShiftSelectionDialog.this.mCallback).onIconSelected(-1);
            }
        });
    }
}
