/*
 * Shows a dialog with a stepped slider over a caller-supplied list of labels and reports the
 * selected index through ISelectionDialogCallback. updateView checks the list and the starting
 * index, then sets the label, thumb position, listeners and plus/minus button states. Until
 * updateView runs, the slider holds only the placeholder list. A drag is reported when it is
 * released, while plus and minus move by one step and report at once. Closing the dialog, whether
 * with OK, the camera key or otherwise, reaches the callback's onDismiss.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.text.StringsKt__AppendableKt;

public final class SliderSelectionDialog extends AbstractSelectionDialog {
    public final ImageView mMinus;
    public final ImageView mPlus;
    public final SeekBar mSeekBar;
    public final View mView;
    /**
     * Index from the last accepted updateView call, from -1 (no current value) to
     * mValueList.size()-1.
     */
    public int mInitialIndex = 0;
    /**
     * One label per slider step; a single empty label is used until updateView replaces it.
     */
    public ArrayList<String> mValueList = new ArrayList<>(Arrays.asList(""));
    public final ISelectionDialogCallback mCallback;

    /**
     * Builds the AlertDialog around the inflated layout; the value list is supplied later through
     * updateView.
     */
    public SliderSelectionDialog(Activity activity, String title, ISelectionDialogCallback callback) {
        super(activity);
        this.mCallback = callback;
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.mView = inflater.inflate(R.layout.remote_control_dialog_slider_dialog_layout, null);
        this.mSeekBar = (SeekBar) this.mView.findViewById(R.id.slider_dialog_seekbar);
        this.mPlus = (ImageView) this.mView.findViewById(R.id.slider_dialog_plus);
        this.mMinus = (ImageView) this.mView.findViewById(R.id.slider_dialog_minus);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(this.mView);
        this.mAlertDialog = builder.create();
        this.mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // The callback is optional; without it, dismissal is silent.
                if (SliderSelectionDialog.this.mCallback == null) {
                    return;
                }
                SliderSelectionDialog.this.mCallback.onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // The camera hardware key closes the dialog, and returning false leaves the event
                // unconsumed.
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    dialogInterface.dismiss();
                    return false;
                }
                return false;
            }
        });
        ((TextView) this.mView.findViewById(R.id.remote_control_dialog_title)).setText(title);
        ((ImageView) this.mView.findViewById(R.id.remote_control_dialog_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismissing here runs the dismiss listener, so the callback still receives
                // onDismiss.
                SliderSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    /**
     * This does not use the current index, so enabling turns on both buttons even at an end of the
     * range; the click handlers' bounds checks then make the end button do nothing.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.mSeekBar.setEnabled(enabled);
        setPlusMinusEnabled(enabled);
    }

    public final void setMinusButtonEnabled(boolean enabled) {
        this.mMinus.setEnabled(enabled);
        // A disabled button is drawn at half alpha, 128 of 255.
        this.mMinus.setImageAlpha(enabled ? 255 : 128);
    }

    public final void setPlusButtonEnabled(boolean enabled) {
        this.mPlus.setEnabled(enabled);
        this.mPlus.setImageAlpha(enabled ? 255 : 128);
    }

    /**
     * Sets both buttons to the same state regardless of slider position.
     */
    public final void setPlusMinusEnabled(boolean enabled) {
        this.mPlus.setEnabled(enabled);
        this.mMinus.setEnabled(enabled);
        this.mPlus.setImageAlpha(enabled ? 255 : 128);
        this.mMinus.setImageAlpha(enabled ? 255 : 128);
    }

    /**
     * Accepts indexes from -1 to size-1. For example, with three values an index of 3 is rejected;
     * unlike the icon variant, rejection dismisses the whole dialog.
     */
    public final void updateView(ArrayList<String> valueList, int initialIndex) {
        if (valueList.isEmpty() || initialIndex < -1 || valueList.size() <= initialIndex) {
            AdbAssert.shouldNeverReachHereThrow();
            dismiss();
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mValueList = valueList;
        this.mInitialIndex = initialIndex;
        final TextView textView = (TextView) this.mView.findViewById(R.id.slider_dialog_text);
        int textIndex = this.mInitialIndex;
        if (textIndex == -1) {
            textView.setText("");
        } else {
            textView.setText(this.mValueList.get(textIndex));
        }
        final SeekBar seekBar = (SeekBar) this.mView.findViewById(R.id.slider_dialog_seekbar);
        // The max is size-1, so each progress value indexes mValueList directly.
        seekBar.setMax(this.mValueList.size() - 1);
        // The thumb is restored to full alpha in case an earlier call hid it; mutate keeps the
        // change on this SeekBar's drawable.
        seekBar.getThumb().mutate().setAlpha(255);
        int progressIndex = this.mInitialIndex;
        if (progressIndex == -1) {
            // No current value: center the thumb the first time, hide it afterwards
            if (this.mIsFirstTime) {
                this.mIsFirstTime = false;
                // With no current value, the first display centers the thumb, for example at step
                // 3 of seven values; later calls hide the thumb instead.
                seekBar.setProgress(this.mValueList.size() / 2);
            } else {
                seekBar.getThumb().mutate().setAlpha(0);
            }
        } else {
            seekBar.setProgress(progressIndex);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Also runs for programmatic setProgress, keeping the label in step with the
                // thumb.
                textView.setText(SliderSelectionDialog.this.mValueList.get(progress));
            }

            @Override
            public final void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar bar) {
                final ISelectionDialogCallback callback = SliderSelectionDialog.this.mCallback;
                if (callback == null) {
                    return;
                }
                // Reported once, when the user releases the thumb.
                callback.onSliderSelected(bar.getProgress());
            }
        });
        final ImageView plusButton = (ImageView) this.mView.findViewById(R.id.slider_dialog_plus);
        final ImageView minusButton = (ImageView) this.mView.findViewById(R.id.slider_dialog_minus);
        // The list is non-empty here, so index -1 is neither first nor last, and both buttons are
        // enabled.
        boolean isLast = false;
        boolean isFirst = initialIndex == 0;
        if (initialIndex == this.mValueList.size() - 1) {
            isLast = true;
        }
        if (isFirst) {
            setMinusButtonEnabled(false);
            setPlusButtonEnabled(true);
        } else if (isLast) {
            setMinusButtonEnabled(true);
            setPlusButtonEnabled(false);
        } else {
            setMinusButtonEnabled(true);
            setPlusButtonEnabled(true);
        }
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click is ignored at max, so progress never leaves the valid index range and
                // no callback is sent.
                if (seekBar.getProgress() + 1 <= seekBar.getMax()) {
                    SeekBar bar = seekBar;
                    bar.setProgress(bar.getProgress() + 1);
                    textView.setText(SliderSelectionDialog.this.mValueList.get(seekBar.getProgress()));
                    ISelectionDialogCallback callback = SliderSelectionDialog.this.mCallback;
                    if (callback != null) {
                        callback.onSliderSelected(seekBar.getProgress());
                    }
                }
            }
        });
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click is ignored at 0, so progress never leaves the valid index range and no
                // callback is sent.
                if (seekBar.getProgress() - 1 >= 0) {
                    SeekBar bar = seekBar;
                    bar.setProgress(bar.getProgress() - 1);
                    textView.setText(SliderSelectionDialog.this.mValueList.get(seekBar.getProgress()));
                    ISelectionDialogCallback callback = SliderSelectionDialog.this.mCallback;
                    if (callback != null) {
                        callback.onSliderSelected(seekBar.getProgress());
                    }
                }
            }
        });
    }
}
