/*
 * Drives the contextual action mode used to delete saved camera connection entries from the help
 * guide list. HelpGuideActionMode sets mCurrentAction and starts the mode with
 * mActionModeCallback. The callback builds one Delete item and keeps its enabled state and the
 * title in step with mCheckedItemCount. On click it removes the checked entries from the adapter,
 * the connection storage and the lens data, then rebuilds the list. On teardown it unchecks the
 * rows, resets the mode fields and tells the listener whether Delete ran.
 */
package com.draratro.playmemories.mobile.info.helpguide;

import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.List;

public final class HelpGuideActionModeController
{
    /**
     * Last reported number of checked rows; it sets the action item's state and the title.
     */
    int mCheckedItemCount;
    /**
     * Non-null only while the support action mode is open; HelpGuideActionMode tests it so a mode
     * is not started twice.
     */
    ActionMode mActionMode;
    /**
     * The single action item of the current mode, cleared on teardown.
     */
    MenuItem mActionMenuItem;
    final AppCompatActivity mActivity;
    final IHelpGuideActionModeListener mListener;
    final ListView mListView;
    /**
     * Set true only when the action item runs; its negation is passed to the listener as the
     * cancelled flag.
     */
    boolean mExecuted;
    /**
     * Lets a queued title update be skipped once set.
     */
    boolean mDestroyed;
    /**
     * None means no mode is running, and isStarted relies on this rather than on mActionMode.
     */
    EnumHelpGuideActionMode mCurrentAction;
    final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        public final void onDestroyActionMode(final ActionMode actionMode) {
            // The loop runs to the adapter count rather than the visible child count, so rows
            // scrolled out of view are unchecked too.
            final int itemCount = (HelpGuideActionModeController.this.mListView == null) ? 0 : HelpGuideActionModeController.this.mListView.getAdapter().getCount();
            final SparseBooleanArray checkedItemPositions = HelpGuideActionModeController.this.mListView.getCheckedItemPositions();
            for (int i = 0; i < itemCount; ++i) {
                if (checkedItemPositions.get(i)) {
                    new StringBuilder("setItemChecked(").append(i).append(")");
                    AdbLog.verbose$552c4e01();
                    HelpGuideActionModeController.this.mListView.setItemChecked(i, false);
                }
            }
            // The action is saved before it is reset to None, so the listener learns which mode
            // just ended.
            final EnumHelpGuideActionMode mCurrentAction = HelpGuideActionModeController.this.mCurrentAction;
            HelpGuideActionModeController.this.mActionMode = null;
            HelpGuideActionModeController.this.mActionMenuItem = null;
            HelpGuideActionModeController.this.mCurrentAction = EnumHelpGuideActionMode.None;
            // This also rebinds the adapter so the rows redraw.
            HelpGuideActionModeController.this.setChoiceMode(ListView.CHOICE_MODE_NONE);
            HelpGuideActionModeController.this.mListener.onDestroyActionMode(mCurrentAction, !HelpGuideActionModeController.this.mExecuted);
        }

