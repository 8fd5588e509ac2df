/*
 * Callback contract whose returnCb delivers the current TV color system as a single
 * TvColorSystemParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;

/**
 * Receives the result of getTvColorSystem.
 */
public interface GetTvColorSystemCallback extends CallbackHandler {

    void returnCb(TvColorSystemParams tvColorSystemParams);
}
