/*
 * Drives the contextual action mode that deletes checked news rows. A mode opened with
 * mCurrentAction set to Delete gets one delete item that always shows in the bar. updateHeader
 * enables that item or dims it, depending on mCheckedItemCount, and shows the count as the mode
 * title. Tapping the item deletes each checked entry through the news manager, refreshes the list
 * and may cancel the new-info notification; it then marks the mode executed and finishes it.
 * Destroying the mode unchecks every row, resets the action to None and tells the listener whether
 * the mode ended without executing.
 */
package com.draratro.playmemories.mobile.info.newsview.list;

import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.info.newsview.EnumNewsActionMode;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class NewsListActionModeController {
    public final AppCompatActivity mActivity;
    /**
     * The open action mode, or null when none is running. NewsListActionMode.start checks it so
     * that a second mode is not opened.
     */
    public ActionMode mActionMode;
    public final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            SparseBooleanArray checkedItemPositions = mListView.getCheckedItemPositions();
            // Without a checked-state array there is nothing to act on, and returning true here
            // leaves the mode open.
            if (!AdbAssert.isNotNull(checkedItemPositions)) {
                return true;
            }

            StringsKt__AppendableKt.anonymousTrace("ActionMode.Callback");
            switch (mCurrentAction) {
                case Delete:
                    // Requires the owning activity to be a NewsListActivity; otherwise the cast
                    // throws.
                    NewsListController controller = ((NewsListActivity)mActivity).mController;
                    if (controller == null) {
                        AdbAssert.shouldNeverReachHere();
                        controller = null;
                    }
                    if (AdbAssert.isNotNull(controller)) {
                        RealmFlowFactory.trimTag("CONNECTION_INFO");
                        NewsManager newsManager = controller.mNewsManager;
                        ArrayList<InfoData> newsList = newsManager.getNewsList();
                        if (newsList != null && newsList.size() > 0) {
                            if (controller.mDeliveredDates == null) {
                                AdbAssert.shouldNeverReachHere();
                            } else if (checkedItemPositions.size() > 0) {
                                for (int index = 0; index < checkedItemPositions.size(); index++) {
                                    if (checkedItemPositions.valueAt(index)) {
                                        // A list position maps to an entry through
                                        // mDeliveredDates. The key of the element at a checked
                                        // position is the ID passed to deleteNews, so checked
                                        // positions 1 and 3 delete the keys of elements 1 and 3.
                                        newsManager.deleteNews(controller.mDeliveredDates.get(checkedItemPositions.keyAt(index)).getKey());
                                    }
                                }
                                controller.mListView = null;
                                controller.showRetainNewsData();
                                boolean unread;
                                synchronized (newsManager) {
                                    unread = newsManager.mOpenedNewsIds.getUnreadInfoCount() != 0;
                                }
                                if (!unread) {
                                    NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.NewInfoReceived);
                                }
                            }
                        } else {
                            AdbAssert.shouldNeverReachHere();
                        }
                    }
                    break;
                default:
                    mCurrentAction.toString();
                    AdbAssert.shouldNeverReachHere();
                    break;
            }
            // Set on every path that reaches this point, even after a failed assertion, so
            // onDestroyActionMode does not report a cancel.
            mExecuted = true;
            mode.finish();
            return true;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            StringsKt__AppendableKt.anonymousTrace$1("ActionMode.Callback");
            StringsKt__AppendableKt.trace();
            switch (mCurrentAction) {
                case Delete:
                    // item title and icon
                    mActionMenuItem = menu.add(0, 0, 0, mActivity.getString(R.string.STRID_AMC_STR_05128)).setIcon(R.drawable.ic_delete);
                    break;
                default:
                    mCurrentAction.toString();
                    AdbAssert.shouldNeverReachHere();
                    break;
            }

            // Keeps the delete icon shown in the action bar rather than in an overflow menu.
            if (mActionMenuItem != null) {
                MenuItemCompat.setShowAsAction(mActionMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            // A new mode starts with nothing checked, so the delete item begins disabled and
            // dimmed.
            mCheckedItemCount = 0;
            updateHeader(NewsListActionModeController.this, mode);
            mListener.onCreateActionMode(mCurrentAction);
            return true;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            ListView listView = mListView;
            int count = listView == null ? 0 : listView.getAdapter().getCount();
            SparseBooleanArray checkedItemPositions = mListView.getCheckedItemPositions();
            // Every checked row is unchecked, so the list leaves the mode with no selection.
            for (int index = 0; index < count; ++index) {
                boolean valueAt = checkedItemPositions.get(index);
                if (valueAt) {
                    StringsKt__AppendableKt.verbose();
                    mListView.setItemChecked(index, false);
                }
            }

            EnumNewsActionMode inActionMode = mCurrentAction;

            // Clearing the stored mode lets the next start() open a new one.
            mActionMode = null;

            // Cleanup outside actionMode resources.
            mActionMenuItem = null;
            mCurrentAction = EnumNewsActionMode.None;

            // The flag is true when the mode closed without the delete item having run.
            mListener.onDestroyActionMode(inActionMode, !mExecuted);
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }
    };
    /**
     * Number of checked rows. NewsListActionMode.clickItemOnActionMode sets it, and it is reset to
     * 0 whenever a mode is created.
     */
    public int mCheckedItemCount;
    public MenuItem mActionMenuItem;
    public EnumNewsActionMode mCurrentAction = EnumNewsActionMode.None;
    /**
     * True once the action item has run; start() resets it to false.
     */
    public boolean mExecuted;
    public final NewsListActionMode mListener;
    public final ListView mListView;

    public NewsListActionModeController(AppCompatActivity activity, ListView listView, final NewsListActionMode listener) {
        mActivity = activity;
        mListView = listView;
        mListener = listener;
    }

    /**
     * A null mode, meaning none is open, skips every change. Zero checked rows disable the item
     * and set its icon alpha to 127, about half of the full 255. Any positive count enables the
     * item at alpha 255. mutate() gives the icon its own state, so the alpha change does not
     * spread to other users of the same drawable.
     */
    public static void updateHeader(NewsListActionModeController controller, ActionMode mode) {
        if (mode == null) {
            return;
        }

        if (controller.mCheckedItemCount <= 0) {
            if (AdbAssert.isNotNullThrow(controller.mActionMenuItem)) {
                StringsKt__AppendableKt.trace();
                controller.mActionMenuItem.setEnabled(false);
                Drawable icon = controller.mActionMenuItem.getIcon();
                if (icon != null) {
                    icon.mutate().setAlpha(127);
                }
            }
        } else {
            if (AdbAssert.isNotNullThrow(controller.mActionMenuItem)) {
                StringsKt__AppendableKt.trace();
                controller.mActionMenuItem.setEnabled(true);
                Drawable icon = controller.mActionMenuItem.getIcon();
                if (icon != null) {
                    icon.mutate().setAlpha(255);
                }
            }
        }

        // The count fills the placeholder of the selected-count string; for example, 3 checked
        // rows put 3 into the title.
        mode.setTitle(controller.mActivity.getString(R.string.STRID_selected_count, controller.mCheckedItemCount));
    }

    /**
     * Callbacks fired when an action mode opens and when it ends. cancel is true if the mode ended
     * without executing its action.
     */
    public interface INewsListActionModeListener {
        public void onCreateActionMode(EnumNewsActionMode enumNewsActionMode);
        public void onDestroyActionMode(EnumNewsActionMode enumNewsActionMode, boolean cancel);
    }
}
