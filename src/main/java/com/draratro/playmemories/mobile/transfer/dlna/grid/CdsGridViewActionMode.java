/*
 * Runs a grid's multi-select mode for copying or sharing content-directory items and keeps a
 * "select all" header in step with the grid's checked positions. The class is the listener of the
 * CdsActionModeController it creates, so starting and ending the mode come back through
 * onCreateActionMode and onDestroyActionMode before being passed on to the outer listener.
 * Entering the mode fetches the objects behind the visible cells under a progress indicator, then
 * redraws the header and adapter once every answer is in. A header tap fetches every object and
 * checks or unchecks each selectable one, feeding the MIME type selector. Async callbacks hop to
 * the UI thread and stop early when mDestroyed is set or the mode has ended.
 */
package com.draratro.playmemories.mobile.transfer.dlna.grid;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.appcompat.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsActionModeController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsProcessingController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsActionMode;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsProcess;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class CdsGridViewActionMode implements CdsActionModeController.ICdsActionModeListener {
    private final AppCompatActivity mActivity;
    final CdsGridViewAdapter mAdapter;
    private final CdsActionModeController.ICdsActionModeListener mListener;
    final CdsMessageController mMessenger;
    final CdsProcessingController mProcesser;
    final CdsMimeTypeSelector mMimeType;

    final CdsActionModeController mActionMode;
    final GridView mGridView;

    /**
     * <pre>{@code Header}</pre>
     */
    private final TextView mDate;
    /**
     * Target state of the header toggle: true means the last tap asked to check every selectable
     * item; reset to false when the mode ends.
     */
    boolean mDateChecked;
    /**
     * Read by every posted callback so late answers do nothing once this object is torn down.
     */
    boolean mDestroyed;

    /**
     * Must be assigned before the header is tapped or the mode is created with a non-empty
     * adapter, since both call it without a null check.
     */
    ICdsContainer mCdsContainer;

    /**
     * Per-index copyable cache and counts read by canSelect, getSelectableItemCount and
     * isCompletedToSetCount.
     */
    CdsSelectableItemCount mSelectableCount;

    /**
     * Stays 0 unless Share mode sets it to 10; only the Share branch of isHeaderDisable reads it.
     */
    int mMaxSelectedItemCount;
    int mNumberOfContents;

    /**
     * Item count captured at tap time so the callback can check that the fetched array matches the
     * grid it was asked about.
     */
    int mTotalItemCount = 0;

    /**
     * Ignored unless the grid is in multiple-choice mode and the header is enabled for the current
     * action.
     */
    private final View.OnClickListener mHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (CdsGridViewActionMode.this.mDestroyed) {
                return;
            }
            if (CdsGridViewActionMode.this.mGridView.getChoiceMode() != AbsListView.CHOICE_MODE_MULTIPLE) {
                return;
            }
            if (CdsGridViewActionMode.this.isHeaderDisable()) {
                return;
            }

            AdbLog.anonymousTrace("View.OnClickListener");

            // Flipped before the fetch so the header shows the new state at once; the error path
            // flips it back.
            CdsGridViewActionMode.this.mDateChecked = !CdsGridViewActionMode.this.mDateChecked;
            CdsGridViewActionMode.this.setHeaderBackground();

            CdsGridViewActionMode.this.mTotalItemCount = CdsGridViewActionMode.this.mGridView.getAdapter().getCount();
            // Requests positions 0..n-1, so for 3 items the array is {0, 1, 2}.
            final int[] indeces = new int[CdsGridViewActionMode.this.mTotalItemCount];
            for (int i = 0; i < CdsGridViewActionMode.this.mTotalItemCount; i++) {
                indeces[i] = i;
            }
            CdsGridViewActionMode.this.mProcesser.show(EnumCdsProcess.SelectAll);
            // Read before the fetch; the callback compares each position's state with the target.
            final SparseBooleanArray array = CdsGridViewActionMode.this.mGridView.getCheckedItemPositions();
            CdsGridViewActionMode.this.mCdsContainer.getObjects(indeces, new IGetCdsObjectsCallback() {
                @Override
                public void getObjectsCountCompleted(final int count, final EnumErrorCode errorCode, final boolean result) {
                    AdbAssert.notImplemented();
                }

                @Override
                public void getObjectsCompleted(final ICdsObject[] objects, final EnumErrorCode errorCode) {
                    final Object[] args = {errorCode};
                    AdbLog.anonymousTrace$70a742d2("setItemCheckedIfPossible->IGetCdsObjectsCallback");

                    // The answer may arrive off the UI thread, and grid and header changes must
                    // run on it.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (CdsGridViewActionMode.this.mDestroyed) {
                                return;
                            }

                            // The mode ended while loading: only the progress indicator is closed.
                            if (!CdsGridViewActionMode.this.mActionMode.isStarted()) {
                                CdsGridViewActionMode.this.mProcesser.dismiss(EnumCdsProcess.SelectAll);
                                return;
                            }

                            final boolean isOk = errorCode == EnumErrorCode.OK;
                            new StringBuilder("errorCode[").append(errorCode).append("] != EnumErrorCode.OK");
                            if (AdbAssert.isTrue$2598ce0d(isOk) && AdbAssert.isNotNull$75ba1f9f(objects)) {
                                final boolean isSameLength = objects.length == CdsGridViewActionMode.this.mTotalItemCount;
                                new StringBuilder("objects.length[").append(objects.length).append("] != mTotal[")
                                        .append(CdsGridViewActionMode.this.mTotalItemCount).append("]");
                                // A length mismatch is handled like a failed fetch, since
                                // objects[i] is assumed to be the item at grid position i.
                                if (AdbAssert.isTrue$2598ce0d(isSameLength)) {
                                    for (int i = 0; i < CdsGridViewActionMode.this.mTotalItemCount; i++) {
                                        // Only positions whose state differs from the target are
                                        // touched. Example: with three items, only position 0
                                        // checked and the target true, positions 1 and 2 are
                                        // checked if canSelect allows, and each is added to the
                                        // MIME selector.
                                        if (CdsGridViewActionMode.this.mDateChecked != array.get(i)) {
                                            final CdsGridViewActionMode owner = CdsGridViewActionMode.this;
                                            final ICdsItem item = (ICdsItem) objects[i];
                                            final boolean check = CdsGridViewActionMode.this.mDateChecked;
                                            AdbLog.trace();
                                            if (owner.canSelect(i, item)) {
                                                owner.mGridView.setItemChecked(i, check);
                                                if (check) {
                                                    owner.mMimeType.addContent(item);
                                                } else {
                                                    owner.mMimeType.removeContent(item);
                                                }
                                            }
                                        }
                                    }
                                    CdsGridViewActionMode.this.mProcesser.dismiss(EnumCdsProcess.SelectAll);
                                    // The action mode's count is recomputed from the grid, so
                                    // items refused by canSelect are not counted.
                                    CdsGridViewActionMode.this.mActionMode.updateCheckedItemCount(CdsGridViewActionMode.this.getCheckedItemCount());
                                    return;
                                }
                            }

                            // Failure path: undo the toggle, redraw the header and tell the user
                            // the content could not be read.
                            CdsGridViewActionMode.this.mProcesser.dismiss(EnumCdsProcess.SelectAll);
                            CdsGridViewActionMode.this.mDateChecked = !CdsGridViewActionMode.this.mDateChecked;
                            CdsGridViewActionMode.this.setHeaderBackground();
                            CdsGridViewActionMode.this.mMessenger.show(EnumMessageId.GetContentError, null);
                        }
                    });
                }

                @Override
                public void getObjectCompleted(final int count, final ICdsObject object, final EnumErrorCode errorCode) {
                    AdbAssert.notImplemented();
                }
            });
        }
    };

    int mVisibleItemCount = 0;
    int mProccessed = 0;

    /**
     * Registers the header click listener here, so taps are handled from construction on.
     */
    public CdsGridViewActionMode(final AppCompatActivity activity,
                                 final GridView gridView,
                                 final TextView header,
                                 final CdsActionModeController.ICdsActionModeListener listener,
                                 final CdsMessageController messenger,
                                 final CdsProcessingController processer,
                                 final CdsMimeTypeSelector mime,
                                 final CdsGridViewAdapter adapter) {
        this.mActivity = activity;

        this.mGridView = gridView;
        // Passing this makes this object receive the controller's create and destroy callbacks.
        this.mActionMode = new CdsActionModeController(this.mActivity, this.mGridView, this);

        this.mDate = header;
        this.mDate.setOnClickListener(this.mHeaderClickListener);

        this.mListener = listener;
        this.mMessenger = messenger;
        this.mProcesser = processer;
        this.mMimeType = mime;
        this.mAdapter = adapter;
    }

    public void start(final EnumCdsActionMode action) {
        this.mActionMode.start(action);
    }

    /**
     * Header look: white text; while the mode runs it gets the normal select-all image, grey text
     * when disabled or the pressed image when toggled; outside the mode the drawable stays null
     * and the background is cleared.
     */
    @TargetApi(16)
    final void setHeaderBackground() {
        AdbLog.trace();

        Drawable drawable = null;
        this.mDate.setTextColor(Color.WHITE);
        if (this.mActionMode.isStarted()) {
            drawable = this.mActivity.getResources().getDrawable(R.drawable.btn_select_all_normal);
            if (this.isHeaderDisable()) {
                this.mDate.setTextColor(0xFF808080);
            } else if (this.mDateChecked) {
                drawable = this.mActivity.getResources().getDrawable(R.drawable.btn_select_all_press);
            }
        }

        // setBackground exists only from API 16, so older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.mDate.setBackgroundDrawable(drawable);
        } else {
            this.mDate.setBackground(drawable);
        }
    }

    /**
     * Copy and Share share one rule: an item is selectable if its type is in the copyable set. The
     * answer is cached per index in mSelectableCount, where null means not yet known, so each
     * index has its item type checked at most once.
     */
    final boolean canSelect(final int index, final ICdsItem item) {
        switch (this.mActionMode.mCurrentAction) {
        case Copy:
        case Share:
            Boolean copyable = this.mSelectableCount.mCopyable[index];
            if (copyable == null) {
                copyable = EnumCdsItemType.sCopyable.contains(item.getItemType());
                this.mSelectableCount.setCopyable(index, copyable.booleanValue());
            }
            return copyable;
        case None:
        default:
            new StringBuilder().append(this.mActionMode.mCurrentAction).append(" is invalid.");
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }
    }

    /**
     * Counts only true entries, because the returned array can also hold positions whose value is
     * false, so its size alone could be too large.
     */
    final int getCheckedItemCount() {
        final SparseBooleanArray array = this.mGridView.getCheckedItemPositions();
        int count = 0;
        for (int i = 0; i < array.size(); i++) {
            if (array.valueAt(i)) {
                count++;
            }
        }
        return count;
    }
    /**
     * Any other mode trips the assertion and falls back to the adapter's full count.
     */
    final int getSelectableItemCount() {
        switch (this.mActionMode.mCurrentAction) {
        case Copy:
        case Share:
            return this.mSelectableCount.mCopyableItemCount;
        case None:
        default:
            new StringBuilder().append(this.mActionMode.mCurrentAction).append(" is invalid.");
            AdbAssert.shouldNeverReachHere$552c4e01();
            return this.mGridView.getAdapter().getCount();
        }
    }
    /**
     * Reports whether mSelectableCount has finished computing copyable counts; any other mode
     * returns false after the assertion.
     */
    final boolean isCompletedToSetCount() {
        switch (this.mActionMode.mCurrentAction) {
        case Copy:
        case Share:
            return this.mSelectableCount.isCompletedToSetCopyableCount();
        case None:
        default:
            new StringBuilder().append(this.mActionMode.mCurrentAction).append(" is invalid.");
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }
    }

    /**
     * Decides whether the select-all header is disabled. Copy disables it only when nothing is
     * selectable; Share also disables it when mNumberOfContents exceeds mMaxSelectedItemCount,
     * e.g. 11 against a maximum of 10. Any other mode is treated as disabled.
     */
    final boolean isHeaderDisable() {
        final EnumCdsActionMode mode = this.mActionMode.mCurrentAction;
        final Object[] args = {mode, this.getSelectableItemCount(), this.mNumberOfContents, this.mMaxSelectedItemCount};
        AdbLog.trace$1b4f7664();
        switch (mode) {
        case Copy:
            if (this.getSelectableItemCount() == 0) {
                return true;
            }
            return false;
        case Share:
            if (this.getSelectableItemCount() == 0) {
                return true;
            }
            if (this.mNumberOfContents >= this.mMaxSelectedItemCount + 1) {
                return true;
            }
            return false;
        case None:
        default:
            new StringBuilder().append(mode).append(" is invalid.");
            AdbAssert.shouldNeverReachHere$552c4e01();
            return true;
        }
    }

    @Override
    public void onCreateActionMode(final EnumCdsActionMode action) {
        AdbLog.trace();

        // The adapter is told the mode first so later redraws render the grid for this action.
        this.mAdapter.mActionMode = action;

        if (action == EnumCdsActionMode.Share) {
            this.mMaxSelectedItemCount = 10;
        }

        // getChildAt takes an index among the grid's current child views, so this loop counts how
        // many of the first total indices have a view on screen.
        final int total = this.mGridView.getAdapter().getCount();
        if (total > 0) {
            this.mProcesser.show(EnumCdsProcess.setItemDisable);
            this.mProccessed = 0;
            this.mVisibleItemCount = 0;
            // Counting all visible cells before any request goes out means no callback can compare
            // mProccessed against a partial total.
            for (int i = 0; i < total; i++) {
                if (this.mGridView.getChildAt(i) != null) {
                    this.mVisibleItemCount++;
                }
            }

            final Object[] totalArgs = {total};
            AdbLog.trace$1b4f7664();
            for (int i = 0; i < total; i++) {
                if (this.mGridView.getChildAt(i) != null) {
                    final Object[] indexArgs = {i};
                    AdbLog.trace$1b4f7664();
                    // One request per counted index; each answer increments mProccessed, and the
                    // one that brings it up to mVisibleItemCount closes the progress indicator and
                    // redraws the header and grid.
                    this.mCdsContainer.getObject(i, new IGetCdsObjectsCallback() {
                        @Override
                        public void getObjectsCountCompleted(final int count, final EnumErrorCode errorCode, final boolean result) {
                            AdbAssert.notImplemented();
                        }

                        @Override
                        public void getObjectsCompleted(final ICdsObject[] objects, final EnumErrorCode errorCode) {
                            AdbAssert.notImplemented();
                        }

                        @Override
                        public void getObjectCompleted(final int idx, final ICdsObject object, final EnumErrorCode errorCode) {
                            final Object[] args = {"index:" + idx, errorCode};
                            AdbLog.anonymousTrace$70a742d2("setItemDisableIfPossible->IGetCdsObjectsCallback");

                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (CdsGridViewActionMode.this.mDestroyed) {
                                        return;
                                    }
                                    // The mode ended before this answer came back: only the
                                    // progress indicator is closed.
                                    if (!CdsGridViewActionMode.this.mActionMode.isStarted()) {
                                        CdsGridViewActionMode.this.mProcesser.dismiss(EnumCdsProcess.setItemDisable);
                                        return;
                                    }

                                    final boolean isOk = errorCode == EnumErrorCode.OK;
                                    new StringBuilder("errorCode[").append(errorCode).append("] != EnumErrorCode.OK");
                                    // A failed or null answer also counts toward mProccessed,
                                    // and the error message is shown as well.
                                    if (AdbAssert.isTrue$2598ce0d(isOk) && AdbAssert.isNotNull$75ba1f9f(object)) {
                                        CdsGridViewActionMode.this.mProccessed++;
                                        if (CdsGridViewActionMode.this.mVisibleItemCount <= CdsGridViewActionMode.this.mProccessed) {
                                            CdsGridViewActionMode.this.mProcesser.dismiss(EnumCdsProcess.setItemDisable);
                                            CdsGridViewActionMode.this.setHeaderBackground();
                                            CdsGridViewActionMode.this.mAdapter.notifyDataSetChanged();
                                        }
                                        return;
                                    }

                                    CdsGridViewActionMode.this.mProccessed++;
                                    if (CdsGridViewActionMode.this.mVisibleItemCount <= CdsGridViewActionMode.this.mProccessed) {
                                        CdsGridViewActionMode.this.mProcesser.dismiss(EnumCdsProcess.setItemDisable);
                                        CdsGridViewActionMode.this.setHeaderBackground();
                                        CdsGridViewActionMode.this.mAdapter.notifyDataSetChanged();
                                    }
                                    CdsGridViewActionMode.this.mMessenger.show(EnumMessageId.GetContentError, null);
                                }
                            });
                        }
                    });
                }
            }
        }

        // Forwarded after the requests are issued, not after they complete.
        this.mListener.onCreateActionMode(action);
    }

    @Override
    public void onDestroyActionMode(final EnumCdsActionMode action, final boolean execute) {
        // Clears the toggle so the next mode starts unselected, then returns the adapter to None
        // and redraws before passing the event on.
        this.mDateChecked = false;

        this.mAdapter.mActionMode = EnumCdsActionMode.None;
        this.setHeaderBackground();
        this.mAdapter.notifyDataSetChanged();

        this.mListener.onDestroyActionMode(action, execute);
    }
}
