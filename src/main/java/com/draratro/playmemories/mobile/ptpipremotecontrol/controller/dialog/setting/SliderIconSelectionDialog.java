/*
 * Builds an alert dialog that lets the user pick either a value from a list of strings, with a
 * seek bar and plus/minus buttons, or an icon from a grid of image cells. Slider choices reach the
 * callback as onSliderSelected with the list index, icon choices as onIconSelected with the icon's
 * position in mIconList, and every dismissal as onDismiss; a null callback is allowed and just
 * skips these calls. updateSliderView and updateIconView fill the two parts and store mValueList,
 * mInitialIndex, mIconList and mCurrentIcon, which the listeners, setPlusMinusEnabled and
 * IconHighlightRunnable read later.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.text.StringsKt__AppendableKt;

public final class SliderIconSelectionDialog extends AbstractSelectionDialog {
    public final Object mCallback;
    /**
     * Icon resource value that is current, or -1 for none; IconHighlightRunnable maps it to a grid
     * position through mIconList.
     */
    public int mCurrentIcon;
    public ArrayList<Integer> mIconList = new ArrayList<>(Arrays.asList(0));
    /**
     * Index passed to the last updateSliderView, where -1 means no current value. It drives the
     * plus/minus enabled state and is not changed by moving the slider.
     */
    public int mInitialIndex = 0;
    public final ImageView mMinus;
    public final ImageView mPlus;
    public final SeekBar mSeekBar;
    /**
     * A one-element placeholder until updateSliderView stores the real list, whose indexes match
     * seek bar progress.
     */
    public ArrayList<String> mValueList = new ArrayList<>(Arrays.asList(""));
    public final View mView;

    public SliderIconSelectionDialog(Activity activity, String text, ISelectionDialogCallback iSelectionDialogCallback) {
        super(activity);
        this.mCallback = iSelectionDialogCallback;
        this.mView = LayoutInflater.from(activity).inflate(R.layout.remote_control_dialog_slider_icon_selection_dialog_layout, (ViewGroup) null);
        this.mSeekBar = (SeekBar) this.mView.findViewById(R.id.slider_dialog_seekbar);
        this.mPlus = (ImageView) this.mView.findViewById(R.id.slider_dialog_plus);
        this.mMinus = (ImageView) this.mView.findViewById(R.id.slider_dialog_minus);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(this.mView);
        this.mAlertDialog = builder.create();
        this.mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                Object callback = SliderIconSelectionDialog.this.mCallback;
                if (callback == null) {
                    return;
                }
                ((ISelectionDialogCallback) callback).onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });
        ((TextView) this.mView.findViewById(R.id.remote_control_dialog_title)).setText(text);
        ImageView imageView = (ImageView) this.mView.findViewById(R.id.remote_control_dialog_ok);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SliderIconSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    /**
     * mIsFirstTime is reset, so the next updateSliderView with index -1 centres the thumb again.
     */
    public final void hideSliderView() {
        StringsKt__AppendableKt.trace();
        ((ViewGroup) this.mView.findViewById(R.id.slider_icon_dialog_slider)).setVisibility(View.GONE);
        this.mIsFirstTime = true;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog
    public final void setEnabled(boolean enabled) {
        // Enabling goes through setPlusMinusEnabled(true), so the buttons come back according to
        // mInitialIndex instead of both being switched on. Disabling turns both off, and each icon
        // cell follows the flag as well.
        this.mSeekBar.setEnabled(enabled);
        if (enabled) {
            setPlusMinusEnabled(true);
        } else {
            setMinusButtonEnabled(false);
            setPlusButtonEnabled(false);
        }
        FlexboxLayout flexboxLayout = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            flexboxLayout.getChildAt(i).setEnabled(enabled);
        }
    }

    public final void setMinusButtonEnabled(boolean enabled) {
        this.mMinus.setEnabled(enabled);
        // The image is drawn at 128 of 255 opacity while disabled and fully opaque otherwise, so
        // the state shows even if the drawable has no disabled look of its own.
        this.mMinus.setImageAlpha(enabled ? 255 : 128);
    }

    public final void setPlusButtonEnabled(boolean enabled) {
        this.mPlus.setEnabled(enabled);
        this.mPlus.setImageAlpha(enabled ? 255 : 128);
    }

    public final void setPlusMinusEnabled(boolean enabled) {
        if (!enabled) {
            setMinusButtonEnabled(false);
            setPlusButtonEnabled(false);
            return;
        }
        // The buttons follow mInitialIndex, not the current seek bar progress. With five values,
        // index 0 gives minus off and plus on, 4 gives minus on and plus off, and 2 or -1 gives
        // both on. A one-value list at index 0 counts as first, so plus stays on, but its click
        // does nothing since progress cannot pass the maximum.
        int initialIndex = this.mInitialIndex;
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
    }

    /**
     * Rebuilds the grid from scratch. currentIcon is an icon resource value, or -1 for no current
     * icon.
     */
    public final void updateIconView(ArrayList<Integer> arrayList, final int currentIcon) {
        // The list is stored before the cells are built because each cell's tag and
        // IconHighlightRunnable both look positions up in it.
        this.mIconList = arrayList;
        this.mCurrentIcon = currentIcon;
        FlexboxLayout flexboxLayout = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        flexboxLayout.removeAllViews();
        for (Integer num : this.mIconList) {
            final Activity activity = this.mActivity;
            View inflate = LayoutInflater.from(activity).inflate(R.layout.remote_control_dialog_icon_selection_item_layout, (ViewGroup) null);
            final ImageView imageView = (ImageView) inflate.findViewById(R.id.icon_selection_item_image);
            // The tag holds the icon's position in mIconList
            inflate.setTag(Integer.valueOf(this.mIconList.indexOf(num)));
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Object callback = SliderIconSelectionDialog.this.mCallback;
                    if (view.getTag() != null && callback != null) {
                        // currentIcon is the value given to this updateIconView call, captured
                        // here, not the mCurrentIcon field at click time. The pressed colour is
                        // skipped on the current cell so its highlight stays. The callback is then
                        // told the cell's position, e.g. the third icon reports 2.
                        int icon = currentIcon;
                        if (icon == -1 || ((Integer) view.getTag()).intValue() != SliderIconSelectionDialog.this.mIconList.indexOf(Integer.valueOf(icon))) {
                            ImageView imageView2 = imageView;
                            SliderIconSelectionDialog sliderIconSelectionDialog = SliderIconSelectionDialog.this;
                            imageView2.setBackgroundColor(ContextCompat.getColor(sliderIconSelectionDialog.mActivity, R.color.remote_controll_pressed));
                        }
                        ((ISelectionDialogCallback) callback).onIconSelected(((Integer) view.getTag()).intValue());
                    }
                }
            });
            imageView.setImageResource(num.intValue());
            // This compares icon values, while IconHighlightRunnable compares positions; with
            // distinct values both mark the same cell.
            if (num.intValue() == currentIcon) {
                imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.remote_controll_current));
            }
            flexboxLayout.addView(inflate);
        }
        this.mView.invalidate();
    }

    public final void updateSliderView(ArrayList<String> arrayList, int index) {
        // Accepted indexes run from -1 to size minus one. For three values, -1, 0, 1 and 2 pass,
        // while -2, 3 or an empty list take the rejection branch.
        if (arrayList.isEmpty() || index < -1 || arrayList.size() <= index) {
            AdbAssert.shouldNeverReachHereThrow();
            hideSliderView();
            return;
        }
        StringsKt__AppendableKt.trace$1();
        ((ViewGroup) this.mView.findViewById(R.id.slider_icon_dialog_slider)).setVisibility(View.VISIBLE);
        // mValueList is set before setMax and setProgress below, since a change listener left from
        // an earlier call reads it by the new progress.
        this.mValueList = arrayList;
        this.mInitialIndex = index;
        final TextView textView = (TextView) this.mView.findViewById(R.id.slider_dialog_text);
        int initialIndex = this.mInitialIndex;
        if (initialIndex == -1) {
            textView.setText("");
        } else {
            textView.setText(this.mValueList.get(initialIndex));
        }
        final SeekBar seekBar = (SeekBar) this.mView.findViewById(R.id.slider_dialog_seekbar);
        // Progress maps one to one onto list indexes: four values give a range of 0 to 3.
        seekBar.setMax(this.mValueList.size() - 1);
        // The thumb is made opaque again on each call because an earlier call with -1 may have
        // hidden it. mutate keeps the alpha change from reaching other users of the same drawable.
        seekBar.getThumb().mutate().setAlpha(255);
        int progressIndex = this.mInitialIndex;
        if (progressIndex != -1) {
            seekBar.setProgress(progressIndex);
        } else if (this.mIsFirstTime) {
            this.mIsFirstTime = false;
            seekBar.setProgress(this.mValueList.size() / 2);
        } else {
            // No current value: hide the thumb
            seekBar.getThumb().mutate().setAlpha(0);
        }
        // Each call replaces the listener. The text follows every progress change, but the
        // callback hears only when a drag ends, so one drag sends one onSliderSelected.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser) {
                textView.setText(SliderIconSelectionDialog.this.mValueList.get(progress));
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStartTrackingTouch(SeekBar seekBar2) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStopTrackingTouch(SeekBar seekBar2) {
                Object callback = SliderIconSelectionDialog.this.mCallback;
                if (callback != null) {
                    ((ISelectionDialogCallback) callback).onSliderSelected(seekBar2.getProgress());
                }
            }
        });
        ImageView imageView = (ImageView) this.mView.findViewById(R.id.slider_dialog_plus);
        ImageView imageView2 = (ImageView) this.mView.findViewById(R.id.slider_dialog_minus);
        // Button states are computed here once from mInitialIndex; the clicks below change
        // progress but do not recompute them.
        setPlusMinusEnabled(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Plus moves one step and stops at the maximum: at progress 3 of max 3 the new
                // value 4 fails the check and nothing happens. The text is set directly and the
                // callback is told at once, unlike a drag.
                int progress = seekBar.getProgress() + 1;
                if (progress <= seekBar.getMax()) {
                    seekBar.setProgress(progress);
                    textView.setText(SliderIconSelectionDialog.this.mValueList.get(progress));
                    Object callback = SliderIconSelectionDialog.this.mCallback;
                    if (callback == null) {
                        return;
                    }
                    ((ISelectionDialogCallback) callback).onSliderSelected(progress);
                }
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Minus mirrors plus: from progress 0 the new value -1 fails the check, so nothing
                // changes and nothing is reported.
                int progress = seekBar.getProgress() - 1;
                if (progress >= 0) {
                    seekBar.setProgress(progress);
                    textView.setText(SliderIconSelectionDialog.this.mValueList.get(progress));
                    Object callback = SliderIconSelectionDialog.this.mCallback;
                    if (callback == null) {
                        return;
                    }
                    ((ISelectionDialogCallback) callback).onSliderSelected(progress);
                }
            }
        });
    }
}
