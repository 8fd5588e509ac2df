/*
 * Shows the cameras of one group as a scrolling list in a GridView while the multi screen is in
 * ListView mode. bindView must run first: it finds the grid, sets 1 column on phones or 2 on
 * tablets with 8dp spacing, and sets mBinded. create then fills the grid from a copy of the
 * group's cameras, restores the group's saved scroll position and shows it; release destroys the
 * adapter and hides the grid. The grid's visibility marks whether the list is built, so repeated
 * create or release calls do nothing. A RequestToShowMenu event re-checks the mode on the UI
 * thread, and onScroll saves the first visible item per group in the shared PositionManager.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.page;

import android.app.Activity;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.multi.wj.controller.PositionManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.EnumMultiScreenMode;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public class ListViewPage extends AbsListViewPage {
    /**
     * Static, so each constructor call replaces it for every ListViewPage, and all of them read
     * and write the manager passed in last.
     */
    public static PositionManager mPositionManager = new PositionManager();

    public ListViewPage(final Activity activity, final RelativeLayout container, final EnumCameraGroup group, final GridViewActionMode actionMode, final MessageDialog messageDialog, final PositionManager positionManager, final TabLayoutActionMode tabLayoutActionMode) {
        // Passes the three events this page handles, with their priorities, to the base page;
        // notifyEvent treats any other event as unreachable.
        super(activity, messageDialog, container, new HashMap<EnumEventRooter, EnumEventPriority>() {
            {
                this.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control);
                this.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
                this.put(EnumEventRooter.DisplayOffButtonDown, EnumEventPriority.None);
            }
        }, group, tabLayoutActionMode, actionMode);

        mPositionManager = positionManager;
    }

    @Override
	public final void bindView() {
        StringsKt__AppendableKt.trace$1();

        // With no container layout the grid is looked up in the activity's own content view.
        if (mLayout == null) {
            mGridView = (GridView)mActivity.findViewById(R.id.multi_liveview_list);
        } else {
            mGridView = (GridView)mLayout.findViewById(R.id.multi_liveview_list);
        }
        mGridView.setNumColumns((QrUtil.isTablet()) ? 2 : 1);
        mGridView.setHorizontalSpacing(QrUtil.dpToPixel(8));
        mGridView.setVerticalSpacing(QrUtil.dpToPixel(8));

        // Drag and drop on the grid is set up for this page's group.
        mDragAndDrop = new DragAndDrop(mGridView, mGroup);

        // create and release return early until this is set, so they never touch a null mGridView.
        mBinded = true;
    }

    @Override
    public final void create() {
        // A visible grid is already built, so a second create returns here; the mBinded test comes
        // first so mGridView is not read before bindView.
        if (!mBinded || mGridView.getVisibility() == View.VISIBLE) {
            return;
        }

        boolean willVisible = EnumMultiScreenMode.getCurrentScreenMode() == EnumMultiScreenMode.ListView;
        StringsKt__AppendableKt.trace$1();
        if (!willVisible) {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        // カメラ群のスナップショットを作成
        LinkedHashMap<String, BaseCamera> tempCameras = new LinkedHashMap<String, BaseCamera>(CameraManagerUtil.getInstance().getCameras(mGroup));

        // リストを生成
        ListViewPageAdapter listAdapter = new ListViewPageAdapter(mActivity, mMessageDialog, mGroup, mGridViewActionMode, mTabActionMode);
        StringsKt__AppendableKt.trace$1();
        listAdapter.mCameras = tempCameras;

        // リストを表示
        mGridView.setAdapter(listAdapter);
        mGridView.setOnScrollListener(this);
        mGridView.setOnDragListener(this);

        // グループごとに保存されたスクロール位置を復元
        int position = 0;
        HashMap positions = mPositionManager.mPositions;
        // A group with no saved position starts at item 0; a group last scrolled to item 5 reopens
        // with item 5 selected.
        if (positions.containsKey(mGroup)) {
            position = ((Integer) positions.get(mGroup)).intValue();
        }
        StringsKt__AppendableKt.trace$1();
        mGridView.setSelection(position);

        mGridView.setVisibility(View.VISIBLE);

        TabLayoutActionMode tempActionMode = mTabActionMode;
        // If the tab strip is in group-edit mode when the list appears, the grid's own action mode
        // is started for the same group, unless it already runs.
        if (tempActionMode.isStarted() && !mGridViewActionMode.isStarted()) {
            ActionMode actionMode = mActivity.startActionMode(mGridViewActionMode);
            StringsKt__AppendableKt.trace$1();
            mGridViewActionMode.start(actionMode, tempActionMode.mGroup);
        }
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter eventRooter, Object object) {
        if (mDestroyed) {
            return false;
        }

        StringsKt__AppendableKt.trace$1();

        // Only RequestToShowMenu reports the event as handled. The accessibility events return
        // false.
        switch (eventRooter) {
        // Returns true even when the views are not bound yet; the check is posted because
        // processMultiScreenChanged changes views.
        case RequestToShowMenu:
            if (mBinded) {
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ListViewPage.this.processMultiScreenChanged();
                    }
                });
            }
            return true;

        case RequestToHideMenu:
            // Phones only: once the menu is hidden the list is read by accessibility services
            // again.
            if (QrUtil.isPhone()) {
                StringsKt__AppendableKt.trace$1();
                mGridView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
            return false;

        case DisplayOffButtonDown:
            // Phones only: the list and all its children are hidden from accessibility services
            // while the display is off.
            if (QrUtil.isPhone()) {
                StringsKt__AppendableKt.trace$1();
                mGridView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
            return false;

        default:
            // Only the three events passed to the base page in the constructor are expected here.
            AdbAssert.shouldNeverReachHere();
            return false;
        }
    }

    /**
     * Brings the list in line with the current mode: a visible list in GridView mode is released
     * and a hidden one in ListView mode is built; any other pair leaves it as it is.
     */
    private void processMultiScreenChanged() {
        int visibility = mGridView.getVisibility();
        EnumMultiScreenMode screenMode = EnumMultiScreenMode.getCurrentScreenMode();

        StringsKt__AppendableKt.trace$1();

        if (visibility == View.VISIBLE) {
            if (screenMode == EnumMultiScreenMode.GridView) {
                this.release();
            }
        } else {
            if (screenMode == EnumMultiScreenMode.ListView) {
                this.create();
            }
        }
    }

    @Override
    public final void release() {
        // Returns on an unbound page or a hidden grid, so release after release does nothing.
        if (!mBinded || mGridView.getVisibility() != View.VISIBLE) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        ((ListViewPageAdapter)mGridView.getAdapter()).destroy();
        // The adapter is destroyed first, then detached with the listeners, and the grid hidden
        // last, which marks the list as not built.
        mGridView.setAdapter(null);
        mGridView.setOnItemClickListener(null);
        mGridView.setOnDragListener(null);
        mGridView.setVisibility(View.GONE);
    }

	@Override
	public final void onScroll(final AbsListView listview, final int first, final int visibleCount, final int totalCount) {
        // A hidden grid or a call with no visible items returns here, so neither writes a position
        // for the group.
        if (!mBinded || visibleCount == 0 || mGridView.getVisibility() != View.VISIBLE) {
            return;
        }
        int nextPosItem = first;

        PositionManager tempPositionManager = mPositionManager;
        if (tempPositionManager != null) {
            // Saves the first visible item for this group; create reads it back to restore the
            // scroll.
            tempPositionManager.setPostion(mGroup, nextPosItem);
        }
    }

	@Override
	public final void onScrollStateChanged(final AbsListView listView, final int nextState) {
		// 処理しない
	}
}
