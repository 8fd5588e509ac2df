/*
 * Runs the grid's multi-select action mode together with its date header. On start,
 * onCreateActionMode sets the selection limit, replaces mSelectableCount with a fresh one for this
 * mode and fetches every content of the date. canSelect records for each position whether the
 * current action accepts it, and the header's look and enabled state follow from that. A header
 * click fetches everything again through getAllContents, checks or clears each selectable position
 * in the grid, and keeps mMimeType and the action mode's count in step. Both fetches show a
 * progress of kind SelectAll, and their answers are ignored once destroyed or after the action
 * mode has ended.
 */
package com.draratro.playmemories.mobile.transfer.webapi.grid;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ActionModeController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Drives the multi-select action mode of the contents grid. The date header selects or clears
 * every selectable content of the date; which contents are selectable depends on the action
 * (Copy and Share take copyable kinds only), and each selection change is mirrored into mMimeType.
 */
public final class GridViewActionMode implements ActionModeController.IActionModeListener, TransferEventRooter.ITransferEventListener {
    public final CommonActivity mActivity;
    public final GridViewAdapter mAdapter;
    public final GridViewController mListener;
    public final MessageController2 mMessenger;
    public final ProcessingController2 mProcesser;
    public final MimeTypeSelector mMimeType;
    public final ActionModeController mActionMode;
    public final GridView mGridView;
    /** The date header, the select-all toggle while the action mode runs. */
    public final TextView mDate;
    public boolean mDateChecked;
    public boolean mDestroyed;
    public IRemoteContainer mRemoteContainer;
    /**
     * Replaced at each onCreateActionMode, so answers cached for one action, such as Copy, are not
     * reused for another, such as Delete.
     */
    public SelectableItemCount mSelectableCount = new SelectableItemCount(0);
    public EditingInformation mInformation;
    public int mMaxSelectedItemCount;
    /**
     * Compared with mMaxSelectedItemCount in isHeaderDisable, and the size given to each new
     * mSelectableCount.
     */
    public int mNumberOfContents;