        public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
            AdbLog.anonymousTrace$70a742d2("ActionMode.Callback");
            AdbLog.trace();
            final EnumHelpGuideActionMode enumHelpGuideActionMode = HelpGuideActionModeController.this.mCurrentAction;
            switch (enumHelpGuideActionMode) {
                case Delete:
                    // Delete is the only mode handled here. Any other value reaches the assert and
                    // leaves mActionMenuItem null.
                    HelpGuideActionModeController.this.mActionMenuItem = menu.add(0, 0, 0, HelpGuideActionModeController.this.mActivity.getString(R.string.STRID_AMC_STR_05128)).setIcon(android.R.drawable.ic_menu_delete);
                    break;
                default:
                    new StringBuilder().append(enumHelpGuideActionMode).append(" is unknown.");
                    AdbAssert.shouldNeverReachHere$552c4e01();
                    break;
            }
            if (HelpGuideActionModeController.this.mActionMenuItem != null) {
                // Value 2 is SHOW_AS_ACTION_ALWAYS, which keeps the delete icon on the bar instead
                // of in the overflow menu.
                MenuItemCompat.setShowAsAction(HelpGuideActionModeController.this.mActionMenuItem, 2);
            }
            // A new mode starts with nothing counted, so updateActionMode disables the item and
            // titles it with 0.
            HelpGuideActionModeController.this.mCheckedItemCount = 0;
            HelpGuideActionModeController.this.updateActionMode(actionMode);
            HelpGuideActionModeController.this.mListener.onCreateActionMode(HelpGuideActionModeController.this.mCurrentAction);
            return true;
        }

        public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
            final SparseBooleanArray checkedItemPositions = HelpGuideActionModeController.this.mListView.getCheckedItemPositions();
            if (!AdbAssert.isNotNull$75ba1f9f(checkedItemPositions)) {
                return true;
            }
            AdbLog.anonymousTrace("ActionMode.Callback");
            switch (HelpGuideActionModeController.this.mCurrentAction) {
                case Delete: {

                    // The activity is cast to HelpGuideActivity, and the deletion works on its
                    // controller's adapter, storage and list.
                    final HelpGuideController mController = ((HelpGuideActivity)HelpGuideActionModeController.this.mActivity).mController;
                    if (checkedItemPositions.size() > 0) {
                        // MAC addresses are collected first by list position from the stored
                        // connection list, so the storage can be deleted by key after the adapter
                        // rows are gone.
                        final List<String> list = new ArrayList<String>();
                        for (int i = 0; i < checkedItemPositions.size(); ++i) {
                            if (checkedItemPositions.get(checkedItemPositions.keyAt(i))) {
                                list.add(mController.mCameraConnectionStorage.get().get(checkedItemPositions.keyAt(i)).getMacAddress());
                            }
                        }
                        for (int j = 0; j < mController.mAdapter.getCount(); ++j) {
                            if (checkedItemPositions.get(j)) {
                                mController.mAdapter.remove(mController.mAdapter.getItem(j));
                            }
                        }
                        // The same MAC list removes the matching entries from both the connection
                        // storage and the lens data.
                        mController.mCameraConnectionStorage.delete(list);
                        mController.mLensInfoConnectionData.delete(list);
                        // The old ListView is hidden and dropped, and createListView builds a
                        // fresh one from the updated data.
                        mController.mListView.setVisibility(View.GONE);
                        mController.mListView = null;
                        mController.createListView();
                    }
                    break;
                }
                default:
                    new StringBuilder().append(HelpGuideActionModeController.this.mCurrentAction).append(" is unknown.");
                    AdbAssert.shouldNeverReachHere$552c4e01();
                    break;
            }
            // The flag is set before finish() because finish() leads to onDestroyActionMode, which
            // reads mExecuted to tell the listener Delete was run.
            HelpGuideActionModeController.this.mExecuted = true;
            actionMode.finish();
            return true;
        }

        public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
            // The menu is built once in onCreateActionMode, so there is nothing to refresh here.
            return true;
        }
    };

    public HelpGuideActionModeController(final AppCompatActivity mActivity, final ListView mListView, final IHelpGuideActionModeListener mListener) {
        this.mCurrentAction = EnumHelpGuideActionMode.None;
        this.mActivity = mActivity;
        this.mListView = mListView;
        this.mListener = mListener;
    }

    public final boolean isStarted() {
        // A mode counts as started from the moment mCurrentAction is set, before the action mode
        // object exists.
        return this.mCurrentAction != EnumHelpGuideActionMode.None;
    }

    final void setCheckedItemCount(final int checkedItemCount) {
        AdbLog.trace$1b4f7664();
        this.mCheckedItemCount = checkedItemCount;
        // The count is stored at once, but the title and the button are updated on the UI thread.
        // mDestroyed lets a torn-down controller skip the queued update.
        GUIUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (mDestroyed) {
                    return;
                }
                updateActionMode(mActionMode);
            }
        });
    }

    final void setChoiceMode(final int choiceMode) {
        if (this.mListView != null) {
            // clearChoices drops all checked state. For CHOICE_MODE_NONE the visible rows are also
            // unchecked one by one, so their views are redrawn cleared.
            this.mListView.clearChoices();
            if (choiceMode == ListView.CHOICE_MODE_NONE) {
                for (int i = 0; i < this.mListView.getChildCount(); ++i) {
                    this.mListView.setItemChecked(i, false);
                }
            }
            this.mListView.setChoiceMode(choiceMode);
            this.mListView.setAdapter(this.mListView.getAdapter());
        }
    }

    // Enables the action item only while something is checked, and shows the checked count as title.
    final void updateActionMode(final ActionMode actionMode) {
        // A null mode, as after teardown, leaves the item and the title unchanged.
        if (actionMode != null) {
            if (this.mCheckedItemCount > 0) {
                if (AdbAssert.isNotNullThrow$75ba1f9f(this.mActionMenuItem)) {
                    AdbLog.trace();
                    this.mActionMenuItem.setEnabled(true);
                    final Drawable icon = this.mActionMenuItem.getIcon();
                    if (icon != null) {
                        // Alpha 255 draws the icon fully opaque. mutate() keeps the alpha change
                        // from reaching other users of the same drawable.
                        icon.mutate().setAlpha(255);
                    }
                }
            }
            else if (AdbAssert.isNotNullThrow$75ba1f9f(this.mActionMenuItem)) {
                AdbLog.trace();
                this.mActionMenuItem.setEnabled(false);
                final Drawable icon2 = this.mActionMenuItem.getIcon();
                if (icon2 != null) {
                    // Alpha 127 draws the disabled icon about half transparent.
                    icon2.mutate().setAlpha(127);
                }
            }
            if (AdbAssert.isNotNullThrow$75ba1f9f(actionMode)) {
                // With 3 rows checked, for example, the title is STRID_selected_count formatted
                // with 3.
                actionMode.setTitle(this.mActivity.getString(R.string.STRID_selected_count, new Object[] {
                        this.mCheckedItemCount
                }));
            }
        }
    }

    /**
     * Callbacks for the owner of the list. mode is the action that began or ended, and cancelled
     * is true when the mode closed without the action item running.
     */
    public interface IHelpGuideActionModeListener {
        void onCreateActionMode(EnumHelpGuideActionMode mode);
        void onDestroyActionMode(EnumHelpGuideActionMode mode, boolean cancelled);
    }
}
