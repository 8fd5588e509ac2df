/*
 * Receives the single outcome of a start or stop shooting request.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface IShootingCallback {
    void failed(EnumErrorCode errorCode);

    void succeeded();
}
