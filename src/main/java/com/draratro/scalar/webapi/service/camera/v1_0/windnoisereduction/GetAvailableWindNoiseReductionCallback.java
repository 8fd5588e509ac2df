/*
 * Callback contract whose single returnCb delivers the available wind noise reduction answer
 * packed in one WindNoiseReductionAvailableParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;

/**
 * Receives the result of getAvailableWindNoiseReduction.
 */
public interface GetAvailableWindNoiseReductionCallback extends CallbackHandler {

    void returnCb(WindNoiseReductionAvailableParams windNoiseReductionAvailableParams);
}
