/*
 * Holds back drawing of a ListView until its first visible row reaches a target adapter position,
 * using a pre-draw listener that returns false to skip frames. The owner builds the inner listener
 * with the target index and adds it to the list's view tree observer. On each pre-draw pass the
 * listener checks the destroyed flag, how many child views are attached, whether enough items
 * follow the target, and the first visible position. When any of these ends the wait, it removes
 * itself through stop() and lets the frame draw.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu;

import android.view.ViewTreeObserver;
import android.widget.ListView;

import kotlin.text.StringsKt__AppendableKt;

/**
 * ListView の先頭表示位置が指定位置になるまで描画をキャンセルするクラス。
 */
public final class PreDrawCanceller {

    public final ListView mListView;

    public volatile boolean mDestoryed;

    public volatile boolean mShowing;

    public PreDrawCancellerOnPreDrawListener mPreDrawListener;

    public final class PreDrawCancellerOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        /**
         * Adapter index that must become the first visible row before frames are allowed to draw.
         */
        public final int mPosition;

        public PreDrawCancellerOnPreDrawListener(final int position) {
            StringsKt__AppendableKt.trace$1();
            mPosition = position;
        }

        /**
         * Returning false cancels this frame, so the list stays undrawn while it moves toward the
         * target; every path that returns true first unregisters the listener.
         */
        @Override
        public final boolean onPreDraw() {
            if (mDestoryed) {
                stop();
                return true;
            }

            final int count = mListView.getAdapter().getCount();
            int visibleItemCount = 0;
            // getChildAt takes a child index, so indices past the attached children return null
            // and are not counted; e.g. first visible 10, last 14, five children: indices 0–4
            // count, giving 5.
            for (int i = 0; i <= mListView.getLastVisiblePosition(); ++i) {
                if (mListView.getChildAt(i) != null) {
                    ++visibleItemCount;
                }
            }
            StringsKt__AppendableKt.trace$1();
            mListView.getFirstVisiblePosition();
            StringsKt__AppendableKt.trace$1();
            // No attached rows means there is nothing to wait for.
            if (visibleItemCount <= 0) {
                stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            }

            // Too few items after the target to fill the screen means the target can never reach
            // the top; e.g. count 20, target 17, 5 visible: 3 < 5, so waiting stops.
            if (count - mPosition < visibleItemCount) {
                stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            }

            if (mListView.getFirstVisiblePosition() == mPosition) {
                stop();
                StringsKt__AppendableKt.trace$1();
                return true;
            }

            // Still short of the target, so this frame is skipped and the check repeats on the
            // next pre-draw pass.
            StringsKt__AppendableKt.trace$1();
            return false;
        }
    }

    public PreDrawCanceller(final ListView listView) {
        mListView = listView;
    }

    /**
     * Does nothing before any listener has been created; otherwise removes the current listener
     * from the list's observer.
     */
    public final void stop() {
        if (mPreDrawListener == null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        mListView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
    }
}
