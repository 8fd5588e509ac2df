/*
 * Handles drag and drop over a GridView of cameras so the user can reorder them. While a drag
 * moves, it auto-scrolls when the pointer is within one cell of the top or bottom edge, hit-tests
 * the visible cells to find the hovered one, and records the start and hovered adapter positions
 * that updateView draws as a dimmed start cell and a bordered target cell. On drop the dragged
 * camera's UUID, taken from the clip text, is switched with the hovered one's in the camera
 * manager, and the grid's adapter gets a fresh copy of the group's camera order.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.page;

import android.content.ClipData;
import android.graphics.PointF;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * ドラッグアンドドロップが行われたときの処理をカプセル化しています。
 */
public class DragAndDrop implements View.OnDragListener {

    /**
     * ドラッグ開始位置を示します。アイテム入れ替え終了時に-1にリセットされます。
     */
    public int mDropStartIndex = -1;
    /**
     * 現在ホバーしているアイテムの位置を示します。
     */
    public int mCurrentIndex = -1;

    /**
     * True while one of the scroll runnables is re-posting itself; clearing it together with
     * removeCallbacks ends the loop.
     */
    public boolean mScrolling;
    public View mCurrentDropZoneView;

    public final GridView mGridView;
    public final EnumCameraGroup mGroup;

    public DragAndDrop(final GridView gridView, final EnumCameraGroup group) {
        this.mGridView = gridView;
        this.mGroup = group;
    }

    /**
     * Scrolls the grid back by 2 pixels and re-posts itself 1 ms later for as long as mScrolling
     * stays true.
     */
    public final Runnable mBackwardScrollRunnable = new Runnable() {
        private static final int SCROLL_UNIT = -2;
        @Override
        public void run() {
            DragAndDrop.this.mGridView.smoothScrollBy(SCROLL_UNIT, 0);
            if (DragAndDrop.this.mScrolling) {
                DragAndDrop.this.mGridView.getHandler().postDelayed(this, 1);
            }
        }
    };

    /**
     * Same loop as the backward runnable, scrolling forward by 2 pixels per step.
     */
    public final Runnable mForwardScrollRunnable = new Runnable() {
        private static final int SCROLL_UNIT = 2;
        @Override
        public void run() {
            DragAndDrop.this.mGridView.smoothScrollBy(SCROLL_UNIT, 0);
            if (DragAndDrop.this.mScrolling) {
                DragAndDrop.this.mGridView.getHandler().postDelayed(this, 1);
            }
        }
    };

