/*
 * Keeps a list's scroll position tied to its content rather than to indices. While the user
 * scrolls, onScroll records the visible items and the first row's top offset into the shared
 * ScrollPosition. Later, restore finds the first current adapter item that equals any recorded one
 * and posts ScrollPositionRestorer$2 to scroll there. It also arms the PreDrawCanceller so frames
 * are held back until that row is on top. The constructor registers itself as the MenuAdapter's
 * listener and posts a first restore; a touch scroll stops any pending canceller.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class ScrollPositionRestorer implements AbsListView.OnScrollListener {
    public final PreDrawCanceller mPreDrawCanceller;

    public final ScrollPosition mScrollPosition;

    public final ListView mListView;

    public volatile boolean mScrolling;

    public volatile boolean mDestroyed;

    public ScrollPositionRestorer(final ListView listView, final ScrollPosition scrollPosition) {
        this.mListView = listView;
        this.mScrollPosition = scrollPosition;
        this.mPreDrawCanceller = new PreDrawCanceller(listView);
        ((MenuAdapter)listView.getAdapter()).mListener = this;

        // Posted rather than called, so restore runs on a later pass of the list's message queue,
        // after the constructor has returned.
        this.mListView.post(new Runnable() {
            @Override
            public void run() {
                ScrollPositionRestorer.this.restore();
            }
        });
    }

    @UiThread
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        if (totalItemCount <= 0) {
            return;
        }

        // Only positions reached while mScrolling is set are recorded; scroll callbacks while idle
        // leave the saved position alone.
        if (!this.mScrolling) {
            return;
        }

        // Remember the visible properties and the top offset of the first visible row
        final ScrollPosition pos = this.mScrollPosition;
        final ListView ls = this.mListView;
        // For firstVisibleItem 3 and visibleItemCount 4, items 3 through 6 are saved.
        final int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        final ArrayList list = pos.mProperties;
        list.clear();
        pos.mOffset = ls.getChildAt(0).getTop();
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            list.add((AbstractAggregatedProperty)ls.getAdapter().getItem(i));
        }
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // State 1 is a touch scroll and 0 is idle. Any other state, such as a fling (2), leaves
        // mScrolling unchanged, so a fling after a drag still counts as scrolling until idle.
        switch (scrollState) {
        case 0:
            this.mScrolling = false;
            break;
        
        case 1:
            this.mScrolling = true;
            this.mPreDrawCanceller.stop();
            break;
        }
        StringsKt__AppendableKt.trace$1();
    }

    public void restore() {
        if (this.mDestroyed) {
            return;
        }

        // No restore happens during a user scroll, so the user's own movement is not overridden.
        if (this.mScrolling) {
            return;
        }
        StringsKt__AppendableKt.trace();

        final ScrollPosition pos = this.mScrollPosition;
        final ListView ls = this.mListView;
        ArrayList list = pos.mProperties;
        int top = 0;
        int position = -1;
// The first adapter index that equals any saved item wins: saved [B, C, D] against a new list [A,
// C, D] gives position 1.
outsideprop:
        for (int i = 0; i < ls.getAdapter().getCount(); i++) {
            final AbstractAggregatedProperty newProp = (AbstractAggregatedProperty)ls.getAdapter().getItem(i);
            for (int j = 0; j < list.size(); j++) {
                Object oldProp = list.get(j);
                if (newProp.equals(oldProp)) {
                    StringsKt__AppendableKt.trace$1();
                    position = i;
                    break outsideprop;
                }
            }
        }

        if (position >= 0) {
            final ScrollPosition pos0 = this.mScrollPosition;
            final ListView ls0 = this.mListView;

            final ArrayList list0 = pos0.mProperties;
            // The saved offset only applies when the first saved property is the one found
findoffset:
            for (int i = 0; i < ls0.getAdapter().getCount(); i++) {
                final AbstractAggregatedProperty newProp = (AbstractAggregatedProperty)ls0.getAdapter().getItem(i);
                for (int j = 0; j < list0.size(); j++) {
                    Object oldProp = list0.get(j);
                    if (newProp.equals(oldProp)) {
                        if (j == 0) {
                            top = pos0.mOffset;
                        }
                        StringsKt__AppendableKt.trace$1();
                        break findoffset;
                    }
                }
            }

            StringsKt__AppendableKt.trace$1();
            mListView.post(new ScrollPositionRestorer$2(this, position, top));
            final PreDrawCanceller canceller = this.mPreDrawCanceller;
            // Any earlier listener is removed before a new one is attached for the target
            // position, so only one is active.
            if (!canceller.mDestoryed && canceller.mShowing) {
                StringsKt__AppendableKt.trace$1();
                canceller.stop();
                canceller.mPreDrawListener = canceller.new PreDrawCancellerOnPreDrawListener(position);
                canceller.mListView.getViewTreeObserver().addOnPreDrawListener(canceller.mPreDrawListener);
            }
        }
    }
}
