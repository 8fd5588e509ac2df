/*
 * Handles drag events over a grid of cameras so one camera can be dropped on another to swap their
 * places. Location events hit-test the pointer against the visible cells, track the start and
 * current adapter positions, mark the cells, and start or stop edge auto-scroll. The auto-scroll
 * runs through two self-reposting runnables that share the mScrolling flag. A drop swaps the
 * dragged camera with the target cell's camera and reloads the adapter. Exit and end events clear
 * the state and stop scrolling.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.page;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public class DragAndDrop implements View.OnDragListener {

    public final GridView mGridView;
    public View mCurrentDropZoneView;
    public final EnumCameraGroup mGroup;
    /**
     * Both fields hold adapter positions, with -1 meaning none. mDropStartIndex is the first cell
     * the pointer hit during the drag, and mCurrentIndex is the cell under it now.
     */
    public int mDropStartIndex = -1;
    public int mCurrentIndex = -1;

    public DragAndDrop(final GridView gridView, final EnumCameraGroup group) {
        mGridView = gridView;
        mGroup = group;
    }

    @Override
    public final boolean onDrag(final View v, final DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                StringsKt__AppendableKt.trace$1();
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                Point point = new Point(Math.round(event.getX()), Math.round(event.getY()));
                // The first child's height sets the size of the edge zone for auto-scroll. With no
                // children it is 0, so scrolling starts only outside the grid's bounds.
                final int elementHeight = mGridView.getChildCount() > 0 ? mGridView.getChildAt(0).getHeight() : 0;

                StringsKt__AppendableKt.trace$1();
                // Any running scroll is cancelled on every move and restarted below only if the
                // pointer is still in an edge zone.
                if (mScrolling) {
                    mScrolling = false;
                    mGridView.getHandler().removeCallbacks(mBackwardScrollRunnable);
                    mGridView.getHandler().removeCallbacks(mForwardScrollRunnable);
                }

                // Auto-scroll while the cursor is near the top or bottom edge of the grid
                if (point.y - elementHeight < 0) {
                    mScrolling = true;
                    mGridView.getHandler().removeCallbacks(mBackwardScrollRunnable);
                    mGridView.getHandler().postDelayed(mBackwardScrollRunnable, 1);
                } else if (point.y + elementHeight > mGridView.getHeight()) {
                    mScrolling = true;
                    mGridView.getHandler().removeCallbacks(mForwardScrollRunnable);
                    mGridView.getHandler().postDelayed(mForwardScrollRunnable, 1);
                }

                final View prevView = mCurrentDropZoneView;
                float currentDropX = event.getX();
                float currentDropY = event.getY();
                int gridViewChildCount = mGridView.getChildCount();
                View updatedDropView = null;
                for (int i = 0; i < gridViewChildCount; i++) {
                    View child = mGridView.getChildAt(i);
                    PointF p = new PointF(currentDropX, currentDropY);
                    // The point is shifted into the child's own coordinates. A child at left 300,
                    // top 200, sized 300 by 200, contains a pointer at (450, 350), because that
                    // maps to (150, 150).
                    p.x -= child.getLeft();
                    p.y -= child.getTop();
                    if (p.x >= 0 && p.x < child.getRight() - child.getLeft() && p.y >= 0 && p.y < child.getBottom() - child.getTop()) {
                        updatedDropView = child;
                        break;
                    }
                }
                mCurrentDropZoneView = updatedDropView;
                if (mCurrentDropZoneView != prevView) {
                    if (prevView != null) {
                        prevView.setSelected(false);
                    }
                    if (mCurrentDropZoneView != null) {
                        mCurrentDropZoneView.setSelected(true);
                    }
                }

                int indexOfchild = mGridView.indexOfChild(mCurrentDropZoneView);
                // Child indices count from the first visible position, so child 2 with first
                // visible position 12 is adapter position 14. No hit gives -1.
                mCurrentIndex = indexOfchild == -1 ? -1 : indexOfchild + mGridView.getFirstVisiblePosition();

                // Only the first hit is kept as the start, so later moves do not overwrite it.
                if (mDropStartIndex == -1) {
                    mDropStartIndex = mCurrentIndex;
                }

                updateView();
                StringsKt__AppendableKt.trace$1();
                break;

            case DragEvent.ACTION_DRAG_EXITED:
            // Exit and end both reset the indices, so updateView hides every marker, and both stop
            // auto-scroll.
            case DragEvent.ACTION_DRAG_ENDED:
                StringsKt__AppendableKt.trace$1();
                mCurrentDropZoneView = null;
                mDropStartIndex = -1;
                mCurrentIndex = -1;
                updateView();
                if (mScrolling) {
                    mScrolling = false;
                    mGridView.getHandler().removeCallbacks(mBackwardScrollRunnable);
                    mGridView.getHandler().removeCallbacks(mForwardScrollRunnable);
                }
                break;

            case DragEvent.ACTION_DROP:
                ClipData clipData = event.getClipData();
                ClipData.Item item = clipData.getItemAt(0);
                StringsKt__AppendableKt.trace$1();
                // The swap is skipped when the drop lands outside any cell.
                if (AdbAssert.isFalse(mCurrentIndex == -1)) {
                    ListViewPageAdapter adapter = (ListViewPageAdapter) mGridView.getAdapter();
                    String targetNickname = (String) adapter.getItem(mCurrentIndex);
                    // The first clip item carries the dragged camera's nickname as text.
                    String cameraNickname = (String) item.getText();
                    CameraManagerUtil.getInstance().swtichCameras(mGroup, targetNickname, cameraNickname);

                    LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(mGroup);
                    StringsKt__AppendableKt.trace$1();
                    // The adapter gets the reordered map, and its uuid cache is cleared so old
                    // entries are not reused after the swap.
                    adapter.mCameras = cameras;
                    adapter.mUuidCache.clear();
                    adapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this listener
        // receiving the rest of the drag.
        return true;
    }

    public final Runnable mBackwardScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls back 2 pixels with zero duration, then reposts itself every millisecond
            // until mScrolling is cleared.
            mGridView.smoothScrollBy(-2, 0);
            if (mScrolling) {
                mGridView.getHandler().postDelayed(mBackwardScrollRunnable, 1);
            }
        }
    };

    public final Runnable mForwardScrollRunnable = new Runnable() {
        @Override
        public void run() {
            mGridView.smoothScrollBy(2, 0);
            if (mScrolling) {
                mGridView.getHandler().postDelayed(mForwardScrollRunnable, 1);
            }
        }
    };

    public boolean mScrolling;

    /**
     * Marks visible cells by adapter position: the start cell shows its dimmer, the current cell
     * shows its border, and other cells hide both. When both indices match, the dimmer branch is
     * taken.
     */
    public final void updateView() {
        int gridViewChildCount = mGridView.getChildCount();
        for (int i = 0; i < gridViewChildCount; i++) {
            View child = mGridView.getChildAt(i);
            if (!AdbAssert.isNotNull(child)) {
                continue;
            }

            int index = i + mGridView.getFirstVisiblePosition();
            if (index == mDropStartIndex) {
                child.findViewById(R.id.dimmer).setVisibility(View.VISIBLE);
            } else if (index == mCurrentIndex) {
                child.findViewById(R.id.border).setVisibility(View.VISIBLE);
            } else {
                child.findViewById(R.id.dimmer).setVisibility(View.INVISIBLE);
                child.findViewById(R.id.border).setVisibility(View.INVISIBLE);
            }
        }
    }
}
