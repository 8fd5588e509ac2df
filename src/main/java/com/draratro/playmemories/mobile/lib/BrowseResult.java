/*
 * Holds the four integer counts of one browse reply (result, number returned, total matches and
 * update ID) as plain mutable fields with paired getters and setters, and checks none of them.
 */
package com.draratro.playmemories.mobile.lib;

class BrowseResult {
    /**
     * No constructor sets these fields, so all four read 0 until their setters are called.
     */
    private int mNumberReturned;

    private int mResult;

    private int mTotalMatches;

    private int mUpdateID;

    public int getResult() {
        return mResult;
    }

    public void setResult(final int result) {
        mResult = result;
    }

    public int getNumberReturned() {
        return mNumberReturned;
    }

    public void setNumberReturned(final int number_returned) {
        mNumberReturned = number_returned;
    }

    public int getTotalMatches() {
        return mTotalMatches;
    }

    public void setTotalMatches(final int total_matches) {
        mTotalMatches = total_matches;
    }

    public int getUpdateID() {
        return mUpdateID;
    }

    public void setUpdateID(final int update_id) {
        mUpdateID = update_id;
    }
}
