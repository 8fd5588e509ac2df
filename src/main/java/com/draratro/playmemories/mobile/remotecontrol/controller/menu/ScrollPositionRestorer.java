/*
 * Records which menu properties are visible while the user scrolls. After the list is rebuilt, it
 * scrolls back to the first of those that still exists. It registers itself on the MenuAdapter and
 * posts one restore at construction. It shares the ScrollPosition record with the controller, and
 * owns a PreDrawCanceller that hides frames until the restored position shows.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class ScrollPositionRestorer implements AbsListView.OnScrollListener {
    public final ListView mListView;
    public volatile boolean mDestroyed;
    /**
     * Set from a touch scroll until the list is idle; it gates both recording in onScroll and
     * restore.
     */
    public volatile boolean mScrolling;
    public final ScrollPosition mScrollPosition;
    public final PreDrawCanceller mPreDrawCanceller;

    public ScrollPositionRestorer(ListView listView, ScrollPosition scrollPosition) {
        this.mListView = listView;
        this.mScrollPosition = scrollPosition;
        this.mPreDrawCanceller = new PreDrawCanceller(listView);
        ((MenuAdapter) listView.getAdapter()).mListener = this;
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
        // Records only during user-started scrolling, so scroll callbacks while idle leave the
        // saved state alone; an empty list records nothing.
        if (totalItemCount <= 0 || !this.mScrolling) {
            return;
        }
        ScrollPosition scrollPosition = this.mScrollPosition;
        ListView listView = this.mListView;
        int end = visibleItemCount + firstVisibleItem;
        ArrayList arrayList = scrollPosition.mProperties;
        arrayList.clear();
        // Saves the top of the first row on screen; restore reapplies it only to the first saved
        // property.
        scrollPosition.mOffset = listView.getChildAt(0).getTop();
        for (int position = firstVisibleItem; position <= end - 1; position++) {
            arrayList.add((AbstractProperty) listView.getAdapter().getItem(position));
        }
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 0 is idle and 1 is touch scrolling; a fling leaves mScrolling set, so recording goes on
        // until the list is idle.
        if (scrollState == 0) {
            this.mScrolling = false;
        } else if (scrollState == 1) {
            this.mScrolling = true;
            // Removes any pending pre-draw listener so the user's drag is drawn instead of held
            // back.
            this.mPreDrawCanceller.stop();
        }
        StringsKt__AppendableKt.trace$1();
    }

    public final void restore() {
        // Skipped after destroy, and during a user scroll while the saved state is still being
        // rewritten.
        if (this.mDestroyed || this.mScrolling) {
            return;
        }
        StringsKt__AppendableKt.trace();
        ScrollPosition scrollPosition = this.mScrollPosition;
        ListView listView = this.mListView;
        ArrayList arrayList = scrollPosition.mProperties;
        int offset = 0;
        int position = -1;
        // Find the first list item that was visible when the position was saved
        positionSearch:
        for (int index = 0; index < listView.getAdapter().getCount(); index++) {
            AbstractProperty abstractProperty = (AbstractProperty) listView.getAdapter().getItem(index);
            for (int savedIndex = 0; savedIndex < arrayList.size(); savedIndex++) {
                if (abstractProperty.equals(arrayList.get(savedIndex))) {
                    StringsKt__AppendableKt.trace$1();
                    position = index;
                    break positionSearch;
                }
            }
        }
        // An empty record, or one whose properties are all gone from the adapter, leaves the list
        // where it is.
        if (position >= 0) {
            // Finds the same item again to learn which saved entry it matched. With saved [B, C,
            // D] and adapter [A, C, D], position is 1 and C matches saved index 1, so the offset
            // stays 0.
            offsetSearch:
            for (int index = 0; index < listView.getAdapter().getCount(); index++) {
                AbstractProperty abstractProperty2 = (AbstractProperty) listView.getAdapter().getItem(index);
                for (int savedIndex = 0; savedIndex < arrayList.size(); savedIndex++) {
                    if (abstractProperty2.equals(arrayList.get(savedIndex))) {
                        // The saved offset only applies to the item that was first visible
                        if (savedIndex == 0) {
                            offset = scrollPosition.mOffset;
                        }
                        StringsKt__AppendableKt.trace$1();
                        break offsetSearch;
                    }
                }
            }
            StringsKt__AppendableKt.trace$1();
            final int restoredPosition = position;
            final int restoredOffset = offset;
            this.mListView.post(new Runnable() {
                @Override
                public final void run() {
                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                    ScrollPositionRestorer.this.mListView.setSelectionFromTop(restoredPosition, restoredOffset);
                }
            });
            PreDrawCanceller preDrawCanceller = this.mPreDrawCanceller;
            // Installs a fresh listener only while the menu is shown and not destroyed, removing
            // the old one first.
            if (!(preDrawCanceller.mDestoryed || !preDrawCanceller.mShowing)) {
                StringsKt__AppendableKt.trace$1();
                preDrawCanceller.stop();
                preDrawCanceller.mPreDrawListener = preDrawCanceller.new PreDrawCancellerOnPreDrawListener(position);
                preDrawCanceller.mListView.getViewTreeObserver().addOnPreDrawListener(preDrawCanceller.mPreDrawListener);
            }
        }
    }
}
