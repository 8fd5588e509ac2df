/*
 * Builds an alert dialog whose body is an optional message above an optional single-choice list,
 * stacked in a vertical LinearLayout. The caller constructs the dialog, adds a close button
 * through setPositiveButton if wanted, and calls setSingleChoiceItemsWithMessage before showing
 * it. Tapping a list row dismisses the dialog first and then reports the row index to the
 * listener.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.qr.QrUtil;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.text.StringsKt__AppendableKt;

public class CommonSingleChoiceItemsWithMessageDialog extends AlertDialog
{
    public static interface OnItemSelectedListener
    {
        public abstract void onItemSelected(final int index);
    }


    /**
     * Null until setSingleChoiceItemsWithMessage receives a non-empty item array.
     */
    public ListView mListView;
    public final Context mContext;
    /**
     * Points at this dialog so the anonymous row-click listener can dismiss it.
     */
    public final CommonSingleChoiceItemsWithMessageDialog mDialog;

    public CommonSingleChoiceItemsWithMessageDialog(final Context context) {
        super(context);
        mContext = context;
        mDialog = this;
    }

    public final void setPositiveButton(final DialogInterface.OnClickListener listener) {
        super.setButton(BUTTON_POSITIVE, mContext.getText(R.string.STRID_close), listener);
    }

    public final void setSingleChoiceItemsWithMessage(
            final String msg,
            final CharSequence[] items,
            final int checkedItem,
            final CommonSingleChoiceItemsWithMessageDialog.OnItemSelectedListener listener) {
        StringsKt__AppendableKt.trace$1();

        final LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // A null or empty message adds no text view, so the list sits at the top of the body.
        if (msg != null && msg.length() != 0)
        {
            // 18 dp margins go on the left, top and right of the message, with none below it.
            final int px18dp = QrUtil.dpToPixel(18);
            final ViewGroup.MarginLayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            layoutParams.setMargins(px18dp, px18dp, px18dp, 0);

            final TextView textView =
                    new TextView(mContext, null, android.R.attr.textAppearanceMedium);
            textView.setText(msg);

            linearLayout.addView(textView, layoutParams);
        }

        // With null or empty items no list is built and mListView is left untouched.
        if (items != null && items.length != 0)
        {
            mListView = new ListView(mContext);
            // The items are copied into a new ArrayList, so changes made through the adapter don't
            // write back into the caller's array.
            mListView.setAdapter(new ArrayAdapter(
                    mContext,
                    android.R.layout.simple_list_item_single_choice,
                    new ArrayList(Arrays.asList(items))));
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // checkedItem is the row shown as selected when the dialog opens.
            mListView.setItemChecked(checkedItem, true);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public final void onItemClick(final AdapterView<?> adapterView, final View view, final int index, final long l)
                {
                    // Dismissing before notifying means the dialog is closed even if the listener
                    // throws.
                    mDialog.dismiss();
                    listener.onItemSelected(index);
                }
            });
            linearLayout.addView(mListView);
        }

        setView(linearLayout);
    }
}
