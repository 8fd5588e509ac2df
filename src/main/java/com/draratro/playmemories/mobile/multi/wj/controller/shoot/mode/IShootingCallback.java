/*
 * Two-method callback that reports whether a shooting request failed or succeeded.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

@SuppressWarnings("javadoc")
public interface IShootingCallback {
    void failed();

    void succeeded();
}
