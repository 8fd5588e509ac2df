/*
 * Callback contract through which a caller gets the current touch-AF position as one
 * TouchAFCurrentPositionParams object from returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.touchafposition;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;

/**
 * Receives the result of getTouchAFPosition.
 */
public interface GetTouchAFPositionCallback extends CallbackHandler {

    void returnCb(TouchAFCurrentPositionParams touchAFCurrentPositionParams);
}
