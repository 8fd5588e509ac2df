/*
 * Shows a modal dialog in which a seek bar picks one entry from a list of display strings, with
 * plus and minus buttons, a title, an OK button and an auto/manual switch. A caller passes the
 * strings and the current index to updateView. Dragging updates the text through
 * onProgressChanged, and releasing the bar reports the position through onSliderSelected. The plus
 * and minus buttons report the neighbouring index without moving the bar. Closing the dialog,
 * whether by OK, by the camera button or otherwise, reports onDismiss to the same callback.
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

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.AutoManualSwitchView;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.EnumAutoManual;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.IAutoManualSelectionCallback;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.text.StringsKt__AppendableKt;

public class SliderSelectionDialog extends AbstractSelectionDialog implements SeekBar.OnSeekBarChangeListener {
    /**
     * Typed as Object but cast to ISelectionDialogCallback at each use; every use checks for null
     * first, so a null callback silently drops both selections and dismiss notices.
     */
    public final Object mCallback;
    /**
     * Index of the current value, or -1 for none; it drives plus/minus enabling, not the live seek
     * bar position.
     */
    public int mInitialIndex;
    public SeekBar mSeekBar;
    public AutoManualSwitchView mAutoManualSwitch;
    public View mView;
    public TextView mTextView;
    public ImageView mPlus;
    public ImageView mMinus;
    /**
     * Starts with a single element so size() - 1 is 0 until updateView replaces it; seek bar
     * positions index directly into this list.
     */
    public ArrayList<String> mValueList = new ArrayList<>(Arrays.asList(""));

    public SliderSelectionDialog(final Activity activity, final String title, final ISelectionDialogCallback callback) {
        super(activity);
        this.mInitialIndex = 0;
        this.mCallback = callback;
        // createView runs here, before the dialog exists and before any subclass constructor body,
        // so overrides should only bind view fields.
        this.createView();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(this.mView);
        (this.mAlertDialog = builder.create()).setOnDismissListener((DialogInterface.OnDismissListener)new DialogInterface.OnDismissListener() {
            public final void onDismiss(final DialogInterface dialog) {
                final Object mCallback = SliderSelectionDialog.this.mCallback;
                if (mCallback == null) {
                    return;
                }
                ((ISelectionDialogCallback)mCallback).onDismiss();
            }
        });
        this.mAlertDialog.setOnKeyListener((DialogInterface.OnKeyListener)new DialogInterface.OnKeyListener() {
            public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // The camera hardware button closes the dialog, which then goes through the
                // dismiss listener set above.
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    dialog.dismiss();
                }
                // Returning false leaves the key unconsumed, so default key handling still runs.
                return false;
            }
        });
        ((TextView)this.mView.findViewById(R.id.remote_control_dialog_title)).setText((CharSequence)title);
        ((ImageView)this.mView.findViewById(R.id.remote_control_dialog_ok)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public final void onClick(final View v) {
                SliderSelectionDialog.this.mAlertDialog.dismiss();
            }
        });
    }

    public void createView() {
        this.mView = LayoutInflater.from(this.mActivity).inflate(R.layout.remote_control_dialog_slider_dialog_layout, (ViewGroup)null);
        this.mSeekBar = (SeekBar)this.mView.findViewById(R.id.slider_dialog_seekbar);
        this.mTextView = (TextView)this.mView.findViewById(R.id.slider_dialog_text);
        this.mPlus = (ImageView)this.mView.findViewById(R.id.slider_dialog_plus);
        this.mMinus = (ImageView)this.mView.findViewById(R.id.slider_dialog_minus);
        this.mAutoManualSwitch = (AutoManualSwitchView)this.mView.findViewById(R.id.auto_manual_button);
    }

    /**
     * Fires for drags and for programmatic moves while this is the listener; progress must index
     * mValueList, which holds because updateView sets the max to size - 1.
     */
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        ((TextView)this.mView.findViewById(R.id.slider_dialog_text)).setText((CharSequence)this.mValueList.get(progress));
    }

    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    /**
     * Selection is only reported on release, so one drag produces a single callback with the final
     * position rather than one per step.
     */
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        final Object mCallback = this.mCallback;
        if (mCallback == null) {
            return;
        }
        ((ISelectionDialogCallback)mCallback).onSliderSelected(seekBar.getProgress());
    }

    public final void setAutoManualSwitchEnabled(final boolean enabled, final EnumAutoManual setting) {
        this.mAutoManualSwitch.setEnabled(enabled, setting);
    }

    public final void setEnabled(final boolean isEnabled) {
        this.mSeekBar.setEnabled(isEnabled);
        this.setPlusMinusEnabled(isEnabled);
    }

    /**
     * A disabled button is also drawn at half opacity (128 of 255) so the state is visible.
     */
    public final void setMinusButtonEnabled(final boolean isEnabled) {
        this.mMinus.setEnabled(isEnabled);
        ImageView mMinus;
        int imageAlpha;
        if (isEnabled) {
            mMinus = this.mMinus;
            imageAlpha = 255;
        }
        else {
            mMinus = this.mMinus;
            imageAlpha = 128;
        }
        mMinus.setImageAlpha(imageAlpha);
    }

    public final void setPlusButtonEnabled(final boolean isEnabled) {
        this.mPlus.setEnabled(isEnabled);
        ImageView mPlus;
        int imageAlpha;
        if (isEnabled) {
            mPlus = this.mPlus;
            imageAlpha = 255;
        }
        else {
            mPlus = this.mPlus;
            imageAlpha = 128;
        }
        mPlus.setImageAlpha(imageAlpha);
    }

    /**
     * Uses the stored mInitialIndex, not the live progress. With 5 values, index 0 gives minus off
     * and plus on, 4 gives minus on and plus off, and 2 enables both. Index -1 matches neither
     * end, so both stay on; with a single value, index 0 counts as first, so plus stays on.
     */
    public final void setPlusMinusEnabled(final boolean isEnabled) {
        if (!isEnabled) {
            this.setMinusButtonEnabled(false);
            this.setPlusButtonEnabled(false);
            return;
        }
        final boolean isFirst = this.mInitialIndex == 0;
        final boolean isLast = this.mInitialIndex == this.mValueList.size() - 1;
        if (isFirst) {
            this.setMinusButtonEnabled(false);
            this.setPlusButtonEnabled(true);
            return;
        }
        if (isLast) {
            this.setMinusButtonEnabled(true);
            this.setPlusButtonEnabled(false);
            return;
        }
        this.setMinusButtonEnabled(true);
        this.setPlusButtonEnabled(true);
    }

    public final void setSettingEnabled(final boolean isEnabled) {
        this.mSeekBar.setEnabled(isEnabled);
        this.setPlusMinusEnabled(isEnabled);
        if (isEnabled) {
            // mutate gives this bar its own thumb drawable, so the alpha change does not leak into
            // other drawables loaded from the same resource.
            this.mSeekBar.getThumb().mutate().setAlpha(255);
            return;
        }
        // Alpha 0 hides the thumb while the bar keeps its layout.
        this.mSeekBar.getThumb().mutate().setAlpha(0);
    }

    public final void setSettingVisibility(final int visibility) {
        this.mTextView.setVisibility(visibility);
        this.mSeekBar.setVisibility(visibility);
        this.mPlus.setVisibility(visibility);
        this.mMinus.setVisibility(visibility);
    }

    /**
     * visible is a boxed Boolean unboxed by the if, so passing null throws NullPointerException.
     */
    public final void updateAutoManualSwitch(final EnumAutoManual setting, final IAutoManualSelectionCallback callback, final Boolean visible) {
        StringsKt__AppendableKt.trace$1();
        if (visible) {
            this.mAutoManualSwitch.setVisibility(View.VISIBLE);
            this.mAutoManualSwitch.setAutoManual(setting);
            this.mAutoManualSwitch.setAutoManualSelectionCallback(callback);
            return;
        }
        this.mAutoManualSwitch.setVisibility(View.GONE);
    }

    public void updateBoundaryText(final String leftText, final String rightText) {
        ((TextView)this.mView.findViewById(R.id.slider_dialog_lower_bound)).setText((CharSequence)leftText);
        ((TextView)this.mView.findViewById(R.id.slider_dialog_upper_bound)).setText((CharSequence)rightText);
    }

    public final void updateView(final ArrayList<String> list, final int mInitialIndex) {
        // Rejects an empty list, an index below -1, or an index at or past the end; with 3 values,
        // -1 to 2 pass. On rejection the dialog closes and no state changes.
        if (list.isEmpty() || mInitialIndex < -1 || list.size() <= mInitialIndex) {
            AdbAssert.shouldNeverReachHereThrow();
            this.dismiss();
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mValueList = list;
        this.mInitialIndex = mInitialIndex;
        final SeekBar seekBar = (SeekBar)this.mView.findViewById(R.id.slider_dialog_seekbar);
        // A max of size - 1 maps each position 0..max to exactly one list entry.
        seekBar.setMax(this.mValueList.size() - 1);
        seekBar.getThumb().mutate().setAlpha(255);
        // Detached so the setProgress calls below do not reach onProgressChanged, which would
        // overwrite the text that is set explicitly afterwards.
        seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)null);
        if (this.mInitialIndex == -1) {
            // The first -1 update centres the thumb at size / 2 (7 values gives 3); later -1
            // updates hide the thumb where it is, so no value looks selected.
            if (mIsFirstTime) {
                mIsFirstTime = false;
                seekBar.setProgress(this.mValueList.size() / 2);
            }
            else {
                seekBar.getThumb().mutate().setAlpha(0);
            }
        }
        else {
            seekBar.setProgress(this.mInitialIndex);
        }
        seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)this);
        final TextView textView = (TextView)this.mView.findViewById(R.id.slider_dialog_text);
        // With -1 the text stays empty even when the thumb sits at the centred position.
        if (this.mInitialIndex == -1) {
            textView.setText((CharSequence)"");
        }
        else {
            textView.setText((CharSequence)this.mValueList.get(this.mInitialIndex));
        }
        final ImageView imageView = (ImageView)this.mView.findViewById(R.id.slider_dialog_plus);
        final ImageView imageView2 = (ImageView)this.mView.findViewById(R.id.slider_dialog_minus);
        // Called with true so the button states are recomputed from the new mInitialIndex.
        this.setPlusMinusEnabled(true);
        // Both button listeners are replaced on every call and capture this seek bar. Plus does
        // not move the bar itself; at progress 3 with max 6 it reports 4, and at 6 it reports
        // nothing.
        imageView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public final void onClick(final View v) {
                if (seekBar.getProgress() + 1 <= seekBar.getMax()) {
                    final Object mCallback = SliderSelectionDialog.this.mCallback;
                    if (mCallback == null) {
                        return;
                    }
                    ((ISelectionDialogCallback)mCallback).onSliderSelected(seekBar.getProgress() + 1);
                }
            }
        });
        imageView2.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public final void onClick(final View v) {
                // Mirrors plus: at progress 0 nothing is reported, otherwise progress - 1.
                if (seekBar.getProgress() - 1 >= 0) {
                    final Object mCallback = SliderSelectionDialog.this.mCallback;
                    if (mCallback == null) {
                        return;
                    }
                    ((ISelectionDialogCallback)mCallback).onSliderSelected(seekBar.getProgress() - 1);
                }
            }
        });
    }
}
