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

/**
 * Dialog combining a slider over a list of value labels with a grid of icons. The callback may be
 * null, and every use checks for it.
 */
public final class SliderIconSelectionDialog extends AbstractSelectionDialog {
    public final Object mCallback;
    public int mCurrentIcon;
    /**
     * One-entry placeholders keep index lookups valid before updateIconView or updateSliderView is
     * first called.
     */
    public ArrayList<Integer> mIconList = new ArrayList<>(Arrays.asList(0));
    public int mInitialIndex = 0;
    public final ImageView mMinus;
    public final ImageView mPlus;
    public final SeekBar mSeekBar;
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
                Object obj = SliderIconSelectionDialog.this.mCallback;
                if (obj == null) {
                    return;
                }
                ((ISelectionDialogCallback) obj).onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (HardwareKeyController.isCameraButton(i)) {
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
    public final void setEnabled(boolean z) {
        this.mSeekBar.setEnabled(z);
        if (z) {
            setPlusMinusEnabled(true);
        } else {
            setMinusButtonEnabled(false);
            setPlusButtonEnabled(false);
        }
        FlexboxLayout flexboxLayout = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            flexboxLayout.getChildAt(i).setEnabled(z);
        }
    }

    public final void setMinusButtonEnabled(boolean z) {
        ImageView imageView = this.mMinus;
        imageView.setEnabled(z);
        // Disabled buttons are drawn at half opacity (128 of 255).
        this.mMinus.setImageAlpha(z ? 255 : 128);
    }

    public final void setPlusButtonEnabled(boolean z) {
        ImageView imageView = this.mPlus;
        imageView.setEnabled(z);
        this.mPlus.setImageAlpha(z ? 255 : 128);
    }

    /**
     * Ends are judged by mInitialIndex, the index last given to updateSliderView, not by the
     * seekbar's current progress. With 5 values: index 0 turns minus off, 4 turns plus off, and 1
     * to 3 or -1 leave both on. With one value and index 0, the start check wins, so only plus is
     * on.
     */
    public final void setPlusMinusEnabled(boolean z) {
        if (!z) {
            setMinusButtonEnabled(false);
            setPlusButtonEnabled(false);
            return;
        }
        int i = this.mInitialIndex;
        boolean z2 = false;
        boolean z3 = i == 0;
        if (i == this.mValueList.size() - 1) {
            z2 = true;
        }
        if (z3) {
            setMinusButtonEnabled(false);
            setPlusButtonEnabled(true);
        } else if (z2) {
            setMinusButtonEnabled(true);
            setPlusButtonEnabled(false);
        } else {
            setMinusButtonEnabled(true);
            setPlusButtonEnabled(true);
        }
    }

