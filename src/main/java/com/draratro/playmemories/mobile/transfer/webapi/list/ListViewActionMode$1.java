/*
 * Handles the first step of toggling a list row's selection, which is the result of fetching one
 * remote object at a row index. On success the object is treated as a container and asked for its
 * item count, with ListViewActionMode$2 as the callback; that class then posts
 * ListViewActionMode$3 to the UI thread to update the selection. Position, view and selected date
 * count pass unchanged through each step. Every step checks the owning mode's mDestroyed flag
 * first, and failure paths dismiss the SelectItem progress.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.view.View;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import kotlin.text.StringsKt__AppendableKt;

public final class ListViewActionMode$1 implements IGetRemoteObjectsCallback {
    public final ListViewActionMode mListViewActionMode;
    public final int mPosition;
    public final int mSelectedDateCount;
    public final View mView;

    public ListViewActionMode$1(final ListViewActionMode listViewActionMode, final int mPosition, final View mView, final int mSelectedDateCount) {
        this.mListViewActionMode = listViewActionMode;
        this.mPosition = mPosition;
        this.mView = mView;
        this.mSelectedDateCount = mSelectedDateCount;
    }

    @Override
    public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int index, final IRemoteObject remoteObject, final EnumErrorCode enumErrorCode) {
        // Once the mode is destroyed, this returns before touching the processer or messenger.
        if (this.mListViewActionMode.mDestroyed) {
            return;
        }
        new StringBuilder("index:").append(index);
        StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
        // A client internal error closes the progress indicator silently, without the
        // GetContentError message that other failures show.
        if (enumErrorCode == EnumErrorCode.ClientInternalError) {
            this.mListViewActionMode.mProcesser.dismiss(ProcessingController2.EnumProcess.SelectItem);
            return;
        }
        enumErrorCode.toString();
        // Any other status that fails the OK check, or a null object, dismisses progress and
        // reports GetContentError.
        if (!AdbAssert.isTrue(enumErrorCode == EnumErrorCode.OK) || !AdbAssert.isNotNull(remoteObject)) {
            this.mListViewActionMode.mProcesser.dismiss(ProcessingController2.EnumProcess.SelectItem);
            this.mListViewActionMode.mMessenger.show(EnumMessageId.GetContentError, null);
            return;
        }
        new StringBuilder("position:").append(this.mPosition);
        new StringBuilder("selectedDateCount:").append(this.mSelectedDateCount);
        StringsKt__AppendableKt.trace$1();
        // The cast requires the fetched object to be an IRemoteContainer, and any other type would
        // throw ClassCastException. The All filter counts every item inside the container,
        // whatever its kind.
        final ListViewActionMode$2 listViewActionMode$2 = new ListViewActionMode$2(this.mListViewActionMode, this.mPosition, this.mView, this.mSelectedDateCount);
        ((IRemoteContainer) remoteObject).getObjectsCount(EnumContentFilter.All, listViewActionMode$2);
    }

    /**
     * Only single-object results are handled by this callback; list and count completions go to
     * AdbAssert.notImplemented.
     */
    @Override
    public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] objects, final EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int count, final EnumErrorCode enumErrorCode, final boolean completed) {
        AdbAssert.notImplemented();
    }
}
