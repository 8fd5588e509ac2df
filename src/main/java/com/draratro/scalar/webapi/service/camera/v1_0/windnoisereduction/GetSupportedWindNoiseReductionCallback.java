/*
 * Callback contract whose single returnCb delivers the supported wind noise reduction answer
 * packed in one WindNoiseReductionSupportedParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;

/**
 * Receives the result of getSupportedWindNoiseReduction.
 */
public interface GetSupportedWindNoiseReductionCallback extends CallbackHandler {

    void returnCb(WindNoiseReductionSupportedParams windNoiseReductionSupportedParams);
}
