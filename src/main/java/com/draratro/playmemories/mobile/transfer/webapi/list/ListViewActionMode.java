/*
 * Holds the selection state for the list's action mode and relays the mode's start and end to
 * ListViewController. The ActionModeController built in the constructor calls back into this
 * object. The ListViewActionMode$1 to $3 chain reads mDestroyed, mProcesser and mMessenger, and it
 * updates mCheckedPositions and mSelectedItemCount.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.widget.ListView;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ActionModeController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;

import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class ListViewActionMode implements ActionModeController.IActionModeListener {
    public final ActionModeController mActionMode;
    public final ListViewAdapter mAdapter;
    /**
     * When true, each step of the selection chain returns early, so remote callbacks that arrive
     * late change nothing.
     */
    public boolean mDestroyed;
    /**
     * Must be set before an Edit action mode starts, because its mMaxNum becomes the selection
     * limit.
     */
    public EditingInformation mInformation;
    public final ListViewController mListener;
    public final ListView mListView;
    public final MessageController2 mMessenger;
    /**
     * Inclusive upper bound on mSelectedItemCount, loaded from mInformation each time Edit mode
     * starts.
     */
    public int mMaxSelectedItemCount;
    public final ProcessingController2 mProcesser;
    /**
     * The sum of the container item counts of all checked rows, not the number of rows.
     */
    public int mSelectedItemCount;
    public final Set<Integer> mCheckedPositions = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
    public RemoteRoot mRemoteRoot;

    public ListViewActionMode(final CommonActivity activity, final ListView listView, final ListViewAdapter adapter, final MessageController2 messenger, final ProcessingController2 processer, final ListViewController listener) {
        this.mListView = listView;
        this.mAdapter = adapter;
        this.mMessenger = messenger;
        this.mProcesser = processer;
        // Passes this object as the listener, so action mode start and end come back through the
        // two methods below.
        this.mActionMode = new ActionModeController(activity, this.mListView, processer, messenger, this);
        this.mListener = listener;
    }

    @Override
    public final void onCreateActionMode(final EnumActionMode actionMode) {
        StringsKt__AppendableKt.trace();
        // Entering Edit mode clears the earlier selection and reloads the limit; other modes keep
        // the current state. The controller listener is told in every case.
        if (actionMode == EnumActionMode.Edit) {
            this.mSelectedItemCount = 0;
            this.mCheckedPositions.clear();
            this.mMaxSelectedItemCount = this.mInformation.mMaxNum;
        }
        this.mListener.onCreateActionMode(actionMode);
    }

    @Override
    public final void onDestroyActionMode(final EnumActionMode actionMode, final boolean cancelled) {
        this.mListener.onDestroyActionMode(actionMode, cancelled);
    }
}
