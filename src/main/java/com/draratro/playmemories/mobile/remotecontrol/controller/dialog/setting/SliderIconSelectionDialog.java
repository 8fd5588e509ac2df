/*
 * Shows a dialog that pairs a grid of selectable icons with a stepped slider, both filled from
 * lists the caller supplies, and reports choices through ISelectionDialogCallback. updateIconView
 * rebuilds the icon grid and updateSliderView sets up the slider, its label and the plus and minus
 * buttons. hideSliderView removes the slider section when no usable value list is available. An
 * icon click reports the icon's position in the list, and the slider reports its progress, which
 * is an index into the value list. Closing the dialog with OK, with the camera key or in any other
 * way ends in the callback's onDismiss.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting;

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
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class SliderIconSelectionDialog extends AbstractSelectionDialog {
    /**
     * Drawable resource of the icon marked as current; -1 means no icon is current.
     */
    public int mCurrentIcon;
    /**
     * Icon resource ids in display order, and each grid item's tag is a position in this list. It
     * holds a single 0 until updateIconView replaces it.
     */
    public ArrayList<Integer> mIconList = new ArrayList<>(Arrays.asList(0));
    public final ImageView mMinus;
    public final ImageView mPlus;
    public final SeekBar mSeekBar;
    public final View mView;
    /**
     * Index from the last accepted updateSliderView call, ranging from -1 (no current value) to
     * mValueList.size()-1. setPlusMinusEnabled reads it.
     */
    public int mInitialIndex = 0;
    /**
     * One label per slider step, so progress n shows element n.
     */
    public ArrayList<String> mValueList = new ArrayList<>(Arrays.asList(""));
    public final ISelectionDialogCallback mCallback;

    /**
     * Inflates the layout, keeps the slider and button views, and wraps the view in an
     * AlertDialog. The icon and value lists are filled later by the update methods.
     */
    public SliderIconSelectionDialog(Activity activity, String title, ISelectionDialogCallback callback) {
        super(activity);
        this.mCallback = callback;
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.mView = inflater.inflate(R.layout.remote_control_dialog_slider_icon_selection_dialog_layout, (ViewGroup) null);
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
                if (SliderIconSelectionDialog.this.mCallback == null) {
                    return;
                }
                SliderIconSelectionDialog.this.mCallback.onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // The camera hardware key closes the dialog. Both branches return false, so the
                // key event is never consumed here.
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
                // Dismissing here runs the dismiss listener above, so the callback still receives
                // onDismiss.
                SliderIconSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    /**
     * Hides the slider section instead of showing an invalid list.
     */
    public final void hideSliderView() {
        StringsKt__AppendableKt.trace();
        ((ViewGroup) this.mView.findViewById(R.id.slider_icon_dialog_slider)).setVisibility(View.GONE);
        // The next time the slider is shown without a selected value, it starts centered again
        this.mIsFirstTime = true;
    }

    /**
     * Repaints every icon background from mCurrentIcon. The item whose tag equals mCurrentIcon's
     * list position gets the current color, and all others become transparent, which also clears a
     * pressed highlight left by a click. If the list holds duplicate resource ids, both indexOf
     * and the tags resolve to the first occurrence.
     */
    public final void resetIconBackground() {
        FlexboxLayout flexboxLayout = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            View childAt = flexboxLayout.getChildAt(i);
            ImageView imageView = (ImageView) childAt.findViewById(R.id.icon_selection_item_image);
            final int currentIcon = this.mCurrentIcon;
            if (currentIcon != -1 && ((Integer) childAt.getTag()).intValue() == this.mIconList.indexOf(Integer.valueOf(this.mCurrentIcon))) {
                imageView.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.remote_controll_current));
            } else {
                imageView.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.transparent));
            }
        }
    }

    /**
     * Enables or disables the slider, both step buttons and every icon item together.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.mSeekBar.setEnabled(enabled);
        setPlusMinusEnabled(enabled);
        FlexboxLayout flexboxLayout = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            flexboxLayout.getChildAt(i).setEnabled(enabled);
        }
    }

    public final void setMinusButtonEnabled(boolean enabled) {
        this.mMinus.setEnabled(enabled);
        // Besides being disabled, the button is drawn at half alpha, 128 of 255.
        this.mMinus.setImageAlpha(enabled ? 255 : 128);
    }

    public final void setPlusButtonEnabled(boolean enabled) {
        this.mPlus.setEnabled(enabled);
        this.mPlus.setImageAlpha(enabled ? 255 : 128);
    }

    /**
     * When enabling, the buttons are chosen from mInitialIndex, not from the thumb's present
     * position. Index 0 disables minus, the last index disables plus, and any other index,
     * including -1, enables both. In a one-element list, index 0 counts as first, so plus stays
     * enabled, but its click handler does nothing because progress+1 exceeds max 0.
     */
    public final void setPlusMinusEnabled(boolean enabled) {
        if (enabled) {
            int index = this.mInitialIndex;
            boolean isFirst = index == 0;
            boolean isLast = index == this.mValueList.size() - 1;
            if (isFirst) {
                setMinusButtonEnabled(false);
                setPlusButtonEnabled(true);
                return;
            } else if (isLast) {
                setMinusButtonEnabled(true);
                setPlusButtonEnabled(false);
                return;
            } else {
                setMinusButtonEnabled(true);
                setPlusButtonEnabled(true);
                return;
            }
        }
        setMinusButtonEnabled(false);
        setPlusButtonEnabled(false);
    }

    /**
     * Clears the grid and inflates one item per icon. The current icon, matched by resource id,
     * gets the current background color.
     */
    public final void updateIconView(ArrayList<Integer> iconList, final int currentValueIcon) {
        this.mIconList = iconList;
        this.mCurrentIcon = currentValueIcon;
        final FlexboxLayout flexboxLayout = (FlexboxLayout) this.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        flexboxLayout.removeAllViews();
        Iterator<Integer> it = this.mIconList.iterator();
        while (it.hasNext()) {
            final Integer icon = it.next();
            LayoutInflater inflater = LayoutInflater.from(this.mActivity);
            View item = inflater.inflate(R.layout.remote_control_dialog_icon_selection_item_layout, (ViewGroup) null);
            final ImageView imageView = (ImageView) item.findViewById(R.id.icon_selection_item_image);
            // The tag is the icon's list position. The click handler and resetIconBackground
            // compare this value against indexOf results.
            item.setTag(Integer.valueOf(this.mIconList.indexOf(icon)));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ISelectionDialogCallback callback = SliderIconSelectionDialog.this.mCallback;
                    // A click with no tag or no callback has no effect.
                    if (view.getTag() == null || callback == null) {
                        return;
                    }
                    // The comparison uses currentValueIcon as captured when the grid was built,
                    // not mCurrentIcon. The current item keeps its color, and any other clicked
                    // item shows the pressed color until it is repainted.
                    int currentIcon = currentValueIcon;
                    if (currentIcon == -1 || ((Integer) view.getTag()).intValue() != SliderIconSelectionDialog.this.mIconList.indexOf(Integer.valueOf(currentIcon))) {
                        imageView.setBackgroundColor(ContextCompat.getColor(SliderIconSelectionDialog.this.mActivity, R.color.remote_controll_pressed));
                    }
                    // Reports the list position from the tag, not the drawable resource id.
                    callback.onIconSelected((Integer) view.getTag());
                }
            });
            imageView.setImageResource(icon.intValue());
            if (icon.intValue() == currentValueIcon) {
                imageView.setBackgroundColor(ContextCompat.getColor(this.mActivity, R.color.remote_controll_current));
            }
            flexboxLayout.addView(item);
        }
        // Requests a redraw after the children were replaced.
        this.mView.invalidate();
    }

    /**
     * Accepts indexes from -1 to size-1. For example, with five values an index of 5 or -2 is
     * rejected: the assert helper is called and the slider section is hidden.
     */
    public final void updateSliderView(ArrayList<String> valueList, int initialIndex) {
        if (valueList.isEmpty() || initialIndex < -1 || valueList.size() <= initialIndex) {
            AdbAssert.shouldNeverReachHereThrow();
            hideSliderView();
            return;
        }
        StringsKt__AppendableKt.trace$1();
        ((ViewGroup) this.mView.findViewById(R.id.slider_icon_dialog_slider)).setVisibility(View.VISIBLE);
        // These two fields feed later button-state and label updates.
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
        // The max is size-1, so every progress value from 0 to max indexes mValueList; a one-value
        // list gives a max of 0.
        seekBar.setMax(this.mValueList.size() - 1);
        // The thumb is made opaque first because an earlier call may have hidden it. mutate keeps
        // the alpha change on this SeekBar's own drawable state.
        seekBar.getThumb().mutate().setAlpha(255);
        int progressIndex = this.mInitialIndex;
        if (progressIndex == -1) {
            // No current value: center the thumb the first time, hide it afterwards
            if (this.mIsFirstTime) {
                this.mIsFirstTime = false;
                // Uses integer half of the size: five values give step 2, the middle one, and four
                // values also give 2.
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
                // Also runs for programmatic setProgress, so the label follows every change.
                textView.setText(SliderIconSelectionDialog.this.mValueList.get(progress));
            }

            @Override
            public final void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar bar) {
                final ISelectionDialogCallback callback = SliderIconSelectionDialog.this.mCallback;
                if (callback == null) {
                    return;
                }
                // Reported only when a drag ends, not for each intermediate step.
                callback.onSliderSelected(bar.getProgress());
            }
        });
        final ImageView plusButton = (ImageView) this.mView.findViewById(R.id.slider_dialog_plus);
        final ImageView minusButton = (ImageView) this.mView.findViewById(R.id.slider_dialog_minus);
        // Button states come from mInitialIndex, which was just set above.
        setPlusMinusEnabled(true);
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This bound keeps progress at or below max; at the top end a click changes
                // nothing and sends no callback.
                if (seekBar.getProgress() + 1 <= seekBar.getMax()) {
                    SeekBar bar = seekBar;
                    bar.setProgress(bar.getProgress() + 1);
                    textView.setText(SliderIconSelectionDialog.this.mValueList.get(seekBar.getProgress()));
                    ISelectionDialogCallback callback = SliderIconSelectionDialog.this.mCallback;
                    if (callback != null) {
                        callback.onSliderSelected(seekBar.getProgress());
                    }
                }
            }
        });
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This bound keeps progress at or above 0; at the bottom end a click changes
                // nothing and sends no callback.
                if (seekBar.getProgress() - 1 >= 0) {
                    SeekBar bar = seekBar;
                    bar.setProgress(bar.getProgress() - 1);
                    textView.setText(SliderIconSelectionDialog.this.mValueList.get(seekBar.getProgress()));
                    ISelectionDialogCallback callback = SliderIconSelectionDialog.this.mCallback;
                    if (callback != null) {
                        callback.onSliderSelected(seekBar.getProgress());
                    }
                }
            }
        });
    }
}
