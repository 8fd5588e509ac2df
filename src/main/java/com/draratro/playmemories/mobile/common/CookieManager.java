package com.draratro.playmemories.mobile.common;

import java.util.HashSet;

/**
 * The cookies of the requests still awaited: create hands out a new one, remove takes it back and tells whether it
 * was still awaited. Clearing mCookies under this manager's lock drops every awaited request at once.
 */
public final class CookieManager {
    public final HashSet<Long> mCookies = new HashSet<>();
    private long mLastCookie;

    public synchronized long create() {
        mLastCookie++;
        mCookies.add(mLastCookie);
        return mLastCookie;
    }

    public synchronized boolean remove(final long cookie) {
        return mCookies.remove(cookie);
    }
}