    public GridViewActionMode(final CommonActivity activity, final GridView gridView, final TextView header, final GridViewController listener, final MessageController2 messenger, final ProcessingController2 processer, final MimeTypeSelector mimeType, final GridViewAdapter adapter) {
        this.mActivity = activity;
        this.mGridView = gridView;
        this.mActionMode = new ActionModeController(activity, gridView, processer, messenger, this);
        this.mDate = header;
        // Registered once here; selectAll itself ignores clicks outside multiple-choice mode or
        // while the header is disabled.
        this.mDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectAll();
            }
        });
        this.mListener = listener;
        this.mMessenger = messenger;
        this.mProcesser = processer;
        this.mMimeType = mimeType;
        this.mAdapter = adapter;
    }

    /**
     * Fetches every content of the date and answers each one to onContents on the UI thread; a
     * failed or short answer shows the content error instead.
     */
    private void getAllContents(final ProcessingController2.EnumProcess process, final IContentsListener listener) {
        // The request covers positions 0 to total-1, taken from the grid's adapter. For example, 4
        // items give indexes {0,1,2,3}. The answer must have exactly that length to be used.
        final int total = this.mGridView.getAdapter().getCount();
        final int[] indexes = new int[total];
        for (int i = 0; i < total; i++) {
            indexes[i] = i;
        }
        this.mProcesser.show(process);
        final EnumContentFilter filter = this.mListener.mFilter;
        this.mRemoteContainer.getObjects(filter, indexes, new IGetRemoteObjectsCallback() {
            @Override
            public void getObjectCompleted(final EnumContentFilter contentFilter, final int index, final IRemoteObject object, final EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            @Override
            public void getObjectsCompleted(final EnumContentFilter contentFilter, final IRemoteObject[] objects, final EnumErrorCode code) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After destroy, nothing is touched, and the progress shown for this
                        // request is not dismissed either.
                        if (mDestroyed) {
                            return;
                        }
                        // The progress is closed before the isStarted check, so it also closes
                        // when the action mode ended during loading.
                        mProcesser.dismiss(process);
                        // The action mode ended while loading: the selection is left alone.
                        if (!mActionMode.isStarted()) {
                            return;
                        }
                        if (AdbAssert.isTrue(code == EnumErrorCode.OK) && AdbAssert.isNotNull(objects) && AdbAssert.isTrue(objects.length == total)) {
                            listener.onContents(objects);
                            return;
                        }
                        mMessenger.show(EnumMessageId.GetContentError, null);
                    }
                });
            }

            @Override
            public void getObjectsCountCompleted(final EnumContentFilter contentFilter, final int count, final EnumErrorCode code, final boolean updated) {
                AdbAssert.notImplemented();
            }
        });
    }

    private interface IContentsListener {
        void onContents(IRemoteObject[] objects);
    }

    /** The header's click: checks or clears every selectable content, hand-picked ones included. */
    public final void selectAll() {
        if (this.mDestroyed || this.mGridView.getChoiceMode() != AbsListView.CHOICE_MODE_MULTIPLE || isHeaderDisable()) {
            return;
        }
        StringsKt__AppendableKt.anonymousTrace$1("View.OnClickListener");
        // The toggle flips and the header is redrawn at once, before the contents arrive. The loop
        // then moves each selectable position toward the new state.
        this.mDateChecked = !this.mDateChecked;
        setHeaderBackground();
        final boolean check = this.mDateChecked;
        getAllContents(ProcessingController2.EnumProcess.SelectAll, new IContentsListener() {
            @Override
            public void onContents(final IRemoteObject[] objects) {
                final SparseBooleanArray checked = mGridView.getCheckedItemPositions();
                for (int i = 0; i < objects.length; i++) {
                    // Positions already in the wanted state are skipped so mMimeType is not given
                    // the same content twice or asked to remove one it never got.
                    if (checked.get(i) == check || !(objects[i] instanceof IRemoteContent)) {
                        continue;
                    }
                    final IRemoteContent content = (IRemoteContent) objects[i];
                    if (canSelect(i, content)) {
                        mGridView.setItemChecked(i, check);
                        if (check) {
                            mMimeType.addContent(content);
                        } else {
                            mMimeType.removeContent(content);
                        }
                    }
                }
                // The count is recomputed from the grid after the loop, not tallied, so
                // hand-picked selections made earlier are included.
                mActionMode.updateCheckedItemCount(getCheckedItemCount());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Copy and Share take copyable kinds only; the answer is kept per position in mSelectableCount. */
    public final boolean canSelect(final int index, final IRemoteContent content) {
        final Boolean[] selectable = this.mSelectableCount.mSelectable;
        // An index past the array's length is answered fresh each time and never cached.
        if (index < selectable.length && selectable[index] != null) {
            return selectable[index];
        }
        final boolean answer;
        switch (this.mActionMode.mCurrentAction) {
            case Copy:
            case Share:
                // Delete and Edit accept every kind. Copy and Share accept only what
                // EnumContentType.isCopyable allows for the content's type.
                answer = EnumContentType.isCopyable(content.getContentType());
                break;
            case Delete:
            case Edit:
                answer = true;
                break;
            default:
                new StringBuilder().append(this.mActionMode.mCurrentAction).append(" is invalid.");
                AdbAssert.shouldNeverReachHere();
                return false;
        }
        if (index < selectable.length) {
            this.mSelectableCount.setSelectable(index, answer);
        }
        return answer;
    }

    public final int getCheckedItemCount() {
        final SparseBooleanArray array = this.mGridView.getCheckedItemPositions();
        int count = 0;
        // Unchecking a position keeps it in the array with the value false, so size() alone would
        // overcount. For example, checking 0 and 3 and then clearing 3 gives size 2 but a count of
        // 1.
        for (int i = 0; i < array.size(); i++) {
            if (array.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    public final int getSelectableItemCount() {
        return this.mSelectableCount.mSelectableItemCount;
    }

    public final boolean isCompletedToSetCount() {
        return this.mSelectableCount.isCompletedToSetCount();
    }

    /**
     * Disabled when nothing can be selected, and for Share and Edit when the date holds more
     * contents than may be chosen at once.
     */
    public final boolean isHeaderDisable() {
        final EnumActionMode mode = this.mActionMode.mCurrentAction;
        // Nothing selectable disables the header in every mode. For Share with a limit of 10, a
        // date of 12 contents is also disabled, while a date of 10 is not.
        if (getSelectableItemCount() == 0) {
            return true;
        }
        if (mode == EnumActionMode.Share || mode == EnumActionMode.Edit) {
            return this.mNumberOfContents > this.mMaxSelectedItemCount;
        }
        return false;
    }

    /**
     * Outside the action mode the header is white text on nothing; inside it gray text marks it
     * disabled and the pressed drawable marks everything selected.
     */
    public final void setHeaderBackground() {
        StringsKt__AppendableKt.trace();
        Drawable drawable = null;
        this.mDate.setTextColor(Color.WHITE);
        if (this.mActionMode.isStarted()) {
            drawable = this.mActivity.getResources().getDrawable(R.drawable.btn_select_all_normal);
            // Disabled is tested first, so a disabled header stays gray on the normal drawable
            // even when mDateChecked is set.
            if (isHeaderDisable()) {
                this.mDate.setTextColor(0xFF808080);
            } else if (this.mDateChecked) {
                drawable = this.mActivity.getResources().getDrawable(R.drawable.btn_select_all_press);
            }
        }
        this.mDate.setBackground(drawable);
    }

    /**
     * Sets the limit of the mode (10 for Share, the editing information's for Edit), then learns
     * which contents of the date are selectable, so the header knows whether it may select all.
     */
    @Override
    public final void onCreateActionMode(final EnumActionMode mode) {
        StringsKt__AppendableKt.trace();
        // Other modes, and Edit without editing information, leave the limit unchanged;
        // isHeaderDisable reads it only for Share and Edit.
        if (mode == EnumActionMode.Share) {
            this.mMaxSelectedItemCount = 10;
        } else if (mode == EnumActionMode.Edit && AdbAssert.isNotNull(this.mInformation)) {
            this.mMaxSelectedItemCount = this.mInformation.mMaxNum;
        }
        this.mDateChecked = false;
        this.mSelectableCount = new SelectableItemCount(this.mNumberOfContents);
        // With no items or no container, nothing is fetched, and the header is drawn only from the
        // fresh, unfilled mSelectableCount.
        if (this.mGridView.getAdapter().getCount() > 0 && this.mRemoteContainer != null) {
            getAllContents(ProcessingController2.EnumProcess.SelectAll, new IContentsListener() {
                @Override
                public void onContents(final IRemoteObject[] objects) {
                    // Only the side effect of canSelect is wanted here: filling mSelectableCount.
                    // The boolean answers are discarded.
                    for (int i = 0; i < objects.length; i++) {
                        if (objects[i] instanceof IRemoteContent) {
                            canSelect(i, (IRemoteContent) objects[i]);
                        }
                    }
                    setHeaderBackground();
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        // The header is drawn at once with the fresh count and redrawn when the selectable answers
        // arrive. The controller hears of the new mode without waiting for them.
        setHeaderBackground();
        this.mListener.onCreateActionMode(mode);
    }

    /** Clears the select-all toggle and redraws before the controller hears of the end. */
    @Override
    public final void onDestroyActionMode(final EnumActionMode mode, final boolean cancelled) {
        this.mDateChecked = false;
        setHeaderBackground();
        // Redrawing the grid lets the cells drop any selection styling now that the mode is over.
        this.mAdapter.notifyDataSetChanged();
        this.mListener.onDestroyActionMode(mode, cancelled);
    }

    /** The grid's screen takes it off the transfer events when it closes; it handles none itself. */
    @Override
    public final boolean notifyEvent(final EnumTransferEventRooter event, final Activity activity, final Object object) {
        return false;
    }
}
