/*
 * Keeps a menu ListView's scroll position by remembering which AbstractProperty items were visible
 * rather than their indices, so the spot can be found again after items move. While a touch scroll
 * runs, onScroll records the visible items and the top row's pixel offset in the shared
 * ScrollPosition. restore then finds the first adapter position holding any recorded item and
 * posts a selection change. mScrolling, set by onScrollStateChanged, gates both sides: recording
 * happens only while it is true, restoring only while it is false.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class ScrollPositionRestorer implements AbsListView.OnScrollListener {
    public volatile boolean mDestroyed;
    public final ListView mListView;
    public final PreDrawCanceller mPreDrawCanceller;
    public final ScrollPosition mScrollPosition;
    public volatile boolean mScrolling;

    public ScrollPositionRestorer(ListView listView, ScrollPosition scrollPosition) {
        this.mListView = listView;
        this.mScrollPosition = scrollPosition;
        this.mPreDrawCanceller = new PreDrawCanceller(listView);
        ((MenuAdapter) listView.getAdapter()).mListener = this;
        // Posted rather than called, so the first restore runs on the UI thread after the
        // constructor returns; the adapter must be a MenuAdapter or the cast above throws
        // ClassCastException.
        listView.post(new Runnable() {
            @Override
            public final void run() {
                ScrollPositionRestorer.this.restore();
            }
        });
    }

    @Override
    @UiThread
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll calls made while idle or with an empty list leave the saved position as it was.
        if (totalItemCount > 0 && this.mScrolling) {
            ScrollPosition scrollPosition = this.mScrollPosition;
            ListView listView = this.mListView;
            // Example: firstVisibleItem 3 and visibleItemCount 4 give lastVisibleItem 6, so items
            // 3 to 6 are saved in order with the top item at index 0.
            int lastVisibleItem = (firstVisibleItem + visibleItemCount) - 1;
            scrollPosition.mProperties.clear();
            scrollPosition.mOffset = listView.getChildAt(0).getTop();
            while (firstVisibleItem <= lastVisibleItem) {
                scrollPosition.mProperties.add((AbstractProperty) listView.getAdapter().getItem(firstVisibleItem));
                firstVisibleItem++;
            }
            StringsKt__AppendableKt.trace$1();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_TOUCH_SCROLL; a fling (2) leaves mScrolling
        // unchanged, so recording continues until the list goes idle.
        if (scrollState == 0) {
            this.mScrolling = false;
        } else if (scrollState == 1) {
            this.mScrolling = true;
            this.mPreDrawCanceller.stop();
        }
        StringsKt__AppendableKt.trace$1();
    }

    public final void restore() {
        // With nothing saved, neither search matches, desiredPos stays -1 and nothing is posted.
        if (!this.mDestroyed && !this.mScrolling) {
            StringsKt__AppendableKt.trace();
            ScrollPosition scrollPosition = this.mScrollPosition;
            ListView listView = this.mListView;
            ArrayList arrayList = scrollPosition.mProperties;
            int offset = 0;
            int desiredPos = -1;
            // First adapter position showing any of the saved properties
            findPosition:
            for (int position = 0; position < listView.getAdapter().getCount(); position++) {
                AbstractProperty abstractProperty = (AbstractProperty) listView.getAdapter().getItem(position);
                for (int index = 0; index < arrayList.size(); index++) {
                    if (abstractProperty.equals(arrayList.get(index))) {
                        StringsKt__AppendableKt.trace$1();
                        desiredPos = position;
                        break findPosition;
                    }
                }
            }
            if (desiredPos >= 0) {
                ScrollPosition scrollPosition2 = this.mScrollPosition;
                ListView listView2 = this.mListView;
                ArrayList arrayList2 = scrollPosition2.mProperties;
                // The saved offset only applies when the matched item is the first saved one
                findOffset:
                for (int position = 0; position < listView2.getAdapter().getCount(); position++) {
                    AbstractProperty abstractProperty = (AbstractProperty) listView2.getAdapter().getItem(position);
                    for (int index = 0; index < arrayList2.size(); index++) {
                        if (abstractProperty.equals(arrayList2.get(index))) {
                            // Both scans run in the same order and stop at the same match.
                            // Example: saved A, B, C with offset -20; if A is met first the row
                            // keeps -20, but if A is gone and B is first found at position 5,
                            // position 5 is shown with its top at offset 0.
                            if (index == 0) {
                                offset = scrollPosition2.mOffset;
                            }
                            StringsKt__AppendableKt.trace$1();
                            break findOffset;
                        }
                    }
                }
                StringsKt__AppendableKt.trace$1();
                this.mListView.post(new ScrollPositionRestorer$2(this, desiredPos, offset));
                PreDrawCanceller preDrawCanceller = this.mPreDrawCanceller;
                // A new PreDrawCancellerOnPreDrawListener for desiredPos is added only when the
                // canceller is live and showing, and only after stop is called.
                if (!preDrawCanceller.mDestoryed && preDrawCanceller.mShowing) {
                    StringsKt__AppendableKt.trace$1();
                    preDrawCanceller.stop();
                    preDrawCanceller.mPreDrawListener = preDrawCanceller.new PreDrawCancellerOnPreDrawListener(desiredPos);
                    preDrawCanceller.mListView.getViewTreeObserver()
                            .addOnPreDrawListener(preDrawCanceller.mPreDrawListener);
                }
            }
        }
    }
}
