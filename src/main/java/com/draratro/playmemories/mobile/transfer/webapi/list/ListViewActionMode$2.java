/*
 * Receives the item count of the container fetched in ListViewActionMode$1 and hands it to
 * ListViewActionMode$3, which applies it to the selection total. Count callbacks carry a completed
 * flag, and only a call with completed true moves on. An error status at any call ends the flow
 * with the SelectItem progress dismissed and GetContentError shown. The last step runs through
 * ThreadUtil.runOnUiThread because it changes list checks and action-mode state.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.view.View;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import kotlin.text.StringsKt__AppendableKt;

public final class ListViewActionMode$2 implements IGetRemoteObjectsCallback {
    public final ListViewActionMode mListViewActionMode;
    public final int mPosition;
    public final int mSelectedDateCount;
    public final View mView;

    public ListViewActionMode$2(final ListViewActionMode listViewActionMode, final int mPosition, final View mView, final int mSelectedDateCount) {
        this.mListViewActionMode = listViewActionMode;
        this.mPosition = mPosition;
        this.mView = mView;
        this.mSelectedDateCount = mSelectedDateCount;
    }

    /**
     * Only count completions are handled here; object and list results go to
     * AdbAssert.notImplemented.
     */
    @Override
    public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int index, final IRemoteObject remoteObject, final EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] objects, final EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int count, final EnumErrorCode enumErrorCode, final boolean completed) {
        // Skips all work once the owning mode is destroyed, including the progress dismissal.
        if (this.mListViewActionMode.mDestroyed) {
            return;
        }
        new StringBuilder("count:").append(count);
        new StringBuilder("completed:").append(completed);
        StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
        final boolean ok = enumErrorCode == EnumErrorCode.OK;
        enumErrorCode.toString();
        // A non-OK status ends the selection attempt, even on a call whose completed flag is
        // false.
        if (!AdbAssert.isTrue(ok)) {
            this.mListViewActionMode.mProcesser.dismiss(ProcessingController2.EnumProcess.SelectItem);
            this.mListViewActionMode.mMessenger.show(EnumMessageId.GetContentError, null);
            return;
        }
        // A call with completed false does nothing, so progress stays shown until a later call
        // completes or fails. For example, a container reported as 12 items with completed true
        // passes count 12 on.
        if (completed) {
            new StringBuilder("clickedItemPosition:").append(this.mPosition);
            new StringBuilder("selectedDateCount:").append(this.mSelectedDateCount);
            StringsKt__AppendableKt.trace$1();
            // The constructor takes its arguments in a different order from this class: selected
            // date count comes before position, then count, then view.
            final ListViewActionMode$3 listViewActionMode$3 = new ListViewActionMode$3(this.mListViewActionMode, this.mSelectedDateCount, this.mPosition, count, this.mView);
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnUiThread(listViewActionMode$3);
        }
    }
}
