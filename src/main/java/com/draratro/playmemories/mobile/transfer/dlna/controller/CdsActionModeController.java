/*
 * Drives a support-library action mode that lets the user check items in one list or grid, then
 * copy or share them. start() turns on multiple choice and opens the mode. The callback adds one
 * action item, and a click on it collects the checked positions, sends a Copy or Share event
 * through the shared event router and finishes the mode. When the mode ends, the callback unchecks
 * everything, resets state, tells the listener whether the action ran, and broadcasts
 * ActionModeFinished. Meanwhile, the checked count from updateCheckedItemCount and circle events
 * from the same activity decide whether the action item is enabled. destroy() unregisters from the
 * router.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.ListView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;

import java.util.ArrayList;
import java.util.EnumSet;

public final class CdsActionModeController implements CdsTransferEventRooter.ICdsTransferEventListener {
    AppCompatActivity mActivity;
    /**
     * Only one of mGridView and mListView is set, depending on the constructor used. Every branch
     * prefers the list whenever mListView is non-null.
     */
    GridView mGridView;
    ListView mListView;
    ICdsActionModeListener mListener;
    ActionMode mActionMode;
    MenuItem mActionMenuItem;
    int mCheckedItemCount;
    boolean mIsActivityCircleShowing;
    /**
     * Once set, router events and header refreshes that are already queued become no-ops.
     */
    boolean mDestroyed;
    /**
     * Set when the action item runs, so that onDestroyActionMode can report the mode as cancelled
     * when it ends any other way.
     */
    boolean mExecuted;
    /**
     * None means no mode is open; isStarted reads this field rather than mActionMode.
     */
    public EnumCdsActionMode mCurrentAction = EnumCdsActionMode.None;

    public interface ICdsActionModeListener {
        void onCreateActionMode(EnumCdsActionMode action);
        void onDestroyActionMode(EnumCdsActionMode action, boolean cancelled);
    }

    public CdsActionModeController(final AppCompatActivity activity, final GridView gridView, final ICdsActionModeListener listener) {
        mGridView = gridView;
        initialize(activity, listener);
    }

    public CdsActionModeController(final AppCompatActivity activity, final ListView listView, final ICdsActionModeListener listener) {
        mListView = listView;
        initialize(activity, listener);
    }

    public final void destroy() {
        mDestroyed = true;
        // Must be called before the controller is dropped, because the router singleton keeps a
        // reference to it.
        CdsTransferEventRooter.Holder.sInstance.removeListener(this);
    }

    /**
     * Does nothing while a mode is open. mCurrentAction is set before the mode starts because
     * onCreateActionMode switches on it to build the menu.
     */
    public final void start(final EnumCdsActionMode action) {
        if (mActionMode == null) {
            AdbLog.trace();
            setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            mExecuted = false;
            mCurrentAction = action;
            mActionMode = mActivity.startSupportActionMode(mActionModeCallback);
        }
    }

    public final boolean isStarted() {
        return mCurrentAction != EnumCdsActionMode.None;
    }

    /**
     * The count comes from the caller; the enabled state and title are refreshed on the UI thread.
     */
    public final void updateCheckedItemCount(final int itemCount) {
        AdbLog.trace(itemCount);
        mCheckedItemCount = itemCount;
        updateHeader();
    }

    private void initialize(final AppCompatActivity activity, final ICdsActionModeListener listener) {
        mActivity = activity;
        mListener = listener;
        CdsTransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(
                EnumCdsTransferEventRooter.ActivityCircleShowed,
                EnumCdsTransferEventRooter.ActivityCircleDismissed));
    }

    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            AdbLog.anonymousTrace("ActionMode.Callback", mode);

            AdbLog.trace();
            // Adds exactly one item. Any other action, including None, leaves mActionMenuItem
            // null, so the show-as-action step is skipped.
            switch (mCurrentAction) {
                case Copy:
                    mActionMenuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, mActivity.getString(R.string.copy_button))
                        .setIcon(R.drawable.icon_play_copy);
                    break;
                case Share:
                    mActionMenuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, mActivity.getString(R.string.STRID_cmn_join))
                        .setIcon(android.R.drawable.ic_menu_share);
                    break;
                default:
                    AdbAssert.shouldNeverReachHere(mCurrentAction + " is unknown.");
                    break;
            }
            if (mActionMenuItem != null) {
                MenuItemCompat.setShowAsAction(mActionMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
            }

            // The count is reset each time a mode opens, so the test below always takes the
            // disabled path here: the item starts at alpha 127 and the title shows 0.
            mCheckedItemCount = 0;
            if (mode != null) {
                AdbLog.trace(Integer.valueOf(mCheckedItemCount), Boolean.valueOf(mIsActivityCircleShowing));
                if (mCheckedItemCount > 0 && !mIsActivityCircleShowing) {
                    enableIcon();
                } else if (AdbAssert.isNotNullThrow(mActionMenuItem)) {
                    AdbLog.trace();
                    mActionMenuItem.setEnabled(false);
                    final Drawable drawable = mActionMenuItem.getIcon();
                    if (drawable != null) {
                        // mutate() keeps this alpha change from spreading to other users of the
                        // same icon drawable.
                        drawable.mutate().setAlpha(127);
                    }
                }
                if (AdbAssert.isNotNullThrow(mode)) {
                    mode.setTitle(mActivity.getString(R.string.STRID_selected_count, mCheckedItemCount));
                }
            }

            // The listener is told after the menu exists, then other router listeners get
            // ActionModeStarted.
            mListener.onCreateActionMode(mCurrentAction);
            CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.ActionModeStarted, mActivity, null);
            return true;
        }

        @Override
        public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            return true;
        }

        @Override
        public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            final SparseBooleanArray items =
                    mListView != null ? mListView.getCheckedItemPositions() : mGridView.getCheckedItemPositions();
            // With no checked-position array the mode stays open and no event is sent.
            if (!AdbAssert.isNotNull(items)) {
                return true;
            }

            AdbLog.anonymousTrace("ActionMode.Callback");

            // The array also holds false entries for items that were unchecked. For example,
            // {0:true, 3:false, 5:true} yields positions [0, 5].
            final ArrayList<Integer> checkedPositions = new ArrayList<Integer>();
            for (int i = 0; i < items.size(); i++) {
                if (items.valueAt(i)) {
                    checkedPositions.add(items.keyAt(i));
                }
            }
            final Integer[] integerArray = checkedPositions.toArray(new Integer[0]);
            switch (mCurrentAction) {
                case Copy:
                    CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.Copy, mActivity, ObjectUtil.toInts(integerArray));
                    break;
                case Share:
                    CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.Share, mActivity, ObjectUtil.toInts(integerArray));
                    break;
                default:
                    AdbAssert.shouldNeverReachHere(mCurrentAction + " is unknown.");
                    break;
            }

            // Set before finish() so the destroy callback, reached through finishing the mode,
            // reports it as not cancelled.
            mExecuted = true;
            mode.finish();
            return true;
        }

        @Override
        public final void onDestroyActionMode(final ActionMode mode) {
            AdbLog.anonymousTrace("ActionMode.Callback", mode);

            // Unchecks every adapter position that is still checked, so the next mode starts with
            // an empty selection.
            final int count = mListView != null ? mListView.getAdapter().getCount() : mGridView.getAdapter().getCount();
            final SparseBooleanArray items =
                    mListView != null ? mListView.getCheckedItemPositions() : mGridView.getCheckedItemPositions();
            for (int i = 0; i < count; i++) {
                if (items.get(i)) {
                    AdbLog.verbose("setItemChecked(" + i + ")");
                    if (mListView != null) {
                        mListView.setItemChecked(i, false);
                    } else {
                        mGridView.setItemChecked(i, false);
                    }
                }
            }

            // Kept before the reset below so the listener learns which action just ended.
            final EnumCdsActionMode previousAction = mCurrentAction;

            // Restores the icon to full alpha before the item reference is dropped.
            enableIcon();
            mActionMode = null;
            mActionMenuItem = null;
            mCurrentAction = EnumCdsActionMode.None;
            mIsActivityCircleShowing = false;
            setChoiceMode(AbsListView.CHOICE_MODE_NONE);
            // cancelled is !mExecuted; for example, closing the mode without clicking the item
            // reports true.
            mListener.onDestroyActionMode(previousAction, !mExecuted);
            CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.ActionModeFinished, mActivity, null);
        }
    };

    /**
     * The counterpart of the disabled state elsewhere: the item becomes enabled and the icon goes
     * back to alpha 255.
     */
    final void enableIcon() {
        if (!AdbAssert.isNotNullThrow(mActionMenuItem)) {
            return;
        }
        AdbLog.trace();
        mActionMenuItem.setEnabled(true);
        final Drawable drawable = mActionMenuItem.getIcon();
        if (drawable != null) {
            drawable.mutate().setAlpha(255);
        }
    }

    /**
     * For a list, existing choices are cleared first. When choice mode is turned off, visible rows
     * are also unchecked by hand, which needs every child view to be Checkable. Re-setting the
     * same adapter rebuilds the rows. For a grid, only the mode is changed.
     */
    private void setChoiceMode(final int choiceMode) {
        if (mListView != null) {
            mListView.clearChoices();
            if (choiceMode == AbsListView.CHOICE_MODE_NONE) {
                for (int itemPosition = 0; itemPosition < mListView.getChildCount(); itemPosition++) {
                    ((Checkable)mListView.getChildAt(itemPosition)).setChecked(false);
                }
            }
            mListView.setChoiceMode(choiceMode);
            mListView.setAdapter(mListView.getAdapter());
        } else {
            mGridView.setChoiceMode(choiceMode);
        }
    }

    @Override
    public final boolean notifyEvent(final EnumCdsTransferEventRooter key, final Activity activity, final Object param) {
        // Events are ignored after destroy() and when they come from another activity; true is
        // returned only for the two circle events.
        if (mDestroyed) {
            return false;
        }
        if (!activity.equals(mActivity)) {
            return false;
        }
        AdbLog.trace(key, param);
        switch (key) {
            case ActivityCircleDismissed:
                mIsActivityCircleShowing = false;
                updateHeader();
                return true;
            case ActivityCircleShowed:
                mIsActivityCircleShowing = true;
                updateHeader();
                return true;
            default:
                AdbAssert.shouldNeverReachHere(key + " is unknown.");
                return false;
        }
    }

    private void updateHeader() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Checked again on the UI thread, because destroy() may run before this runnable
                // does.
                if (mDestroyed) {
                    return;
                }
                // Reads mActionMode once so the checks and the title use the same mode even if it
                // ends meanwhile.
                final ActionMode actionMode = mActionMode;
                if (actionMode != null) {
                    AdbLog.trace(Integer.valueOf(mCheckedItemCount), Boolean.valueOf(mIsActivityCircleShowing));
                    // Enabled only with at least one checked item and no circle showing. For
                    // example, 3 checked items with the circle shown still leave the item
                    // disabled, while the title reads 3.
                    if (mCheckedItemCount > 0 && !mIsActivityCircleShowing) {
                        enableIcon();
                    } else if (AdbAssert.isNotNullThrow(mActionMenuItem)) {
                        AdbLog.trace();
                        mActionMenuItem.setEnabled(false);
                        final Drawable drawable = mActionMenuItem.getIcon();
                        if (drawable != null) {
                            drawable.mutate().setAlpha(127);
                        }
                    }
                    if (AdbAssert.isNotNullThrow(actionMode)) {
                        actionMode.setTitle(mActivity.getString(R.string.STRID_selected_count, mCheckedItemCount));
                    }
                }
            }
        });
    }
}
