package com.draratro.playmemories.mobile.common;

import android.util.Pair;

/**
 * Two values carried together, such as a page position and the page count; readers that take an
 * android.util.Pair take it too.
 */
public final class PairEx<F, S> extends Pair<F, S> {
    public PairEx(final F first, final S second) {
        super(first, second);
    }
}
