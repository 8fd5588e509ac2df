package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Dialog holding a seek bar with current, minimum and maximum labels, built by setSeekBar.
 */
public class CommonSeekBarDialog extends AlertDialog
{
    public final CommonSeekBarDialog mDialog;
    public TextView mCurrent;
    public final Context mContext;
    public TextView mMax;
    public TextView mMin;
    public SeekBar mSeekbar;

    public CommonSeekBarDialog(final Activity context)
    {
        super(context);
        mContext = context;
        mDialog = this;
    }

    public final void setPositiveButton(final DialogInterface.OnClickListener listener) {
        super.setButton(BUTTON_POSITIVE, mContext.getText(R.string.STRID_close), listener);
    }

    /**
     * The bar position is the progress minus min, while the labels show the raw values. For
     * example, progress 3, min 2 and max 10 put the bar at 1 and show "3", "2" and "10".
     */
    public final void setProgress(final int progress, final int min, final int max)
    {
        StringsKt__AppendableKt.trace$1();

        // Calls made before setSeekBar has created the views change nothing.
        if (!AdbAssert.isNotNull(mSeekbar))
        {
            return;
        }

        mSeekbar.setProgress(progress - min);
        mCurrent.setText(Integer.toString(progress));
        mMin.setText(Integer.toString(min));
        mMax.setText(Integer.toString(max));
    }

    public final void setSeekBar(
            final int progress,
            final int min,
            final int max,
            final int unit,
            final SeekBarValueListener listener) {
        StringsKt__AppendableKt.trace$1();

        // The layout must contain views with the ids seekbar, current, min and max.
        final RelativeLayout seekView = (RelativeLayout)View.inflate(mContext, R.layout.simple_seekbar, null);

        mSeekbar = (SeekBar)seekView.findViewById(R.id.seekbar);
        // The range is offset by min so that progress - min always fits. For example, min 2 and
        // max 10 give a bar maximum of 8.
        mSeekbar.setMax(max - min);
        mSeekbar.incrementProgressBy(unit);
        mSeekbar.setOnSeekBarChangeListener(new CommonSeekBarDialog$1(this, listener));

        mCurrent = (TextView)seekView.findViewById(R.id.current);
        mMin = (TextView)seekView.findViewById(R.id.min);
        mMax = (TextView)seekView.findViewById(R.id.max);

        // Progress is applied after the range is set, so the position is not clamped to a smaller
        // maximum.
        setProgress(progress, min, max);
        setView(seekView);
    }
}
