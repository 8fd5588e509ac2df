package com.draratro.mexi.orb.client;

/**
 * One way switch to guard one time variable.
 *
 */
class OneWaySwitch {

    /**
     * This switch is supposed to be turned to false(on) once set.
     */
    private boolean mIsFirstAccess;

    public OneWaySwitch() {
        mIsFirstAccess = true;
    }

    /**
     * synchronized makes the check-and-clear atomic, so exactly one caller ever gets true.
     */
    public synchronized boolean isFirstAccess() {
        if (mIsFirstAccess) {
            mIsFirstAccess = false;
            return true;
        }

        return false;
    }
}
