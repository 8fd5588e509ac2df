/*
 * Callback contract whose returnCb delivers the current wind noise reduction setting as a single
 * WindNoiseReductionParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;

/**
 * Receives the result of getWindNoiseReduction.
 */
public interface GetWindNoiseReductionCallback extends CallbackHandler {

    void returnCb(WindNoiseReductionParams windNoiseReductionParams);
}
