/*
 * Extends CallbackHandler with one void returnCb that accepts no arguments at all.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focalposition;

import com.draratro.mexi.webapi.CallbackHandler;

/** act ChangeFocalPosition. */
public interface ActChangeFocalPositionCallback extends CallbackHandler {

  void returnCb();
}
