/*
 * Holds back drawing of a ListView until a chosen adapter position becomes its first visible row.
 * ScrollPositionRestorer creates a PreDrawCancellerOnPreDrawListener for the target position, but
 * only when mShowing is set and mDestoryed is not, and adds it to the list's view tree observer.
 * Each onPreDraw then returns false, which cancels that frame, until the row is on top or the
 * target is judged out of reach. At that point stop removes the listener.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import android.view.ViewTreeObserver;
import android.widget.ListView;

import kotlin.text.StringsKt__AppendableKt;

public final class PreDrawCanceller {
    public final ListView mListView;
    public PreDrawCancellerOnPreDrawListener mPreDrawListener;

    public volatile boolean mShowing;

    public volatile boolean mDestoryed;

    public PreDrawCanceller(final ListView listView) {
        this.mListView = listView;
    }

    /**
     * Detaches the current listener from the view tree observer; a null field means none was ever
     * created.
     */
    public void stop() {
        if (this.mPreDrawListener == null) {
            return;
        }

        StringsKt__AppendableKt.trace();
        this.mListView.getViewTreeObserver().removeOnPreDrawListener(this.mPreDrawListener);
    }

    public final class PreDrawCancellerOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final int mPosition;

        public PreDrawCancellerOnPreDrawListener(final int position) {
            StringsKt__AppendableKt.trace$1();
            this.mPosition = position;
        }

        /**
         * Returning false cancels this frame's draw. Every path that returns true lets the frame
         * draw, and all of them except the not-showing case also detach the listener.
         */
        @Override
        public boolean onPreDraw() {
            if (PreDrawCanceller.this.mDestoryed) {
                PreDrawCanceller.this.stop();
                return true;
            }

            // While not showing, frames draw normally but the listener stays attached for later
            // frames.
            if (!PreDrawCanceller.this.mShowing) {
                return true;
            }

            final int itemCount = PreDrawCanceller.this.mListView.getAdapter().getCount();

            int childCount = 0;
            for (int i = 0; i <= PreDrawCanceller.this.mListView.getLastVisiblePosition(); i++) {
                if (PreDrawCanceller.this.mListView.getChildAt(i) != null) {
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
            }

            // Gives up when fewer items remain from the target than there are rows on screen: with
            // 10 items, target 8 and 5 children, 10 - 8 = 2 < 5.
            if (itemCount - this.mPosition < childCount) {
                PreDrawCanceller.this.stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            }

            // The target is not on top yet, so this frame is skipped and the check runs again on
            // the next one.
            if (PreDrawCanceller.this.mListView.getFirstVisiblePosition() != this.mPosition) {
                StringsKt__AppendableKt.trace$1();
                return false;
            }
            PreDrawCanceller.this.stop();
            StringsKt__AppendableKt.trace$1();
            return true;
        }
    }
}
