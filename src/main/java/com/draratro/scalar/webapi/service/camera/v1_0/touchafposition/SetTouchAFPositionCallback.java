/*
 * Callback contract for setTouchAFPosition whose returnCb hands back an int code together with a
 * TouchAFPositionParams value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;

/**
 * Receives the result of setTouchAFPosition.
 */
public interface SetTouchAFPositionCallback extends CallbackHandler {

    void returnCb(int code, TouchAFPositionParams touchAfPosition);
}