    /**
     * Rebuilds the grid from scratch. i is an icon resource value, or -1 for no current icon.
     */
    public final void updateIconView(ArrayList<Integer> arrayList, final int i) {
        this.mIconList = arrayList;
        this.mCurrentIcon = i;
        FlexboxLayout flexboxLayout = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        // Old cells are removed so that repeated calls don't pile up cells.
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
                    Object obj = SliderIconSelectionDialog.this.mCallback;
                    if (view.getTag() != null && obj != null) {
                        int i3 = i;
                        // The tapped cell turns to the pressed colour unless it is the current
                        // icon, which keeps its highlight. The callback receives the cell's
                        // position, not the resource value.
                        if (i3 == -1 || ((Integer) view.getTag()).intValue() != SliderIconSelectionDialog.this.mIconList.indexOf(Integer.valueOf(i3))) {
                            ImageView imageView2 = imageView;
                            SliderIconSelectionDialog sliderIconSelectionDialog = SliderIconSelectionDialog.this;
                            imageView2.setBackgroundColor(ContextCompat.getColor(sliderIconSelectionDialog.mActivity, R.color.remote_controll_pressed));
                        }
                        ((ISelectionDialogCallback) obj).onIconSelected(((Integer) view.getTag()).intValue());
                    }
                }
            });
            imageView.setImageResource(num.intValue());
            // Compares by resource value, while IconHighlightRunnable compares by position; with
            // duplicate icons, indexOf gives every copy the first position.
            if (num.intValue() == i) {
                imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.remote_controll_current));
            }
            flexboxLayout.addView(inflate);
        }
        this.mView.invalidate();
    }

    public final void updateSliderView(ArrayList<String> arrayList, int i) {
        // Index -1 is allowed and means no current value. An empty list, an index below -1 or one
        // past the end hides the slider instead.
        if (arrayList.isEmpty() || i < -1 || arrayList.size() <= i) {
            AdbAssert.shouldNeverReachHereThrow();
            hideSliderView();
            return;
        }
        StringsKt__AppendableKt.trace$1();
        ((ViewGroup) this.mView.findViewById(R.id.slider_icon_dialog_slider)).setVisibility(View.VISIBLE);
        this.mValueList = arrayList;
        this.mInitialIndex = i;
        final TextView textView = (TextView) this.mView.findViewById(R.id.slider_dialog_text);
        int i2 = this.mInitialIndex;
        if (i2 == -1) {
            textView.setText("");
        } else {
            textView.setText(this.mValueList.get(i2));
        }
        final SeekBar seekBar = (SeekBar) this.mView.findViewById(R.id.slider_dialog_seekbar);
        // Progress maps one-to-one onto list indexes; 5 values give a range of 0 to 4.
        seekBar.setMax(this.mValueList.size() - 1);
        // Restores a thumb that an earlier call may have hidden. mutate() keeps the alpha change
        // off other users of the same drawable.
        seekBar.getThumb().mutate().setAlpha(255);
        int i3 = this.mInitialIndex;
        if (i3 != -1) {
            seekBar.setProgress(i3);
        } else if (this.mIsFirstTime) {
            this.mIsFirstTime = false;
            // With no current value, the first showing puts the thumb in the middle: 5 values → 2,
            // 4 values → 2.
            seekBar.setProgress(this.mValueList.size() / 2);
        } else {
            // No current value: hide the thumb
            seekBar.getThumb().mutate().setAlpha(0);
        }
        // Replaced on every call, so the setProgress calls above run against the previous call's
        // listener, if any.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar seekBar2, int i4, boolean z) {
                // Updates the label on every change, including changes made by code, but the
                // callback is told only when the touch ends.
                textView.setText(SliderIconSelectionDialog.this.mValueList.get(i4));
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStartTrackingTouch(SeekBar seekBar2) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStopTrackingTouch(SeekBar seekBar2) {
                Object obj = SliderIconSelectionDialog.this.mCallback;
                if (obj != null) {
                    ((ISelectionDialogCallback) obj).onSliderSelected(seekBar2.getProgress());
                }
            }
        });
        ImageView imageView = (ImageView) this.mView.findViewById(R.id.slider_dialog_plus);
        ImageView imageView2 = (ImageView) this.mView.findViewById(R.id.slider_dialog_minus);
        // Recomputed because mInitialIndex has just changed.
        setPlusMinusEnabled(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Plus stops at the last value and reports the new index at once, without waiting
                // for a drag to end.
                int progress = seekBar.getProgress() + 1;
                if (progress <= seekBar.getMax()) {
                    seekBar.setProgress(progress);
                    textView.setText(SliderIconSelectionDialog.this.mValueList.get(progress));
                    Object obj2 = SliderIconSelectionDialog.this.mCallback;
                    if (obj2 == null) {
                        return;
                    }
                    ((ISelectionDialogCallback) obj2).onSliderSelected(progress);
                }
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Minus does nothing at index 0.
                int progress = seekBar.getProgress() - 1;
                if (progress >= 0) {
                    seekBar.setProgress(progress);
                    textView.setText(SliderIconSelectionDialog.this.mValueList.get(progress));
                    Object obj2 = SliderIconSelectionDialog.this.mCallback;
                    if (obj2 == null) {
                        return;
                    }
                    ((ISelectionDialogCallback) obj2).onSliderSelected(progress);
                }
            }
        });
    }
}
