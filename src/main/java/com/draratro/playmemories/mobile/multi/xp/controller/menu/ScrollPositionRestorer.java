/*
 * Records which adapter items are on screen while the user scrolls a ListView, and later brings
 * the first of them that still exists back to the top. The constructor stores itself in the
 * adapter's listener field and posts restore() to the list's message queue. onScrollStateChanged
 * sets mScrolling; onScroll writes into the shared ScrollPosition only while that flag is set, and
 * restore() returns early while it is set. restore() picks the earliest adapter item matching a
 * saved one and posts setSelectionFromTop. When the canceller is marked as showing, restore() also
 * installs a pre-draw listener that holds back frames until that item is at the top.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

/**
 * リストのスクロール位置を記録し、復元するためのクラス。
 */
public final class ScrollPositionRestorer implements OnScrollListener {
    public final ListView mListView;

    public final ScrollPosition mScrollPosition;

    public volatile boolean mDestroyed;

    public final PreDrawCanceller mPreDrawCanceller;

    public volatile boolean mScrolling;

    // ListView とスクロール位置を引数にとる
    public ScrollPositionRestorer(final ListView listView, final ScrollPosition position) {
        mListView = listView;
        mScrollPosition = position;
        mPreDrawCanceller = new PreDrawCanceller(mListView);
        ((MenuAdapter) mListView.getAdapter()).mListener = this;
        mListView.post(new Runnable() { @Override public void run() { restore(); } });
    }

    /**
     * Because mScrolling is set only by user touch scrolling, the programmatic scroll from
     * restore() does not overwrite the saved position.
     */
    @UiThread
    @Override
    public final void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // スクロール中でなければ位置を記録しない
        if (totalItemCount <= 0 || !mScrolling) {
            return; 
        }

        final ScrollPosition position = mScrollPosition;
        final ArrayList<AbstractAggregatedProperty> properties = position.mProperties;
        // Example: first 3, visible 4 gives last 6, so items 3 to 6 are saved in order.
        final int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        properties.clear();
        // Top of the first child relative to the list, usually zero or negative when that row is
        // partly scrolled off.
        position.mOffset = mListView.getChildAt(0).getTop();
        for (int i = firstVisibleItem; i <= lastVisibleItem; ++i) {
            properties.add((AbstractAggregatedProperty) mListView.getAdapter().getItem(i));
        }
        StringsKt__AppendableKt.trace$1();
    }

    // リストのスクロール状態により、OnPreDrawListener の振る舞いを変化させる
    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // A fling keeps the flag set by the touch that started it, so recording continues until
        // IDLE. A new touch scroll also ends any pending draw hold so the drag is drawn.
        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_IDLE:
            mScrolling = false;
            break;
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            mScrolling = true;
            mPreDrawCanceller.stop();
            break;
        default:
            break;
        }
        StringsKt__AppendableKt.trace$1();
    }

    // 記録したスクロール位置を復元する
    public final void restore() {
        // Skipped during a user scroll so restoring does not fight the gesture.
        if (mDestroyed || mScrolling) {
            return;
        }
        StringsKt__AppendableKt.trace();
        final ListView listView = mListView;
        final ScrollPosition position = mScrollPosition;
        ArrayList<AbstractAggregatedProperty> properties = position.mProperties;

        // まず復元すべき表示アイテムが既に存在するか
        int indexPositionToRestore = -1;
        // Scans the adapter in order and stops at the first item equal to any saved item, which
        // gives the earliest saved item still present; e.g. saved [B, C, D] and adapter [A, C, D]
        // give index 1.
        for (int i = 0; i < listView.getAdapter().getCount(); ++i) {
            AbstractAggregatedProperty property = (AbstractAggregatedProperty) listView.getAdapter().getItem(i);
            boolean found = false;
            for (int j = 0; j < properties.size(); ++j) {
                if (property.equals(properties.get(j))) {
                    found = true;
                    break;
                }
            }
            if (found) {
                indexPositionToRestore = i;
                StringsKt__AppendableKt.trace$1();
                break;
            }
        }

        // None of the saved items remain, so the current position is kept.
        if (indexPositionToRestore < 0) {
            return;
        }

        // オフセットがあるか
        int offset = 0;
        // Repeats the same search. The saved offset is used only when the match is saved index 0,
        // the former top row; otherwise the row is placed flush at the top. In the example above,
        // C matches at index 1, so the offset is 0.
        loop: for (int i = 0; i < listView.getAdapter().getCount(); ++i) {
            AbstractAggregatedProperty curProperty = (AbstractAggregatedProperty) listView.getAdapter().getItem(i);
            for (int j = 0; j < properties.size(); ++j) {
                AbstractAggregatedProperty savedProperty = properties.get(j);
                if (curProperty.equals(savedProperty)) {
                    if (j == 0){
                        offset = position.mOffset;
                    }
                    StringsKt__AppendableKt.trace$1();
                    break loop;
                }
            }
        }
        StringsKt__AppendableKt.trace$1();
        final int indexToRestore = indexPositionToRestore;
        final int topOffset = offset;
        // Runs later from the list's message queue instead of inline within this call.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                mListView.setSelectionFromTop(indexToRestore, topOffset);
            }
        });

        // 表示中であれば、復元位置に達するまで描画をキャンセルする
        final PreDrawCanceller canceller = mPreDrawCanceller;
        // Calling stop() first removes any earlier listener, so at most one wait at a time is
        // driven by this canceller; the new one waits for the index chosen above.
        if (!canceller.mDestoryed && canceller.mShowing) {
            StringsKt__AppendableKt.trace$1();
            canceller.stop();
            canceller.mPreDrawListener = canceller.new PreDrawCancellerOnPreDrawListener(indexPositionToRestore);
            canceller.mListView.getViewTreeObserver().addOnPreDrawListener(canceller.mPreDrawListener);
        }
    }
}
