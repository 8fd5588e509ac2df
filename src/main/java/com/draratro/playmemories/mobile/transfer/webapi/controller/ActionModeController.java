/*
 * Runs a contextual action mode over either a ListView or a GridView, so the user can check items
 * and then copy, delete, share or edit them. mCurrentAction must already hold the action when the
 * mode is created, because None falls into the assertion branch of createActionMenu. The callback
 * builds one primary menu item for that action. It keeps the item's enabled state and the
 * selected-count title in step with the checked count and with whether an activity circle is
 * showing. On a click it sends the checked positions as ints through the shared
 * TransferEventRooter. Camera app events deliver app-specific settings, which rebuild the menu
 * with overflow items that open an AppMenuDialogController.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.list.ListViewActionMode;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public final class ActionModeController implements IWebApiAppEventListener, TransferEventRooter.ITransferEventListener
{
    /**
     * Callback for the action mode. It reads checked state from mListView when that is set and
     * from mGridView otherwise, so one of them must be non-null; each constructor sets exactly
     * one.
     */
    public final ActionMode.Callback mActionModeCallback = new ActionMode.Callback()
    {
        @Override
        public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem)
        {
            SparseBooleanArray booleans;
            if (mListView != null) {
                booleans = mListView.getCheckedItemPositions();
            } else {
                booleans = mGridView.getCheckedItemPositions();
            }
            // With no checked-position array there is nothing to send. Returning true still marks
            // the click as handled, but finish is skipped, so the mode stays open.
            if (!AdbAssert.isNotNull(booleans)) {
                return true;
            }

            StringsKt__AppendableKt.anonymousTrace("ActionMode.Callback");

            // Keeps only the keys whose value is true, because the array also keeps positions that
            // were checked and then unchecked, stored as false. For example, {2:true, 5:false,
            // 7:true} gives [2, 7].
            final List<Integer> itemPositionList = new ArrayList<Integer>();
            for (int i = 0; i < booleans.size(); i++) {
                if (booleans.valueAt(i) == true) {
                    itemPositionList.add(booleans.keyAt(i));
                }
            }
            final Object[] itemPositions = itemPositionList.toArray();

            // Each action maps to the rooter event of the same name, carrying the activity and the
            // positions as an int array.
            switch (mCurrentAction) {
                case Copy:
                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Copy, mActivity, ObjectUtil.toInts(itemPositions));
                    break;
                case Delete:
                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Delete, mActivity, ObjectUtil.toInts(itemPositions));
                    break;
                case Share:
                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Share, mActivity, ObjectUtil.toInts(itemPositions));
                    break;
                case Edit:
                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.Edit, mActivity, ObjectUtil.toInts(itemPositions));
                    break;
                default:
                    mCurrentAction.toString();
                    AdbAssert.shouldNeverReachHere();
            }

            // The flag is set before finish because finish leads to onDestroyActionMode, which
            // reports cancelled as the negation of this flag.
            mExecuted = true;
            actionMode.finish();
            return true;
        }

        @Override
        public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
            StringsKt__AppendableKt.anonymousTrace$1("ActionMode.Callback");
            // The menu is kept so notifySettings can clear and rebuild it while the mode is open.
            mMenu = menu;
            createActionMenu(ActionModeController.this, menu);

            // The count restarts at zero, so the mode opens with its action disabled and a title
            // showing zero selected.
            mCheckedItemCount = 0;
            updateHeader(ActionModeController.this, actionMode);

            mListener.onCreateActionMode(mCurrentAction);

            return true;
        }

        @Override
        public final void onDestroyActionMode(final ActionMode actionMode)
        {
            StringsKt__AppendableKt.anonymousTrace$1("ActionMode.Callback");

            GridView gridView = mGridView;
            ListView listView = mListView;

            // アクションモード終了時に表示を正常に（チェックされていないように）戻す．
            final int count = listView != null ? listView.getAdapter().getCount() : gridView.getAdapter().getCount();
            // Only positions below the adapter count are visited, and each checked one is
            // unchecked on the same view that owns the array.
            SparseBooleanArray checkedPositions = listView != null ? listView.getCheckedItemPositions() : gridView.getCheckedItemPositions();
            for (int i = 0; i < count; i++) {
                if (checkedPositions.get(i)) {
                    StringsKt__AppendableKt.verbose();
                    if (listView != null) {
                        listView.setItemChecked(i, false);
                    } else {
                        gridView.setItemChecked(i, false);
                    }
                }
            }

            // The action is captured before it is reset to None, so the listener still learns
            // which action ended.
            EnumActionMode previousAction = mCurrentAction;

            // Once mActionMode is null, header refreshes that were already posted pass null to
            // updateHeader and return without touching the menu.
            mActionMode = null;
            mActionMenuItem = null;
            mEditButton = null;
            mCurrentAction = EnumActionMode.None;
            mIsActivityCircleShowing = false;

            setChoiceMode(AbsListView.CHOICE_MODE_NONE);
            mListener.onDestroyActionMode(previousAction, mExecuted == false);
        }

        @Override
        public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
            return true;
        }
    };

    /**
     * Supplies strings, and is the activity that rooter events must match in notifyEvent.
     */
    public AppCompatActivity mActivity;

    public BaseCamera mCamera;

    /**
     * None means no mode is running; isStarted tests exactly this.
     */
    public EnumActionMode mCurrentAction = EnumActionMode.None;

    /**
     * When true, posted header refreshes, menu rebuilds, rooter events and settings-item clicks
     * all do nothing.
     */
    public boolean mDestroyed;

    public GridView mGridView;

    public ListView mListView;

    public ActionMode mActionMode;

    public WebApiAppEvent mAppEvent;

    public Menu mMenu;

    /**
     * The single primary item for the current action; updateHeader enables or disables it.
     */
    public MenuItem mActionMenuItem;

    public MessageController2 mMessenger;

    public ProcessingController2 mProcesser;

    public int mCheckedItemCount;

    public IActionModeListener mListener;

    /**
     * Set only by a click that dispatched an action; it decides the cancelled flag reported on
     * destroy.
     */
    public boolean mExecuted;

    /**
     * Non-null only in Edit mode, where the action view's button stands in for the menu item.
     */
    public Button mEditButton;

    /**
     * True between ActivityCircleShowed and ActivityCircleDismissed; while true the action stays
     * disabled whatever the checked count.
     */
    public boolean mIsActivityCircleShowing;

    /**
     * Must be non-null in Edit mode, since its title labels both the item and the button.
     */
    public EditingInformation mEditingInformation;

    public AppSpecificSetting[] mSettings;

    /**
     * Replaced with a new controller on each settings-item click.
     */
    public AppMenuDialogController mAppMenuDialog;

    public interface IActionModeListener
    {
        void onCreateActionMode(EnumActionMode mode);

        /**
         * cancelled is true when the mode ended without an action click.
         */
        void onDestroyActionMode(EnumActionMode action, boolean cancelled);
    }

    /**
     * Adds the primary item for mCurrentAction with group, id and order all 0, and shows it always
     * as an action. In Edit mode it also adds one overflow item per app-specific setting.
     */
    public static void createActionMenu(final ActionModeController thiz, final Menu menu) {
        StringsKt__AppendableKt.trace();
        switch (thiz.mCurrentAction) {
            case Copy:
                thiz.mActionMenuItem = menu.add(0, 0, 0, thiz.mActivity.getString(R.string.copy_button)).setIcon(R.drawable.ic_viewer_transfer);
                break;
            case Delete:
                thiz.mActionMenuItem = menu.add(0, 0, 0, thiz.mActivity.getString(R.string.STRID_AMC_STR_05128)).setIcon(R.drawable.ic_delete);
                break;
            case Share:
                thiz.mActionMenuItem = menu.add(0, 0, 0, thiz.mActivity.getString(R.string.STRID_cmn_join)).setIcon(R.drawable.ic_share);
                break;
            case Edit:
                // Edit sets no icon, so updateHeader's alpha step is skipped for it and the
                // button's enabled state gives the disabled look.
                thiz.mActionMenuItem = menu.add(0, 0, 0, thiz.mEditingInformation.mTitleForAct);
                MenuItemCompat.setActionView(thiz.mActionMenuItem, R.layout.pmca_action_item);
                thiz.mEditButton = (Button) MenuItemCompat.getActionView(thiz.mActionMenuItem).findViewById(R.id.pmca_action_button);
                thiz.mEditButton.setText(thiz.mEditingInformation.mTitleForAct);

                thiz.mEditButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        StringsKt__AppendableKt.anonymousTrace("OnClickListener");
                        // The button runs the same click path as the menu item; only
                        // mCurrentAction decides what is sent.
                        thiz.mActionModeCallback.onActionItemClicked(thiz.mActionMode, thiz.mActionMenuItem);
                    }
                });

                // Settings arrive later through notifySettings; while they are still null, only
                // the Edit item is built.
                if (thiz.mSettings != null) {
                  StringsKt__AppendableKt.trace();
                    for (final AppSpecificSetting setting : thiz.mSettings) {
                        MenuItem item =
                                menu.add(0, 0, 0, setting.getTitle())
                                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
                        {
                            @Override
                            public final boolean onMenuItemClick(final MenuItem menuitem)
                            {
                                // Returning false leaves the click unhandled after destroy.
                                if (thiz.mDestroyed)
                                {
                                    return false;
                                }
                                // The dialog controller shows its dialog from its constructor,
                                // using the camera's app event fetched at click time.
                                thiz.mAppMenuDialog = new AppMenuDialogController(thiz.mActivity, thiz.mCamera.getWebApiAppEvent(),
                                		thiz.mProcesser, thiz.mMessenger, setting);
                                return true;
                            }
                        });

                        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
                    }
                }

                break;
            default:
                thiz.mCurrentAction.toString();
                AdbAssert.shouldNeverReachHere();
        }

        // Skipped when the switch added no item.
        if (thiz.mActionMenuItem != null) {
            MenuItemCompat.setShowAsAction(thiz.mActionMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /**
     * Enables the primary item only when at least one item is checked and no activity circle is
     * showing; otherwise it disables it. For example, 3 checked with a circle showing gives a
     * disabled item titled with 3.
     */
    public static void updateHeader(final ActionModeController thiz, final ActionMode actionMode) {
        if (actionMode == null) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        if (thiz.mCheckedItemCount > 0 && thiz.mIsActivityCircleShowing == false)
        {
            if (AdbAssert.isNotNullThrow(thiz.mActionMenuItem)) {
                StringsKt__AppendableKt.trace();
                thiz.mActionMenuItem.setEnabled(true);
                Drawable icon = thiz.mActionMenuItem.getIcon();
                if (icon != null) {
                    // mutate gives this item its own drawable state before the alpha change; 255
                    // is fully opaque and 127 about half.
                    icon.mutate().setAlpha(255);
                }
                if (thiz.mEditButton != null) {
                    thiz.mEditButton.setEnabled(true);
                }
            }
        }
        else
        {
            if (AdbAssert.isNotNullThrow(thiz.mActionMenuItem)) {
                StringsKt__AppendableKt.trace();
                thiz.mActionMenuItem.setEnabled(false);
                Drawable icon = thiz.mActionMenuItem.getIcon();
                if (icon != null) {
                    icon.mutate().setAlpha(127);
                }
                if (thiz.mEditButton != null) {
                    thiz.mEditButton.setEnabled(false);
                }
            }
        }
        // The title shows the count in both branches, including 0.
        actionMode.setTitle(thiz.mActivity.getString(R.string.STRID_selected_count, thiz.mCheckedItemCount));
    }

    /**
     * List variant; mGridView stays null, so every branch takes the list path.
     */
    public ActionModeController(final AppCompatActivity activity, final ListView listView, final ProcessingController2 processer, final MessageController2 messenger,
            final ListViewActionMode listener) {
        mListView = listView;
        initialize(activity, processer, messenger, listener);

    }

    /**
     * Grid variant; mListView stays null, so every branch takes the grid path.
     */
    public ActionModeController(final AppCompatActivity activity, final GridView gridView, final ProcessingController2 processer, final MessageController2 messenger,
            final GridViewActionMode listener) {
        mGridView = gridView;
        initialize(activity, processer, messenger, listener);
    }

    /**
     * Registers for the two activity-circle events and for camera app events. It needs a primary
     * camera at construction time, because getWebApiAppEvent is called on it directly.
     */
    public void initialize(final AppCompatActivity activity, final ProcessingController2 processer, final MessageController2 messenger, final IActionModeListener listener) {
        mActivity = activity;
        mListener = listener;
        mProcesser = processer;
        mMessenger = messenger;

        mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        TransferEventRooter.Holder.sInstance.addListener(this,
                EnumSet.of(EnumTransferEventRooter.ActivityCircleShowed, EnumTransferEventRooter.ActivityCircleDismissed));

        mAppEvent = mCamera.getWebApiAppEvent();
        mAppEvent.addListener(this);
    }

    public boolean isStarted() {
        return mCurrentAction != EnumActionMode.None;
    }

    @Override
    public void notifyProgress(final int progress, final int total, final String screen, final String toast)
    {
    }

    @Override
    public boolean notifyEvent(final EnumTransferEventRooter event, final Activity activity, final Object object)
    {
        // Events after destroy, or for a different activity, are declined with false.
        if (mDestroyed || !activity.equals(mActivity))
        {
            return false;
        }

        StringsKt__AppendableKt.trace$1();
        DoNothingTouchListener doNothingTouchListener;
        switch (event)
        {
            case ActivityCircleShowed:
                // The flag changes at once, and the refresh is posted to the UI thread. The post
                // rechecks mDestroyed because destroy may happen before it runs.
                mIsActivityCircleShowing = true;
                doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run()
                    {
                        if (mDestroyed)
                        {
                            return;
                        }
                        updateHeader(ActionModeController.this, mActionMode);
                    }
                });
                return true;
            case ActivityCircleDismissed:
                mIsActivityCircleShowing = false;
                doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run()
                    {
                        if (mDestroyed)
                        {
                            return;
                        }
                        updateHeader(ActionModeController.this, mActionMode);
                    }
                });
                return true;
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    /**
     * A list has its choices cleared first. When leaving choice mode, the visible rows are also
     * unchecked directly, and the cast requires each row view to implement Checkable. A grid only
     * gets the new mode.
     */
    public void setChoiceMode(int mode) {

        if (mListView != null) {
            mListView.clearChoices();
            if (mode == AbsListView.CHOICE_MODE_NONE) {
                for (int i = 0; i < mListView.getChildCount(); i++) {
                    ((Checkable) mListView.getChildAt(i)).setChecked(false);
                }
            }

            mListView.setChoiceMode(mode);
            // Setting the same adapter again redraws the rows
            mListView.setAdapter(mListView.getAdapter());
        } else {
            mGridView.setChoiceMode(mode);
        }
    }

    /**
     * The count is stored right away and read when the posted refresh runs, so several quick
     * updates show the latest value.
     */
    public void updateCheckedItemCount(final int checkedItemCount) {
        StringsKt__AppendableKt.trace$1();
        mCheckedItemCount = checkedItemCount;
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                if (mDestroyed)
                {
                    return;
                }
                updateHeader(ActionModeController.this, mActionMode);
            }
        });
    }

    @Override
    public void notifyEditingStatus(final EnumEditingStatus status)
    {
    }

    /**
     * A null array keeps the earlier settings.
     */
    @Override
    public void notifySettings(AppSpecificSetting[] settings)
    {
        if (settings == null) {
            return;
        }

        StringsKt__AppendableKt.trace();

        mSettings = settings;
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(new Runnable()
        {
            @Override
            public final void run()
            {
                if (mDestroyed)
                {
                    return;
                }

                // Clearing and rebuilding replaces the primary item and adds the settings items.
                // updateHeader then gives the new item the right enabled state and title.
                if (mMenu != null) {
                    mMenu.clear();
                    createActionMenu(ActionModeController.this, mMenu);
                    updateHeader(ActionModeController.this, mActionMode);
                }
            }
        });
    }

    @Override
    public void errorOccurred(EnumErrorCode errorCode)
    {
    }

    @Override
    public void triggeredErrorOccurred(String errorMessage, String original)
    {
    }

}
