/*
 * Two-outcome notification fired when a group shooting operation succeeds or fails.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

public interface IShootingCallback {
    void failed();

    void succeeded();
}
