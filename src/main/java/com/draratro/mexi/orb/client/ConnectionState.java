package com.draratro.mexi.orb.client;

/**
 * Defines connection states
 */
public enum ConnectionState {
    /**
     * Only OPENED reports isOpen() as true; OPENING and CLOSING count as not open.
     */
    CLOSED(false), OPENING(false), OPENED(true), CLOSING(false);

    private final boolean mIsOpen;

    private ConnectionState(boolean isOpen) {
        mIsOpen = isOpen;
    }

    /**
     * Check if the {@link OrbClient} instance is ready to be used to send requests
     */
    public boolean isOpen() {
        return mIsOpen;
    }
}
