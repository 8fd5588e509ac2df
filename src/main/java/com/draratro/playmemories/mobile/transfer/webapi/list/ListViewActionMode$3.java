/*
 * Applies one row toggle to the selection on the UI thread, using the container item count
 * gathered by the two callbacks before it. A row already in mCheckedPositions is removed and its
 * count subtracted. Otherwise its count is added, and the row is kept only if the total stays
 * within mMaxSelectedItemCount. Afterwards the action mode's checked count is updated, the row's
 * checkbox is redrawn from the list's own checked state and the SelectItem progress is dismissed.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.view.View;
import android.widget.AbsListView;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;

import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class ListViewActionMode$3 implements Runnable {
    public final ListViewActionMode mListViewActionMode;
    public final int mPosition;
    public final int mSelectedDateCount;
    public final View mView;
    public final int mCount;

    public ListViewActionMode$3(final ListViewActionMode listViewActionMode, final int mSelectedDateCount, final int mPosition, final int mCount, final View mView) {
        this.mListViewActionMode = listViewActionMode;
        this.mSelectedDateCount = mSelectedDateCount;
        this.mPosition = mPosition;
        this.mCount = mCount;
        this.mView = mView;
    }

    @Override
    public final void run() {
        if (this.mListViewActionMode.mDestroyed) {
            return;
        }
        final AbsListView listView = this.mListViewActionMode.mListView;
        final Set<Integer> checkedPositions = this.mListViewActionMode.mCheckedPositions;
        int selectedDateCount = this.mSelectedDateCount;
        // Unchecking can never exceed the limit, so the count is subtracted without a check.
        if (checkedPositions.contains(this.mPosition)) {
            checkedPositions.remove(this.mPosition);
            this.mListViewActionMode.mSelectedItemCount -= this.mCount;
        } else {
            this.mListViewActionMode.mSelectedItemCount += this.mCount;
            new StringBuilder("position:").append(this.mPosition);
            new StringBuilder("selectedDateCount:").append(this.mSelectedDateCount);
            StringsKt__AppendableKt.trace$1();
            // The limit is inclusive. With a max of 100 and 95 items already chosen, a row of 5
            // gives 100 and is accepted, while a row of 6 gives 101 and is refused.
            if (this.mListViewActionMode.mSelectedItemCount < this.mListViewActionMode.mMaxSelectedItemCount + 1) {
                checkedPositions.add(this.mPosition);
            } else {
                // A refusal undoes the list check, shows TooManyItemsSelected formatted with the
                // limit, takes the count back off and lowers by one the date count passed to the
                // action mode.
                listView.setItemChecked(this.mPosition, false);
                final EnumMessageId tooManyItemsSelected = EnumMessageId.TooManyItemsSelected;
                tooManyItemsSelected.mFormatArgs = new Object[] { this.mListViewActionMode.mMaxSelectedItemCount };
                this.mListViewActionMode.mMessenger.show(tooManyItemsSelected, null);
                final ListViewActionMode mListViewActionMode = this.mListViewActionMode;
                mListViewActionMode.mSelectedItemCount -= this.mCount;
                selectedDateCount = selectedDateCount - 1;
                listView.setItemChecked(this.mPosition, false);
            }
        }
        this.mListViewActionMode.mActionMode.updateCheckedItemCount(selectedDateCount);
        final ListViewAdapter mAdapter = this.mListViewActionMode.mAdapter;
        // Checkbox visibility follows the list view's checked state for this position, not
        // mCheckedPositions, so a refused row is drawn unchecked.
        mAdapter.setCheckBoxVisibility(this.mView, this.mPosition, listView.getCheckedItemPositions().get(this.mPosition));
        this.mListViewActionMode.mProcesser.dismiss(ProcessingController2.EnumProcess.SelectItem);
    }
}
