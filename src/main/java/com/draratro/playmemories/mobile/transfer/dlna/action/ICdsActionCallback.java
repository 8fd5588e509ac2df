/*
 * Receives the end of a CDS action, with success true only after a full copy.
 */
package com.draratro.playmemories.mobile.transfer.dlna.action;

public interface ICdsActionCallback {
    void actionCompleted(boolean success);
}
