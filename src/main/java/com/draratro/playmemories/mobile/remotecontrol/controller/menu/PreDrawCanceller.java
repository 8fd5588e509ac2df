/*
 * Holds back list drawing while a restored scroll position takes effect. Its listener cancels each
 * pre-draw pass until the first visible position reaches the target, or until the target can never
 * become first. mShowing and mDestoryed decide whether a listener is installed and when a pending
 * one gives up.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu;

import android.view.ViewTreeObserver;
import android.widget.ListView;

import kotlin.text.StringsKt__AppendableKt;

public final class PreDrawCanceller {
    public final ListView mListView;
    public volatile boolean mShowing;
    public PreDrawCancellerOnPreDrawListener mPreDrawListener;
    public volatile boolean mDestoryed;

    public PreDrawCanceller(ListView listView) {
        this.mListView = listView;
    }

    /**
     * Does nothing before the first install; after that it removes the current listener from the
     * tree observer but keeps the reference.
     */
    public final void stop() {
        if (this.mPreDrawListener == null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        this.mListView.getViewTreeObserver().removeOnPreDrawListener(this.mPreDrawListener);
    }

    /** Cancels drawing until the list has scrolled to the given position. */
    public final class PreDrawCancellerOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final int mPosition;

        public PreDrawCancellerOnPreDrawListener(int position) {
            StringsKt__AppendableKt.trace$1();
            this.mPosition = position;
        }

        @Override
        public final boolean onPreDraw() {
            if (PreDrawCanceller.this.mDestoryed) {
                PreDrawCanceller.this.stop();
                return true;
            }
            int count = PreDrawCanceller.this.mListView.getAdapter().getCount();
            ListView listView = PreDrawCanceller.this.mListView;
            int lastVisiblePosition = listView.getLastVisiblePosition();
            int childCount = 0;
            for (int index = 0; index <= lastVisiblePosition; index++) {
                if (listView.getChildAt(index) != null) {
                    childCount++;
                }
            }
            StringsKt__AppendableKt.trace$1();
            PreDrawCanceller.this.mListView.getFirstVisiblePosition();
            StringsKt__AppendableKt.trace$1();
            if (childCount <= 0) {
                PreDrawCanceller.this.stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            } else if (count - this.mPosition < childCount) {
                PreDrawCanceller.this.stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            } else if (PreDrawCanceller.this.mListView.getFirstVisiblePosition() != this.mPosition) {
                StringsKt__AppendableKt.trace$1();
                return false;
            } else {
                PreDrawCanceller.this.stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            }
        }
    }
}
