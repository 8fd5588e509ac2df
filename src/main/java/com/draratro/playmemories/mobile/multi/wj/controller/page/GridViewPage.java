/*
 * Shows the live views of a group with 7 or more cameras as a scrolling grid while the multi
 * screen is in GridView mode. bindView finds the grid and sets its columns. create snapshots the
 * group's cameras into a new adapter and shows the grid, and release destroys the adapter and
 * hides the grid; each does nothing unless the page is bound and in the other state. The display
 * button's event switches between the two on the UI thread, and onScroll records the first visible
 * row so the next create can restore it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.page;

import android.app.Activity;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.EnumMultiScreenMode;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.PositionManager;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Live views of a group with more cameras than the fixed layout page holds (7 or more), as a
 * scrolling grid, while the multi screen is in GridView mode. The grid's visibility marks whether
 * the page is built; the first visible row is kept per group in mPositionManager.
 */
public final class GridViewPage extends AbsListViewPage {
    /**
     * Not assigned in this class; while it is null, every create starts at row 0 and onScroll
     * saves nothing.
     */
    public PositionManager mPositionManager;

    public GridViewPage(final Activity activity, final MessageDialog messageDialog, final RelativeLayout layout, final HashMap events, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode, final GridViewActionMode gridViewActionMode) {
        super(activity, messageDialog, layout, events, group, tabActionMode, gridViewActionMode);
    }

    public final boolean isCameraApMulti() {
        return CameraManagerUtil.isCameraApMultiMode();
    }

    /**
     * Both conditions must hold: for example, 6 cameras in GridView mode, or 9 cameras in another
     * mode, leave the grid hidden.
     */
    public final boolean canSetVisible(final LinkedHashMap<String, BaseCamera> cameras) {
        // The fixed layout page shows 1 to 6 cameras; this page takes over from 7.
        return cameras.size() >= 7 && EnumMultiScreenMode.getCurrentScreenMode() == EnumMultiScreenMode.GridView;
    }

    @Override
    public final void bindView() {
        StringsKt__AppendableKt.trace$1();
        if (mLayout == null) {
            mGridView = mActivity.findViewById(R.id.multi_liveview_grid);
        } else {
            mGridView = mLayout.findViewById(R.id.multi_liveview_grid);
        }
        // Landscape gets 4 columns and portrait 3, the same counts create uses to work out the
        // cell height.
        mGridView.setNumColumns(GUIUtil.isLandscape() ? 4 : 3);
        mGridView.setHorizontalSpacing(QrUtil.dpToPixel(4));
        mGridView.setVerticalSpacing(QrUtil.dpToPixel(4));
        mDragAndDrop = new DragAndDrop(mGridView, mGroup);
        mBinded = true;
    }

    @Override
    public final void create() {
        if (!mBinded || mGridView.getVisibility() == View.VISIBLE) {
            return;
        }
        // A copy of the group's map, so later changes to the manager's map do not alter the
        // adapter's snapshot.
        final LinkedHashMap<String, BaseCamera> cameras = new LinkedHashMap<String, BaseCamera>(CameraManagerUtil.getInstance().getCameras(mGroup));
        if (!canSetVisible(cameras)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Cells keep the 4:3 shape of a live view image.
        final int columns = GUIUtil.isLandscape() ? 4 : 3;
        // Integer steps from left to right: a 1080-pixel portrait width gives 1080 / 3 = 360, then
        // 360 * 3 = 1080, then 1080 / 4 = 270 pixels.
        final int columnHeight = mActivity.getResources().getDisplayMetrics().widthPixels / columns * 3 / 4;
        final GridViewPageAdapter adapter = new GridViewPageAdapter(mActivity, mMessageDialog, columnHeight, mGroup, mGridViewActionMode, mTabActionMode);
        adapter.mCameras = cameras;
        mGridView.setAdapter(adapter);
        mGridView.setOnScrollListener(this);
        mGridView.setOnDragListener(this);
        int position = 0;
        if (mPositionManager != null && mPositionManager.mPositions.containsKey(mGroup)) {
            position = mPositionManager.mPositions.get(mGroup);
        }
        mGridView.setSelection(position);
        // The grid is made visible only after the adapter and selection are set, since visibility
        // is what marks the page as built.
        mGridView.setVisibility(View.VISIBLE);
        // When the tab strip is editing a group and the grid's action mode is not yet running, the
        // grid's action mode starts for that same group.
        if (mTabActionMode.isStarted() && !mGridViewActionMode.isStarted()) {
            final ActionMode actionMode = mActivity.startActionMode(mGridViewActionMode);
            mGridViewActionMode.start(actionMode, mTabActionMode.mGroup);
        }
    }

    @Override
    public final void release() {
        // This mirrors the guard in create: only a bound, shown grid is torn down, so repeated
        // calls do nothing.
        if (!mBinded || mGridView.getVisibility() != View.VISIBLE) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        ((GridViewPageAdapter) mGridView.getAdapter()).destroy();
        mGridView.setAdapter(null);
        mGridView.setOnDragListener(null);
        mGridView.setVisibility(View.GONE);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object object) {
        if (mDestroyed) {
            return false;
        }
        // The display button switches between grid and list: the grid is built or released to
        // follow the new mode.
        if (event == EnumEventRooter.DisplayOffButtonDown && mBinded) {
            // create still checks the camera count and the mode, so this toggle builds nothing
            // when they do not allow the grid.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mGridView.getVisibility() == View.VISIBLE) {
                        release();
                    } else {
                        create();
                    }
                }
            });
        }
        // Always returns false, never reporting the event as handled.
        return false;
    }

    @Override
    public final void onScroll(final AbsListView view, final int first, final int visibleCount, final int totalCount) {
        // An empty grid or a hidden page does not overwrite the saved row.
        if (!mBinded || visibleCount == 0 || mGridView.getVisibility() != View.VISIBLE || mPositionManager == null) {
            return;
        }
        mPositionManager.setPostion(mGroup, first);
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int state) {
    }
}
