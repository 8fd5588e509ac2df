/*
 * Holds a pre-draw listener for the menu list that cancels frames until the list's first visible
 * row reaches a target position. The listener removes itself and lets the frame draw in several
 * cases: when the canceller is destroyed, when no rows are laid out, when the rows below the
 * target cannot fill the visible area, or once the target is first. The controller sets mDestoryed
 * and mShowing from other threads, hence volatile.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import android.view.ViewTreeObserver;
import android.widget.ListView;

import kotlin.text.StringsKt__AppendableKt;

public final class PreDrawCanceller {
    /**
     * Checked at the start of every pre-draw pass; once true, the next pass removes the listener
     * and draws.
     */
    public volatile boolean mDestoryed;
    public final ListView mListView;
    public PreDrawCancellerOnPreDrawListener mPreDrawListener;
    public volatile boolean mShowing;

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
            int visibleChildCount = 0;
            // Counts non-null children at child indices 0 through the last visible adapter
            // position. For example, last position 12 with 5 children loops 13 times and counts 5.
            for (int index = 0; index <= listView.getLastVisiblePosition(); index++) {
                if (listView.getChildAt(index) != null) {
                    visibleChildCount++;
                }
            }
            StringsKt__AppendableKt.trace$1();
            PreDrawCanceller.this.mListView.getFirstVisiblePosition();
            StringsKt__AppendableKt.trace$1();
            // Nothing is laid out, so the listener gives up and lets the frame draw.
            if (visibleChildCount <= 0) {
                PreDrawCanceller.this.stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            } else if (count - this.mPosition < visibleChildCount) {
                PreDrawCanceller.this.stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            } else if (PreDrawCanceller.this.mListView.getFirstVisiblePosition() != this.mPosition) {
                StringsKt__AppendableKt.trace$1();
                return false;
            } else {
                // The target is now the first visible row, so the listener is removed and the
                // frame draws.
                PreDrawCanceller.this.stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            }
        }
    }

    public PreDrawCanceller(ListView listView) {
        this.mListView = listView;
    }

    /**
     * Removes the current listener from the list's tree observer when one is set; mPreDrawListener
     * itself is left as is.
     */
    public final void stop() {
        if (this.mPreDrawListener != null) {
            StringsKt__AppendableKt.trace();
            this.mListView.getViewTreeObserver().removeOnPreDrawListener(this.mPreDrawListener);
        }
    }
}
