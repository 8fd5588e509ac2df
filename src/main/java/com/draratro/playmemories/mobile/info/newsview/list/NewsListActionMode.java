/*
 * Connects the news list to its delete action mode. start() opens the mode when none is active.
 * clickItemOnActionMode() recounts the checked rows after a tap and posts a header refresh to the
 * UI thread. The controller created here reports mode creation and destruction back to this
 * object, which relays both to the listener supplied by the activity.
 */
package com.draratro.playmemories.mobile.info.newsview.list;

import android.util.SparseBooleanArray;
import android.widget.ListView;

import androidx.appcompat.view.ActionMode;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.info.newsview.EnumNewsActionMode;
import com.draratro.playmemories.mobile.info.newsview.list.NewsListActionModeController.INewsListActionModeListener;

import kotlin.text.StringsKt__AppendableKt;

public final class NewsListActionMode implements INewsListActionModeListener {
    public final NewsListActionModeController mActionMode;
    public final ListView mListView;
    public final INewsListActionModeListener mListener;

    public NewsListActionMode(NewsListActivity parentActivity, ListView listView, INewsListActionModeListener listener) {
        mListView = listView;
        mActionMode = new NewsListActionModeController(parentActivity, listView, this);
        mListener = listener;
    }

    /**
     * Returns false when no action mode is running, so the caller handles the tap normally.
     * Otherwise the tap only changes the selection, and true is returned.
     */
    public final boolean clickItemOnActionMode() {
        NewsListActionModeController controller = mActionMode;
        EnumNewsActionMode action = controller.mCurrentAction;
        if (action != EnumNewsActionMode.None) {
            // The checked-position array keeps entries for rows that were unchecked, with value
            // false, so only true values are counted. For example, {0:true, 2:false, 5:true} gives
            // a count of 2.
            SparseBooleanArray array = mListView.getCheckedItemPositions();
            int count = array.size();
            boolean check = false;
            int index = 0;
            while (index < count && !check) {
                check = array.valueAt(index);
                index++;
            }

            int checked = 0;
            int index2 = 0;
            while (index2 < array.size()) {
                boolean valueAt = array.valueAt(index2);
                checked = valueAt ? checked + 1 : checked;
                index2++;
            }
            StringsKt__AppendableKt.trace$1();
            controller.mCheckedItemCount = checked;

            // The header update runs on the UI thread and reads the controller's current mode and
            // the new count.
            ThreadUtil.runOnUiThread(new UpdateHeaderRunnable(controller));

            return true;
        }
        return false;
    }

    @Override
    public final void onCreateActionMode(EnumNewsActionMode actionMode) {
        StringsKt__AppendableKt.trace();
        mListener.onCreateActionMode(actionMode);
    }

    @Override
    public final void onDestroyActionMode(EnumNewsActionMode actionMode, boolean cancel) {
        mListener.onDestroyActionMode(actionMode, cancel);
    }

    /**
     * Does nothing while a mode is already open, so repeated calls do not stack modes. mExecuted
     * is reset so that a later close without deleting is reported as a cancel.
     */
    public final void start() {
        StringsKt__AppendableKt.trace$1();
        NewsListActionModeController controller = mActionMode;
        ActionMode actionMode = controller.mActionMode;
        if (actionMode == null) {
            StringsKt__AppendableKt.trace();
            controller.mExecuted = false;
            controller.mCurrentAction = EnumNewsActionMode.Delete;
            // Starting the mode calls the callback's onCreateActionMode, which adds the delete
            // item and notifies the listeners. The returned mode is kept so that start() can tell
            // a mode is open.
            ActionMode action = controller.mActivity.startSupportActionMode(controller.mActionModeCallback);
            controller.mActionMode = action;
        }
    }
}