    @Override
    public boolean onDrag(final View view, final DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                StringsKt__AppendableKt.trace$1();
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                StringsKt__AppendableKt.trace$1();
                // Leaving the grid clears the hovered cell and both indexes, redraws, and stops
                // any auto-scroll loop.
                this.mCurrentDropZoneView = null;
                this.mDropStartIndex = -1;
                this.mCurrentIndex = -1;
                this.updateView();
                if (this.mScrolling) {
                    this.mScrolling = false;
                    this.mGridView.getHandler().removeCallbacks(this.mBackwardScrollRunnable);
                    this.mGridView.getHandler().removeCallbacks(this.mForwardScrollRunnable);
                    return true;
                }
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // ACTION_DRAG_LOCATION はずっとドラッグ中に発生し続ける
                // The event's position within the grid view.
                final float y = Math.round(event.getY());
                final View edgeCell = this.mGridView.getChildAt(0);
                final float height = edgeCell != null ? edgeCell.getHeight() : 0;
                // The edge zone is one cell high. Within one cell of the top, dragY is negative,
                // so the grid scrolls backward; within one cell of the bottom it scrolls forward.
                final float dragY = y - height;
                StringsKt__AppendableKt.trace$1();
                // Each location event first stops any running scroll, so scrolling only continues
                // while the pointer stays in an edge zone.
                if (this.mScrolling) {
                    this.mScrolling = false;
                    this.mGridView.getHandler().removeCallbacks(this.mBackwardScrollRunnable);
                    this.mGridView.getHandler().removeCallbacks(this.mForwardScrollRunnable);
                }
                // Example with cells 200 high in a grid 1000 high: y = 150 gives dragY = -50 and
                // scrolls backward, y = 900 gives 900 + 200 = 1100 > 1000 and scrolls forward, and
                // y = 500 does neither. With no visible child the height is 0, so there is no edge
                // zone.
                if (dragY < 0) {
                    this.mScrolling = true;
                    this.mGridView.getHandler().removeCallbacks(this.mBackwardScrollRunnable);
                    this.mGridView.getHandler().postDelayed(this.mBackwardScrollRunnable, 1);
                } else if (this.mGridView.getHeight() < y + height) {
                    this.mScrolling = true;
                    this.mGridView.getHandler().removeCallbacks(this.mForwardScrollRunnable);
                    this.mGridView.getHandler().postDelayed(this.mForwardScrollRunnable, 1);
                }

                final View foundView = this.mCurrentDropZoneView;
                View tempResult = null;
                final float tempX = event.getX();
                final float tempY = event.getY();
                final int count = this.mGridView.getChildCount();
                // 各コントロールの当たり判定をGridView内のコントロール間で行う。
                for (int i = 0; i < count; ++i) {
                    final View child = this.mGridView.getChildAt(i);
                    // Event coordinates are moved into the child's own frame, then checked against
                    // its width and height; the ranges are half-open, so a point exactly on the
                    // right or bottom edge is outside this cell.
                    final PointF relativePoint = new PointF(tempX, tempY);
                    relativePoint.x -= child.getLeft();
                    relativePoint.y -= child.getTop();
                    final boolean is_x_in_range = 0 <= relativePoint.x && relativePoint.x < child.getRight() - child.getLeft();
                    final boolean is_y_in_range = 0 <= relativePoint.y && relativePoint.y < child.getBottom() - child.getTop();

                    if (is_x_in_range && is_y_in_range) {
                        // 網羅的な判定は行わず、最初に当たり判定が成功したビューを選択する
                        tempResult = child;
                        break;
                    }
                }
                this.mCurrentDropZoneView = tempResult;

                // Selection state only changes when the hovered cell changes: the old cell is
                // deselected and the new one, if any, selected.
                if (tempResult != foundView) {
                    if (foundView != null) {
                        foundView.setSelected(false);
                    }
                    if (this.mCurrentDropZoneView != null) {
                        this.mCurrentDropZoneView.setSelected(true);
                    }
                }
                // With no cell hit, indexOfChild gives -1, so mCurrentIndex becomes -1.
                final int dropIndex = this.mGridView.indexOfChild(this.mCurrentDropZoneView);
                // Child indexes count from the first visible item, so with first visible position
                // 6 and hit child 2 the adapter position is 8.
                this.mCurrentIndex = dropIndex == -1 ? -1 : this.mGridView.getFirstVisiblePosition() + dropIndex;
                // The start position is latched from the first event that hits a cell and stays
                // until the drag exits or ends.
                if (this.mDropStartIndex == -1) {
                    this.mDropStartIndex = this.mCurrentIndex;
                }
                this.updateView();
                StringsKt__AppendableKt.trace$1();
                return true;
            case DragEvent.ACTION_DROP: {
                extractDragData(event);
                return true;
            }
            case DragEvent.ACTION_DRAG_ENDED:
                StringsKt__AppendableKt.trace$1();
                // The drag is over whether or not it was dropped, so the same reset as on exit is
                // done.
                this.mCurrentDropZoneView = null;
                this.mDropStartIndex = -1;
                this.mCurrentIndex = -1;
                this.updateView();
                if (this.mScrolling) {
                    this.mScrolling = false;
                    this.mGridView.getHandler().removeCallbacks(this.mBackwardScrollRunnable);
                    this.mGridView.getHandler().removeCallbacks(this.mForwardScrollRunnable);
                    return true;
                }
                break;
            default:
                break;
        }
        return true;
    }

    public final void updateView() {
        final int firstPosition = this.mGridView.getFirstVisiblePosition();
        final int lastPosition = this.mGridView.getLastVisiblePosition();
        // Only visible positions are walked, since only those have child views to change.
        for (int i = firstPosition; i <= lastPosition; ++i) {
            // getChildAt は表示中の子ビューの番号を取るため、先頭位置を差し引く
            final View aView = this.mGridView.getChildAt(i - firstPosition);
            if (!AdbAssert.isNotNull(aView)) {
                continue;
            }
            // 交換開始位置は暗く表示する
            if (i == this.mDropStartIndex) {
                // The start position takes precedence, so when it is also the hovered one the cell
                // is dimmed rather than bordered.
                final View border = aView.findViewById(R.id.dimmer);
                border.setVisibility(View.VISIBLE);
            }
            else if (i == this.mCurrentIndex) {
                final View border = aView.findViewById(R.id.border);
                border.setVisibility(View.VISIBLE);
            } else {
                aView.findViewById(R.id.dimmer).setVisibility(View.INVISIBLE);
                aView.findViewById(R.id.border).setVisibility(View.INVISIBLE);
            }
        }
    }

    private boolean extractDragData(final DragEvent event) {
        final ClipData cdata = event.getClipData();
        // Only the first clip item is read; its text is the dragged camera's UUID.
        final ClipData.Item item = cdata.getItemAt(0);
        final String draggedUuid = (String)item.getText();

        StringsKt__AppendableKt.trace$1();

        // The swap runs only when AdbAssert.isFalse returns true for mCurrentIndex == -1; either
        // way true is returned.
        if (AdbAssert.isFalse(this.mCurrentIndex == -1)) {
            // 交換先を示す文字列
            final ListViewPageAdapter adapter = (ListViewPageAdapter)this.mGridView.getAdapter();
            final String currentUuid = (String)adapter.getItem(this.mCurrentIndex);

            final ICameraManager icm = CameraManagerUtil.getInstance();
            icm.swtichCameras(this.mGroup, currentUuid, draggedUuid);
            final LinkedHashMap newCameras = CameraManagerUtil.getInstance().getCameras(this.mGroup);
            // The adapter gets its own copy of the group's new order, and its UUID cache is
            // cleared because positions now map to different cameras before notifyDataSetChanged
            // redraws the grid.
            final LinkedHashMap nextCameras = new LinkedHashMap<>(newCameras);
            StringsKt__AppendableKt.trace$1();
            adapter.mCameras = nextCameras;
            adapter.mUuidCache.clear();
            adapter.notifyDataSetChanged();

            return true;
        }
        return true;
    }
}
